/*
 * Reports a click with its QuizQuestion and index, or a long click by index alone.
 */
package com.albenor.edu.quizPro.ui;

import com.albenor.edu.quizPro.model.QuizQuestion;

public interface QuestionClickCallback {
    void onClick(QuizQuestion question, int index);

    void onLongClick(int index);
}
