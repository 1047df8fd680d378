/*
 * Gives typed access to the six views of play_quiz_fragment and offers static ways to get a
 * binding for it, either by inflating the layout or by attaching to a view that already holds it.
 * Each overload without a component argument passes DataBindingUtil's default component to the
 * matching overload. Those overloads hand the layout id to the data binding library, which builds
 * the binding for that id. The view fields are set once in the constructor and never change.
 */
package com.albenor.edu.quizPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.ui.NonSwipeableViewPager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of play_quiz_fragment: the question pager with its tabs, the timer with its
 * progress bar, and the previous and next buttons. The layout has no variables.
 */
public abstract class PlayQuizFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton next;

  @NonNull
  public final NonSwipeableViewPager pager;

  @NonNull
  public final MaterialButton previous;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView timer;

  /**
   * Receives views the subclass has already found and cast; _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected PlayQuizFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton next, NonSwipeableViewPager pager, MaterialButton previous,
      ProgressBar progressBar, TabLayout tabLayout, TextView timer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.pager = pager;
    this.previous = previous;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.timer = timer;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is returned
   * unattached; with true it is also added to root.
   */
  @NonNull
  public static PlayQuizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayQuizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayQuizFragmentBinding>inflateInternal(inflater, R.layout.play_quiz_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PlayQuizFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters until a container adds
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayQuizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayQuizFragmentBinding>inflateInternal(inflater, R.layout.play_quiz_fragment, null, false, component);
  }

  /**
   * For a view inflated from play_quiz_fragment by other means; the layout id picks the binding
   * class to build.
   */
  public static PlayQuizFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayQuizFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayQuizFragmentBinding)bind(component, view, R.layout.play_quiz_fragment);
  }
}
