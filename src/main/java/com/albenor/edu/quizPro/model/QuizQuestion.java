/*
 * Holds one question: a type index, its text, an optional image name in Storage and a list of
 * answers. clone gives a copy whose answers can be edited without touching the original.
 * makePlayable strips the solutions from a question in place.
 */
package com.albenor.edu.quizPro.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuizQuestion {

    /**
     * A question's questionType is an index into this list: 0 single-correct MCQ, 1
     * multiple-correct MCQ, 2 text, 3 numeric. These are the same numbers getQuestionType(String)
     * returns. Arrays.asList gives a fixed-size list.
     */
    public static final List<String> question_types = Arrays.asList("MCQ Single Option Correct",
            "MCQ Multiple Options Correct",
            "Text Answer",
            "Numeric Answer");
    private int id;
    private int questionType;
    private String question;
    private String imageName;
    private List<QuizAnswer> answers;

    public QuizQuestion() {
        id = 0;
        questionType = 0;
        question = "";
        // null means no image; deleteAllImages also treats an empty name as none.
        imageName = null;
        answers = new ArrayList<>();
    }

    public QuizQuestion(int id, int questionType, String question) {
        this.id = id;
        this.questionType = questionType;
        this.question = question;
        answers = new ArrayList<>();
        imageName = null;
    }

    public QuizQuestion(int id, int questionType, String question, List<QuizAnswer> answers) {
        this.id = id;
        this.questionType = questionType;
        this.question = question;
        this.answers = answers;
        imageName = null;
    }

    public QuizQuestion(int id, int questionType, String question, List<QuizAnswer> answers, String imageName) {
        this.id = id;
        this.questionType = questionType;
        this.question = question;
        this.answers = answers;
        this.imageName = imageName;
    }

    /**
     * Each QuizAnswer is cloned, and a null answer list becomes an empty one; the Strings are
     * shared, as they are immutable.
     */
    @Override
    public QuizQuestion clone() {
        List<QuizAnswer> copyAnswer = new ArrayList<>();
        if (answers != null) {
            for (QuizAnswer qA : answers) {
                copyAnswer.add(qA.clone());
            }
        }
        return new QuizQuestion(id, questionType, question, copyAnswer, imageName);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<QuizAnswer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<QuizAnswer> answers) {
        this.answers = answers;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void makePlayable() {
        // For types 2 and 3 the answer text is the solution itself, so it is cleared; MCQ options
        // keep their text and only lose the correct flag. A null answers list throws here.
        for (QuizAnswer answer : answers) {
            answer.setCorrect(false);
            if (questionType >= 2) {
                answer.setAnswer("");
            }
        }
    }

    /**
     * Matches the short code case-insensitively: "MCQ_MC" lowers to "mcq_mc" and gives 1. Any
     * other code gives -1, and a null argument throws.
     */
    public static int getQuestionType(String question) {
        switch (question.toLowerCase()) {
            case "mcq_sc":
                return 0;
            case "mcq_mc":
                return 1;
            case "text":
                return 2;
            case "num":
                return 3;
            default:
                return -1;
        }
    }
}
