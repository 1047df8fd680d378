package com.albenor.edu.quizPro.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.albenor.edu.quizPro.BasicApp;
import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.model.Quiz;
import com.albenor.edu.quizPro.model.QuizAnswer;
import com.albenor.edu.quizPro.model.QuizModel;
import com.albenor.edu.quizPro.model.QuizQuestion;
import com.albenor.edu.quizPro.ui.activities.EditQuizActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/** Shared steps of the editor tests: a signed-in user, a stored quiz and its open editor. */
public final class EditorTestSupport {
    private EditorTestSupport() {
    }

    public static BasicApp app() {
        return (BasicApp) RuntimeEnvironment.getApplication();
    }

    /** Runs what waits on the main looper, layout passes and what they post included. */
    public static void idle() {
        for (int frame = 0; frame < 2; frame++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Signs a user in and creates its Users document the way the app does after sign-in. */
    public static String signIn(String name) {
        String uid = FirebaseAuth.getInstance().signIn(name, name + "@example.com").getUid();
        app().getFirebasePostUtil().createUserIfNotPresent();
        idle();
        return uid;
    }

    /** A single choice question whose first answer is the right one. */
    public static QuizQuestion mcq(String text, String right, String wrong) {
        QuizAnswer a = new QuizAnswer(), b = new QuizAnswer();
        a.setAnswer(right);
        a.setCorrect(true);
        b.setAnswer(wrong);
        return new QuizQuestion(0, 0, text, new ArrayList<>(Arrays.asList(a, b)));
    }

    /** Stores a quiz through createQuiz, as CreateQuizActivity does. */
    public static QuizModel createQuiz(String title, QuizQuestion... questions) {
        QuizModel quiz = new QuizModel(new Quiz(title, title + " description"));
        quiz.getQuiz().setNumQuestions(questions.length);
        quiz.setQuestionList(new ArrayList<>(Arrays.asList(questions)));
        app().getFirebasePostUtil().createQuiz(quiz);
        idle();
        return quiz;
    }

    /** Opens the editor with the extras CreateQuizActivity hands it. */
    public static EditQuizActivity openEditor(QuizModel quiz) {
        return editor(quiz).get();
    }

    public static ActivityController<EditQuizActivity> editor(QuizModel quiz) {
        Intent intent = new Intent(app(), EditQuizActivity.class)
                .putExtra("QUIZ_ID", quiz.getId())
                .putExtra("QUIZ_TITLE", quiz.getQuiz().getTitle())
                .putExtra("QUIZ_DESC", quiz.getQuiz().getDescription())
                .putExtra("QUIZ_PUB", quiz.getQuiz().isPublished());
        ActivityController<EditQuizActivity> editor = Robolectric.buildActivity(EditQuizActivity.class, intent).setup();
        idle();
        return editor;
    }

    /** A configuration change: the activity is rebuilt from its saved state. */
    public static void rotate(ActivityController<?> controller) {
        Configuration turned = new Configuration(controller.get().getResources().getConfiguration());
        turned.orientation = turned.orientation == Configuration.ORIENTATION_PORTRAIT
                ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(turned).visible();
        idle();
    }

    /** The user leaves the screen before what it started has finished, then that work ends. */
    public static void leaveThenIdle(ActivityController<?> controller) {
        controller.pause().stop().destroy();
        idle();
    }

    /** FileProvider keeps its roots in a static cache; each test has its own files folder. */
    public static void clearFileProviderCache() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    public static DocumentSnapshot document(String collection, String id) {
        Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().collection(collection).document(id).get();
        idle();
        return task.getResult();
    }

    public static Fragment current(EditQuizActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public static View view(EditQuizActivity activity) {
        return current(activity).requireView();
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    public static View row(View root, int listId, int position) {
        return ((RecyclerView) root.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    public static void menu(EditQuizActivity activity, int itemId) {
        shadowOf(activity).clickMenuItem(itemId);
        idle();
    }

    public static boolean menuShows(EditQuizActivity activity, int itemId) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(itemId).isVisible();
    }

    /** Presses the positive button of the dialog on screen. */
    public static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }
}
