package com.albenor.edu.quizPro.model;

/**
 * The brief of a quiz, kept inside its QuizModel and in the owner's "myQuizList". Firestore maps
 * fields through the getters; the no-arg constructor is needed for deserialization.
 */
public class Quiz {
    private String id;
    private String title;
    private String description;
    private int numQuestions;
    private boolean published;

    public Quiz() {
    }

    /**
     * The id stays null until createQuiz sets it.
     */
    public Quiz(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public Quiz(String id, String title, String description) {
        this.id = id;
        this.title = title;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getNumQuestions() {
        return numQuestions;
    }

    public void setNumQuestions(int numQuestions) {
        this.numQuestions = numQuestions;
    }

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }
}
