/*
 * Declares the typed handle for the quiz_info_fragment layout: six view fields, among them a
 * RecyclerView and a SwipeRefreshLayout, and two bindable flags, isLoading and isEmpty. The
 * getters read the protected flag fields, while the abstract setters leave storing and rebinding
 * to a subclass. Instances come from the inflate and bind overloads, which all reach the
 * ViewDataBinding helpers with R.layout.quiz_info_fragment.
 */
package com.albenor.edu.quizPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.albenor.edu.quizPro.R;

public abstract class QuizInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout defaultItem;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final TextView defaultTitle;

  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Both flags start false until a setter runs.
   */
  @Bindable
  protected boolean mIsLoading;

  @Bindable
  protected boolean mIsEmpty;

  /**
   * Stores the views the subclass located; because the fields are final, they never change
   * afterwards.
   */
  protected QuizInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout defaultItem, TextView defaultText, TextView defaultTitle,
      ProgressBar indeterminateBar, RecyclerView recyclerview, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultItem = defaultItem;
    this.defaultText = defaultText;
    this.defaultTitle = defaultTitle;
    this.indeterminateBar = indeterminateBar;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Abstract so the implementation can mark the flag dirty and schedule a rebind, not just store
   * it.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIsEmpty(boolean isEmpty);

  public boolean getIsEmpty() {
    return mIsEmpty;
  }

  /**
   * With attachToRoot true, the inflated views are added to root.
   */
  @NonNull
  public static QuizInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuizInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuizInfoFragmentBinding>inflateInternal(inflater, R.layout.quiz_info_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller places the root view.
   */
  @NonNull
  public static QuizInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuizInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuizInfoFragmentBinding>inflateInternal(inflater, R.layout.quiz_info_fragment, null, false, component);
  }

  public static QuizInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from quiz_info_fragment.
   */
  @Deprecated
  public static QuizInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (QuizInfoFragmentBinding)bind(component, view, R.layout.quiz_info_fragment);
  }
}
