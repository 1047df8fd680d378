/*
 * Declares the create_quiz_activity views that callers use and the isLoading variable, plus static
 * factories that inflate or bind that layout. View fields are final and set once from what the
 * subclass passes in. mIsLoading is read by getIsLoading and written by the subclass's
 * setIsLoading. Each factory without a component argument fetches the default component and calls
 * its deprecated overload.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for the new quiz screen: title, description and the create button. isLoading shows
 * the progress bar while the quiz is being created.
 */
public abstract class CreateQuizActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton createButton;

  @NonNull
  public final TextInputEditText quizDescription;

  @NonNull
  public final TextInputEditText quizTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Starts false, so getIsLoading returns false until setIsLoading runs.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * quizDescription and quizTitle share a type, so swapping them would still compile. The subclass
   * must pass them in this order.
   */
  protected CreateQuizActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton createButton, TextInputEditText quizDescription, TextInputEditText quizTitle,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createButton = createButton;
    this.quizDescription = quizDescription;
    this.quizTitle = quizTitle;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must store the value in mIsLoading, which getIsLoading returns, and schedule a
   * rebind.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static CreateQuizActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateQuizActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreateQuizActivityBinding>inflateInternal(inflater, R.layout.create_quiz_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CreateQuizActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateQuizActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller places the root view.
    return ViewDataBinding.<CreateQuizActivityBinding>inflateInternal(inflater, R.layout.create_quiz_activity, null, false, component);
  }

  /**
   * The view must have been inflated from create_quiz_activity.
   */
  public static CreateQuizActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateQuizActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class that is built, so the cast holds for views from
    // create_quiz_activity.
    return (CreateQuizActivityBinding)bind(component, view, R.layout.create_quiz_activity);
  }
}
