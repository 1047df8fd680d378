/*
 * Gives typed access to the views of the edit_quiz_fragment layout: two text input fields and one
 * button. The inflate overloads all end in ViewDataBinding.inflateInternal with that layout, and
 * the bind overloads wrap a view that was already inflated from it. The shorter forms fill in
 * DataBindingUtil's default component. A subclass finds the views and passes them to the protected
 * constructor, which stores them in the public final fields.
 */
package com.albenor.edu.quizPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albenor.edu.quizPro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for editing a quiz's title and description. It declares no variables.
 */
public abstract class EditQuizFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText quizDescription;

  @NonNull
  public final TextInputEditText quizTitle;

  @NonNull
  public final MaterialButton updateButton;

  protected EditQuizFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText quizDescription, TextInputEditText quizTitle, MaterialButton updateButton) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // EditQuizFragmentBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.quizDescription = quizDescription;
    this.quizTitle = quizTitle;
    this.updateButton = updateButton;
  }

  @NonNull
  public static EditQuizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditQuizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this binding only ever wraps an edit_quiz_fragment view.
    return ViewDataBinding.<EditQuizFragmentBinding>inflateInternal(inflater, R.layout.edit_quiz_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EditQuizFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditQuizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view unattached, so the caller must
    // add getRoot() to its own hierarchy.
    return ViewDataBinding.<EditQuizFragmentBinding>inflateInternal(inflater, R.layout.edit_quiz_fragment, null, false, component);
  }

  /**
   * The view must have been inflated from edit_quiz_fragment.
   */
  public static EditQuizFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditQuizFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for edit_quiz_fragment to this type.
    return (EditQuizFragmentBinding)bind(component, view, R.layout.edit_quiz_fragment);
  }
}
