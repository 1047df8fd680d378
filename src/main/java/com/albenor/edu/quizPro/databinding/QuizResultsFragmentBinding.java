/*
 * Declares the three bindable variables of quiz_results_fragment with getters and abstract
 * setters, leaving the view updates to the subclass. The static inflate and bind methods all end
 * in ViewDataBinding.inflateInternal or bind with that layout id, taking DataBindingUtil's default
 * component when none is given.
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
import com.albenor.edu.quizPro.model.AttemptResults;

/**
 * Holds the variables of quiz_results_fragment: whether results are shown, the results and the
 * formatted timestamp. No view has an id, so there are no view fields.
 */
public abstract class QuizResultsFragmentBinding extends ViewDataBinding {
  /**
   * The subclass setters write these fields and then mark them dirty; a direct write here sets no
   * dirty bit, so no view would update.
   */
  @Bindable
  protected boolean mDisplayResults;

  @Bindable
  protected AttemptResults mResults;

  @Bindable
  protected String mTimestamp;

  protected QuizResultsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No observable fields are tracked; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Until set, the field holds Java's default, false.
   */
  public abstract void setDisplayResults(boolean displayResults);

  public boolean getDisplayResults() {
    return mDisplayResults;
  }

  public abstract void setResults(@Nullable AttemptResults results);

  @Nullable
  public AttemptResults getResults() {
    return mResults;
  }

  public abstract void setTimestamp(@Nullable String timestamp);

  @Nullable
  public String getTimestamp() {
    return mTimestamp;
  }

  @NonNull
  public static QuizResultsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuizResultsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false only uses root for layout parameters.
    return ViewDataBinding.<QuizResultsFragmentBinding>inflateInternal(inflater, R.layout.quiz_results_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static QuizResultsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuizResultsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached to anything.
    return ViewDataBinding.<QuizResultsFragmentBinding>inflateInternal(inflater, R.layout.quiz_results_fragment, null, false, component);
  }

  public static QuizResultsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuizResultsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Checks the view against quiz_results_fragment by its layout id and casts the binding it
    // returns.
    return (QuizResultsFragmentBinding)bind(component, view, R.layout.quiz_results_fragment);
  }
}
