/*
 * Binds isLoading to the visibility of the loading text and the comment list, and the two views
 * always get opposite values. setIsLoading stores the value, sets flag 0, notifies observers and
 * requests a rebind. executeBindings then takes and clears the flags under the lock and applies
 * showHide to both views when flag 0 or the invalidate flag 2 is set. setProductViewModel only
 * stores its reference.
 */
package com.albenor.edu.quizPro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albenor.edu.quizPro.BR;
import com.albenor.edu.quizPro.adapters.BindingAdapters;
import com.albenor.edu.quizPro.viewmodel.ProductViewModel;

public class ProductFragmentBindingImpl extends ProductFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map: root 0, loading text 1 and comment list 2 are found by their layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ProductFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProductFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // The comment list was found by its tag too, so that tag is cleared like the others.
        this.commentList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 marks a full rebind; the 0x5 mask in executeBindings includes it, so both
                // views are set on the first pass even if setIsLoading is never called.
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
        // Variable ids are compared against BR constants; an unknown id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (BR.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (BR.productViewModel == variableId) {
            setProductViewModel((ProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of isLoading are notified here; the views themselves change only when
        // executeBindings runs.
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }
    @Override
    public void setProductViewModel(@Nullable ProductViewModel ProductViewModel) {
        // Only the reference is stored: no expression reads it, so no rebind is needed.
        this.mProductViewModel = ProductViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing the flags under the lock lets setters that run during the
            // rebind set fresh flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoading = mIsLoading;
        boolean isLoadingNot0 = false;

        // 0x5 is flag 0 (isLoading) or flag 2 (invalidate). For example, setIsLoading(true) leaves
        // 0x1, and 0x1 & 0x5 is nonzero, so showHide gets true for the loading text and false for
        // the list.
        if ((dirtyFlags & 0x5L) != 0) {

                // read !isLoading
                isLoadingNot0 = !isLoading;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.showHide(this.mboundView1, isLoading);
            BindingAdapters.showHide(this.commentList, isLoadingNot0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): productViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
