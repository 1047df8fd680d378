/*
 * Gives typed access to the single container view of play_quiz_holder_fragment, along with static
 * inflate and bind entry points for that layout. The overloads without a component fill in
 * DataBindingUtil's default component. They then pass the layout id on to the data binding
 * library, which builds the matching binding.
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

/**
 * Holds the container of play_quiz_holder_fragment, in which the quiz page and then the review
 * page are placed. The layout has no variables.
 */
public abstract class PlayQuizHolderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * The container is fixed at construction; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected PlayQuizHolderFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * attachToRoot true adds the inflated view to root; false uses root only for layout parameters.
   */
  @NonNull
  public static PlayQuizHolderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayQuizHolderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayQuizHolderFragmentBinding>inflateInternal(inflater, R.layout.play_quiz_holder_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PlayQuizHolderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayQuizHolderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayQuizHolderFragmentBinding>inflateInternal(inflater, R.layout.play_quiz_holder_fragment, null, false, component);
  }

  /**
   * Expects a view inflated from play_quiz_holder_fragment; the layout id selects which binding is
   * built around it.
   */
  public static PlayQuizHolderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayQuizHolderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayQuizHolderFragmentBinding)bind(component, view, R.layout.play_quiz_holder_fragment);
  }
}
