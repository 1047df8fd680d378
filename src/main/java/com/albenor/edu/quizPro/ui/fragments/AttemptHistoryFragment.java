package com.albenor.edu.quizPro.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.albenor.edu.quizPro.BasicApp;
import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.adapters.QuizInfoAdapter;
import com.albenor.edu.quizPro.databinding.AttemptHistoryFragmentBinding;
import com.albenor.edu.quizPro.viewmodel.UserProfileViewModel;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Lists the signed-in user's own attempts, newest first, refreshed on swipe. Tapping one shows its
 * results above the list; Back returns to the list.
 */
public class AttemptHistoryFragment extends Fragment {
    public static final String TAG = "AttemptHistoryFragment";

    private AttemptHistoryFragmentBinding mBinding;
    private QuizInfoAdapter mAdapter;
    private UserProfileViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.attempt_history_fragment, viewGroup, false);

        viewModel = new ViewModelProvider(this).get(UserProfileViewModel.class);
        // User view: each row shows the quiz title.
        mAdapter = new QuizInfoAdapter(result -> getChildFragmentManager().beginTransaction()
                .addToBackStack(TAG)
                .replace(R.id.fragment_container, new QuizResultsFragment(result)).commit(), true);
        mBinding.recyclerview.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerview.setAdapter(mAdapter);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.refreshLayout.setRefreshing(true);
        viewModel.refreshQuizInfo(FirebaseAuth.getInstance().getUid());
        viewModel.getQuizInfoList().observe(getViewLifecycleOwner(), attempts -> {
            mBinding.refreshLayout.setRefreshing(false);
            if (attempts != null && attempts.size() > 0) {
                mBinding.setIsEmpty(false);
                mAdapter.setQuizInfoList(attempts);
            } else {
                mBinding.setIsEmpty(true);
            }
            mBinding.executePendingBindings();
        });

        mBinding.refreshLayout.setOnRefreshListener(() -> {
            // Offline no refresh is requested, so the spinner is stopped here.
            if (BasicApp.isConnectedToInternet(getContext())) {
                viewModel.refreshQuizInfo(FirebaseAuth.getInstance().getUid());
            } else {
                mBinding.refreshLayout.setRefreshing(false);
                Toast.makeText(getContext(), "No internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        mBinding = null;
        mAdapter = null;
        super.onDestroyView();
    }
}
