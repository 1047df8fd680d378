/*
 * Single-method callback that passes a clicked AttemptResults object to its listener.
 */
package com.albenor.edu.quizPro.ui;

import com.albenor.edu.quizPro.model.AttemptResults;

public interface AttemptResultClickCallback {
    void onClick(AttemptResults result);
}
