/*
 * Fills the results screen from three variables: displayResults sets the visibility of the results
 * block and of the hidden-results note, the AttemptResults fields fill seven text views, and the
 * timestamp fills one more. Each setter stores its value, ORs one bit into mDirtyFlags and asks
 * for a rebind. executeBindings takes and clears the bits under the lock and runs only the groups
 * whose mask matches. Bit 0x8 is the full-rebind bit; invalidateAll, called by the constructor,
 * sets it alone, and every mask includes it, so the first pass sets all views.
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
import com.albenor.edu.quizPro.adapters.BindingAdapters;
import com.albenor.edu.quizPro.model.AttemptResults;

public class QuizResultsFragmentBindingImpl extends QuizResultsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map: root 0, results 1, title 2, user 3, timestamp 4, the counts and scores 5 to
        // 9 and the hidden-results note 10 are all found by their layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    private final TextView mboundView10;

    public QuizResultsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots are mapped, one per tagged view: two linear layouts then nine text views,
        // as the casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private QuizResultsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With no id-only views the superclass takes no view arguments, and 0 observed fields.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each setTag(null) clears the tag the view was found by.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x8, which masks 0x9, 0xa and 0xc all include.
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
        // An id other than the three variables returns false and changes nothing; a value of the
        // wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.display_results == variableId) {
            // A null Boolean throws NullPointerException on unboxing.
            setDisplayResults((Boolean) variable);
        }
        else if (BR.results == variableId) {
            setResults((AttemptResults) variable);
        }
        else if (BR.timestamp == variableId) {
            setTimestamp((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisplayResults(boolean DisplayResults) {
        this.mDisplayResults = DisplayResults;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.display_results);
        super.requestRebind();
    }
    @Override
    public void setResults(@Nullable AttemptResults Results) {
        this.mResults = Results;
        synchronized(this) {
            // Bit 0x2 drives the title, user and five count texts together, so any change of
            // results rewrites all seven.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.results);
        super.requestRebind();
    }
    @Override
    public void setTimestamp(@Nullable String Timestamp) {
        this.mTimestamp = Timestamp;
        synchronized(this) {
            // Bit 0x4 affects only the timestamp text: with only 0x4 pending, 0x4 & 0x9 and 0x4 &
            // 0xa are 0 while 0x4 & 0xc is 4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.timestamp);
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
            // Takes and clears the bits in one locked step, so a setter running during the pass is
            // bound on the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean displayResults = mDisplayResults;
        AttemptResults results = mResults;
        String timestamp = mTimestamp;
        // Each local starts at an empty value, is computed only when its group's mask matches and
        // is used only under that same mask.
        boolean displayResultsNot0 = false;
        String resultsQuizTitle = null;
        String resultsUserName = null;
        int resultsNumQuestions = 0;
        int resultsNumAttempted = 0;
        int resultsNumCorrect = 0;
        int resultsFinalScore = 0;
        int resultsMaxScore = 0;
        String resultsNumQuestionsJavaLangInteger = null;
        String resultsNumAttemptedJavaLangInteger = null;
        String resultsNumCorrectJavaLangInteger = null;
        String resultsFinalScoreJavaLangInteger = null;
        String resultsMaxScoreJavaLangInteger = null;

        // Mask 0x9 is displayResults (0x1) or the full-rebind bit (0x8).
        if ((dirtyFlags & 0x9L) != 0) {

                // read !display_results
                displayResultsNot0 = !displayResults;
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // A null results object shows empty texts and every count as 0.
                if (results != null) {
                    resultsQuizTitle = results.getQuizTitle();
                    resultsUserName = results.getUserName();
                    resultsNumQuestions = results.getNumQuestions();
                    resultsNumAttempted = results.getNumAttempted();
                    resultsNumCorrect = results.getNumCorrect();
                    resultsFinalScore = results.getFinalScore();
                    resultsMaxScore = results.getMaxScore();
                }

                // The conversion runs even when results is null, which is why the counts then read
                // 0 rather than null; for example, getNumCorrect() returning 7 gives "7".
                resultsNumQuestionsJavaLangInteger = Integer.toString(resultsNumQuestions);
                resultsNumAttemptedJavaLangInteger = Integer.toString(resultsNumAttempted);
                resultsNumCorrectJavaLangInteger = Integer.toString(resultsNumCorrect);
                resultsFinalScoreJavaLangInteger = Integer.toString(resultsFinalScore);
                resultsMaxScoreJavaLangInteger = Integer.toString(resultsMaxScore);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The results and the note that they are hidden always get opposite values.
            BindingAdapters.showHide(this.mboundView1, displayResults);
            BindingAdapters.showHide(this.mboundView10, displayResultsNot0);
        }
        // Mask 0xa is results (0x2) or 0x8; the timestamp view is not in this group.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, resultsQuizTitle);
            TextViewBindingAdapter.setText(this.mboundView3, resultsUserName);
            TextViewBindingAdapter.setText(this.mboundView5, resultsNumQuestionsJavaLangInteger);
            TextViewBindingAdapter.setText(this.mboundView6, resultsNumAttemptedJavaLangInteger);
            TextViewBindingAdapter.setText(this.mboundView7, resultsNumCorrectJavaLangInteger);
            TextViewBindingAdapter.setText(this.mboundView8, resultsFinalScoreJavaLangInteger);
            TextViewBindingAdapter.setText(this.mboundView9, resultsMaxScoreJavaLangInteger);
        }
        // Mask 0xc is timestamp (0x4) or 0x8; a null timestamp sets the text to null.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, timestamp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): display_results
        flag 1 (0x2L): results
        flag 2 (0x4L): timestamp
        flag 3 (0x8L): null
    flag mapping end*/
}
