/*
 * Binds one AttemptResults row through QuizInfoAdapter in two modes and checks what the row shows
 * and what a tap on its holder does. With the two-argument constructor, a null callback and true,
 * the row is titled with the quiz and a tap toggles its details. With the one-argument
 * constructor, the row is titled with the player, the details stay hidden and the tap hands the
 * attempt to the callback. bindRow fills the shared attempt and reuses AdaptersTest.show to lay
 * the row out.
 */
package com.albenor.edu.quizPro.adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.albenor.edu.quizPro.model.AttemptResults;
import com.google.firebase.Timestamp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** Attempt rows: the player's own list expands in place, the owner's list hands taps on. */
@RunWith(RobolectricTestRunner.class)
public class QuizInfoAdapterTest {

    /**
     * JUnit creates a new test instance for each test method, so each test starts from its own
     * attempt.
     */
    private final AttemptResults attempt = new AttemptResults(4);

    private QuizInfoAdapter.AttemptResultsViewHolder bindRow(QuizInfoAdapter adapter) {
        attempt.setQuizTitle("Maths");
        attempt.setUserName("Ann");
        attempt.setFinalScore(3);
        attempt.setTimestamp(new Timestamp(new Date()));
        adapter.setQuizInfoList(Collections.singletonList(attempt));
        return (QuizInfoAdapter.AttemptResultsViewHolder) AdaptersTest.show(adapter).findViewHolderForAdapterPosition(0);
    }

    private static int tapDetails(QuizInfoAdapter.AttemptResultsViewHolder row) {
        row.binding.holder.performClick();
        // Applies the binding change now rather than on a later frame, so the visibility read next
        // reflects the tap.
        row.binding.executePendingBindings();
        return row.binding.details.getVisibility();
    }

    @Test
    public void rowWithoutCallbackExpandsAndCollapsesOnTap() {
        QuizInfoAdapter.AttemptResultsViewHolder row = bindRow(new QuizInfoAdapter(null, true));

        assertEquals("Maths", row.binding.firstTextView.getText().toString());
        assertEquals(View.GONE, row.binding.details.getVisibility());
        assertEquals(View.VISIBLE, tapDetails(row));
        assertEquals(View.GONE, tapDetails(row));
    }

    @Test
    public void ownerRowShowsThePlayerAndHandsTheTapToTheCallback() {
        List<AttemptResults> tapped = new ArrayList<>();
        QuizInfoAdapter.AttemptResultsViewHolder row = bindRow(new QuizInfoAdapter(tapped::add));

        assertEquals("Ann", row.binding.firstTextView.getText().toString());
        assertEquals("3", row.binding.score.getText().toString());
        assertEquals(View.GONE, tapDetails(row));
        assertEquals(Collections.singletonList(attempt), tapped);
    }

    /**
     * After a newer attempt is put at position 0, the original attempt sits at position 1. A tap
     * there must hand on the attempt now at that position, not the one bound at position 0.
     */
    @Test
    public void ownerTapAfterAnAttemptIsInsertedAboveHandsOnTheTappedRow() {
        List<AttemptResults> tapped = new ArrayList<>();
        QuizInfoAdapter adapter = new QuizInfoAdapter(tapped::add);
        // The bound row's parent is the RecyclerView that show created.
        RecyclerView list = (RecyclerView) bindRow(adapter).itemView.getParent();
        attempt.setUserID("ann");
        AttemptResults later = new AttemptResults(4);
        later.setUserID("bob");
        later.setTimestamp(new Timestamp(new Date()));
        adapter.setQuizInfoList(Arrays.asList(later, attempt));
        // The new two-item list reaches the holders only after the looper runs.
        shadowOf(Looper.getMainLooper()).idle();

        ((QuizInfoAdapter.AttemptResultsViewHolder) list.findViewHolderForAdapterPosition(1)).binding.holder.performClick();
        assertEquals(Collections.singletonList(attempt), tapped);
    }
}
