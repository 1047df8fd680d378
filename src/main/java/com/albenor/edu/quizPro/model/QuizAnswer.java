package com.albenor.edu.quizPro.model;

/**
 * One answer of a question: its text and whether it is correct. A new answer is blank and not
 * correct.
 */
public class QuizAnswer {
    private String answer;
    private boolean correct;

    public QuizAnswer() {
        answer = "";
        correct = false;
    }

    @Override
    public QuizAnswer clone() {
        QuizAnswer copy = new QuizAnswer();
        copy.answer = answer;
        copy.correct = correct;
        return copy;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }
}
