/*
 * Runs one timed quiz attempt. A pager shows one question page per entry of the shared view
 * model's answered-question list, and its tabs are titled with the question number and the start
 * of the question text. The view model is taken from the activity, so the pages built by the
 * adapter read the same settings, answers and flags as this fragment. A flag or answer change
 * recolours the selected tab. A countdown and a shrinking progress bar track the time limit, and
 * when the countdown ends the parent holder fragment is asked to finish.
 */
package com.albenor.edu.quizPro.ui.fragments;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.databinding.PlayQuizFragmentBinding;
import com.albenor.edu.quizPro.viewmodel.PlayQuizViewModel;

import java.util.concurrent.TimeUnit;

public class PlayQuizFragment extends Fragment{
    public static final String TAG = "PlayQuizFragment";
    private PlayQuizFragmentBinding mBinding;
    private PlayQuizViewModel viewModel;
    private CollectionPagerAdapter collectionPagerAdapter;
    private CountDownTimer timer;
    private ObjectAnimator animator;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.play_quiz_fragment, container, false);
        // Activity scope means this instance is the one every fragment in the activity gets,
        // including the question pages the adapter creates.
        viewModel = new ViewModelProvider(requireActivity()).get(PlayQuizViewModel.class);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager makes the question pages belong to this fragment, so they go
        // away with it.
        collectionPagerAdapter = new CollectionPagerAdapter(getChildFragmentManager(), viewModel);
        mBinding.pager.setAdapter(collectionPagerAdapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.pager);

        // With navigation off, the user can move only forward, with the next button. The previous
        // button is hidden, swiping is turned off and taps on tabs are swallowed.
        if(!viewModel.getQuizSettings().isNavigation()){
            disableNavigation();
        }
        mBinding.previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(viewModel.getQuizSettings().isNavigation()){
                    mBinding.pager.setCurrentItem(mBinding.pager.getCurrentItem() - 1);
                }
            }
        });
        mBinding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.pager.setCurrentItem(mBinding.pager.getCurrentItem() + 1);
            }
        });

        // Both observers ignore the emitted integer and recolour only the tab that is currently
        // selected.
        viewModel.getNotifyFlagChange().observe(getViewLifecycleOwner(), integer -> setTabColor(mBinding.tabLayout.getSelectedTabPosition()));
        viewModel.getNotifyAnswerChange().observe(getViewLifecycleOwner(), integer -> setTabColor(mBinding.tabLayout.getSelectedTabPosition()));

        setupTimer();
    }

    /**
     * The first child of the TabLayout is its strip container, and each of its children is one tab
     * view. A touch listener that returns true consumes the event, so the tab never sees the tap.
     */
    private void disableNavigation(){
        mBinding.previous.setVisibility(View.INVISIBLE);
        mBinding.pager.setPagingEnabled(false);
        ViewGroup stripContainer = (ViewGroup) mBinding.tabLayout.getChildAt(0);
        for (int i = 0; i < stripContainer.getChildCount(); i++){
            stripContainer.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
        mBinding.executePendingBindings();
    }

    /**
     * Answered and flagged gives orange, answered only gives green, flagged only gives red, and
     * anything else gives transparent. For example, a page that is answered but not flagged turns
     * green.
     */
    private void setTabColor(int pagePosition){
        ViewGroup stripContainer = (ViewGroup) mBinding.tabLayout.getChildAt(0);
        ViewGroup tabStrip       = (ViewGroup) stripContainer.getChildAt(pagePosition);
        if (viewModel.getAnswered(pagePosition) && viewModel.getFlagged(pagePosition)){
            tabStrip.setBackgroundColor(getResources().getColor(R.color.orange_bg));
        }else if(viewModel.getAnswered(pagePosition)){
            tabStrip.setBackgroundColor(getResources().getColor(R.color.green_bg));
        }else if(viewModel.getFlagged(pagePosition)){
            tabStrip.setBackgroundColor(getResources().getColor(R.color.red_bg));
        }else{
            tabStrip.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        mBinding.executePendingBindings();
    }

    @Override
    public void onDestroyView() {
        mBinding = null;
        collectionPagerAdapter = null;
        // Cancelling here stops onTick and onFinish from writing to the cleared binding or
        // finishing the parent after the view is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if(animator != null){
            animator.cancel();
            animator = null;
        }
        super.onDestroyView();
    }

    private void setupTimer(){
        // The limit is in minutes and is converted with int arithmetic. A limit of 30 becomes 30 *
        // 60 * 1000 = 1,800,000 ms.
        int timeInMillis = viewModel.getQuizSettings().getTime_limit() *60 * 1000;
        timer = new CountDownTimer(timeInMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                // Each field is the remainder after the larger unit is taken out. For 3,725,000
                // ms: hours are 1, minutes are 62 - 60 = 2 and seconds are 3725 - 3720 = 5, which
                // gives "01:02:05".
                String timerText = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                mBinding.timer.setText(timerText);
            }
            public void onFinish() {
                // The cast assumes this fragment is hosted by PlayQuizHolderFragment. Without a
                // parent, only the text changes.
                PlayQuizHolderFragment parentFragment = (PlayQuizHolderFragment) getParentFragment();
                if(parentFragment!= null)parentFragment.finish();
                mBinding.timer.setText("done!");
            }
        }.start();
        // A large max gives the bar fine steps. The animator runs from full to empty over the same
        // duration as the timer, so the bar moves smoothly and does not depend on the one-second
        // ticks.
        mBinding.progressBar.setMax(100000);
        // Set an animation on progress bar
        animator = ObjectAnimator.ofInt(mBinding.progressBar,
                "progress", 100000, 0);

        // Animation lasts for the whole quiz time limit
        animator.setDuration(timeInMillis);
        animator.setInterpolator(new LinearInterpolator());
        // Display the animation
        animator.start();
    }

    /**
     * Builds a new PlayQuestionFragment for each position. The page count is the size of the
     * answered-question list, and the state adapter keeps the states of pages that are off screen.
     */
    static class CollectionPagerAdapter extends FragmentStatePagerAdapter {
        private final PlayQuizViewModel viewModel;

        public CollectionPagerAdapter(@NonNull FragmentManager fm, PlayQuizViewModel viewModel) {
            super(fm);
            this.viewModel = viewModel;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The image list is read with the same index, so it must line up with the question
            // list and be at least as long.
            return new PlayQuestionFragment(viewModel.getQuestionListAnswered().get(position), viewModel.getImageList().get(position), position, viewModel.getQuizSettings().getScore_positive(), viewModel.getQuizSettings().getScore_negative());
        }

        @Override
        public int getCount() {
            return viewModel.getQuestionListAnswered().size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Text longer than MAX is cut to MAX - 2 characters plus "..". For position 2 with
            // "What is the capital", the title is "3: What i..". Text of eight characters or fewer
            // stays whole.
            final int MAX = 8;
            String question = viewModel.getQuestionListAnswered().get(position).getQuestion();
            if(question.length()> MAX)question = question.substring(0, MAX-2) + "..";
            return String.format("%d: %s", position +1, question);
        }
    }
}
