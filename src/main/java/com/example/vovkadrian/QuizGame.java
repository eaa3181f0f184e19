package com.example.vovkadrian;

import java.util.ArrayList;
import java.util.Random;

/**
* 
* QuizGame is a simple Singleton class. No, it isn't static. That's intentional.
*/
public class QuizGame {
	/** This is the glue that keeps the code together here. Implement questions, and the
	 * questions you instantiate here will follow the application wherever you want the
	 * application to follow; Activity, Application, Adapter, AsyncTask, etc.*/
	private static QuizGame instance = null;

	/** The data.*/
	private ArrayList<Question> questions;
	private int score;

	/** You already know that this is a singleton
	 * @return the single instance of this class
	 */
	public static QuizGame obtain() {
		// Created lazily and not synchronized. The shown callers all run on the main thread.
		if (instance == null) {
			instance = new QuizGame();
		}
		return instance;
	}

	private QuizGame() {
		// init score to 0, and array to empty.
		score = 0;
		questions = new ArrayList<>();
	}

	/**
	 * Pick a random number, between 0 and the size of the question array.
	 * Sneaky trick to add and remove questions randomly from the ArrayList.
	 * @return int of random number
	 */
	private int randomIndex() {
		// The result is in 0..n-1, so an insert never appends to the end of a non-empty list. On
		// an empty list 0 is returned: add still works there, but remove throws
		// IndexOutOfBoundsException.
		int n = questions.size();
		if (n == 0) {
			return 0;
		}

		return (new Random()).nextInt(n);
	}

	/**
	 * Adds a question at random in the array.
	 * @param q what question to add
	 */
	public void addQuestion(Question q) {
		questions.add(randomIndex(), q);
	}

	public void addAllQuestions(Question[] qs) {
		for (Question qn : qs) {
			addQuestion(qn);
		}
	}

	/**
	 * Gets the next question.
	 * @return getting from the array randomly, my friend!
	 */
	public Question getNextQuestion() {
		// The returned question is removed, so each is asked at most once per fill. Throws on an
		// empty list.
		return questions.remove(randomIndex());
	}

	/**
	 * Returns how many questions are left.
	 * @return performs arraylist.size()
	 */
	public int getNumQuestions() {
		return questions.size();
	}

	/**
	 * Gets the current score.
	 * @return current score
	 */
	public int getScore() {
		return score;
	}

	/**
	 * Add the points to the score.
	 * @param pts Adds pts to score; may subtract.
	 * @return current score
	 */
	public int didScore(int pts) {
		// No bounds: pts may be negative, and the score may drop below zero.
		score += pts;
		return score;
	}

	/**
	 * After the game finishes, we need to reset the score.
	 */
	public void reset() {
		// Only the score is reset; the questions are left as they are.
		score = 0;
	}
}
