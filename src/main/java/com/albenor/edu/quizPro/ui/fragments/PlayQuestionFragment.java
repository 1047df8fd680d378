package com.albenor.edu.quizPro.ui.fragments;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.albenor.edu.quizPro.adapters.AnswerAdapter;
import com.albenor.edu.quizPro.databinding.PlayQuestionFragmentBinding;
import com.albenor.edu.quizPro.model.QuizQuestion;
import com.albenor.edu.quizPro.viewmodel.PlayQuizViewModel;

/**
 * Play Question Fragment to display the question contents.
 */

public class PlayQuestionFragment extends Fragment {

    public static final String TAG = "PlayQuestionFragment";
    // Fragment view and data handlers
    private PlayQuestionFragmentBinding mBinding;
    private PlayQuizViewModel viewModel;
    private QuizQuestion question;
    private byte[] image;
    private AnswerAdapter mAdapter;
    private String score_positive, score_negative;
    private int questionNum;


    public PlayQuestionFragment(){        // to allow framework to construct automatically
    }

    /**
     * Constructor to set the necessary parameters.
     * @param question the QuizQuestion associated with the Fragment
     * @param image byte array of the image
     * @param questionNum question index
     * @param marksPositive marks shown for a correct answer
     * @param marksNegative marks shown as deducted; hidden when not positive
     */
    public PlayQuestionFragment(QuizQuestion question, byte[] image, int questionNum,
                                     int marksPositive, int marksNegative) {
        // The state is kept in fields set here. The arguments keep the page number and the score
        // labels, for a page that the framework rebuilds.
        super();

        this.question = question;
        this.image = image;
        this.questionNum = questionNum;
        // This builds the score labels. For example, 4 positive and 2 negative marks give "+4" and
        // "-2". Negative marks of 0 or below give an empty string, which hides the deduction.
        this.score_positive = "+" + marksPositive;
        if (marksNegative > 0) {
            this.score_negative = "-" + marksNegative;
        } else {
            this.score_negative = "";
        }
        Bundle args = new Bundle();
        args.putInt("questionNum", questionNum);
        args.putString("score_positive", score_positive);
        args.putString("score_negative", score_negative);
        setArguments(args);
    }


    /**
     * onCreateView: the layout for the Fragment is inflated.
     * @param inflater LayoutInflater from the activity
     * @param container ViewGroup
     * @param savedInstanceState Bundle
     * @return the root View of the inflated layout
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Instantiate the ViewModel associated with the Activity
        viewModel = new ViewModelProvider(requireActivity()).get(PlayQuizViewModel.class);
        // A page rebuilt by the framework, or whose view was destroyed before, takes its question
        // and image from the view model again.
        if (question == null) {
            questionNum = requireArguments().getInt("questionNum");
            score_positive = requireArguments().getString("score_positive");
            score_negative = requireArguments().getString("score_negative");
            question = viewModel.getQuestionListAnswered().get(questionNum);
            image = viewModel.getImageList().get(questionNum);
        }

        mBinding = DataBindingUtil.inflate(inflater, R.layout.play_question_fragment,
                container, false);
        // Set bindings for the Layout xml
        mBinding.setQuestion(question);

        // Set the image for the question
        if (image != null) {
            // The holder is made visible whenever image bytes exist, even if they do not decode to
            // a bitmap.
            Bitmap bmp = BitmapFactory.decodeByteArray(image, 0, image.length);
            mBinding.photoView.setImageBitmap(bmp);
            mBinding.photoViewHolder.setVisibility(View.VISIBLE);
        }

        mBinding.scorePositive.setText(score_positive);
        mBinding.scoreNegative.setText(score_negative);

        mBinding.setType(QuizQuestion.question_types.get(question.getQuestionType()));

        // Set up the AnswerAdapter to display the answers
        mAdapter = new AnswerAdapter(question.getQuestionType(), question.getAnswers(), viewModel, questionNum);
        mBinding.answerRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mBinding.answerRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.answerRecyclerview.setHasFixedSize(true);
        mBinding.answerRecyclerview.setAdapter(mAdapter);

        // Return the inflated layout
        return mBinding.getRoot();
    }


    /**
     * onViewCreated: configure the Flag Question button for the question.
     * The button is colored in red if marked otherwise it is colored same as the background.
     * This is to make it clear to the User that the question has been marked for review.
     * @param view View
     * @param savedInstanceState saved state of the parent view
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Change the state of the button based on whether the question is already flagged or not.
        if (viewModel.getFlagged(questionNum)) {
            // Mark the flagged button
            mBinding.flagButton.setBackgroundColor(getResources().getColor(R.color.red));
            mBinding.flagButton.setTextColor(getResources().getColor(R.color.white));
            mBinding.flagButton.setIconTint(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        }
        // Set on-click listener for the Flag question button
        mBinding.flagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is toggled first, and the button is then repainted from the ViewModel's
                // state. That keeps the UI matching the stored value, not a local copy.
                viewModel.toggleFlag(questionNum);
                // Update the button in UI based on its new state
                if (viewModel.getFlagged(questionNum)) {
                    // Mark the flag button
                    mBinding.flagButton.setBackgroundColor(getResources().getColor(R.color.red));
                    mBinding.flagButton.setTextColor(getResources().getColor(R.color.white));
                    mBinding.flagButton.setIconTint(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                } else {
                    // Unmark the flag button
                    mBinding.flagButton.setBackgroundColor(getResources().getColor(R.color.colorBackground));
                    mBinding.flagButton.setTextColor(getResources().getColor(R.color.colorTextSubtitle));
                    mBinding.flagButton.setIconTint(ColorStateList.valueOf(getResources().getColor(R.color.colorTextSubtitle)));
                }
            }
        });
    }


    /**
     * onDestroyView: cleans up to free up resources
     */
    @Override
    public void onDestroyView() {
        // The question and image are cleared with the view. A new view takes them from the view
        // model again.
        mBinding = null;
        mAdapter = null;
        question = null;
        image = null;
        super.onDestroyView();
    }

    /**
     *  shows a confirmation that the changes were saved
     */
    public void saveChanges() {
        Toast.makeText(getContext(), "saved!!!!", Toast.LENGTH_SHORT).show();
    }
}
