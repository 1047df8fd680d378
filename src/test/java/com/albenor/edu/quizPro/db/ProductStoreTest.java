/*
 * Writes two products and their comments into the app's Room database on a worker thread, then
 * reads product 1 back through ProductViewModel. await turns each LiveData into a value: it
 * attaches an observer, then alternates short sleeps with main-looper runs until a value arrives
 * or about two seconds pass. It returns null on timeout, so a missing value fails the assertions
 * that follow.
 */
package com.albenor.edu.quizPro.db;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.albenor.edu.quizPro.BasicApp;
import com.albenor.edu.quizPro.db.entity.CommentEntity;
import com.albenor.edu.quizPro.db.entity.ProductEntity;
import com.albenor.edu.quizPro.viewmodel.ProductViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class ProductStoreTest {

    private static ProductEntity product(int id, String name) {
        ProductEntity p = new ProductEntity();
        p.setId(id);
        p.setName(name);
        p.setDescription(name + " notes");
        // The price is ten times the id, so product 1 is expected to cost 10.
        p.setPrice(id * 10);
        p.setChapter("algebra");
        return p;
    }

    private static CommentEntity comment(int id, int productId, String text) {
        CommentEntity c = new CommentEntity();
        c.setId(id);
        c.setProductId(productId);
        c.setText(text);
        // Posting times are id seconds after the epoch; comment 3 is posted at Date(3000).
        c.setPostedAt(new Date(1000L * id));
        return c;
    }

    /** Lets the database's executor finish and the main looper deliver, until value is set. */
    private static <T> T await(LiveData<T> data) throws InterruptedException {
        // A Room LiveData runs its query only while it has an active observer, and this empty
        // observer provides one.
        data.observeForever(v -> { });
        // At most 200 rounds of 10 ms each.
        for (int i = 0; i < 200 && data.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return data.getValue();
    }

    @Test
    public void productViewModelDeliversProductAndOnlyItsComments() throws Exception {
        BasicApp app = (BasicApp) RuntimeEnvironment.getApplication();
        AppDatabase db = app.getDatabase();
        // Room refuses blocking queries on the main thread.
        Executors.newSingleThreadExecutor().submit(() -> {
            db.productDao().insertAll(Arrays.asList(product(1, "Fractions"), product(2, "Graphs")));
            db.commentDao().insertAll(Arrays.asList(comment(1, 1, "clear"),
                    comment(2, 2, "hard"), comment(3, 1, "more please")));
        }).get();

        // The factory binds the view model to product id 1.
        ProductViewModel vm = new ProductViewModel.Factory(app, 1).create(ProductViewModel.class);

        ProductEntity p = await(vm.getProduct());
        assertEquals(1, p.getId());
        assertEquals("Fractions", p.getName());
        assertEquals(10, p.getPrice());
        List<CommentEntity> comments = await(vm.getComments());
        // Comments 1 and 3 belong to product 1; comment 2 belongs to product 2 and must be left
        // out.
        assertEquals(2, comments.size());
        for (CommentEntity c : comments) assertEquals(1, c.getProductId());
        // Index 1 holding Date(3000) means comment 1 comes before comment 3 in the delivered list.
        assertEquals(new Date(3000L), comments.get(1).getPostedAt());
    }
}
