package com.example.vovkadrian;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

// onClick implemented here because that's where the buttons are made.
public class QuizActivity extends AppCompatActivity implements View.OnClickListener {
    // I could have made all these buttons and set them up here, but it was easier to just declare
    // references here and set up the visibility and text in populateGUI;
    TextView question;
    Button opt1, opt2, opt3, opt4;
    TextInputLayout textinput;
    TextView score;

    // This variable equals the current question
    Question current = null;

    // Set once the final "finished" question has been shown; the next correct answer exits.
    boolean exit = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        question = findViewById(R.id.question);
        opt1 = findViewById(R.id.opt1);
        opt2 = findViewById(R.id.opt2);
        opt3 = findViewById(R.id.opt3);
        opt4 = findViewById(R.id.opt4);
        textinput = findViewById(R.id.inputlayout);
        score = findViewById(R.id.score);

        opt1.setOnClickListener(this);
        opt2.setOnClickListener(this);
        opt3.setOnClickListener(this);
        opt4.setOnClickListener(this);

        // A relaunch (after a rotation, say) shows again the question that was showing, since it
        // is no longer in QuizGame. A fresh start draws one; getNextQuestion on an empty list
        // throws, so a game left on its finished screen without Exit is refilled and reset here.
        if (savedInstanceState != null) {
            current = (Question) savedInstanceState.getSerializable("current");
            exit = savedInstanceState.getBoolean("exit");
            populateGUI(current);
        } else {
            if (QuizGame.obtain().getNumQuestions() == 0) {
                doPopulate();
                QuizGame.obtain().reset();
            }
            nextQuestion();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("current", current);
        outState.putBoolean("exit", exit);
    }

    private void doPopulate() {
        ((QuestionPopulatorApp) getApplication()).populateQuestions();
    }


    // nextQuestion is responsible fof setting the current question, and populating the GUI to use
    // that information.
    private void nextQuestion() {
        // Pull the next question. The ArrayList has a random value, so the questions will be random.
        current = QuizGame.obtain().getNextQuestion();
        populateGUI(current);
    }

    private void populateGUI(Question q) {
        question.setText(q.getQuestion());
        if (q.isMultipleChoice()) {
            textinput.setVisibility(View.GONE);

            // Hide the first three buttons, then make visible the ones that are needed in this case.
            opt1.setVisibility(View.INVISIBLE);
            opt2.setVisibility(View.INVISIBLE);
            opt3.setVisibility(View.INVISIBLE);
            // Choices fill from the bottom: opts[0] goes on opt4, which is never hidden, then
            // opt3, opt2 and opt1. A button is made visible only after its text is set, so the
            // exception at the first missing choice leaves the rest hidden. INVISIBLE keeps their
            // space in the layout, unlike GONE in text mode.
            try {
                String[] opts = q.getChoices();
                opt4.setText(opts[0]);
                opt3.setText(opts[1]);
                opt3.setVisibility(View.VISIBLE);

                opt2.setText(opts[2]);
                opt2.setVisibility(View.VISIBLE);

                opt1.setText(opts[3]);
                opt1.setVisibility(View.VISIBLE);
            } catch (IndexOutOfBoundsException e) {
                // This happens when the question object has fewer than 4 choices; the buttons
                // for the missing choices simply stay hidden.
                Log.i("populateGUI", "Ran out of options");
            }
        } else {
            // Since you're free to add a question of any type, hide every option while the text box
            // is visible.
            opt1.setVisibility(View.GONE);
            opt2.setVisibility(View.GONE);
            opt3.setVisibility(View.GONE);

            // Instead of button 1, take the text and set it to "Submit Answer". Same visibility.
            opt4.setText("Submit Answer");

            // Cleared so the previous typed answer is not submitted for this question.
            textinput.getEditText().setText("");
            textinput.setVisibility(View.VISIBLE);

        }
    }

    // onClick is the method called when any of the choice buttons are selected
    @Override
    public void onClick(View v) {
        // onClick needs to handle all 4 buttons. It's the only way I can found to do it.
        // So since onClick handles all 4, I have to have anotther method call a different one
        // depending on the input.
        if (v instanceof Button) {
            String ans;
            // For multiple choice, the clicked button's label is the answer, so choice text must
            // match what Question checks. In text mode opt4 only submits, and its label is
            // ignored.
            if (current.isMultipleChoice()) {
                Button b = (Button) v;
                ans = b.getText().toString();
            } else {
                ans = textinput.getEditText().getText().toString();
            }
            if (current.checkAnswer(ans)) {
                correctAnswer();
            } else {
                incorrectAnswer();
            }
            // Refreshed after both outcomes, since a wrong answer also changes the score.
            score.setText("Score: " + QuizGame.obtain().getScore());
        } else {
            Log.wtf("HACKER DETECTION", "User somehow managed to click something that isn't button. " +
                    "Punishing.");
        }
    }

    private void correctAnswer() {
        current.scored();

        // current was already removed from the list, so zero here means it was the last question.
        if (QuizGame.obtain().getNumQuestions() == 0) {
            // If there are no more questions, show the final question first; once that is answered,
            // close the activity, repopulate the questions and reset the score.

            // The flag 'exit' is used here.
            if (!exit) {
                QuizGame.obtain().addQuestion(new Question(
                        "You've finished the game! Thanks for playing!",0, 0, new String[] {
                                "Exit"
                }));
                nextQuestion();
                // A fresh QuizActivity starts with exit false and a relaunched one keeps it, so the
                // finishing question is added once per game.
                exit = true;
            } else {
                // The list is refilled before the next launch so that onCreate has questions to
                // draw. Refilling does not touch the score, so it is reset separately.
                finish();
                doPopulate();
                QuizGame.obtain().reset();
            }
        } else {
            Toast.makeText(this, "Correct!", Toast.LENGTH_LONG).show();
            nextQuestion();
        }
    }

    /**
     * current stays, so the same question is asked again. Each miss costs one point, and the score
     * can go below zero.
     */
    private void incorrectAnswer() {
        Toast.makeText(this, "Try again", Toast.LENGTH_LONG).show();
        QuizGame.obtain().didScore(-1);
    }
}
