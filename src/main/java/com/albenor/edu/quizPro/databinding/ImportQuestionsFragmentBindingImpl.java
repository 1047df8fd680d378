/*
 * Maps the two flags onto import_questions_fragment's views. Each setter stores its value, ORs its
 * bit into mDirtyFlags under the lock and requests a rebind. executeBindings takes and clears the
 * flags in one locked step, then runs only the blocks whose mask overlaps them: loading drives the
 * progress bar and import button, and expansion drives the expand button and help text. The
 * constructor's invalidateAll sets the rebind-all bit so both blocks run on the first pass.
 */
package com.albenor.edu.quizPro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albenor.edu.quizPro.BR;

public class ImportQuestionsFragmentBindingImpl extends ImportQuestionsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here is reached by tag, so no slots are assigned by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ImportQuestionsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 progress bar, 2 expand button, 3 help text, 4 import button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImportQuestionsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The expand button comes from slot 2 and the import button from slot 4.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        // Both buttons were located by tag, so their tags are cleared along with the others.
        this.expandButton.setTag(null);
        this.importButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the rebind-all bit and appears in both masks, 0x5 and 0x6.
                mDirtyFlags = 0x4L;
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
        // A null value throws NullPointerException when it is unboxed to boolean.
        if (BR.isLoading == variableId) {
            setIsLoading((boolean) variable);
        }
        else if (BR.isExpanded == variableId) {
            setIsExpanded((boolean) variable);
        }
        else {
            // Unknown ids return false so the caller sees that the variable does not belong to
            // this layout.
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
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // The OR keeps an isExpanded bit that has not been bound yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }
    @Override
    public void setIsExpanded(boolean IsExpanded) {
        this.mIsExpanded = IsExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isExpanded);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A setter that runs after this step sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoading = mIsLoading;
        boolean isExpanded = mIsExpanded;

        // 0x5 is the isLoading bit 0x1 plus 0x4. Example: setIsExpanded(true) on its own leaves
        // 0x2, so this block is skipped and only the next one runs.
        if ((dirtyFlags & 0x5L) != 0) {

                com.albenor.edu.quizPro.adapters.BindingAdapters.showHide(this.mboundView1, isLoading);
                this.importButton.setEnabled(!isLoading);
        }
        // The format help replaces the button that expands it.
        if ((dirtyFlags & 0x6L) != 0) {

                // The two calls take opposite flags, so at most one of the expand button and the
                // help text is shown at a time.
                com.albenor.edu.quizPro.adapters.BindingAdapters.showHide(this.expandButton, !isExpanded);
                com.albenor.edu.quizPro.adapters.BindingAdapters.showHide(this.mboundView3, isExpanded);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): isExpanded
        flag 2 (0x4L): null
    flag mapping end*/
}
