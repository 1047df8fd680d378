/*
 * Declares the play_quiz_details_fragment binding. It exposes four id-mapped views as public final
 * fields and holds four bindable variables whose setters the implementation defines. The getters
 * return the stored values, which are false, 0 and null until a setter runs. The static inflate
 * and bind methods create instances from the layout id, and the overloads with no component pass
 * the default one.
 */
package com.albenor.edu.quizPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.model.Quiz;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of play_quiz_details_fragment and its variables: isLoading, the quiz brief, the
 * number of questions as text and the number of attempts allowed.
 */
public abstract class PlayQuizDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton exitButton;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final MaterialButton startButton;

  @NonNull
  public final TextView timeLimit;

  /**
   * Loading state; the implementation gives the progress bar this value and gives the details
   * block its negation.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * Shown as decimal text; for example, 3 is shown as "3".
   */
  @Bindable
  protected int mNumAttempts;

  /**
   * Already text, so it is shown unchanged; null clears the view.
   */
  @Bindable
  protected String mNumQuestions;

  /**
   * Supplies the title and description. The binding observes no fields inside this object, so it
   * must be set again to refresh them.
   */
  @Bindable
  protected Quiz mQuizBrief;

  /**
   * The implementation passes views cast from id slots 7 to 10, in this parameter order.
   */
  protected PlayQuizDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton exitButton, RecyclerView recyclerview,
      MaterialButton startButton, TextView timeLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exitButton = exitButton;
    this.recyclerview = recyclerview;
    this.startButton = startButton;
    this.timeLimit = timeLimit;
  }

  /**
   * Each implementation of these setters sets a dirty bit and schedules a rebind.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setNumAttempts(int numAttempts);

  public int getNumAttempts() {
    return mNumAttempts;
  }

  public abstract void setNumQuestions(@Nullable String numQuestions);

  @Nullable
  public String getNumQuestions() {
    return mNumQuestions;
  }

  public abstract void setQuizBrief(@Nullable Quiz quizBrief);

  @Nullable
  public Quiz getQuizBrief() {
    return mQuizBrief;
  }

  @NonNull
  public static PlayQuizDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayQuizDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates play_quiz_details_fragment into root and returns its binding.
    return ViewDataBinding.<PlayQuizDetailsFragmentBinding>inflateInternal(inflater, R.layout.play_quiz_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PlayQuizDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayQuizDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is left unattached.
    return ViewDataBinding.<PlayQuizDetailsFragmentBinding>inflateInternal(inflater, R.layout.play_quiz_details_fragment, null, false, component);
  }

  public static PlayQuizDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayQuizDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding of a view already inflated from this layout; the cast assumes that layout.
    return (PlayQuizDetailsFragmentBinding)bind(component, view, R.layout.play_quiz_details_fragment);
  }
}
