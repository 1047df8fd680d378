/*
 * Exposes the views of edit_quiz_published_fragment and five bindable inputs: the flags isLoading
 * and isSaving, a Quiz, a password string and a publish ID. Each setter is abstract, so a subclass
 * both stores the value and schedules a rebind, while the getters only read the protected fields.
 * The inflate and bind overloads default to DataBindingUtil's component and tie every instance to
 * that one layout.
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
import com.albenor.edu.quizPro.model.Quiz;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for a published quiz: its description, publish ID and password, with the copy, edit,
 * share, results and save buttons.
 */
public abstract class EditQuizPublishedFragmentBinding extends ViewDataBinding {
  /**
   * This button is found by id only; no block in executeBindings touches it.
   */
  @NonNull
  public final MaterialButton copyId;

  @NonNull
  public final MaterialButton copyPassword;

  @NonNull
  public final MaterialButton editPassword;

  /**
   * Bound one way from mPassword through setText, so text typed into the field is not copied back
   * into the variable.
   */
  @NonNull
  public final TextInputEditText password;

  /**
   * Enabled only while neither isLoading nor isSaving is set.
   */
  @NonNull
  public final MaterialButton publishedButton;

  /**
   * Follows the same enabled rule as publishedButton.
   */
  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton share;

  @NonNull
  public final MaterialButton viewResultsButton;

  /**
   * isLoading hides the details and, with isSaving, shows the progress row and disables the
   * bottom buttons. The password variable only fills the password field.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * It is ORed with mIsLoading, so either flag on its own disables the bottom buttons.
   */
  @Bindable
  protected boolean mIsSaving;

  /**
   * Only its description is read; a null Quiz gives null description text.
   */
  @Bindable
  protected Quiz mQuizBrief;

  @Bindable
  protected String mPassword;

  /**
   * Shown as text in a TextView rather than in an editable field.
   */
  @Bindable
  protected String mPublishID;

  protected EditQuizPublishedFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton copyId, MaterialButton copyPassword,
      MaterialButton editPassword, TextInputEditText password, MaterialButton publishedButton,
      MaterialButton saveButton, MaterialButton share, MaterialButton viewResultsButton) {
    // The Impl passes 0 here because none of its inputs are observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.copyId = copyId;
    this.copyPassword = copyPassword;
    this.editPassword = editPassword;
    this.password = password;
    this.publishedButton = publishedButton;
    this.saveButton = saveButton;
    this.share = share;
    this.viewResultsButton = viewResultsButton;
  }

  /**
   * Implementations must store the value and request a rebind; writing the protected field
   * directly sets no dirty bit and does not update the views.
   */
  public abstract void setIsLoading(boolean isLoading);

  /**
   * Returns the last value set, which may not be on screen yet while a rebind is pending.
   */
  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIsSaving(boolean isSaving);

  public boolean getIsSaving() {
    return mIsSaving;
  }

  /**
   * null is accepted and clears the description text.
   */
  public abstract void setQuizBrief(@Nullable Quiz quizBrief);

  @Nullable
  public Quiz getQuizBrief() {
    return mQuizBrief;
  }

  /**
   * null is accepted and passed to setText on the password field.
   */
  public abstract void setPassword(@Nullable String password);

  @Nullable
  public String getPassword() {
    return mPassword;
  }

  /**
   * null is accepted and passed to setText on the publish ID text.
   */
  public abstract void setPublishID(@Nullable String publishID);

  @Nullable
  public String getPublishID() {
    return mPublishID;
  }

  @NonNull
  public static EditQuizPublishedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditQuizPublishedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every instance wraps an edit_quiz_published_fragment view.
    return ViewDataBinding.<EditQuizPublishedFragmentBinding>inflateInternal(inflater, R.layout.edit_quiz_published_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EditQuizPublishedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditQuizPublishedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is not attached to any parent; the caller adds getRoot() itself.
    return ViewDataBinding.<EditQuizPublishedFragmentBinding>inflateInternal(inflater, R.layout.edit_quiz_published_fragment, null, false, component);
  }

  /**
   * The view must have been inflated from edit_quiz_published_fragment.
   */
  public static EditQuizPublishedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditQuizPublishedFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for edit_quiz_published_fragment to this type.
    return (EditQuizPublishedFragmentBinding)bind(component, view, R.layout.edit_quiz_published_fragment);
  }
}
