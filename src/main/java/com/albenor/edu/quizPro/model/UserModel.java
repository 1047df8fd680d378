/*
 * Mirrors a Users document: the user's UID and the Quiz headers of the quizzes they own, which
 * FirebasePostUtil rewrites through updateMyQuizList.
 */
package com.albenor.edu.quizPro.model;

import java.util.ArrayList;

public class UserModel {
    private String id;
    private ArrayList<Quiz> myQuizList;

    public UserModel() {
    }

    public UserModel(String id) {
        this.id = id;
        this.myQuizList = new ArrayList<>();
    }

    public UserModel(String id, ArrayList<Quiz> myQuizList) {
        this.id = id;
        this.myQuizList = myQuizList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * A linear search by quiz ID replaces the first match in place. Without a match, the loop ends
     * with i equal to size and the quiz is appended. With IDs [a, b], b replaces index 1 and c is
     * added at index 2. A null myQuizList throws.
     */
    public void updateMyQuizList(Quiz quiz) {
        int i;
        for (i = 0; i < myQuizList.size(); i++) {
            if (myQuizList.get(i).getId().equals(quiz.getId())) {
                myQuizList.set(i, quiz);
                break;
            }
        }
        if (i == myQuizList.size()) {
            myQuizList.add(quiz);
        }
    }

    public void setMyQuizList(ArrayList<Quiz> myQuizList) {
        this.myQuizList = myQuizList;
    }

    public ArrayList<Quiz> getMyQuizList() {
        return myQuizList;
    }
}
