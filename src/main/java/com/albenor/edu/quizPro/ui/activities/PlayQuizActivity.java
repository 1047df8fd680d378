package com.albenor.edu.quizPro.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.albenor.edu.quizPro.BasicApp;
import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.databinding.PlayQuizActivityBinding;
import com.albenor.edu.quizPro.ui.fragments.PlayQuizDetailsFragment;
import com.albenor.edu.quizPro.ui.fragments.PlayQuizHolderFragment;
import com.albenor.edu.quizPro.viewmodel.PlayQuizViewModel;
import com.google.firebase.firestore.DocumentSnapshot;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

/**
 * Plays a published quiz: checks the publish ID and its password, then shows the quiz details,
 * from which an attempt is started and uploaded.
 */
public class PlayQuizActivity extends AppCompatActivity {

    public static final String TAG = "PlayQuizActivity";

    private PlayQuizActivityBinding mBinding;
    private PlayQuizViewModel viewModel;
    private Fragment fragment;

    public static void startActivity(Context context, String publishID) {
        Intent intent = new Intent(context, PlayQuizActivity.class);
        intent.putExtra("PUBLISH_ID", publishID);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/bold.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
        mBinding = DataBindingUtil.setContentView(this, R.layout.play_quiz_activity);
        viewModel = new ViewModelProvider(PlayQuizActivity.this).get(PlayQuizViewModel.class);

        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // A quiz that can't be read ends the screen, rather than leaving it waiting.
        viewModel.getNotifyQuizLoadFailed().observe(this, failed -> {
            if (failed) refuse("Unable to load quiz");
        });

        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            invalidateOptionsMenu();
        });

        // On recreation the checked quiz is still in the view model and its fragment is restored.
        if (savedInstanceState != null) {
            fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        } else if (BasicApp.isConnectedToInternet(getApplicationContext())) {
            ((BasicApp) getApplication()).getFirebaseGetUtil()
                    .checkValidQuizID(getIntent().getStringExtra("PUBLISH_ID"))
                    .addOnCompleteListener(this, task -> {
                        if (task.isSuccessful() && task.getResult().exists()) {
                            askPassword(task.getResult());
                        } else {
                            refuse("Invalid quiz ID");
                        }
                    });
        } else {
            refuse("Unable to connect to the internet");
        }
    }

    private void askPassword(DocumentSnapshot published) {
        MaterialDialog dialog = new MaterialDialog(PlayQuizActivity.this, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.title(null, "Enter password for quiz");
        DialogInputExtKt.input(dialog, "password", null, null, null, InputType.TYPE_CLASS_NUMBER, 6, true, false, (dialog1, text) -> {
            if (text.toString().equals(published.getString("password"))) {
                viewModel.loadQuiz(published.getString("quizID"));
                fragment = new PlayQuizDetailsFragment();
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragment_container, fragment, PlayQuizDetailsFragment.TAG).commit();
            } else {
                refuse("Incorrect password");
            }
            return null;
        });
        dialog.positiveButton(null, "Join", null);
        dialog.negativeButton(null, "Cancel", dialog1 -> {
            finish();
            return null;
        });
        dialog.cancelable(false);
        dialog.show();
    }

    private void refuse(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Called by PlayQuizDetailsFragment once the attempt limit allows another attempt.
     */
    public void startQuiz() {
        fragment = new PlayQuizHolderFragment(true);
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(PlayQuizActivity.TAG)
                .replace(R.id.fragment_container, fragment, PlayQuizActivity.TAG).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_icons_edit_quiz_activity, menu);
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setVisible(false);
        }
        menu.findItem(R.id.action_finish_quiz).setVisible(fragment instanceof PlayQuizHolderFragment);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_finish_quiz) {
            if (fragment instanceof PlayQuizHolderFragment) {
                // A finished quiz goes back to the details; a running one asks to finish first.
                if (((PlayQuizHolderFragment) fragment).getFinished()) {
                    onBackPressed();
                } else {
                    ((PlayQuizHolderFragment) fragment).forceFinish();
                }
            }
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        mBinding = null;
        viewModel = null;
        fragment = null;
        super.onDestroy();
    }
}
