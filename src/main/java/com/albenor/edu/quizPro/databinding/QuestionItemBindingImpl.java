/*
 * Puts a question's text, a type label and an answer count into the three text views of a question
 * card. Each of the three setters sets its own flag, notifies observers and requests a rebind.
 * executeBindings takes and clears all flags, then updates only the views whose mask matches, so
 * changing one variable rewrites one view. Flag 3 is set by invalidateAll and is in every mask, so
 * the first pass writes all three.
 */
package com.albenor.edu.quizPro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albenor.edu.quizPro.BR;

public class QuestionItemBindingImpl extends QuestionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all four views are found by their layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public QuestionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the card, which becomes the parent's item field, and 1 to 3 are the
        // text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QuestionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        // Each tag served only to find its view, so it is cleared before the root is tagged with
        // this binding.
        this.item.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 is the invalidate flag; assigning it rather than OR-ing drops any pending
                // per-variable flags, which it covers anyway because it is in every mask.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false; a value of the wrong type for a known id fails its cast
        // with ClassCastException.
        boolean variableSet = true;
        if (BR.question == variableId) {
            setQuestion((com.albenor.edu.quizPro.model.QuizQuestion) variable);
        }
        else if (BR.type == variableId) {
            setType((java.lang.String) variable);
        }
        else if (BR.numQuestions == variableId) {
            setNumQuestions((java.lang.String) variable);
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
    public void setQuestion(@Nullable com.albenor.edu.quizPro.model.QuizQuestion Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable java.lang.String Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }
    @Override
    public void setNumQuestions(@Nullable java.lang.String NumQuestions) {
        this.mNumQuestions = NumQuestions;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.numQuestions);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a setter called during this pass queue flags
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.albenor.edu.quizPro.model.QuizQuestion question = mQuestion;
        java.lang.String type = mType;
        java.lang.String numQuestions = mNumQuestions;
        java.lang.String questionQuestion = null;

        // 0x9 is flag 0 (question) or flag 3 (invalidate); a null question gives a null text.
        if ((dirtyFlags & 0x9L) != 0) {

                // read question.question
                questionQuestion = question != null ? question.getQuestion() : null;
        }
        if ((dirtyFlags & 0x9L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, questionQuestion);
        }
        // 0xa is flag 1 plus flag 3. For example, setType(label) leaves 0x2: 0x2 & 0x9 and 0x2 &
        // 0xc are 0, so only this view changes.
        if ((dirtyFlags & 0xaL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, type);
        }
        // 0xc is flag 2 (numQuestions) plus flag 3.
        if ((dirtyFlags & 0xcL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, numQuestions);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): type
        flag 2 (0x4L): numQuestions
        flag 3 (0x8L): null
    flag mapping end*/
}
