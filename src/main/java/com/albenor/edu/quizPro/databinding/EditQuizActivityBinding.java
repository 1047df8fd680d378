/*
 * Exposes the toolbar and fragment container of edit_quiz_activity as public final fields and
 * offers static factories that inflate or bind that layout. Each factory without a component
 * argument fetches the default component and calls its deprecated overload, which passes the
 * layout id on to ViewDataBinding.
 */
package com.albenor.edu.quizPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.albenor.edu.quizPro.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for the quiz editor: the toolbar and the container its fragments replace each other
 * in. It declares no variables.
 */
public abstract class EditQuizActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The constructor only stores the two views; the local field count goes to ViewDataBinding
   * unchanged.
   */
  protected EditQuizActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static EditQuizActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditQuizActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null and is passed on as a plain Object.
    return ViewDataBinding.<EditQuizActivityBinding>inflateInternal(inflater, R.layout.edit_quiz_activity, root, attachToRoot, component);
  }

  @NonNull
  public static EditQuizActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditQuizActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller places the root view.
    return ViewDataBinding.<EditQuizActivityBinding>inflateInternal(inflater, R.layout.edit_quiz_activity, null, false, component);
  }

  /**
   * The view must have been inflated from edit_quiz_activity.
   */
  public static EditQuizActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditQuizActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class that is built, so the cast holds for views from
    // edit_quiz_activity.
    return (EditQuizActivityBinding)bind(component, view, R.layout.edit_quiz_activity);
  }
}
