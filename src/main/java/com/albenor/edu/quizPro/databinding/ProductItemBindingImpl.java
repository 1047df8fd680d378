/*
 * Shows a product's name and description in a row and routes clicks to a callback. Setting either
 * variable marks its flag, notifies observers and requests a rebind. executeBindings then takes
 * the flags, rewrites the two texts when the product or invalidate flag is set, and attaches the
 * one click listener only on an invalidate pass. The listener is created in the constructor with
 * source id 1 and calls back into _internalCallbackOnClick, which reads the current product and
 * callback at click time.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.albenor.edu.quizPro.BR;
import com.albenor.edu.quizPro.generated.callback.OnClickListener;
import com.albenor.edu.quizPro.model.Product;
import com.albenor.edu.quizPro.ui.ProductClickCallback;

/**
 * A click on the row hands its product to the callback, which may be null.
 */
public class ProductItemBindingImpl extends ProductItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map: root 0, name 1 and description 2 are found by their layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-element array that the private constructor reads by slot
        // number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Tags on the three views were only for lookup; with them cleared, the root is tagged with
        // this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // By now the click listener exists, so the first pass, driven by flag 2, can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 alone; since 0x4 is in both masks of executeBindings, this sets the
                // listener and both texts.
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
        // An unknown variable id returns false and leaves all state alone.
        boolean variableSet = true;
        if (BR.callback == variableId) {
            setCallback((ProductClickCallback) variable);
        }
        else if (BR.product == variableId) {
            setProduct((Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable ProductClickCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Flag 0 matches neither mask in executeBindings, so a callback change touches no view;
        // the click handler reads mCallback when the click happens.
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setProduct(@Nullable Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter called during this pass
            // sets flags for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Product product = mProduct;
        String productName = null;
        String productDescription = null;

        // 0x6 is flag 1 (product) or flag 2 (invalidate). For example, setProduct(p) leaves 0x2:
        // the texts are rewritten, and since 0x2 & 0x4 is 0, the listener is not set again.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null product leaves both strings null, and null is what the two text views
                // receive.
                if (product != null) {
                    // read product.name
                    productName = product.getName();
                    // read product.description
                    productDescription = product.getDescription();
                }
        }
        // The listener reads product and callback when clicked, so it is set once.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, productName);
            TextViewBindingAdapter.setText(this.mboundView2, productDescription);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        Product product = mProduct;
        ProductClickCallback callback = mCallback;

        // sourceId is unused because 1 is the only listener id here; the product is passed even
        // when null.
        if (callback != null) {
            callback.onClick(product);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): product
        flag 2 (0x4L): null
    flag mapping end*/
}
