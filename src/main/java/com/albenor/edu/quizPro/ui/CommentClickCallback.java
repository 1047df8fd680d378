/*
 * Single-method callback that passes a clicked Comment object to its listener.
 */
package com.albenor.edu.quizPro.ui;

import com.albenor.edu.quizPro.model.Comment;

public interface CommentClickCallback {
    void onClick(Comment comment);
}
