/*
 * Holds one whole quiz as stored in the Quizzes collection: owner UID, Quiz header, meta, question
 * list, settings, publish ID and password. The quiz's document ID lives inside the Quiz object, so
 * getId and setId pass through to it.
 */
package com.albenor.edu.quizPro.model;

import java.util.ArrayList;
import java.util.List;

public class QuizModel {
    private String userID;
    private Quiz quiz;
    private QuizMeta quizMeta;
    private List<QuizQuestion> questionList;
    private QuizSettings settings;
    private String publishID;
    private String password;

    /**
     * Leaves every field null. Firestore's toObject needs a no-argument constructor and then fills
     * the fields from the stored document.
     */
    public QuizModel() {
    }

    /**
     * Starts a new quiz with empty parts and an empty publish ID and password; userID stays null
     * until createQuiz sets it.
     */
    public QuizModel(Quiz quiz) {
        this.quiz = quiz;
        this.quizMeta = new QuizMeta();
        this.questionList = new ArrayList<>();
        this.settings = new QuizSettings();
        this.publishID = "";
        this.password = "";
    }

    public QuizModel(String userID, Quiz quiz, QuizMeta quizMeta, List<QuizQuestion> questionList, QuizSettings settings, String publishID, String password) {
        this.userID = userID;
        this.quiz = quiz;
        this.quizMeta = quizMeta;
        this.questionList = questionList;
        this.settings = settings;
        this.publishID = publishID;
        this.password = password;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public Quiz getQuiz() {
        return quiz;
    }

    public void setQuiz(Quiz quiz) {
        this.quiz = quiz;
    }

    public QuizMeta getQuizMeta() {
        return quizMeta;
    }

    public void setQuizMeta(QuizMeta quizMeta) {
        this.quizMeta = quizMeta;
    }

    public List<QuizQuestion> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuizQuestion> questionList) {
        this.questionList = questionList;
    }

    public QuizSettings getSettings() {
        return settings;
    }

    public void setSettings(QuizSettings settings) {
        this.settings = settings;
    }

    /**
     * Throws NullPointerException while quiz is null, as it is after the no-argument constructor
     * until setQuiz runs.
     */
    public void setId(String id) {
        quiz.setId(id);
    }

    public String getId() {
        return quiz.getId();
    }

    public String getPublishID() {
        return publishID;
    }

    public void setPublishID(String publishID) {
        this.publishID = publishID;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
