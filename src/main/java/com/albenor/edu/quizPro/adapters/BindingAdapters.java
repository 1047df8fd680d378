/*
 * Provides the android:showHide layout attribute, which makes a view VISIBLE when true and GONE
 * when false.
 */
package com.albenor.edu.quizPro.adapters;

import android.view.View;

import androidx.databinding.BindingAdapter;

public class BindingAdapters {

    @BindingAdapter("android:showHide")
    public static void showHide(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
