/*
 * Typed holder for the answer_fragment layout: it exposes the add button and the answer
 * RecyclerView as final fields, and offers static factories that either inflate the layout or
 * attach to a view already inflated from it. The inflate overloads without a component argument
 * fetch DataBindingUtil's default component and pass it to the overload that takes one, which does
 * the work. bind does the same for existing views. The concrete subclass supplies the two views
 * through the protected constructor.
 */
package com.albenor.edu.quizPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albenor.edu.quizPro.R;
import com.google.android.material.button.MaterialButton;

public abstract class AnswerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addAnswer;

  @NonNull
  public final RecyclerView answerRecyclerview;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the concrete subclass
   * passes zero, since it binds no variables.
   */
  protected AnswerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addAnswer, RecyclerView answerRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAnswer = addAnswer;
    this.answerRecyclerview = answerRecyclerview;
  }

  @NonNull
  public static AnswerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnswerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent at once; with false, parent
    // only supplies layout params and the caller must add the returned root.
    return ViewDataBinding.<AnswerFragmentBinding>inflateInternal(inflater, R.layout.answer_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static AnswerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnswerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is created without layout parameters from any container.
    return ViewDataBinding.<AnswerFragmentBinding>inflateInternal(inflater, R.layout.answer_fragment, null, false, component);
  }

  public static AnswerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnswerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from answer_fragment.
    return (AnswerFragmentBinding)bind(component, view, R.layout.answer_fragment);
  }
}
