package com.albenor.edu.quizPro.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.adapters.QuizInfoAdapter;
import com.albenor.edu.quizPro.databinding.PlayQuizDetailsFragmentBinding;
import com.albenor.edu.quizPro.ui.activities.PlayQuizActivity;
import com.albenor.edu.quizPro.viewmodel.PlayQuizViewModel;

/**
 * The Fragment to display the quiz details, No. of Questions, No. of Attempts,
 * Time limit and the previous attempts. Shows a button to start the quiz.
 */
public class PlayQuizDetailsFragment extends Fragment {

    public static final String TAG = "PlayQuizDetailsFragment";
    // Fragment views and data handlers
    private PlayQuizDetailsFragmentBinding mBinding;
    private QuizInfoAdapter mAdapter;
    private PlayQuizViewModel viewModel;

    /**
     * onCreateView: the layout for the Fragment is inflated
     * @return the inflated layout
     */
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Set up the Data Binding and View elements
        mBinding = DataBindingUtil.inflate(inflater, R.layout.play_quiz_details_fragment,
                container, false);

        // Set up the ViewModel, and notify loading to the UI
        viewModel = new ViewModelProvider(requireActivity()).get(PlayQuizViewModel.class);
        mBinding.setIsLoading(true);

        // configure the recycler view
        mAdapter = new QuizInfoAdapter(null);
        mBinding.recyclerview.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerview.setAdapter(mAdapter);

        // The observers use mBinding and mAdapter, so both are set before this call.
        subscribeUI();

        // Return the inflated layout
        return mBinding.getRoot();
    }


    /**
     * onViewCreated: called when layout has been inflated. Any saved state has been restored.
     * - configures the start button, which starts the quiz if attempts remain
     * - configures the exit button
     * @param view View
     * @param savedInstanceState saved state of the parent view
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Configure the start button to start quiz
        mBinding.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing while loading. isLoading is cleared only after the quiz-loaded
                // signal arrives.
                if(!mBinding.getIsLoading()) {
                    if(viewModel.getQuizInfoList().getValue() != null) {
                        // The quiz starts only while past attempts number fewer than the limit.
                        // With a limit of 3 and 3 attempts listed, it is refused.
                        if(viewModel.getQuizInfoList().getValue().size() < viewModel.getQuizSettings().getNum_attempts()) {
                            ((PlayQuizActivity)getActivity()).startQuiz();
                        } else {
                            Toast.makeText(getContext(), "Maximum attempts exceeded", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "Loading attempts..", Toast.LENGTH_SHORT).show();
                    }


                }

            }
        });

        mBinding.exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This leaves the same way as the system back action.
                getActivity().onBackPressed();
            }
        });
    }


    /**
     * onDestroyView: cleans up to free up resources
     */
    @Override
    public void onDestroyView() {

        mBinding = null;
        mAdapter = null;
        super.onDestroyView();
    }

    /**
     * subscribeUI: shows the quiz details once the quiz is loaded and keeps the list of attempts updated.
     */
    private void subscribeUI() {

        viewModel.getNotifyQuizLoaded().observe(getViewLifecycleOwner(), loaded -> {

            // Nothing is shown until the signal is true, so the loading state stays.
            if(loaded) {
                viewModel.refreshQuizInfo();
                mBinding.setQuizBrief(viewModel.getQuizBrief());
                mBinding.setNumQuestions(Integer.toString(viewModel.getQuizBrief().getNumQuestions()));
                mBinding.setNumAttempts(viewModel.getQuizSettings().getNum_attempts());
                int timeLimit = viewModel.getQuizSettings().getTime_limit();
                // The first field is timeLimit/60, the second is timeLimit%60, and the third is
                // always 00. For example, 90 gives "01:30:00".
                mBinding.timeLimit.setText(String.format("%02d:%02d:%02d", (timeLimit/60), (timeLimit%60), 00));
                mBinding.setIsLoading(false);
                mBinding.executePendingBindings();
            }
        });
        viewModel.getQuizInfoList().observe(getViewLifecycleOwner(), quizInfoList -> {

            mAdapter.setQuizInfoList(quizInfoList);

        });
    }
}
