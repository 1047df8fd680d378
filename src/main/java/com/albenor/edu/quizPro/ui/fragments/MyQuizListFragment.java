package com.albenor.edu.quizPro.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.albenor.edu.quizPro.BasicApp;
import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.adapters.QuizAdapter;
import com.albenor.edu.quizPro.databinding.QuizListFragmentBinding;
import com.albenor.edu.quizPro.model.Quiz;
import com.albenor.edu.quizPro.ui.QuizClickCallback;
import com.albenor.edu.quizPro.ui.activities.EditQuizActivity;
import com.albenor.edu.quizPro.viewmodel.QuizListViewModel;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

/**
 * The Fragment to show the list of quiz created by the user.
 */
public class MyQuizListFragment extends Fragment implements OnSuccessListener, OnFailureListener {

    public static final String TAG = "MyQuizListFragment";
    // Fragment view and data handlers
    private QuizListFragmentBinding mBinding;
    private QuizAdapter mQuizAdapter;
    private QuizListViewModel viewModel;


    /**
     listen to a click event and open the quiz for editing
     */
    private final QuizClickCallback mQuizClickCallback = quiz -> {
        Intent intent = new Intent(getActivity(), EditQuizActivity.class);
        intent.putExtra("QUIZ_ID", quiz.getId());
        intent.putExtra("QUIZ_TITLE", quiz.getTitle());
        intent.putExtra("QUIZ_DESC", quiz.getDescription());
        intent.putExtra("QUIZ_PUB", quiz.isPublished());
        startActivity(intent);

    };

    /**
     * onCreateView: the layout for the Fragment is inflated
     * @param inflater LayoutInflater from the activity
     * @param container ViewGroup
     * @param savedInstanceState Bundle
     * @return the inflated layout
     */
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Set up the Data Binding and View elements
        mBinding = DataBindingUtil.inflate(inflater, R.layout.quiz_list_fragment,
                container, false);

        //config the recycler view
        mQuizAdapter = new QuizAdapter(mQuizClickCallback);
        mBinding.quizRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mBinding.quizRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Item changes do not change the RecyclerView's own size, which lets it skip relayout.
        mBinding.quizRecyclerview.setHasFixedSize(true);
        mBinding.quizRecyclerview.setAdapter(mQuizAdapter);

        // Return the inflated layout
        return mBinding.getRoot();
    }


    /**
     * onViewCreated: called when layout has been inflated. Any saved state has been restored.
     * - ViewModel is instantiated and then used
     * - configures the refresh layout
     * - shows a notification whether refresh has been done
     * @param view View
     * @param savedInstanceState saved state of the parent view
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set up the ViewModel
        viewModel = new ViewModelProvider(requireActivity()).get(QuizListViewModel.class);
        // Set up the observers
        subscribeUi(viewModel.getItems());

        // Configure the refresh layout
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once. This listener only checks connectivity and shows
                // a message; it does not reload any data.
                mBinding.refreshLayout.setRefreshing(false);
                if (BasicApp.isConnectedToInternet(getContext())) {
                    Toast.makeText(getContext(), "Refreshed", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "No internet connection",
                            Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * subscribeUi: Sets the value of quizzes to be shown based on whether the list is empty or not.
     * @param liveData LiveData for the list of quizzes
     */
    private void subscribeUi(LiveData<List<Quiz>> liveData) {

        // The observer is tied to the view lifecycle, so it stops before onDestroyView clears
        // mBinding.
        liveData.observe(getViewLifecycleOwner(), quizzes -> {

                    // On a null or empty list, only the empty flag changes. The adapter keeps the
                    // list it last showed.
                    if (quizzes != null && quizzes.size() > 0) {
                        mBinding.setIsEmpty(false);
                        mQuizAdapter.setQuizList(quizzes);
                    } else {
                        mBinding.setIsEmpty(true);
                    }

                    // This applies the empty-state change now instead of waiting for the next
                    // frame.
                    mBinding.executePendingBindings();
                });
    }

    /**
     * onDestroyView: cleans up to free up resources
     */
    @Override
    public void onDestroyView() {

        // The adapter is dropped together with the view it was attached to.
        mBinding = null;
        mQuizAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onFailure(@NonNull Exception e) {

        // These callbacks can arrive after the view is destroyed, so the binding is checked first.
        if (mBinding != null) {
            mBinding.refreshLayout.setRefreshing(false);
        }
        Toast.makeText(getContext(), "Error Loading Quizzes", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onSuccess(Object o) {

        if (mBinding != null) {
            mBinding.refreshLayout.setRefreshing(false);
        }
        Toast.makeText(getContext(), "Refreshed", Toast.LENGTH_SHORT).show();
    }

}
