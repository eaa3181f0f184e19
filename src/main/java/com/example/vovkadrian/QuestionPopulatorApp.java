package com.example.vovkadrian;

import android.app.Application;

/**
 * Populates the question set in an Application subclass instead of from within QuizActivity,
 * so the questions are ready as soon as the application starts.
 *
 * Personally, I find this cleaner. QuizActivity does exactly what it needs to do, and nothing more.
 */
public class QuestionPopulatorApp extends Application {
    /**
     * Application.onCreate runs before any activity is created, so the list is filled before
     * QuizActivity draws its first question, which needs at least one to be present.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        populateQuestions();
    }

    /**
     * QuizActivity also calls this when a game ends. Questions are added to whatever is already in
     * the list, each at a random position.
     */
    public void populateQuestions() {
        QuizGame.obtain().addAllQuestions(new Question[] {
                new Question("What is the #1 cause for a lack of access to education?", "poverty"),
                new Question("Which group is pushing for better access to education?", 1, new String[]
                        {"North Korea", "The UN", "NAACP", "The Russian government"
                }),
                new Question("About how many children are out of school worldwide?", 2, new String[]
                        {"10 million", "50 million", "124 million"
                }),
                new Question("Which country has the lowest literacy rate in the world?", 0, new String[]
                        {"South Sudan", "Haiti", "Pakistan", "Rural West Virginia"
                }),
                new Question("Why is access to education important?", 0, new String[]
                        {
                                "All of the above", "Equality", "Opportunity", "End poverty"
                        })
        });
    }
}
