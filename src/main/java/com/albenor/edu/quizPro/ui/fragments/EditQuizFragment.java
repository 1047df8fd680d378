/*
 * Edits the title and description of the quiz held in the activity-scoped QuestionListViewModel.
 * The fields start from the quiz brief's current value. On update both must pass
 * BasicApp.checkValid, and then the new text is written back through setQuizBrief before the
 * activity goes back.
 */
package com.albenor.edu.quizPro.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.albenor.edu.quizPro.BasicApp;
import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.databinding.EditQuizFragmentBinding;
import com.albenor.edu.quizPro.model.Quiz;
import com.albenor.edu.quizPro.viewmodel.QuestionListViewModel;

public class EditQuizFragment extends Fragment {

    public final static String TAG = "EditQuizFragment";

    private EditQuizFragmentBinding mBinding;
    private QuestionListViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.edit_quiz_fragment, container, false);
        viewModel = new ViewModelProvider(requireActivity()).get(QuestionListViewModel.class);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setFocusChangeListeners();
        // The quiz brief must already hold a value when the view is created.
        Quiz quiz = viewModel.getQuizBrief().getValue();
        mBinding.quizTitle.setText(quiz.getTitle());
        mBinding.quizDescription.setText(quiz.getDescription());

        mBinding.updateButton.setOnClickListener(v -> {
            if (checkInput()){
                // The current Quiz object is changed in place and then passed to setQuizBrief, so
                // observers of the brief receive the edited title and description.
                Quiz q = viewModel.getQuizBrief().getValue();
                q.setTitle(mBinding.quizTitle.getText().toString());
                q.setDescription(mBinding.quizDescription.getText().toString());
                viewModel.setQuizBrief(q);
                // Leaving through the activity's back handling returns to the previous screen once
                // the update is made.
                requireActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onDestroyView() {
        mBinding = null;
        super.onDestroyView();
    }

    /**
     * The keyboard is hidden only once focus has left both the title and the description.
     */
    private void setFocusChangeListeners() {
        mBinding.quizTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && !mBinding.quizDescription.hasFocus())
                    BasicApp.hideKeyboard(v);
            }
        });
        mBinding.quizDescription.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && !mBinding.quizTitle.hasFocus())
                    BasicApp.hideKeyboard(v);
            }
        });
    }

    private boolean checkInput() {
        return BasicApp.checkValid(mBinding.quizTitle) && BasicApp.checkValid(mBinding.quizDescription);

    }
}
