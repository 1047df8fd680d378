package com.albenor.edu.quizPro.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.databinding.ReviewQuizFragmentBinding;
import com.albenor.edu.quizPro.model.AttemptResults;
import com.albenor.edu.quizPro.viewmodel.PlayQuizViewModel;

/**
 * Computes the results of a finished attempt, optionally uploading them, then embeds a
 * QuizResultsFragment to show them.
 */
public class ReviewQuizFragment extends Fragment {
    public static final String TAG = "ReviewQuizFragment";

    private ReviewQuizFragmentBinding mBinding ;
    private boolean uploadResults;
    private PlayQuizViewModel viewModel;

    public ReviewQuizFragment(){        // to allow framework to construct automatically
    }

    public ReviewQuizFragment(boolean uploadResults){
        this.uploadResults = uploadResults;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.review_quiz_fragment,
                viewGroup, false);
        viewModel = new ViewModelProvider(requireActivity()).get(PlayQuizViewModel.class);

        // Loading stays visible until the observer receives true.
        mBinding.setIsLoading(true);
        // Computation starts before the observer is attached. LiveData still delivers its latest
        // value once the observer attaches, so a result posted in between is not lost. A fragment
        // restored after recreation shows the results already computed, and uploads none again.
        if (bundle == null)
            viewModel.computeResults(uploadResults);

        subscribeUI();

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        mBinding = null;
        super.onDestroyView();
    }

    private void subscribeUI(){
        viewModel.getNotifyResultsComputed().observe(getViewLifecycleOwner(), computed -> {
            if (computed) {
                AttemptResults results = viewModel.getResults();

                QuizResultsFragment quizResultsFragment;
                // When the quiz settings do not allow showing the score, null is passed so the
                // results fragment hides them.
                if (viewModel.getQuizSettings().isShow_score()) {
                    quizResultsFragment = new QuizResultsFragment(results);
                }
                else {
                    quizResultsFragment = new QuizResultsFragment(null);
                }
                // Uses the child fragment manager so the results fragment lives in this fragment's
                // container and is removed along with it. Replace takes the place of a results
                // fragment restored after recreation, which has lost its results.
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, quizResultsFragment, "AnswerFragment")
                        .commit();
                mBinding.setIsLoading(false);
            }
        });
    }
}
