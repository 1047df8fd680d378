/*
 * Declares the list view, the refresh container and the isEmpty variable of quiz_list_fragment,
 * leaving setIsEmpty to the subclass that does the binding. The static inflate and bind methods
 * all end in ViewDataBinding.inflateInternal or bind with that layout id, using DataBindingUtil's
 * default component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.albenor.edu.quizPro.R;

/**
 * Binding for the user's quiz list. isEmpty shows the empty message in place of the list.
 */
public abstract class QuizListFragmentBinding extends ViewDataBinding {
  /**
   * The list view and the pull-to-refresh container are handed in by the subclass constructor from
   * its mapped views and never change afterwards.
   */
  @NonNull
  public final RecyclerView quizRecyclerview;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Read by getIsEmpty; written by the subclass's setIsEmpty, which also marks it dirty, so a
   * direct write here would update no view.
   */
  @Bindable
  protected boolean mIsEmpty;

  protected QuizListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView quizRecyclerview, SwipeRefreshLayout refreshLayout) {
    // _localFieldCount is the number of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.quizRecyclerview = quizRecyclerview;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setIsEmpty(boolean isEmpty);

  public boolean getIsEmpty() {
    return mIsEmpty;
  }

  @NonNull
  public static QuizListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuizListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; the view is added to root
    // only when the flag is true.
    return ViewDataBinding.<QuizListFragmentBinding>inflateInternal(inflater, R.layout.quiz_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static QuizListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuizListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view comes back detached and takes no layout parameters
    // from a parent.
    return ViewDataBinding.<QuizListFragmentBinding>inflateInternal(inflater, R.layout.quiz_list_fragment, null, false, component);
  }

  /**
   * The view must have been inflated from quiz_list_fragment.
   */
  public static QuizListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuizListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the library can check the view against quiz_list_fragment before
    // building the binding, whose result is then cast.
    return (QuizListFragmentBinding)bind(component, view, R.layout.quiz_list_fragment);
  }
}
