/*
 * Declares the play_question_fragment binding. It exposes six views as public final fields and
 * holds two bindable variables, the question and its type label; the implementation supplies their
 * setters. The static inflate and bind methods create an instance from the layout id, and the
 * overloads without a component pass the default component. Each getter returns the last value
 * set, which is null until a setter runs.
 */
package com.albenor.edu.quizPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.model.QuizQuestion;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of play_question_fragment and the question and type variables. The image holder
 * starts hidden; the fragment shows it when the question has an image.
 */
public abstract class PlayQuestionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView answerRecyclerview;

  @NonNull
  public final MaterialButton flagButton;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final FrameLayout photoViewHolder;

  @NonNull
  public final TextView scoreNegative;

  @NonNull
  public final TextView scorePositive;

  /**
   * Read by executeBindings for the question text. The binding observes no fields inside this
   * object, so only a new setQuestion call triggers a rebind.
   */
  @Bindable
  protected QuizQuestion mQuestion;

  /**
   * Shown as it is in the type text view; null clears that view.
   */
  @Bindable
  protected String mType;

  /**
   * The subclass passes each view cast from its mapped slot, and this parameter order differs from
   * the slot order, so adding a view means updating both classes.
   */
  protected PlayQuestionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView answerRecyclerview, MaterialButton flagButton,
      ImageView photoView, FrameLayout photoViewHolder, TextView scoreNegative,
      TextView scorePositive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerRecyclerview = answerRecyclerview;
    this.flagButton = flagButton;
    this.photoView = photoView;
    this.photoViewHolder = photoViewHolder;
    this.scoreNegative = scoreNegative;
    this.scorePositive = scorePositive;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setQuestion(@Nullable QuizQuestion question);

  @Nullable
  public QuizQuestion getQuestion() {
    return mQuestion;
  }

  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  @NonNull
  public static PlayQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.play_question_fragment into root and returns its binding; the view is
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<PlayQuestionFragmentBinding>inflateInternal(inflater, R.layout.play_question_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PlayQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is inflated detached.
    return ViewDataBinding.<PlayQuestionFragmentBinding>inflateInternal(inflater, R.layout.play_question_fragment, null, false, component);
  }

  public static PlayQuestionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayQuestionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from play_question_fragment; the cast relies on that
    // layout id.
    return (PlayQuestionFragmentBinding)bind(component, view, R.layout.play_question_fragment);
  }
}
