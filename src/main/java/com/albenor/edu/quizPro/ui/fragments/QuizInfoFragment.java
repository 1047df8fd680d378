/*
 * Shows the attempt results of one quiz in a swipe-to-refresh list and can export them to a
 * spreadsheet file that is offered for sharing. The list and the export both go through the
 * activity-scoped QuestionListViewModel. onCreateView builds the binding and adapter, then
 * onViewCreated starts a first refresh and observes the list, whose observer ends the spinner and
 * picks the empty or filled state. Export runs in a background task that writes the file and then
 * opens a share chooser. Tapping a row asks EditQuizActivity to open a QuizResultsFragment for
 * that attempt.
 */
package com.albenor.edu.quizPro.ui.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.albenor.edu.quizPro.BasicApp;
import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.adapters.QuizInfoAdapter;
import com.albenor.edu.quizPro.databinding.QuizInfoFragmentBinding;
import com.albenor.edu.quizPro.model.AttemptResults;
import com.albenor.edu.quizPro.ui.AttemptResultClickCallback;
import com.albenor.edu.quizPro.ui.activities.EditQuizActivity;
import com.albenor.edu.quizPro.viewmodel.QuestionListViewModel;

import java.io.File;
import java.net.URLConnection;

public class QuizInfoFragment extends Fragment {
    public static final String TAG = "QuizInfoFragment";

    private QuizInfoFragmentBinding mBinding;
    private QuizInfoAdapter mAdapter;
    private QuestionListViewModel viewModel;

    private View.OnClickListener onClickListener;

    public QuizInfoFragment(){        // to allow framework to construct automatically
    }

    public QuizInfoFragment(View.OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.quiz_info_fragment, viewGroup, false);

        // Scoped to the activity, so this fragment and QuizSettingsFragment, which fetches it the
        // same way, share one instance and its quiz data.
        viewModel = new ViewModelProvider(requireActivity()).get(QuestionListViewModel.class);
        mAdapter = new QuizInfoAdapter(new ClickCallBack());
        mBinding.recyclerview.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerview.setAdapter(mAdapter);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The spinner is shown before the first load and is cleared only by the observer in
        // subscribeUi when a list arrives.
        mBinding.refreshLayout.setRefreshing(true);
        // The first load does not check connectivity, unlike a swipe refresh.
        viewModel.refreshQuizInfo();
        subscribeUi();

        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Offline, no refresh is requested, so the spinner has to be stopped here because
                // nothing else in this class would clear it.
                if (BasicApp.isConnectedToInternet(QuizInfoFragment.this.getContext())) {
                    viewModel.refreshQuizInfo();
                }
                else {
                    mBinding.refreshLayout.setRefreshing(false);
                    Toast.makeText(getContext(), "No internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cleared so the destroyed view is not held, which is why ExportTask checks mBinding
        // before touching it.
        mBinding = null;
        mAdapter = null;
        super.onDestroyView();
    }

    /**
     * AsyncTask.execute must be called on the main thread; the task's pre and post steps also run
     * there.
     */
    public void export(){
        new ExportTask().execute();
    }

    private void subscribeUi(){
        // Bound to the view lifecycle, so the observer is dropped with the view and attached again
        // for each new view.
        viewModel.getQuizInfoList().observe(getViewLifecycleOwner(), quizInfos -> {
            // Any delivered list ends the spinner, whether it came from the first load or a swipe.
            if (mBinding.refreshLayout.isRefreshing()) {
                mBinding.refreshLayout.setRefreshing(false);
            }
            // Both a null list and an empty one show the empty state, and the adapter keeps its
            // previous items.
            if (quizInfos != null && quizInfos.size() > 0) {
                mBinding.setIsEmpty(false);
                mAdapter.setQuizInfoList(quizInfos);
            } else {
                mBinding.setIsEmpty(true);
            }
            // Applies the new isEmpty value at once rather than on the next frame.
            mBinding.executePendingBindings();
        });
    }

    /**
     * onPreExecute sets the target file on the main thread, doInBackground writes it on a worker
     * thread, and onPostExecute reads the same field to share it.
     */
    private class ExportTask extends AsyncTask<Void, Integer, Boolean> {
        private File fileWithinMyDir;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            mBinding.setIsLoading(true);

            // Lands in the app's internal files directory, so other apps can reach it only through
            // the FileProvider URI built below.
            String path = getActivity().getFilesDir() + "/results.xlsx";
            fileWithinMyDir = new File(path);
        }
        @Override
        protected Boolean doInBackground(Void... params) {
            return viewModel.exportResults(fileWithinMyDir);
        }
        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            // The export can finish after the user has left the screen and the binding is gone.
            if (mBinding == null) return;

            mBinding.setIsLoading(false);
            if (!success) {
                Toast.makeText(getContext(), "Unable to export results", Toast.LENGTH_SHORT).show();
            } else {
                Intent i = new Intent(Intent.ACTION_SEND);
                // A reported success is not enough on its own; the file must also exist before it
                // is shared.
                if (fileWithinMyDir.exists()) {
                    // The MIME type is guessed from the file name's extension.
                    i.setType(URLConnection.guessContentTypeFromName(fileWithinMyDir.getName()));
                    // The authority is the package name plus ".provider", which must match the
                    // provider the app declares.
                    i.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(),
                            getContext().getApplicationContext().getPackageName()
                                    + ".provider", fileWithinMyDir));
                    i.putExtra(Intent.EXTRA_SUBJECT, "Sharing QuizPro results...");
                    i.putExtra(Intent.EXTRA_TEXT, "Sharing File...");
                    startActivity(Intent.createChooser(i, "Share File"));

                } else {
                    Toast.makeText(getContext(), "Unable to export results - file not saved", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Handed to the adapter so row taps reach the fragment. Taps are ignored while a refresh is
     * running and while the fragment is below STARTED.
     */
    class ClickCallBack implements AttemptResultClickCallback {
        @Override
        public void onClick(AttemptResults result) {
            if (!mBinding.refreshLayout.isRefreshing() && getLifecycle().getCurrentState()
                    .isAtLeast(Lifecycle.State.STARTED)) {

                ((EditQuizActivity) requireActivity())
                        .openFragment(new QuizResultsFragment(result));
            }
        }
    }
}
