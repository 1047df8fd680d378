package com.albenor.edu.quizPro.model;

/**
 * Stored in a quiz as "quizMeta". It holds no values yet; the no-arg constructor is needed for
 * deserialization.
 */
public class QuizMeta {
    public QuizMeta() {
    }
}
