/*
 * Displays the details of one quiz attempt. It gets the attempt only through its constructor, and
 * a null attempt hides the results. When an attempt is present, the timestamp is formatted and
 * bound together with the results.
 */
package com.albenor.edu.quizPro.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.databinding.QuizResultsFragmentBinding;
import com.albenor.edu.quizPro.model.AttemptResults;

import java.text.SimpleDateFormat;

public class QuizResultsFragment extends Fragment {
    public static final String TAG = "QuizResultsFragment";

    private QuizResultsFragmentBinding mBinding ;
    /**
     * Null when the framework rebuilt the fragment or when the caller chose to hide the score.
     */
    private AttemptResults mResults;

    /**
     * A fragment rebuilt by the framework has no results and shows them hidden.
     */
    public QuizResultsFragment(){        // to allow framework to construct automatically
    }

    /**
     * Passing null, as ReviewQuizFragment does when the quiz hides scores, gives the hidden view.
     */
    public QuizResultsFragment(AttemptResults results){
        this.mResults = results;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.quiz_results_fragment,
                viewGroup, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mResults != null){
            // The pattern gives the day without a leading zero, a short month name, the year, and
            // a 12-hour time with an AM/PM marker, in the default locale.
            String timestamp = new SimpleDateFormat("d MMM yyyy, h:mm a")
                    .format(mResults.getTimestamp().toDate());
            mBinding.setTimestamp(timestamp);
            mBinding.setResults(mResults);
            mBinding.setDisplayResults(true);
        }
        else {
            mBinding.setDisplayResults(false);
        }
    }

    @Override
    public void onDestroyView() {
        mBinding = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Kept until here, so a view rebuilt from the back stack shows the same attempt.
        mResults = null;
        super.onDestroy();
    }
}
