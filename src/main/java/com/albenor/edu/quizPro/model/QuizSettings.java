/*
 * Holds the per-quiz play options: navigation, score display, question and option shuffling,
 * attempt count, time limit, and positive and negative marks. All are plain fields with getters
 * and setters, and the defaults come from the constructor.
 */
package com.albenor.edu.quizPro.model;

public class QuizSettings {
    private boolean navigation;
    private boolean show_score;
    private boolean shuffle;
    private boolean shuffle_options;
    private int num_attempts;
    private int time_limit;
    private int score_positive;
    private int score_negative;

    /**
     * Defaults for a new quiz: navigation and score shown, no shuffling, one attempt, time limit
     * 60, 4 for a right answer and 0 negative. When Firestore builds this class through this
     * constructor, fields missing from the stored document keep these values.
     */
    public QuizSettings() {
        navigation = true;
        show_score = true;
        shuffle = false;
        shuffle_options = false;
        num_attempts = 1;
        time_limit = 60;
        score_positive = 4;
        score_negative = 0;
    }

    public boolean isNavigation() {
        return navigation;
    }

    public void setNavigation(boolean navigation) {
        this.navigation = navigation;
    }

    public boolean isShow_score() {
        return show_score;
    }

    public void setShow_score(boolean show_score) {
        this.show_score = show_score;
    }

    public boolean isShuffle() {
        return shuffle;
    }

    public void setShuffle(boolean shuffle) {
        this.shuffle = shuffle;
    }

    public boolean isShuffle_options() {
        return shuffle_options;
    }

    public void setShuffle_options(boolean shuffle_options) {
        this.shuffle_options = shuffle_options;
    }

    public int getNum_attempts() {
        return num_attempts;
    }

    public void setNum_attempts(int num_attempts) {
        this.num_attempts = num_attempts;
    }

    public int getTime_limit() {
        return time_limit;
    }

    public void setTime_limit(int time_limit) {
        this.time_limit = time_limit;
    }

    public int getScore_positive() {
        return score_positive;
    }

    public void setScore_positive(int score_positive) {
        this.score_positive = score_positive;
    }

    public int getScore_negative() {
        return score_negative;
    }

    public void setScore_negative(int score_negative) {
        this.score_negative = score_negative;
    }
}
