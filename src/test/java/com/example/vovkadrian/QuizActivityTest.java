package com.example.vovkadrian;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The quiz, through the app as Robolectric starts it from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {
    private final QuizGame game = QuizGame.obtain();

    // QuizGame's singleton outlives each test, while the app fills it anew before each one.
    @After
    public void emptyGame() {
        for (int left = game.getNumQuestions(); left > 0; left--) {
            game.getNextQuestion();
        }
        game.reset();
    }

    @Test
    public void startShowsAQuestionOfTheApp() {
        assertEquals(5, game.getNumQuestions());
        QuizActivity activity = Robolectric.setupActivity(QuizActivity.class);

        assertEquals(4, game.getNumQuestions());
        assertEquals(activity.current.getQuestion(), activity.question.getText().toString());
    }
}
