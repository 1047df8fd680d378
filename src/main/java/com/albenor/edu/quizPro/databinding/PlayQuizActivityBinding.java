/*
 * Declares the binding for play_quiz_activity and exposes its toolbar and fragment container as
 * public final fields. The static inflate methods create an instance from
 * R.layout.play_quiz_activity, and bind attaches to a view already inflated from that layout. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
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
 * Holds the views of play_quiz_activity: the toolbar and the container the play fragments are
 * placed in. The layout has no variables.
 */
public abstract class PlayQuizActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Called by the implementation with the views already cast from their mapped slots.
   */
  protected PlayQuizActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static PlayQuizActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayQuizActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it when attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.<PlayQuizActivityBinding>inflateInternal(inflater, R.layout.play_quiz_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PlayQuizActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayQuizActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is left unattached.
    return ViewDataBinding.<PlayQuizActivityBinding>inflateInternal(inflater, R.layout.play_quiz_activity, null, false, component);
  }

  /**
   * The view must have been inflated from play_quiz_activity.
   */
  public static PlayQuizActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayQuizActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayQuizActivityBinding)bind(component, view, R.layout.play_quiz_activity);
  }
}
