/*
 * Declares the binding for one question row: the root card as a typed field and three bindable
 * variables, the QuizQuestion plus the type and count strings. Abstract setters leave flag
 * handling and rebinding to the concrete class, and the getters only return the stored fields. The
 * static inflate overloads reach the concrete binding through the question_item layout id.
 */
package com.albenor.edu.quizPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.model.QuizQuestion;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for one row of the question list: the question text, its type label and its answer
 * count. The caller formats the type and the count as text.
 */
public abstract class QuestionItemBinding extends ViewDataBinding {
  /**
   * The root card of the row, filled from slot 0 of the view array.
   */
  @NonNull
  public final MaterialCardView item;

  /**
   * Only its question text is read for display; a null question gives a null text.
   */
  @Bindable
  protected QuizQuestion mQuestion;

  @Bindable
  protected String mType;

  @Bindable
  protected String mNumQuestions;

  /**
   * item is set here once; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected QuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }

  /**
   * Each setter is abstract so the concrete class can set that variable's own dirty flag.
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

  public abstract void setNumQuestions(@Nullable String numQuestions);

  @Nullable
  public String getNumQuestions() {
    return mNumQuestions;
  }

  /**
   * attachToRoot true adds the row to root; false uses root only for layout parameters.
   */
  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuestionItemBinding>inflateInternal(inflater, R.layout.question_item, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuestionItemBinding>inflateInternal(inflater, R.layout.question_item, null, false, component);
  }

  /**
   * The view must have been inflated from question_item.
   */
  public static QuestionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding the library builds for question_item to this type.
   */
  @Deprecated
  public static QuestionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (QuestionItemBinding)bind(component, view, R.layout.question_item);
  }
}
