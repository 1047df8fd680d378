/*
 * Turns the five inputs into view state on each binding pass. Each setter stores its value, ORs
 * its bit into mDirtyFlags under the instance lock, notifies observers and requests a rebind.
 * executeBindings later takes and clears the flags in one locked step, reads the fields, and
 * updates only the views whose inputs changed. invalidateAll, which the constructor calls, sets
 * the rebind-everything bit so the first pass writes every bound view.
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
 * Dirty bits are 0x1 isLoading, 0x2 isSaving, 0x4 quizBrief, 0x8 password, 0x10 publishID and
 * 0x20 rebind everything. Each block in executeBindings tests its inputs' bits plus 0x20.
 */
public class EditQuizPublishedFragmentBindingImpl extends EditQuizPublishedFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views known only by id take slots 8 to 12; slots 0 to 7 are the views found by tag and
        // set up in the constructor.
        sViewsWithIds.put(R.id.copy_id, 8);
        sViewsWithIds.put(R.id.edit_password, 9);
        sViewsWithIds.put(R.id.copy_password, 10);
        sViewsWithIds.put(R.id.share, 11);
        sViewsWithIds.put(R.id.view_results_button, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public EditQuizPublishedFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, numbered 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private EditQuizPublishedFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, so slots are passed as 8, 10, 9, 5,
        // 7, 6, 11, 12.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // These base-class views were also located by tag, so their tags are cleared just like the
        // mboundView ones.
        this.password.setTag(null);
        this.publishedButton.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x20 bit is set, but every block in executeBindings includes 0x20 in
                // its mask, so all of them run.
                mDirtyFlags = 0x20L;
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
        // A null value for isLoading or isSaving throws NullPointerException when it is unboxed to
        // boolean; a value of the wrong type throws ClassCastException.
        if (BR.isLoading == variableId) {
            setIsLoading((boolean) variable);
        }
        else if (BR.isSaving == variableId) {
            setIsSaving((boolean) variable);
        }
        else if (BR.quizBrief == variableId) {
            setQuizBrief((com.albenor.edu.quizPro.model.Quiz) variable);
        }
        else if (BR.password == variableId) {
            setPassword((java.lang.String) variable);
        }
        else if (BR.publishID == variableId) {
            setPublishID((java.lang.String) variable);
        }
        else {
            // Returning false tells the caller this id is not a variable of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setIsLoading(boolean IsLoading) {
        // The field is written before the bit is set, so the pass this call requests sees the new
        // value.
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // The OR keeps bits left by other setters that have not been bound yet.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding know the property changed, separately from the view
        // rebind.
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }
    @Override
    public void setIsSaving(boolean IsSaving) {
        this.mIsSaving = IsSaving;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSaving);
        super.requestRebind();
    }
    @Override
    public void setQuizBrief(@Nullable com.albenor.edu.quizPro.model.Quiz QuizBrief) {
        this.mQuizBrief = QuizBrief;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.quizBrief);
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable java.lang.String Password) {
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.password);
        super.requestRebind();
    }
    @Override
    public void setPublishID(@Nullable java.lang.String PublishID) {
        this.mPublishID = PublishID;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.publishID);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step; a setter that runs after this sets
            // its bit again and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoading = mIsLoading;
        boolean isSaving = mIsSaving;
        com.albenor.edu.quizPro.model.Quiz quizBrief = mQuizBrief;
        java.lang.String password = mPassword;
        java.lang.String publishID = mPublishID;
        java.lang.String quizBriefDescription = null;
        boolean isLoadingOrIsSaving = false;

        // Example: setIsSaving(true) on its own leaves 0x2. 0x2 & 0x23 is nonzero, so the OR is
        // computed and the progress row and buttons update. 0x2 & 0x21 is zero, so the details row
        // is left alone.
        if ((dirtyFlags & 0x23L) != 0) {
                // read isLoading || isSaving
                isLoadingOrIsSaving = isLoading || isSaving;
        }
        // A null quizBrief yields null text rather than an exception.
        if ((dirtyFlags & 0x24L) != 0) {
                // read quizBrief != null ? quizBrief.description : null
                quizBriefDescription = quizBrief != null ? quizBrief.getDescription() : null;
        }
        // The progress row shows exactly while the bottom buttons are disabled.
        if ((dirtyFlags & 0x23L) != 0) {

                com.albenor.edu.quizPro.adapters.BindingAdapters.showHide(this.mboundView1, isLoadingOrIsSaving);
                this.publishedButton.setEnabled(!isLoadingOrIsSaving);
                this.saveButton.setEnabled(!isLoadingOrIsSaving);
        }
        // Depends only on isLoading (0x1 plus 0x20), so saving alone never changes this row.
        if ((dirtyFlags & 0x21L) != 0) {

                com.albenor.edu.quizPro.adapters.BindingAdapters.showHide(this.mboundView2, !isLoading);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, quizBriefDescription);
        }
        // The publishID bit 0x10 plus 0x20 gives 0x30.
        if ((dirtyFlags & 0x30L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, publishID);
        }
        // The password bit 0x8 plus 0x20 gives 0x28.
        if ((dirtyFlags & 0x28L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, password);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): isSaving
        flag 2 (0x4L): quizBrief
        flag 3 (0x8L): password
        flag 4 (0x10L): publishID
        flag 5 (0x20L): null
    flag mapping end*/
}
