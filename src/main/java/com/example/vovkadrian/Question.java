package com.example.vovkadrian;

import java.io.Serializable;

/**
 * One question of the quiz: either multiple choice, or answered by typing. Serializable, so that
 * a relaunched QuizActivity gets back the question it showed.
 */
public class Question implements Serializable {
	/** The text shown to the player.*/
	private String question;
	/** The typed answer; null for multiple choice.*/
	private String answer;
	/** The choices, and the index of the right one; null for a typed answer.*/
	private String[] choices;
	private int correct;
	/** What a correct answer adds to the score.*/
	private int points;

	/**
	 * A question answered by typing.
	 * @param question the text shown
	 * @param answer the text to type; case and surrounding spaces don't matter
	 */
	public Question(String question, String answer) {
		this.question = question;
		this.answer = answer;
		this.points = 1;
	}

	/**
	 * A multiple choice question worth 1 point.
	 * @param question the text shown
	 * @param answer index of the right one in choices
	 * @param choices labels of the buttons
	 */
	public Question(String question, int answer, String[] choices) {
		this(question, answer, 1, choices);
	}

	/**
	 * A multiple choice question.
	 * @param question the text shown
	 * @param answer index of the right one in choices
	 * @param points what a correct answer adds to the score
	 * @param choices labels of the buttons
	 */
	public Question(String question, int answer, int points, String[] choices) {
		this.question = question;
		this.correct = answer;
		this.points = points;
		this.choices = choices;
	}

	public String getQuestion() {
		return question;
	}

	public String[] getChoices() {
		return choices;
	}

	public boolean isMultipleChoice() {
		return choices != null;
	}

	/**
	 * @param ans the tapped choice's label, or the typed text
	 * @return whether ans is the right answer
	 */
	public boolean checkAnswer(String ans) {
		if (isMultipleChoice()) {
			return choices[correct].equals(ans);
		}
		return answer.equalsIgnoreCase(ans.trim());
	}

	/**
	 * Adds this question's points to the score.
	 */
	public void scored() {
		QuizGame.obtain().didScore(points);
	}
}
