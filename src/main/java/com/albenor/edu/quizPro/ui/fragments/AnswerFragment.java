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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.albenor.edu.quizPro.BasicApp;
import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.adapters.AnswerAdapter;
import com.albenor.edu.quizPro.databinding.AnswerFragmentBinding;
import com.albenor.edu.quizPro.model.QuizAnswer;

/**
 * The answers of the question being edited. The list edits the adapter that CreateQuestionFragment
 * owns, so that fragment reads the answers back from it.
 */
public class AnswerFragment extends Fragment {

    public static final String TAG = "AnswerFragment";

    private AnswerFragmentBinding mBinding;
    private AnswerAdapter mAdapter;

    public AnswerFragment() {        // to allow framework to construct automatically; the parent replaces it
    }

    /**
     * The adapter carries the question type and follows the type dropdown, so checkInput reads the
     * type from it rather than keeping the one given here.
     */
    public AnswerFragment(AnswerAdapter adapter, int type) {
        this.mAdapter = adapter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.answer_fragment, container, false);
        mBinding.answerRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mBinding.answerRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.answerRecyclerview.setAdapter(mAdapter);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.addAnswer.setOnClickListener(v -> {
            if (mAdapter.getItemCount() < BasicApp.MAX_ANSWERS) {
                mAdapter.addAnswer(new QuizAnswer());
            } else {
                Toast.makeText(getContext(), String.format("Maximum %d answers allowed", BasicApp.MAX_ANSWERS), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        mBinding = null;
        super.onDestroyView();
    }

    /**
     * Every answer must be filled in (an empty field shows its error). Single choice needs exactly
     * one correct answer and multiple choice at least one, as importData demands.
     */
    public boolean checkInput() {
        boolean valid = true;
        int correct = 0;
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            QuizAnswer answer = mAdapter.getAnswers().get(i);
            AnswerAdapter.AnswerViewHolder holder = (AnswerAdapter.AnswerViewHolder)
                    mBinding.answerRecyclerview.findViewHolderForAdapterPosition(i);
            // A row that is not laid out has no field to show the error on; its text is checked.
            if (holder != null ? !holder.checkInput() : answer.getAnswer().trim().length() == 0)
                valid = false;
            if (answer.isCorrect())
                correct++;
        }
        if (!valid)
            return false;
        if (mAdapter.getType() == 0 && correct != 1) {
            Toast.makeText(getContext(), "Select exactly one correct answer", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (mAdapter.getType() == 1 && correct == 0) {
            Toast.makeText(getContext(), "Select at least one correct answer", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
