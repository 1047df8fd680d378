/*
 * Callback that reports an interaction as a bare integer index, with nothing else.
 */
package com.albenor.edu.quizPro.ui;

public interface PagerInteractionListener {
    void onFragmentInteraction(int index);
}
