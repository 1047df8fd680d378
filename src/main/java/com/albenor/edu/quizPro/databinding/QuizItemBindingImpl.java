/*
 * Binds one quiz row: the quiz's title and description, a question-count string, and a click that
 * passes the current quiz to the current callback. Each setter stores its value, ORs one bit into
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears the bits under the
 * object's lock and updates only the views whose mask matches. Bit 0x8 marks a full rebind and is
 * the only bit set by invalidateAll, which the constructor calls, so the first pass fills every
 * view and attaches the click listener.
 */
package com.albenor.edu.quizPro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albenor.edu.quizPro.BR;
import com.albenor.edu.quizPro.R;

/**
 * A click on the row hands its quiz to the callback, which may be null.
 */
public class QuizItemBindingImpl extends QuizItemBinding implements com.albenor.edu.quizPro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only title_holder is found by id, into slot 4; the other bound views are found by their
        // layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_holder, 4);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public QuizItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped; the casts in the next constructor show that slot 0 is the card
        // root and slot 2 the count text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QuizItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Each setTag(null) clears the tag a bound view was found by; the title holder, found by
        // id, keeps its tag.
        this.description.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.albenor.edu.quizPro.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so the first binding pass fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so the pending bits become just 0x8, which every mask
                // in executeBindings includes (0x9, 0x8 and 0xa).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a setter or invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and stores nothing; a value of the wrong type throws
        // ClassCastException.
        if (BR.quiz == variableId) {
            setQuiz((com.albenor.edu.quizPro.model.Quiz) variable);
        }
        else if (BR.numQuestions == variableId) {
            setNumQuestions((java.lang.String) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.albenor.edu.quizPro.ui.QuizClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setQuiz(@Nullable com.albenor.edu.quizPro.model.Quiz Quiz) {
        this.mQuiz = Quiz;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.quiz);
        super.requestRebind();
    }
    @Override
    public void setNumQuestions(@Nullable java.lang.String NumQuestions) {
        this.mNumQuestions = NumQuestions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.numQuestions);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.albenor.edu.quizPro.ui.QuizClickCallback Callback) {
        // Bit 0x4 is tested by no mask in executeBindings: 0x4 & 0x9, 0x4 & 0x8 and 0x4 & 0xa are
        // all 0, so setCallback alone updates no view, since the click reads mCallback when it
        // fires.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the pending bits and clears them in one locked step, so a setter that runs
            // during this pass sets its bit anew and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.albenor.edu.quizPro.model.Quiz quiz = mQuiz;
        java.lang.String numQuestions = mNumQuestions;
        java.lang.String quizTitle = null;
        java.lang.String quizDescription = null;

        // Mask 0x9 is bit 0x1 (quiz) or 0x8 (full rebind); for example, after setQuiz alone the
        // bits are 0x1, so title and description are reread while the count text and listener are
        // skipped.
        if ((dirtyFlags & 0x9L) != 0) {

                // A null quiz leaves both strings null, and the title and description views are
                // then set with null.
                if (quiz != null) {
                    // read quiz.title
                    quizTitle = quiz.getTitle();
                    // read quiz.description
                    quizDescription = quiz.getDescription();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, quizDescription);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, quizTitle);
        }
        // The listener reads quiz and callback when clicked, so it is set once.
        if ((dirtyFlags & 0x8L) != 0) {

                this.mboundView0.setOnClickListener(mCallback1);
        }
        // Mask 0xa is bit 0x2 (numQuestions) or 0x8, so the count text is bound on the first pass
        // and after each setNumQuestions.
        if ((dirtyFlags & 0xaL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, numQuestions);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.albenor.edu.quizPro.model.Quiz quiz = mQuiz;
        // Copies both fields to locals so the null check and the call see the same callback.
        com.albenor.edu.quizPro.ui.QuizClickCallback callback = mCallback;

        // With no callback set, a click does nothing; the quiz passed on may itself be null.
        if (callback != null) {
            callback.onClick(quiz);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quiz
        flag 1 (0x2L): numQuestions
        flag 2 (0x4L): callback
        flag 3 (0x8L): null
    flag mapping end*/
}
