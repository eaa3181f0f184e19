/*
 * Drives QuizActivity through Robolectric against the shared QuizGame singleton. Each test either
 * uses the app's own pool or calls startWith, which empties the game, loads chosen questions and
 * builds the activity. The tap helper clicks a button and then runs the main looper, so toasts and
 * screen changes are in place before the asserts. The After method empties the game again, so no
 * test sees another's pool or score.
 */
package com.example.vovkadrian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The quiz, through the app as Robolectric starts it from the manifest: the tests tap the real
 * buttons and type into the real answer box.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {
    /**
     * The same instance that Question.scored reaches through obtain, so this pool and score are
     * what the activity reads and changes.
     */
    private final QuizGame game = QuizGame.obtain();

    // QuizGame's singleton outlives each test, while the app fills it anew before each one.
    @After
    public void emptyGame() {
        // Counting down from the current size removes each question once, because reset keeps the
        // pool, as rulesOfPoolAndAnswers shows.
        for (int left = game.getNumQuestions(); left > 0; left--) {
            game.getNextQuestion();
        }
        game.reset();
    }

    /** Starts QuizActivity with only these questions in the pool. */
    private ActivityController<QuizActivity> startWith(Question... questions) {
        // Emptying first means the activity can only draw the questions passed in; setup then
        // takes it through creation, so it has already drawn the first one.
        emptyGame();
        game.addAllQuestions(questions);
        return Robolectric.buildActivity(QuizActivity.class).setup();
    }

    private static void tap(View button) {
        button.performClick();
        // Idling runs the work the click posted to the main looper; without it, the toast and
        // score text may not have changed yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsAQuestionOfTheApp() {
        assertEquals(5, game.getNumQuestions());
        QuizActivity activity = Robolectric.setupActivity(QuizActivity.class);

        // Showing the first question drew one of the app's 5 questions, leaving 4.
        assertEquals(4, game.getNumQuestions());
        assertEquals(activity.current.getQuestion(), activity.question.getText().toString());

        // A game left on its finished screen without Exit leaves no question: a start refills.
        emptyGame();
        // A leftover score of 4 checks that the refill on start also clears the score.
        game.didScore(4);
        Robolectric.setupActivity(QuizActivity.class);
        assertEquals(4, game.getNumQuestions());
        assertEquals(0, game.getScore());
    }

    @Test
    public void rightChoiceScoresAndMovesOn() {
        String[] choices = {"a", "b", "c"};
        QuizActivity activity = startWith(new Question("First", 2, 2, choices),
                new Question("Second", 2, 2, choices)).get();
        Question first = activity.current;

        // Choices fill the buttons from opt4 down: index 0 lands on opt4 and index 2 on opt2. With
        // three choices, opt1 is unused and hidden.
        assertEquals("a", activity.opt4.getText().toString());
        assertEquals("b", activity.opt3.getText().toString());
        assertEquals("c", activity.opt2.getText().toString());
        assertEquals(View.VISIBLE, activity.opt2.getVisibility());
        assertEquals(View.INVISIBLE, activity.opt1.getVisibility());

        // Index 2 is "c", on opt2, so this is the right tap; it is worth 2 points.
        tap(activity.opt2);
        assertEquals("Correct!", ShadowToast.getTextOfLatestToast());
        assertEquals("Score: 2", activity.score.getText().toString());
        assertNotEquals(first.getQuestion(), activity.question.getText().toString());
    }

    @Test
    public void typedAnswerScoresInAnyCase() {
        QuizActivity activity = startWith(new Question("First?", "poverty"),
                new Question("Second?", "poverty")).get();

        assertEquals(View.VISIBLE, activity.textinput.getVisibility());
        assertEquals("Submit Answer", activity.opt4.getText().toString());
        assertEquals(View.GONE, activity.opt1.getVisibility());
        assertEquals(View.GONE, activity.opt2.getVisibility());
        assertEquals(View.GONE, activity.opt3.getVisibility());

        // checkAnswer trims the text and ignores case, so " Poverty " matches "poverty".
        activity.textinput.getEditText().setText(" Poverty ");
        tap(activity.opt4);
        assertEquals("Correct!", ShadowToast.getTextOfLatestToast());
        assertEquals("Score: 1", activity.score.getText().toString());
        assertEquals("", activity.textinput.getEditText().getText().toString());
    }

    @Test
    public void wrongAnswerCostsAPointAndAsksAgain() {
        ActivityController<QuizActivity> controller =
                startWith(new Question("Only", 0, new String[] {"right", "wrong"}));
        QuizActivity activity = controller.get();
        Question asked = activity.current;

        // With two choices, opt3 holds index 1, "wrong". The score drops from 0 to -1.
        tap(activity.opt3);
        assertEquals("Try again", ShadowToast.getTextOfLatestToast());
        assertEquals("Score: -1", activity.score.getText().toString());
        assertSame(asked, activity.current);

        // A relaunch, after a rotation say, keeps the question and the score line.
        activity = controller.recreate().get();
        assertEquals("Only", activity.question.getText().toString());
        assertEquals("Score: -1", activity.score.getText().toString());
    }

    @Test
    public void lastAnswerShowsExitWhichEndsAndRefills() {
        ActivityController<QuizActivity> controller =
                startWith(new Question("Last", 0, new String[] {"right", "wrong"}));
        // opt4 holds index 0, "right", which empties the single-question pool.
        tap(controller.get().opt4);
        // The finished screen stays the same through a relaunch.
        QuizActivity activity = controller.recreate().get();
        assertEquals("You've finished the game! Thanks for playing!", activity.question.getText().toString());
        assertEquals("Exit", activity.opt4.getText().toString());
        assertEquals(View.INVISIBLE, activity.opt3.getVisibility());
        assertEquals(View.INVISIBLE, activity.opt2.getVisibility());
        assertEquals(View.INVISIBLE, activity.opt1.getVisibility());
        assertFalse(activity.isFinishing());

        // Exit closes the activity and refills the app's 5 questions with a score of 0.
        tap(activity.opt4);
        assertTrue(activity.isFinishing());
        assertEquals(5, game.getNumQuestions());
        assertEquals(0, game.getScore());
    }

    @Test
    public void rulesOfPoolAndAnswers() {
        emptyGame();
        Question typed = new Question("Why?", "poverty");
        game.addQuestion(typed);
        game.didScore(3);
        game.reset();
        assertEquals(0, game.getScore());
        assertEquals(1, game.getNumQuestions());

        assertSame(typed, game.getNextQuestion());
        assertEquals(0, game.getNumQuestions());
        // Drawing from an empty pool throws rather than returning null.
        try {
            game.getNextQuestion();
            fail("an empty pool gave a question");
        } catch (IndexOutOfBoundsException expected) {
        }

        assertFalse(typed.checkAnswer("wealth"));
        assertFalse(typed.checkAnswer(""));
        // The right choice is index 1, "b", so "a" fails.
        assertFalse(new Question("Which?", 1, new String[] {"a", "b"}).checkAnswer("a"));
    }
}
