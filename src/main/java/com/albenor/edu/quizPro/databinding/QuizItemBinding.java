/*
 * Declares the typed handle for the quiz_item layout: three views (description, title,
 * titleHolder) and three bindable values, a Quiz, a question-count string and a QuizClickCallback.
 * The getters read the protected fields, while the abstract setters are left to an implementing
 * subclass. Instances come from the inflate and bind overloads, all keyed to R.layout.quiz_item.
 */
package com.albenor.edu.quizPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.model.Quiz;
import com.albenor.edu.quizPro.ui.QuizClickCallback;

public abstract class QuizItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleHolder;

  @Bindable
  protected Quiz mQuiz;

  /**
   * Held as a String, so any number formatting is up to whoever sets it.
   */
  @Bindable
  protected String mNumQuestions;

  /**
   * Stays null until setCallback stores a value, so getCallback may return null.
   */
  @Bindable
  protected QuizClickCallback mCallback;

  /**
   * Stores the three views passed in; because the fields are final, they never change afterwards.
   */
  protected QuizItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, TextView title, RelativeLayout titleHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.title = title;
    this.titleHolder = titleHolder;
  }

  /**
   * All three setters accept null.
   */
  public abstract void setQuiz(@Nullable Quiz quiz);

  @Nullable
  public Quiz getQuiz() {
    return mQuiz;
  }

  public abstract void setNumQuestions(@Nullable String numQuestions);

  @Nullable
  public String getNumQuestions() {
    return mNumQuestions;
  }

  public abstract void setCallback(@Nullable QuizClickCallback callback);

  @Nullable
  public QuizClickCallback getCallback() {
    return mCallback;
  }

  /**
   * With attachToRoot true, the inflated item is added to root.
   */
  @NonNull
  public static QuizItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuizItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuizItemBinding>inflateInternal(inflater, R.layout.quiz_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach.
   */
  @NonNull
  public static QuizItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuizItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuizItemBinding>inflateInternal(inflater, R.layout.quiz_item, null, false, component);
  }

  public static QuizItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result, so the view must come from quiz_item.
   */
  @Deprecated
  public static QuizItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (QuizItemBinding)bind(component, view, R.layout.quiz_item);
  }
}
