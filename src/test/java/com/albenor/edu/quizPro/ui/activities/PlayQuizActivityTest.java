/*
 * Exercises PlayQuizActivity end to end: an owner publishes a one-question quiz through
 * QuestionListViewModel, a player joins it by publish ID and password, and the tests check the
 * details screen, the play and results flow, the attempt upload, survival across rotation and
 * stopping, and the refusals for an unknown ID, a wrong password, a deleted quiz or no network.
 * The static controller is set by open and read by the rotation test, so open must run before
 * rotate. Each signIn switches the current Firebase user, so the order of signIn calls decides
 * whose uid later uploads and queries use.
 */
package com.albenor.edu.quizPro.ui.activities;

import static com.albenor.edu.quizPro.ui.EditorTestSupport.app;
import static com.albenor.edu.quizPro.ui.EditorTestSupport.confirm;
import static com.albenor.edu.quizPro.ui.EditorTestSupport.createQuiz;
import static com.albenor.edu.quizPro.ui.EditorTestSupport.idle;
import static com.albenor.edu.quizPro.ui.EditorTestSupport.mcq;
import static com.albenor.edu.quizPro.ui.EditorTestSupport.rotate;
import static com.albenor.edu.quizPro.ui.EditorTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.databinding.PlayQuizDetailsFragmentBinding;
import com.albenor.edu.quizPro.databinding.QuizResultsFragmentBinding;
import com.albenor.edu.quizPro.model.AttemptResults;
import com.albenor.edu.quizPro.model.QuizModel;
import com.albenor.edu.quizPro.ui.fragments.PlayQuizDetailsFragment;
import com.albenor.edu.quizPro.ui.fragments.PlayQuizHolderFragment;
import com.albenor.edu.quizPro.viewmodel.PlayQuizViewModel;
import com.albenor.edu.quizPro.viewmodel.QuestionListViewModel;
import com.albenor.edu.quizPro.viewmodel.UserProfileViewModel;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.functions.HttpsCallableResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlayQuizActivityTest {

    /** The owner's quiz published through the "publish" callable, as the publish button does. */
    @SuppressWarnings("unchecked")
    private static QuestionListViewModel publish(String owner) {
        // Signing the owner in first makes the quiz and its publication belong to that user; later
        // signIn calls switch the current uid away from them.
        signIn(owner);
        QuizModel quiz = createQuiz("Capitals " + owner, mcq("Capital of Spain?", "Madrid", "Lisbon"));
        // A new SavedStateHandle gives a view model tied to no activity, which callers keep as the
        // owner's view of publish ID, password and attempt list.
        QuestionListViewModel vm = new QuestionListViewModel(app(), new SavedStateHandle());
        vm.loadQuestions(quiz.getId());
        idle();
        // Publishing takes two steps: the no-argument call runs the publish callable and returns
        // its task, and once idle completes it the returned data map is passed to publish(Map),
        // after which getPublishID and getPassword hold what join needs.
        Task<HttpsCallableResult> call = vm.publish();
        idle();
        vm.publish((Map<String, String>) call.getResult().getData());
        idle();
        return vm;
    }

    /**
     * Only open assigns this, so it refers to the last opened PlayQuizActivity; after rotate,
     * controller.get() yields the rebuilt activity.
     */
    private static ActivityController<PlayQuizActivity> controller;

    /** Opens the activity the way the dashboard's join action does. */
    private static PlayQuizActivity open(String publishID) {
        // A bare Activity plays the dashboard so PlayQuizActivity.startActivity builds the real
        // intent, which is then used to build the activity under test.
        Activity dashboard = Robolectric.setupActivity(Activity.class);
        PlayQuizActivity.startActivity(dashboard, publishID);
        controller = Robolectric.buildActivity(PlayQuizActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup();
        idle();
        return controller.get();
    }

    /**
     * Types into the latest dialog, the password prompt, and presses its positive button.
     */
    private static void enterPassword(String password) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogInputExtKt.getInputField(dialog).setText(password);
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        idle();
    }

    private static Fragment current(PlayQuizActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static PlayQuizActivity join(QuestionListViewModel owner, String player) {
        signIn(player);
        PlayQuizActivity activity = open(owner.getPublishID());
        enterPassword(owner.getPassword().getValue());
        return activity;
    }

    @Test
    public void joinWithPasswordShowsDetailsAndPreviousAttempts() {
        QuestionListViewModel owner = publish("owner21");
        // Earlier attempts on this publish ID: one by the player, one by someone else.
        for (String user : new String[]{"player21", "other21"}) {
            AttemptResults earlier = new AttemptResults(1);
            earlier.setPublishID(owner.getPublishID());
            earlier.setUserID(signIn(user));
            earlier.setTimestamp(new Timestamp(new Date()));
            app().getFirebasePostUtil().uploadResults(earlier);
        }
        // join signs in player21 last, so the details screen is seen as that player.
        PlayQuizActivity activity = join(owner, "player21");

        assertTrue(current(activity) instanceof PlayQuizDetailsFragment);
        PlayQuizDetailsFragmentBinding details = DataBindingUtil.getBinding(current(activity).requireView());
        assertFalse(details.getIsLoading());
        assertEquals("Capitals owner21", details.getQuizBrief().getTitle());
        assertEquals("1", details.getNumQuestions());
        assertEquals(1, details.getNumAttempts());
        assertEquals("01:00:00", details.timeLimit.getText().toString());
        assertEquals(1, details.recyclerview.getAdapter().getItemCount());
    }

    @Test
    public void attemptIsUploadedShownToOwnerAndPlayerAndLimitRefusesAnother() {
        // Frames run only as the clock advances, so the progress animation leaves the timer alone.
        ShadowChoreographer.setPaused(true);
        QuestionListViewModel owner = publish("owner22");
        PlayQuizActivity activity = join(owner, "player22");
        // The player's uid is read while player22 is still signed in, for the profile query below.
        String player = FirebaseAuth.getInstance().getUid();

        current(activity).requireView().findViewById(R.id.start_button).performClick();
        idle();
        Fragment holder = current(activity);
        assertTrue(holder instanceof PlayQuizHolderFragment);
        // While the quiz runs the toolbar shows the finish action.
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_finish_quiz).isVisible());
        Fragment play = holder.getChildFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView answers = play.requireView().findViewById(R.id.answer_recyclerview);
        answers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox).performClick();
        idle();
        // Finish asks for confirmation, which confirm accepts before the results appear.
        shadowOf(activity).clickMenuItem(R.id.action_finish_quiz);
        idle();
        confirm();

        // The results sit two child managers deep: the holder's child, then that child's child in
        // the same container id.
        Fragment results = holder.getChildFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().findFragmentById(R.id.fragment_container);
        QuizResultsFragmentBinding shown = DataBindingUtil.getBinding(results.requireView());
        assertEquals(4, shown.getResults().getFinalScore());

        // Both the owner's attempt list and the player's profile list are refreshed, and each must
        // show the one uploaded attempt with the player's name and one correct answer.
        owner.refreshQuizInfo();
        UserProfileViewModel profile = new UserProfileViewModel(app());
        profile.refreshQuizInfo(player);
        idle();
        List<AttemptResults> ownerList = owner.getQuizInfoList().getValue();
        assertEquals(1, ownerList.size());
        assertEquals("player22", ownerList.get(0).getUserName());
        assertEquals(1, ownerList.get(0).getNumCorrect());
        assertEquals(owner.getPublishID(), profile.getQuizInfoList().getValue().get(0).getPublishID());

        // Finish again leaves the results; the details list the attempt and refuse a second one.
        shadowOf(activity).clickMenuItem(R.id.action_finish_quiz);
        idle();
        assertTrue(current(activity) instanceof PlayQuizDetailsFragment);
        RecyclerView previous = current(activity).requireView().findViewById(R.id.recyclerview);
        assertEquals(1, previous.getAdapter().getItemCount());
        // Start is now refused with a toast and the details screen stays, after a single attempt.
        current(activity).requireView().findViewById(R.id.start_button).performClick();
        idle();
        assertEquals("Maximum attempts exceeded", ShadowToast.getTextOfLatestToast());
        assertTrue(current(activity) instanceof PlayQuizDetailsFragment);
    }

    private static Fragment child(Fragment parent) {
        return parent.getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void runningQuizAndResultsOutliveRecreationAndTimeoutWhileStopped() {
        ShadowChoreographer.setPaused(true);
        QuestionListViewModel owner = publish("owner24");
        PlayQuizActivity activity = join(owner, "player24");
        // Setting the limit to 1 on the activity's PlayQuizViewModel before start gives the
        // one-minute timer that the later idle overruns by a second.
        new ViewModelProvider(activity).get(PlayQuizViewModel.class).getQuizSettings().setTime_limit(1);
        current(activity).requireView().findViewById(R.id.start_button).performClick();
        idle();

        // Rotation keeps the one running quiz page, and its question page is rebuilt.
        rotate(controller);
        Fragment holder = current(controller.get());
        assertEquals(1, holder.getChildFragmentManager().getFragments().size());
        // The question page lies under the holder's child and is read from the rebuilt view, so a
        // page left unrestored would fail here.
        RecyclerView answers = child(holder).getChildFragmentManager().getFragments().get(0)
                .requireView().findViewById(R.id.answer_recyclerview);
        answers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox).performClick();
        idle();

        // The one-minute timer ends while the activity is stopped.
        controller.pause().stop();
        // idleFor moves the main looper clock 61 seconds, one past the limit, while the activity
        // is stopped; with Choreographer paused, frames advance only with this clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        controller.start().resume();
        idle();
        rotate(controller);
        holder = current(controller.get());
        // After resuming and a second rotation the holder must still report finished, so the
        // timeout reached while stopped is kept.
        assertTrue(((PlayQuizHolderFragment) holder).getFinished());
        QuizResultsFragmentBinding shown = DataBindingUtil.getBinding(child(child(holder)).requireView());
        assertEquals(4, shown.getResults().getFinalScore());
        // The attempt was uploaded once, by the holder rebuilt after the first rotation.
        owner.refreshQuizInfo();
        idle();
        // A single entry rules out a second upload by either recreated holder.
        assertEquals(1, owner.getQuizInfoList().getValue().size());
        assertEquals(1, owner.getQuizInfoList().getValue().get(0).getNumCorrect());
    }

    @Test
    public void unknownIdWrongPasswordAndOfflineAreRefused() {
        QuestionListViewModel owner = publish("owner8");
        signIn("player8");

        PlayQuizActivity unknown = open("NO-SUCH-ID");
        assertEquals("Invalid quiz ID", ShadowToast.getTextOfLatestToast());
        assertTrue(unknown.isFinishing());
        // An unknown ID is refused before any password dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());

        PlayQuizActivity wrong = open(owner.getPublishID());
        // The wrong password is whichever of two six-digit strings differs from the real one, so
        // it is wrong whatever password was published.
        enterPassword("000000".equals(owner.getPassword().getValue()) ? "111111" : "000000");
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());
        assertTrue(wrong.isFinishing());
        // No fragment was added, so nothing of the quiz showed before the activity finished.
        assertNull(current(wrong));

        // Still published, but the quiz itself is gone.
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // Only the quiz document is deleted while the publication stays, so the password is
        // accepted but loading the quiz fails.
        db.batch().delete(db.collection("Quizzes").document(owner.getQuizBrief().getValue().getId())).commit();
        PlayQuizActivity gone = open(owner.getPublishID());
        enterPassword(owner.getPassword().getValue());
        assertEquals("Unable to load quiz", ShadowToast.getTextOfLatestToast());
        assertTrue(gone.isFinishing());

        // With no active network the activity is refused as it opens, before any password is
        // entered.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PlayQuizActivity offline = open(owner.getPublishID());
        assertEquals("Unable to connect to the internet", ShadowToast.getTextOfLatestToast());
        assertTrue(offline.isFinishing());
    }
}
