/*
 * Typed holder for the attempt history screen. It exposes the list, the refresh container, the
 * progress bar, the empty-state views and a fragment container as final fields, and carries two
 * bindable flags, isEmpty and isLoading. The concrete subclass implements the setters so that each
 * one stores its flag and schedules a binding pass, which updates either the list and empty-state
 * views or the loading layout. Static inflate and bind factories create or attach the binding for
 * attempt_history_fragment, and the overloads without a component delegate with DataBindingUtil's
 * default component.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.albenor.edu.quizPro.R;

public abstract class AttemptHistoryFragmentBinding extends ViewDataBinding {
  /**
   * Holds the empty-state content; the concrete binding passes it isEmpty while the list gets the
   * opposite.
   */
  @NonNull
  public final LinearLayout defaultItem;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final TextView defaultTitle;

  /**
   * Host for a nested fragment; this binding only exposes the view and never writes to it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Exposed for callers to wire up; nothing in the binding sets its refreshing state.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * False until setIsEmpty runs.
   */
  @Bindable
  protected boolean mIsEmpty;

  @Bindable
  protected boolean mIsLoading;

  protected AttemptHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout defaultItem, TextView defaultText, TextView defaultTitle,
      FragmentContainerView fragmentContainer, ProgressBar indeterminateBar,
      RecyclerView recyclerview, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultItem = defaultItem;
    this.defaultText = defaultText;
    this.defaultTitle = defaultTitle;
    this.fragmentContainer = fragmentContainer;
    this.indeterminateBar = indeterminateBar;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  /**
   * The flag reaches the views only on the next binding pass, not during this call.
   */
  public abstract void setIsEmpty(boolean isEmpty);

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public boolean getIsEmpty() {
    return mIsEmpty;
  }

  @NonNull
  public static AttemptHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AttemptHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Fragments typically pass their container with attachToParent false, because the fragment
    // manager attaches the returned root itself.
    return ViewDataBinding.<AttemptHistoryFragmentBinding>inflateInternal(inflater, R.layout.attempt_history_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static AttemptHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AttemptHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AttemptHistoryFragmentBinding>inflateInternal(inflater, R.layout.attempt_history_fragment, null, false, component);
  }

  public static AttemptHistoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttemptHistoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from attempt_history_fragment.
    return (AttemptHistoryFragmentBinding)bind(component, view, R.layout.attempt_history_fragment);
  }
}
