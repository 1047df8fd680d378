/*
 * Drives MainActivity under Robolectric through sign-in, the quiz dashboard, the drawer's attempt
 * history, About, Contact and Logout entries, and a push notification, checking the screens and
 * Firestore documents each action leaves behind. launch and signIn work as a pair: launch signs
 * out and sets the activity up, which makes it start a sign-in screen for a result, and signIn
 * then plays that screen and feeds its result back through a stop, restart and resume cycle. The
 * remaining helpers find visible text in the view tree, open the drawer and click its rows, and
 * build whatever activity main started last. Most assertions follow an idle() call, so that
 * pending Firestore and main-looper work has already run.
 */
package com.albenor.edu.quizPro.ui.activities;

import static com.albenor.edu.quizPro.ui.EditorTestSupport.app;
import static com.albenor.edu.quizPro.ui.EditorTestSupport.createQuiz;
import static com.albenor.edu.quizPro.ui.EditorTestSupport.idle;
import static com.albenor.edu.quizPro.ui.EditorTestSupport.leaveThenIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.albenor.edu.quizPro.BasicApp;
import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.databinding.QuizResultsFragmentBinding;
import com.albenor.edu.quizPro.databinding.TwoLineListItemBinding;
import com.albenor.edu.quizPro.model.AttemptResults;
import com.albenor.edu.quizPro.model.QuizModel;
import com.albenor.edu.quizPro.services.NotificationService;
import com.albenor.edu.quizPro.ui.fragments.HomeFragment;
import com.albenor.edu.quizPro.ui.fragments.MyQuizListFragment;
import com.albenor.edu.quizPro.ui.fragments.QuizResultsFragment;
import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Date;
import java.util.Iterator;

/** Jobs 1-7 from the launcher, and the dashboard's entries to jobs 8 and 21. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** MainActivity launched signed out. */
    static ActivityController<MainActivity> launch() {
        // Signing out first means setup finds no current user, so MainActivity starts the sign-in
        // screen that signIn expects as the next activity started for a result.
        FirebaseAuth.getInstance().signOut();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Signs in on the screen MainActivity started, which covers it meanwhile; no email: Back. */
    static void signIn(ActivityController<MainActivity> controller, String name, String email) {
        // The pending request must carry RC_SIGN_IN and resolve to AuthUI.SignInActivity;
        // otherwise the result fed back below would reach the wrong handler or screen.
        ShadowActivity.IntentForResult started = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(BasicApp.RC_SIGN_IN, started.requestCode);
        assertEquals(AuthUI.SignInActivity.class.getName(),
                app().getPackageManager().resolveActivity(started.intent, 0).activityInfo.name);
        // MainActivity is paused and stopped while the sign-in screen runs, as a real activity
        // covered by another would be, so the restart below replays the lifecycle in which the
        // result arrives.
        controller.pause().stop();
        AuthUI.SignInActivity screen = Robolectric.buildActivity(AuthUI.SignInActivity.class, new Intent(started.intent)).setup().get();
        if (email == null) {
            // With no email the screen is left by Back, so the result fed back is its cancel
            // outcome; cancellingSignInLeaves expects MainActivity to finish on it.
            screen.onBackPressed();
        } else {
            // The form is read by position: the content root's first child holds the name field,
            // then the email field, then the submit button, so any reordering in the sign-in
            // layout breaks this helper.
            ViewGroup form = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
            ((EditText) form.getChildAt(0)).setText(name);
            ((EditText) form.getChildAt(1)).setText(email);
            form.getChildAt(2).performClick();
        }
        // Restart, then receiveResult, then resume follows the platform order in which
        // onActivityResult runs before onResume when a covered activity comes back.
        controller.restart();
        shadowOf(controller.get()).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        controller.resume();
        // idle runs the work the result started, such as writing the user document, before the
        // caller asserts on it.
        idle();
    }

    private static MainActivity signedIn(String name) {
        ActivityController<MainActivity> controller = launch();
        signIn(controller, name, name + "@example.com");
        return controller.get();
    }

    /**
     * Depth-first search that returns the first shown TextView whose text equals text exactly;
     * hidden views are skipped so a covered screen cannot match, and null means no visible match
     * anywhere.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText()))
            return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Opens the drawer that DrawerUtil wrapped around the content. */
    private static View openDrawer(MainActivity main) {
        ((DrawerLayout) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0)).openDrawer(GravityCompat.START, false);
        idle();
        return main.getWindow().getDecorView();
    }

    private static void clickDrawer(MainActivity main, String item) {
        View row = find(openDrawer(main), item);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        idle();
    }

    /** The activity that main started last, which must be of this type. */
    private static <T extends Activity> ActivityController<T> started(MainActivity main, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each started activity can be built only
        // once; the class check fails the test if main started something else.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static Fragment shown(MainActivity main, int container) {
        return main.getSupportFragmentManager().findFragmentById(container);
    }

    @Test
    public void signInCreatesUserAndShowsAccountInDrawer() {
        MainActivity main = signedIn("ada");
        // Reading the Users document keyed by the signed-in uid shows that sign-in wrote it; idle
        // must run before getResult because the task completes on the looper.
        Task<DocumentSnapshot> user = FirebaseFirestore.getInstance().collection("Users")
                .document(FirebaseAuth.getInstance().getUid()).get();
        idle();
        assertTrue(user.getResult().exists());
        View drawer = openDrawer(main);
        assertNotNull(find(drawer, "ada"));
        assertNotNull(find(drawer, "ada@example.com"));
    }

    @Test
    public void cancellingSignInLeaves() {
        ActivityController<MainActivity> controller = launch();
        signIn(controller, null, null);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void dashboardListsQuizzesLiveNewestFirstAndOpensEditor() {
        MainActivity main = signedIn("dana");
        // The empty label vanishes after the two creates without any refresh, which shows the
        // dashboard updates live.
        assertNotNull(find(main.getWindow().getDecorView(), "No quizzes yet"));
        createQuiz("First quiz");
        QuizModel second = createQuiz("Second quiz");
        assertNull(find(main.getWindow().getDecorView(), "No quizzes yet"));
        RecyclerView list = main.findViewById(R.id.quiz_recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 0 holding the quiz created second shows the list is ordered newest first.
        View top = list.findViewHolderForAdapterPosition(0).itemView;
        assertNotNull(find(top, "Second quiz"));
        top.performClick();
        // Clicking a row starts EditQuizActivity carrying that quiz's id under QUIZ_ID.
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditQuizActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(second.getId(), edit.getStringExtra("QUIZ_ID"));
    }

    @Test
    public void dashboardCreatesAndJoinsQuizzes() {
        MainActivity main = signedIn("cleo");
        shadowOf(main).clickMenuItem(R.id.action_create_quiz);
        // started builds CreateQuizActivity, so the test also checks it can be set up from the
        // intent main sent.
        started(main, CreateQuizActivity.class);
        shadowOf(main).clickMenuItem(R.id.action_join_quiz);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The join code typed into the dialog reaches PlayQuizActivity unchanged as PUBLISH_ID.
        DialogInputExtKt.getInputField(dialog).setText("Ab12Cd");
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        Intent join = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayQuizActivity.class.getName(), join.getComponent().getClassName());
        assertEquals("Ab12Cd", join.getStringExtra("PUBLISH_ID"));
    }

    /**
     * Uploads an attempt by userID on title, stamped time milliseconds after the epoch, so in the
     * newest-first history 2000 sorts above 1000.
     */
    private static void attempt(String userID, String title, long time) {
        AttemptResults results = new AttemptResults(1);
        results.setUserID(userID);
        results.setQuizTitle(title);
        results.setTimestamp(new Timestamp(new Date(time)));
        app().getFirebasePostUtil().uploadResults(results);
    }

    @Test
    public void historyListsOwnAttemptsNewestFirstAndShowsResults() {
        MainActivity main = signedIn("hal");
        clickDrawer(main, "Attempt History");
        assertNotNull(find(main.getWindow().getDecorView(), "No attempts yet"));
        attempt(FirebaseAuth.getInstance().getUid(), "Old quiz", 1000);
        attempt(FirebaseAuth.getInstance().getUid(), "New quiz", 2000);
        // The attempt by another user must not be listed, so two items are expected from three
        // uploads.
        attempt("someone else", "Other quiz", 3000);
        SwipeRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        // The listener held in SwipeRefreshLayout's mListener field is called as a swipe would
        // call it, and idle lets the reload finish.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        idle();
        RecyclerView list = main.findViewById(R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        TwoLineListItemBinding top = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("New quiz", top.firstTextView.getText().toString());

        // A history row opens its results as a child fragment of the history fragment, under the
        // same container id, and Back pops only that child.
        top.holder.performClick();
        idle();
        Fragment history = shown(main, R.id.fragment_container);
        Fragment results = history.getChildFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals("New quiz", DataBindingUtil.<QuizResultsFragmentBinding>getBinding(results.requireView()).getResults().getQuizTitle());
        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertNull(history.getChildFragmentManager().findFragmentById(R.id.fragment_container));

        // Returning to Dashboard puts the quiz list and the home fragment back into their two
        // containers.
        clickDrawer(main, "Dashboard");
        assertTrue(shown(main, R.id.fragment_container) instanceof MyQuizListFragment);
        assertTrue(shown(main, R.id.home_container) instanceof HomeFragment);
    }

    @Test
    public void aboutShowsPrivacyPolicyWithUpButton() {
        MainActivity main = signedIn("abe");
        clickDrawer(main, "About");
        WebViewActivity about = started(main, WebViewActivity.class).get();
        // The WebView's last loaded URL must be the privacy policy, and the Up item then finishes
        // the activity.
        assertEquals(BasicApp.PRIVACY_POLICY_URL, shadowOf((WebView) about.findViewById(R.id.webView)).getLastLoadedUrl());
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }

    @Test
    public void contactSendsFeedbackAndRefusesEmptyOrOffline() {
        MainActivity main = signedIn("cora");
        clickDrawer(main, "Contact");
        Activity contact = started(main, ContactActivity.class).get();
        EditText description = contact.findViewById(R.id.description);
        View send = contact.findViewById(R.id.create_button);
        send.performClick();
        // Sending with an empty description sets an error on the field instead of sending
        // anything.
        assertNotNull(description.getError());

        description.setText("More question types please");
        // The current network info is kept so it can be restored after a null active network
        // simulates being offline.
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        send.performClick();
        idle();
        assertEquals("Unable to connect to the internet", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(online);
        send.performClick();
        idle();

        // Querying Feedback by uid and finding exactly one document shows the offline press wrote
        // nothing and the online press wrote once.
        Task<QuerySnapshot> sent = FirebaseFirestore.getInstance().collection("Feedback")
                .whereEqualTo("userID", FirebaseAuth.getInstance().getUid()).get();
        idle();
        Iterator<QueryDocumentSnapshot> docs = sent.getResult().iterator();
        DocumentSnapshot feedback = docs.next();
        assertFalse(docs.hasNext());
        assertEquals("Feedback", feedback.getString("type"));
        assertEquals("More question types please", feedback.getString("feedback"));
        assertTrue(contact.isFinishing());

        // Sent again, and the screen is closed before the send ends.
        clickDrawer(main, "Contact");
        ActivityController<ContactActivity> again = started(main, ContactActivity.class);
        ((EditText) again.get().findViewById(R.id.description)).setText("Dark mode too");
        // Counting toasts first shows that exactly one toast, "Sent!", appears even though
        // leaveThenIdle closes the screen before the send completes.
        int toasts = ShadowToast.shownToastCount();
        again.get().findViewById(R.id.create_button).performClick();
        leaveThenIdle(again);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Sent!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutGoesBackThroughSignIn() {
        MainActivity main = signedIn("lou");
        clickDrawer(main, "Logout");
        // Logout clears the Firebase user, finishes main and starts a new MainActivity, which must
        // go through sign-in again; the new user's address then shows in the drawer.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(main.isFinishing());
        ActivityController<MainActivity> again = started(main, MainActivity.class);
        signIn(again, "max", "max@example.com");
        assertNotNull(find(openDrawer(again.get()), "max@example.com"));
    }

    @Test
    public void pushMessageShowsItsNotificationBody() {
        // The manifest must register NotificationService for the messaging event action within
        // this package, so the service under test is the one that would receive pushes.
        assertEquals(NotificationService.class.getName(), app().getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app().getPackageName()), 0)
                .get(0).serviceInfo.name);
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        // The body is stored under the key RemoteMessage reads a notification body from, which
        // onMessageReceived uses as the content text.
        message.putString("gcm.n.body", "New attempt on your quiz");
        Robolectric.setupService(NotificationService.class).onMessageReceived(new RemoteMessage(message));
        Notification shown = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("New attempt on your quiz", shadowOf(shown).getContentText());
        // Tapping the notification must lead to MainActivity, as the content PendingIntent's saved
        // intent shows.
        assertEquals(MainActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
