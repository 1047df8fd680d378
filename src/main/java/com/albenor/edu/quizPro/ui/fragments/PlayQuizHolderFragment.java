package com.albenor.edu.quizPro.ui.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.databinding.PlayQuizHolderFragmentBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Hosts the quiz page in a container. Once the quiz ends, it replaces that page with the review
 * page in the same container.
 */
public class PlayQuizHolderFragment extends Fragment{
    public static final String TAG = "PlayQuizHolderFragment";
    private PlayQuizHolderFragmentBinding mBinding;
    private boolean uploadResults = false;

    /**
     * A fragment rebuilt through this constructor gets uploadResults back from its saved state.
     */
    public PlayQuizHolderFragment(){        // to allow framework to construct automatically
    }

    public PlayQuizHolderFragment(boolean uploadResults){
        this.uploadResults = uploadResults;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            uploadResults = savedInstanceState.getBoolean("uploadResults");
            finished = savedInstanceState.getBoolean("finished");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("uploadResults", uploadResults);
        outState.putBoolean("finished", finished);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.play_quiz_holder_fragment, container, false);
        // A fresh attempt starts only in an empty container: the flag is cleared and a new quiz
        // page is added. A page restored with the fragment stays, with its flag.
        // A new fragment has no tag yet, so it is added with a null tag.
        if (getChildFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            finished = false;
            Fragment playQuestionFragment = new PlayQuizFragment();
            getChildFragmentManager().beginTransaction().add(R.id.fragment_container, playQuestionFragment, playQuestionFragment.getTag()).commit();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        mBinding = null;
        super.onDestroyView();
    }

    private boolean finished;

    public boolean getFinished(){
        return finished;
    }

    /**
     * Asks for confirmation only while the quiz is running. Once finished, calls do nothing.
     */
    public void forceFinish(){
        if(!finished){              // finished flag turns true once the quiz is completed
            showExitDialog();
        }
    }

    private void showExitDialog(){
        new MaterialAlertDialogBuilder(getContext())
                .setTitle("Finish Quiz?")
                .setMessage("Are you sure you want to finish?")
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Respond to negative button press
                    }
                })
                .setPositiveButton("Finish", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Respond to positive button press; the timer may have finished the quiz
                        // while the dialog was open.
                        if (!finished) finish();
                    }
                })
                .show();
    }

    /**
     * Reached both from the timer's end and from the dialog's Finish button. Setting the flag
     * first stops forceFinish from offering the dialog again. Replacing the quiz page destroys its
     * view, which cancels its timer and animation. The timer can end while the activity is
     * stopped and its state saved, so the commit allows that state loss.
     */
    public void finish(){
        finished = true;
        Toast.makeText(getContext(),"Finished!",Toast.LENGTH_SHORT).show();
        ReviewQuizFragment reviewQuizFragment  = new ReviewQuizFragment(uploadResults);
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, reviewQuizFragment, reviewQuizFragment.getTag()).commitAllowingStateLoss();
    }
}
