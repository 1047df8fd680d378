/*
 * Declares an empty class whose only member is a public no-argument constructor.
 */
package com.albenor.edu.quizPro;

public class DataBindingInfo {
    public DataBindingInfo() {
    }
}
