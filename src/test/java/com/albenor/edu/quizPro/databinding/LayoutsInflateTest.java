/*
 * Inflates each listed layout through data binding under the app theme and checks the class that
 * comes back. The layout name, with each underscore-separated part capitalised and "BindingImpl"
 * appended, must equal the binding's simple class name. A name missing from R.layout makes
 * getField throw, which fails the test.
 */
package com.albenor.edu.quizPro.databinding;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albenor.edu.quizPro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    /** Every layout that DataBinderMapperImpl maps inflates into its own Impl class. */
    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        // A context themed with AppTheme lets theme attributes used by the layouts resolve during
        // inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        String[] names = {"answer_fragment", "answer_item_mcq_single", "attempt_history_fragment",
                "comment_item", "contact_activity", "create_question_fragment", "create_quiz_activity",
                "edit_quiz_activity", "edit_quiz_fragment", "edit_quiz_published_fragment", "home_fragment",
                "import_questions_fragment", "list_fragment", "main_activity", "play_question_fragment",
                "play_quiz_activity", "play_quiz_details_fragment", "play_quiz_fragment",
                "play_quiz_holder_fragment", "product_fragment", "product_item", "question_item",
                "question_list_fragment", "quiz_info_fragment", "quiz_item", "quiz_list_fragment",
                "quiz_results_fragment", "quiz_settings_fragment", "review_quiz_fragment",
                "two_line_list_item", "web_view_activity"};
        for (String name : names) {
            // R.layout fields are static ints, so reflection reads them by name with a null
            // instance.
            int id = R.layout.class.getField(name).getInt(null);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            StringBuilder impl = new StringBuilder();
            // For example "quiz_item" becomes "Quiz" plus "Item", and the expected class is
            // "QuizItemBindingImpl".
            for (String part : name.split("_"))
                impl.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            // The layout name is the failure message, so a mismatch names the layout at fault.
            assertEquals(name, impl + "BindingImpl", binding.getClass().getSimpleName());
        }
    }
}
