package com.albenor.edu.quizPro.model;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * One attempt at a quiz, stored in "Attempts". attemptedPositions and correctPositions hold one
 * flag per question, in the order the questions were played. The no-arg constructor is needed
 * for deserialization.
 */
public class AttemptResults {
    private String quizID;
    private String publishID;
    private String userID;
    private String quizTitle;
    private String userName;
    private String userEmail;
    private Timestamp timestamp;
    private int numQuestions;
    private int numAttempted;
    private int numCorrect;
    private List<Boolean> attemptedPositions;
    private List<Boolean> correctPositions;
    private int finalScore;
    private int maxScore;

    public AttemptResults() {
    }

    public AttemptResults(int numQuestions) {
        this.numQuestions = numQuestions;
        attemptedPositions = new ArrayList<>(Collections.nCopies(numQuestions, false));
        correctPositions = new ArrayList<>(Collections.nCopies(numQuestions, false));
    }

    public void incrementNumAttempted() {
        numAttempted++;
    }

    public void incrementNumCorrect() {
        numCorrect++;
    }

    public void setAttemptedPosition(int position) {
        attemptedPositions.set(position, true);
    }

    public void setCorrectPosition(int position) {
        correctPositions.set(position, true);
    }

    public String getQuizID() {
        return quizID;
    }

    public void setQuizID(String quizID) {
        this.quizID = quizID;
    }

    public String getPublishID() {
        return publishID;
    }

    public void setPublishID(String publishID) {
        this.publishID = publishID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getQuizTitle() {
        return quizTitle;
    }

    public void setQuizTitle(String quizTitle) {
        this.quizTitle = quizTitle;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    public int getNumQuestions() {
        return numQuestions;
    }

    public void setNumQuestions(int numQuestions) {
        this.numQuestions = numQuestions;
    }

    public int getNumAttempted() {
        return numAttempted;
    }

    public void setNumAttempted(int numAttempted) {
        this.numAttempted = numAttempted;
    }

    public int getNumCorrect() {
        return numCorrect;
    }

    public void setNumCorrect(int numCorrect) {
        this.numCorrect = numCorrect;
    }

    public List<Boolean> getAttemptedPositions() {
        return attemptedPositions;
    }

    public void setAttemptedPositions(List<Boolean> attemptedPositions) {
        this.attemptedPositions = attemptedPositions;
    }

    public List<Boolean> getCorrectPositions() {
        return correctPositions;
    }

    public void setCorrectPositions(List<Boolean> correctPositions) {
        this.correctPositions = correctPositions;
    }

    public int getFinalScore() {
        return finalScore;
    }

    public void setFinalScore(int finalScore) {
        this.finalScore = finalScore;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    /**
     * Equal when every stored value is equal, so a reloaded attempt matches the one shown.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AttemptResults)) return false;
        AttemptResults that = (AttemptResults) o;
        return numQuestions == that.numQuestions && numAttempted == that.numAttempted
                && numCorrect == that.numCorrect && finalScore == that.finalScore
                && maxScore == that.maxScore && Objects.equals(quizID, that.quizID)
                && Objects.equals(publishID, that.publishID) && Objects.equals(userID, that.userID)
                && Objects.equals(quizTitle, that.quizTitle) && Objects.equals(userName, that.userName)
                && Objects.equals(userEmail, that.userEmail) && Objects.equals(timestamp, that.timestamp)
                && Objects.equals(attemptedPositions, that.attemptedPositions)
                && Objects.equals(correctPositions, that.correctPositions);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userID, timestamp, quizID, publishID, numCorrect, finalScore);
    }
}
