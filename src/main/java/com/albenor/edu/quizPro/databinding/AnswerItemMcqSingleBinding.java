/*
 * Typed holder for one multiple-choice answer row. It exposes the row's six views as final fields
 * and keeps six bindable values: the QuizAnswer, two strings and three booleans, which the
 * concrete subclass turns into view state. Callers set values through the abstract setters, which
 * in the subclass mark the value dirty and schedule a binding pass. The getters return the last
 * value set, even before that pass has run. The static inflate and bind factories build or attach
 * the binding for answer_item_mcq_single, and the overloads without a component argument fall back
 * to DataBindingUtil's default component.
 */
package com.albenor.edu.quizPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.model.QuizAnswer;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class AnswerItemMcqSingleBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText answer;

  @NonNull
  public final TextInputLayout answerHolder;

  @NonNull
  public final MaterialTextView answerHolderPlay;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final AppCompatImageView deleteButton;

  @NonNull
  public final MaterialTextView position;

  /**
   * Null until setAnswer is called; a null answer makes the concrete binding push null text and an
   * unchecked state.
   */
  @Bindable
  protected QuizAnswer mAnswer;

  /**
   * The concrete binding passes this flag to the checkbox and its negation to the position label,
   * so the two always get opposite values.
   */
  @Bindable
  protected boolean mCheckBoxVisible;

  @Bindable
  protected boolean mDeleteAllowed;

  @Bindable
  protected String mHint;

  /**
   * The concrete binding passes this flag to answerHolder and its negation to answerHolderPlay.
   */
  @Bindable
  protected boolean mInputTextAllowed;

  @Bindable
  protected String mPosition;

  protected AnswerItemMcqSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText answer, TextInputLayout answerHolder, MaterialTextView answerHolderPlay,
      CheckBox checkbox, AppCompatImageView deleteButton, MaterialTextView position) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer = answer;
    this.answerHolder = answerHolder;
    this.answerHolderPlay = answerHolderPlay;
    this.checkbox = checkbox;
    this.deleteButton = deleteButton;
    this.position = position;
  }

  /**
   * Setting a value only records it and schedules a rebind; the views change on the next binding
   * pass, or at once if executePendingBindings is called.
   */
  public abstract void setAnswer(@Nullable QuizAnswer answer);

  public abstract void setCheckBoxVisible(boolean checkBoxVisible);

  public abstract void setDeleteAllowed(boolean deleteAllowed);

  public abstract void setHint(@Nullable String hint);

  public abstract void setInputTextAllowed(boolean inputTextAllowed);

  public abstract void setPosition(@Nullable String position);

  @Nullable
  public QuizAnswer getAnswer() {
    return mAnswer;
  }

  @Nullable
  public String getHint() {
    return mHint;
  }

  @Nullable
  public String getPosition() {
    return mPosition;
  }

  /**
   * Like the other primitive getters, this returns false until its setter is first called.
   */
  public boolean getCheckBoxVisible() {
    return mCheckBoxVisible;
  }

  public boolean getInputTextAllowed() {
    return mInputTextAllowed;
  }

  public boolean getDeleteAllowed() {
    return mDeleteAllowed;
  }

  @NonNull
  public static AnswerItemMcqSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnswerItemMcqSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params, and the caller must add the
    // returned root itself.
    return ViewDataBinding.<AnswerItemMcqSingleBinding>inflateInternal(inflater, R.layout.answer_item_mcq_single, parent, attachToParent, component);
  }

  @NonNull
  public static AnswerItemMcqSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnswerItemMcqSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnswerItemMcqSingleBinding>inflateInternal(inflater, R.layout.answer_item_mcq_single, null, false, component);
  }

  public static AnswerItemMcqSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnswerItemMcqSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from answer_item_mcq_single.
    return (AnswerItemMcqSingleBinding)bind(component, view, R.layout.answer_item_mcq_single);
  }
}
