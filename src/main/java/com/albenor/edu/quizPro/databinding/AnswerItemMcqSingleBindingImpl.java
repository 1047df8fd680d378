/*
 * Concrete binding for a multiple-choice answer row. Each setter stores its value, sets one dirty
 * bit and schedules a pass, and executeBindings later copies only the dirty values onto the views.
 * Bits 0x1 to 0x20 stand for position, deleteAllowed, checkBoxVisible, answer, hint and
 * inputTextAllowed in that order. Bit 0x40 is a full-refresh bit that every mask in
 * executeBindings includes. Several setters called in a row share one pass, because their bits
 * accumulate until the pass runs.
 */
package com.albenor.edu.quizPro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AnswerItemMcqSingleBindingImpl extends AnswerItemMcqSingleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table, so mapBindings locates all seven views by tag and fills slots 0 to
        // 6.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AnswerItemMcqSingleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AnswerItemMcqSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because no bound value is observed. The slots are: answer 5,
        // answerHolder 4, answerHolderPlay 3, checkbox 1, deleteButton 6, position 2, and the root
        // 0.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.CheckBox) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Each lookup tag is cleared once its view is held in a field.
        this.answer.setTag(null);
        this.answerHolder.setTag(null);
        this.answerHolderPlay.setTag(null);
        this.checkbox.setTag(null);
        this.deleteButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.position.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the refresh bit. Assigning it rather than OR-ing it drops the initial
                // all-ones value, and because every mask in executeBindings includes 0x40, the
                // next pass rewrites every view.
                mDirtyFlags = 0x40L;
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
        boolean variableSet = true;
        // Each id is the one the matching setter reports to notifyPropertyChanged, so 17 reaches
        // setPosition and 8 reaches setInputTextAllowed; any other id returns false. The boolean
        // casts unbox, so passing null for id 5, 3 or 8 throws NullPointerException, and a value
        // of the wrong type throws ClassCastException.
        if (17 == variableId) {
            setPosition((String) variable);
        }
        else if (5 == variableId) {
            setDeleteAllowed((boolean) variable);
        }
        else if (3 == variableId) {
            setCheckBoxVisible((boolean) variable);
        }
        else if (1 == variableId) {
            setAnswer((com.albenor.edu.quizPro.model.QuizAnswer) variable);
        }
        else if (7 == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setInputTextAllowed((boolean) variable);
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
    public void setPosition(@Nullable String Position) {
        this.mPosition = Position;
        synchronized(this) {
            // The lock keeps this OR from racing with executeBindings, which reads and zeroes the
            // flags in one locked step; a bit set just after that step survives for the following
            // pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told of the change under the same id that setVariable
        // routes here.
        notifyPropertyChanged(17);
        // requestRebind only schedules the pass, so setters called before it runs share one pass.
        super.requestRebind();
    }
    @Override
    public void setDeleteAllowed(boolean DeleteAllowed) {
        this.mDeleteAllowed = DeleteAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setCheckBoxVisible(boolean CheckBoxVisible) {
        this.mCheckBoxVisible = CheckBoxVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setAnswer(@Nullable com.albenor.edu.quizPro.model.QuizAnswer Answer) {
        this.mAnswer = Answer;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setInputTextAllowed(boolean InputTextAllowed) {
        this.mInputTextAllowed = InputTextAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a value set while this pass runs is
            // flagged for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every view written in this pass sees the same
        // value.
        java.lang.String position = mPosition;
        boolean deleteAllowed = mDeleteAllowed;
        boolean checkBoxVisible = mCheckBoxVisible;
        com.albenor.edu.quizPro.model.QuizAnswer answer = mAnswer;
        java.lang.String hint = mHint;
        boolean inputTextAllowed = mInputTextAllowed;
        boolean androidxDatabindingViewDataBindingSafeUnboxInputTextAllowed = false;
        java.lang.String answerAnswer = null;
        boolean answerIsCorrect = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxCheckBoxVisible = false;

        // Example: after only setCheckBoxVisible(true), dirtyFlags is 0x4. 0x4 & 0x44 is nonzero,
        // so the negation false is computed for the position label. The answer, hint and input
        // masks test zero, so those blocks are skipped.
        if ((dirtyFlags & 0x44L) != 0) {

                // read !checkBoxVisible
                androidxDatabindingViewDataBindingSafeUnboxCheckBoxVisible = !checkBoxVisible;
        }
        if ((dirtyFlags & 0x48L) != 0) {

                // With a null answer, the text stays null and isCorrect stays false, and those
                // defaults are still written to the views below.
                if (answer != null) {
                    // read answer.answer
                    answerAnswer = answer.getAnswer();
                    // read answer.isCorrect()
                    answerIsCorrect = answer.isCorrect();
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {

                // read !inputTextAllowed
                androidxDatabindingViewDataBindingSafeUnboxInputTextAllowed = !inputTextAllowed;
        }

        if ((dirtyFlags & 0x48L) != 0) {

            // The same answer text goes to both answer and answerHolderPlay, so both hold the
            // current text whatever inputTextAllowed is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answer, answerAnswer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerHolderPlay, answerAnswer);
            // The checkbox takes its state from answer.isCorrect() in one direction only; nothing
            // here reads the box back into the answer.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, answerIsCorrect);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.answerHolder.setHint(hint);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // This pair always receives opposite flags, so answerHolder and answerHolderPlay are
            // never given the same value.
            com.albenor.edu.quizPro.adapters.BindingAdapters.showHide(this.answerHolder, inputTextAllowed);
            com.albenor.edu.quizPro.adapters.BindingAdapters.showHide(this.answerHolderPlay, androidxDatabindingViewDataBindingSafeUnboxInputTextAllowed);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // Same pattern: the checkbox gets checkBoxVisible and the position label gets its
            // negation.
            com.albenor.edu.quizPro.adapters.BindingAdapters.showHide(this.checkbox, checkBoxVisible);
            com.albenor.edu.quizPro.adapters.BindingAdapters.showHide(this.position, androidxDatabindingViewDataBindingSafeUnboxCheckBoxVisible);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            com.albenor.edu.quizPro.adapters.BindingAdapters.showHide(this.deleteButton, deleteAllowed);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.position, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): deleteAllowed
        flag 2 (0x4L): checkBoxVisible
        flag 3 (0x8L): answer
        flag 4 (0x10L): hint
        flag 5 (0x20L): inputTextAllowed
        flag 6 (0x40L): null
    flag mapping end*/
}
