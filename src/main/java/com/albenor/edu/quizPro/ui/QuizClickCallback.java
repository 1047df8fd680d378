/*
 * Single-method callback that passes a clicked Quiz object to its listener.
 */
package com.albenor.edu.quizPro.ui;

import com.albenor.edu.quizPro.model.Quiz;

public interface QuizClickCallback {
    void onClick(Quiz quiz);
}
