/*
 * Declares the review quiz screen's binding: a fragment container, an indeterminate progress bar,
 * the root RelativeLayout, and a bindable isLoading flag. A subclass must supply setIsLoading so
 * that it can schedule a rebind. The static inflate and bind methods pass the review_quiz_fragment
 * layout id to ViewDataBinding, which returns the concrete binding for that layout. Overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.albenor.edu.quizPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.albenor.edu.quizPro.R;

public abstract class ReviewQuizFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final RelativeLayout layout;

  /**
   * Holds false until setIsLoading is called, so a new binding starts with the content shown and
   * the bar hidden.
   */
  @Bindable
  protected boolean mIsLoading;

  protected ReviewQuizFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, ProgressBar indeterminateBar,
      RelativeLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.indeterminateBar = indeterminateBar;
    this.layout = layout;
  }

  /**
   * This is abstract because the concrete class must also set a dirty bit and request a rebind,
   * not just store the value.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static ReviewQuizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReviewQuizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<ReviewQuizFragmentBinding>inflateInternal(inflater, R.layout.review_quiz_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ReviewQuizFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReviewQuizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached view. The caller must add it to
    // a parent itself.
    return ViewDataBinding.<ReviewQuizFragmentBinding>inflateInternal(inflater, R.layout.review_quiz_fragment, null, false, component);
  }

  public static ReviewQuizFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewQuizFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from review_quiz_fragment. Otherwise the lookup
    // yields another binding type or none.
    return (ReviewQuizFragmentBinding)bind(component, view, R.layout.review_quiz_fragment);
  }
}
