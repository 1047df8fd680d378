/*
 * Reads back what quiz owners and players wrote: attempt results looked up per quiz owner, per
 * player and per user profile, and question images that are uploaded, downloaded, size-limited and
 * deleted. setUp signs in a fresh user, and quizzes come from FirebasePostUtilTest.newQuiz. The
 * tests drive the view models as the screens do and run the main looper after each asynchronous
 * step, so Tasks and LiveData have settled before each assertion. Calling signIn partway through
 * is how one test plays the owner and then two players in turn.
 */
package com.albenor.edu.quizPro.db.firebase;

import static com.albenor.edu.quizPro.db.firebase.FirebasePostUtilTest.done;
import static com.albenor.edu.quizPro.db.firebase.FirebasePostUtilTest.fails;
import static com.albenor.edu.quizPro.db.firebase.FirebasePostUtilTest.newQuiz;
import static com.albenor.edu.quizPro.db.firebase.FirebasePostUtilTest.signIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;

import com.albenor.edu.quizPro.BasicApp;
import com.albenor.edu.quizPro.model.AttemptResults;
import com.albenor.edu.quizPro.model.QuizAnswer;
import com.albenor.edu.quizPro.model.QuizQuestion;
import com.albenor.edu.quizPro.viewmodel.PlayQuizViewModel;
import com.albenor.edu.quizPro.viewmodel.QuestionListViewModel;
import com.albenor.edu.quizPro.viewmodel.UserProfileViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FirebaseGetUtilTest {
    private BasicApp app;

    @Before
    public void setUp() {
        app = (BasicApp) RuntimeEnvironment.getApplication();
        signIn();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves an image where the image picker leaves it. */
    private static void picture(String name, byte[] bytes) throws IOException {
        // Questions name their image by file name only, for example "map.png", and the uploads are
        // expected to find the file in this folder.
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures/QuizPro");
        dir.mkdirs();
        Files.write(new File(dir, name).toPath(), bytes);
    }

    private PlayQuizViewModel play(String quizID) {
        // A fresh SavedStateHandle means nothing is restored; the looper run lets loadQuiz finish
        // before the caller reads it.
        PlayQuizViewModel vm = new PlayQuizViewModel(app, new SavedStateHandle());
        vm.loadQuiz(quizID);
        idle();
        return vm;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void attemptsAreFoundByUserAndByPublishID() {
        QuestionListViewModel owner = newQuiz(app, "Capitals");
        QuizAnswer paris = new QuizAnswer();
        paris.setAnswer("Paris");
        paris.setCorrect(true);
        owner.addQuestion(new QuizQuestion(1, 2, "France?", new ArrayList<>(Collections.singletonList(paris))));
        // The first publish returns a result map, and passing that map back to publish completes
        // publishing under the publishID it holds.
        Map<String, String> published = (Map<String, String>) done(owner.publish()).getData();
        done(owner.publish(published));
        String quizID = owner.getQuizBrief().getValue().getId();

        // Keeps the first player's uid for the profile lookup at the end.
        String player = signIn();
        PlayQuizViewModel first = play(quizID);
        assertTrue(first.getNotifyQuizLoaded().getValue());
        QuizAnswer typed = new QuizAnswer();
        typed.setAnswer("Paris");
        // The typed answer "Paris" carries no correct flag, yet the attempt later counts one
        // correct answer.
        first.updateAnswers(0, new ArrayList<>(Collections.singletonList(typed)));
        first.computeResults(true);
        idle();
        assertTrue(first.getNotifyResultsComputed().getValue());
        signIn();
        // The second player answers nothing, which gives 0 correct.
        PlayQuizViewModel second = play(quizID);
        second.computeResults(true);
        idle();

        // The owner's refresh sees both players' attempts at this quiz.
        owner.refreshQuizInfo();
        idle();
        assertEquals(2, owner.getQuizInfoList().getValue().size());
        // The second player sees only their own attempt at this publish ID.
        second.refreshQuizInfo();
        idle();
        assertEquals(1, second.getQuizInfoList().getValue().size());
        assertEquals(0, second.getQuizInfoList().getValue().get(0).getNumCorrect());

        // The profile lookup for the first player finds only that player's attempt, equal to the
        // results computed during play.
        UserProfileViewModel profile = new UserProfileViewModel(app);
        profile.refreshQuizInfo(player);
        idle();
        List<AttemptResults> attempts = profile.getQuizInfoList().getValue();
        assertEquals(1, attempts.size());
        assertEquals(first.getResults(), attempts.get(0));
        assertEquals(published.get("publishID"), attempts.get(0).getPublishID());
        assertEquals(1, attempts.get(0).getNumCorrect());
    }

    @Test
    public void imagesGoUpComeDownAndAreDeletedByPath() throws IOException {
        QuestionListViewModel vm = newQuiz(app, "Pictures");
        String quizID = vm.getQuizBrief().getValue().getId();
        // Three bytes are enough to compare the contents after a round trip.
        byte[] map = {1, 2, 3};
        picture("map.png", map);
        // This question has no image, so the player's image list is expected to hold null at index
        // 0 and the map's bytes at index 1.
        vm.addQuestion(new QuizQuestion(1, 2, "No picture"));
        vm.addQuestion(new QuizQuestion(2, 2, "Where?", new ArrayList<>(), "map.png"));
        // The quiz is saved before its images are synced.
        done(vm.save());
        done(vm.updateImagesFirebase());

        FirebaseGetUtil get = app.getFirebaseGetUtil();
        assertArrayEquals(map, done(get.downloadImageToBytes(quizID, "map.png")));
        File copy = new File(app.getCacheDir(), "copy.png");
        // Writes the download to a file in the app's cache directory.
        done(get.downloadImageToStorage(quizID, "map.png", copy));
        assertArrayEquals(map, Files.readAllBytes(copy.toPath()));
        PlayQuizViewModel player = play(quizID);
        assertNull(player.getImageList().get(0));
        assertArrayEquals(map, player.getImageList().get(1));

        // Taking the picture off its question deletes it from storage on the next sync.
        vm.updateQuestion(1, new QuizQuestion(2, 2, "Where?"));
        done(vm.updateImagesFirebase());
        // The download fails because the image has been deleted.
        assertTrue(fails(get.downloadImageToBytes(quizID, "map.png")));

        // Images over 1 MiB are not downloaded; deleting the quiz deletes its images.
        picture("big.png", new byte[(int) BasicApp.MAX_IMAGE_SIZE_BYTES + 1]);
        vm.updateQuestion(1, new QuizQuestion(2, 2, "Where?", new ArrayList<>(), "big.png"));
        done(vm.updateImagesFirebase());
        // One byte over MAX_IMAGE_SIZE_BYTES: downloadImageToBytes fails, yet
        // downloadImageToStorage below succeeds, so the limit applies only to the in-memory
        // download.
        assertTrue(fails(get.downloadImageToBytes(quizID, "big.png")));
        done(get.downloadImageToStorage(quizID, "big.png", copy));
        done(vm.delete());
        // Even the file download now fails, so deleting the quiz removed its stored images.
        assertTrue(fails(get.downloadImageToStorage(quizID, "big.png", copy)));
    }
}
