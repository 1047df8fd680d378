/*
 * Declares the six views of quiz_settings_fragment that have ids, and the quizMeta variable with
 * its getter and an abstract setter for the subclass to bind. The static inflate and bind methods
 * all end in ViewDataBinding.inflateInternal or bind with that layout id, using DataBindingUtil's
 * default component when none is given; the variants taking a component are deprecated.
 */
package com.albenor.edu.quizPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.model.QuizMeta;

/**
 * Holds the views of quiz_settings_fragment and the quizMeta variable, which no view reads.
 */
public abstract class QuizSettingsFragmentBinding extends ViewDataBinding {
  /**
   * View fields are final and set once by the constructor from the mapped views, so they hold the
   * same views for the life of the binding.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ScrollView main;

  @NonNull
  public final TextView showCorrectAnswers;

  @NonNull
  public final TextView showScore;

  @NonNull
  public final TextView shuffle;

  /**
   * Written by the subclass's setQuizMeta; getQuizMeta returns the last value set, or null before
   * any set.
   */
  @Bindable
  protected QuizMeta mQuizMeta;

  /**
   * A subclass must pass the views in exactly this order; four of them are TextViews, so a swap
   * would still compile but fill the wrong fields.
   */
  protected QuizSettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout background, TextView duration, ScrollView main,
      TextView showCorrectAnswers, TextView showScore, TextView shuffle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.duration = duration;
    this.main = main;
    this.showCorrectAnswers = showCorrectAnswers;
    this.showScore = showScore;
    this.shuffle = shuffle;
  }

  public abstract void setQuizMeta(@Nullable QuizMeta quizMeta);

  @Nullable
  public QuizMeta getQuizMeta() {
    return mQuizMeta;
  }

  @NonNull
  public static QuizSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuizSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false only uses root for layout parameters.
    return ViewDataBinding.<QuizSettingsFragmentBinding>inflateInternal(inflater, R.layout.quiz_settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static QuizSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuizSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the view comes back detached.
    return ViewDataBinding.<QuizSettingsFragmentBinding>inflateInternal(inflater, R.layout.quiz_settings_fragment, null, false, component);
  }

  public static QuizSettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuizSettingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library check the view before building the binding; the result is
    // cast to this type.
    return (QuizSettingsFragmentBinding)bind(component, view, R.layout.quiz_settings_fragment);
  }
}
