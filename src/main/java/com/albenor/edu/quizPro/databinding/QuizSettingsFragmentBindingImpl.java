/*
 * Binds the quiz settings fragment layout without pushing any data into its views. mapBindings
 * walks the root view into a six-slot array, and the private constructor casts those slots into
 * the superclass's view fields. invalidateAll then schedules a first rebind. setQuizMeta only
 * stores the QuizMeta, and executeBindings only clears the dirty flags, so the views show what the
 * layout itself defines. mDirtyFlags is the one piece of shared state, and every access to it
 * locks on this.
 */
package com.albenor.edu.quizPro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.model.QuizMeta;

public class QuizSettingsFragmentBindingImpl extends QuizSettingsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 2–5 for views that have an id but no expression. The root
        // ScrollView (slot 0) and the LinearLayout (slot 1) are not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.duration, 2);
        sViewsWithIds.put(R.id.shuffle, 3);
        sViewsWithIds.put(R.id.show_correct_answers, 4);
        sViewsWithIds.put(R.id.show_score, 5);
    }

    public QuizSettingsFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 6 must exceed the highest slot in the map (show_score at 5), or
        // mapBindings could not place that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QuizSettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 0 is the local field count: no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (ScrollView) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // These two views were found by tag rather than by id, so their tags are cleared once the
        // array holds them.
        this.background.setTag(null);
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags with 0x2 instead of adding bits, so any earlier quizMeta
                // bit is dropped along with the rest.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Flags are non-zero from construction until executeBindings runs, because the field
            // starts at all ones and invalidateAll sets 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 24 belongs to this layout. Any other id leaves the value unused and
        // returns false.
        boolean variableSet = true;
        // 24: quizMeta
        if (24 == variableId) {
            setQuizMeta((QuizMeta) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuizMeta(@Nullable QuizMeta QuizMeta) {
        // Unlike the setters in the other bindings, this sets no dirty bit and requests no rebind,
        // so assigning quizMeta changes nothing on screen.
        this.mQuizMeta = QuizMeta;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quizMeta
        flag 1 (0x2L): null
    flag mapping end*/
}
