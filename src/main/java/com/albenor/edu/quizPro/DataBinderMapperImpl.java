/*
 * Converts between Android layout resource IDs, root-view tag strings and data-binding
 * implementation objects for 31 layouts, and turns binding variable IDs into their names. A layout
 * ID first passes through INTERNAL_LAYOUT_ID_LOOKUP to become a local index from 1 to 31.
 * getDataBinder switches on that index and checks the root view's tag before it builds the
 * matching binding class. getLayoutId runs the other way, from a tag string to a resource ID,
 * through InnerLayoutIdLookup. All tables are static, filled once in static initializers, and only
 * read afterwards.
 */
package com.albenor.edu.quizPro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albenor.edu.quizPro.databinding.AnswerFragmentBindingImpl;
import com.albenor.edu.quizPro.databinding.AnswerItemMcqSingleBindingImpl;
import com.albenor.edu.quizPro.databinding.AttemptHistoryFragmentBindingImpl;
import com.albenor.edu.quizPro.databinding.CommentItemBindingImpl;
import com.albenor.edu.quizPro.databinding.ContactActivityBindingImpl;
import com.albenor.edu.quizPro.databinding.CreateQuestionFragmentBindingImpl;
import com.albenor.edu.quizPro.databinding.CreateQuizActivityBindingImpl;
import com.albenor.edu.quizPro.databinding.EditQuizActivityBindingImpl;
import com.albenor.edu.quizPro.databinding.EditQuizFragmentBindingImpl;
import com.albenor.edu.quizPro.databinding.EditQuizPublishedFragmentBindingImpl;
import com.albenor.edu.quizPro.databinding.HomeFragmentBindingImpl;
import com.albenor.edu.quizPro.databinding.ImportQuestionsFragmentBindingImpl;
import com.albenor.edu.quizPro.databinding.ListFragmentBindingImpl;
import com.albenor.edu.quizPro.databinding.MainActivityBindingImpl;
import com.albenor.edu.quizPro.databinding.PlayQuestionFragmentBindingImpl;
import com.albenor.edu.quizPro.databinding.PlayQuizActivityBindingImpl;
import com.albenor.edu.quizPro.databinding.PlayQuizDetailsFragmentBindingImpl;
import com.albenor.edu.quizPro.databinding.PlayQuizFragmentBindingImpl;
import com.albenor.edu.quizPro.databinding.PlayQuizHolderFragmentBindingImpl;
import com.albenor.edu.quizPro.databinding.ProductFragmentBindingImpl;
import com.albenor.edu.quizPro.databinding.ProductItemBindingImpl;
import com.albenor.edu.quizPro.databinding.QuestionItemBindingImpl;
import com.albenor.edu.quizPro.databinding.QuestionListFragmentBindingImpl;
import com.albenor.edu.quizPro.databinding.QuizInfoFragmentBindingImpl;
import com.albenor.edu.quizPro.databinding.QuizItemBindingImpl;
import com.albenor.edu.quizPro.databinding.QuizListFragmentBindingImpl;
import com.albenor.edu.quizPro.databinding.QuizResultsFragmentBindingImpl;
import com.albenor.edu.quizPro.databinding.QuizSettingsFragmentBindingImpl;
import com.albenor.edu.quizPro.databinding.ReviewQuizFragmentBindingImpl;
import com.albenor.edu.quizPro.databinding.TwoLineListItemBindingImpl;
import com.albenor.edu.quizPro.databinding.WebViewActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the DataBinderMapper lookups with fixed tables and one switch. Adding a layout takes
 * four matching edits: a constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case, and a tag
 * entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder relies on 0 meaning "layout not handled here", so no real layout may be given
   * index 0.
   */
  private static final int LAYOUT_ANSWERFRAGMENT = 1;

  private static final int LAYOUT_ANSWERITEMMCQSINGLE = 2;

  private static final int LAYOUT_ATTEMPTHISTORYFRAGMENT = 3;

  private static final int LAYOUT_COMMENTITEM = 4;

  private static final int LAYOUT_CONTACTACTIVITY = 5;

  private static final int LAYOUT_CREATEQUESTIONFRAGMENT = 6;

  private static final int LAYOUT_CREATEQUIZACTIVITY = 7;

  private static final int LAYOUT_EDITQUIZACTIVITY = 8;

  private static final int LAYOUT_EDITQUIZFRAGMENT = 9;

  private static final int LAYOUT_EDITQUIZPUBLISHEDFRAGMENT = 10;

  private static final int LAYOUT_HOMEFRAGMENT = 11;

  private static final int LAYOUT_IMPORTQUESTIONSFRAGMENT = 12;

  private static final int LAYOUT_LISTFRAGMENT = 13;

  private static final int LAYOUT_MAINACTIVITY = 14;

  private static final int LAYOUT_PLAYQUESTIONFRAGMENT = 15;

  private static final int LAYOUT_PLAYQUIZACTIVITY = 16;

  private static final int LAYOUT_PLAYQUIZDETAILSFRAGMENT = 17;

  private static final int LAYOUT_PLAYQUIZFRAGMENT = 18;

  private static final int LAYOUT_PLAYQUIZHOLDERFRAGMENT = 19;

  private static final int LAYOUT_PRODUCTFRAGMENT = 20;

  private static final int LAYOUT_PRODUCTITEM = 21;

  private static final int LAYOUT_QUESTIONITEM = 22;

  private static final int LAYOUT_QUESTIONLISTFRAGMENT = 23;

  private static final int LAYOUT_QUIZINFOFRAGMENT = 24;

  private static final int LAYOUT_QUIZITEM = 25;

  private static final int LAYOUT_QUIZLISTFRAGMENT = 26;

  private static final int LAYOUT_QUIZRESULTSFRAGMENT = 27;

  private static final int LAYOUT_QUIZSETTINGSFRAGMENT = 28;

  private static final int LAYOUT_REVIEWQUIZFRAGMENT = 29;

  private static final int LAYOUT_TWOLINELISTITEM = 30;

  /**
   * 31 is the highest index and also the number of layouts, which matches the initial capacity of
   * both lookup tables.
   */
  private static final int LAYOUT_WEBVIEWACTIVITY = 31;

  /**
   * Keyed by R.layout resource ID, with the local index as value. The capacity of 31 only presizes
   * the array; more entries would still fit. An unknown resource ID reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each put pairs one resource ID with one local constant. Order does not matter, but a
    // repeated resource ID would overwrite the earlier index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.answer_fragment, LAYOUT_ANSWERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.answer_item_mcq_single, LAYOUT_ANSWERITEMMCQSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attempt_history_fragment, LAYOUT_ATTEMPTHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_item, LAYOUT_COMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_activity, LAYOUT_CONTACTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_question_fragment, LAYOUT_CREATEQUESTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_quiz_activity, LAYOUT_CREATEQUIZACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_quiz_activity, LAYOUT_EDITQUIZACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_quiz_fragment, LAYOUT_EDITQUIZFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_quiz_published_fragment, LAYOUT_EDITQUIZPUBLISHEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.import_questions_fragment, LAYOUT_IMPORTQUESTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_fragment, LAYOUT_LISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_question_fragment, LAYOUT_PLAYQUESTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_quiz_activity, LAYOUT_PLAYQUIZACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_quiz_details_fragment, LAYOUT_PLAYQUIZDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_quiz_fragment, LAYOUT_PLAYQUIZFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_quiz_holder_fragment, LAYOUT_PLAYQUIZHOLDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_fragment, LAYOUT_PRODUCTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_item, LAYOUT_PRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_item, LAYOUT_QUESTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_list_fragment, LAYOUT_QUESTIONLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quiz_info_fragment, LAYOUT_QUIZINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quiz_item, LAYOUT_QUIZITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quiz_list_fragment, LAYOUT_QUIZLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quiz_results_fragment, LAYOUT_QUIZRESULTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quiz_settings_fragment, LAYOUT_QUIZSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_quiz_fragment, LAYOUT_REVIEWQUIZFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.two_line_list_item, LAYOUT_TWOLINELISTITEM);
    // The last of the 31 entries. Every constant from 1 to 31 appears here exactly once, so every
    // switch case below can be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view_activity, LAYOUT_WEBVIEWACTIVITY);
  }

  /**
   * Builds the binding for a single-root layout. For example, layoutId R.layout.quiz_item maps to
   * 25, the tag must then equal "layout/quiz_item_0", and a QuizItemBindingImpl is returned for
   * that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 for any layout ID not registered in the static block, which sends control straight
    // to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only inside this branch, so an unregistered layout returns null even when
    // its view has no tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout with an untagged root view is treated as an error rather than a miss,
      // so the caller gets an exception instead of null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its layout, ending in "_0". The literal's
      // equals is called with the tag as argument, so a tag that is not a String fails the
      // comparison instead of throwing ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_ANSWERFRAGMENT: {
          if ("layout/answer_fragment_0".equals(tag)) {
            return new AnswerFragmentBindingImpl(component, view);
          }
          // A tagged view whose tag belongs to another layout ends up here, and the message
          // carries the received tag. The same pattern repeats in every case below.
          throw new IllegalArgumentException("The tag for answer_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANSWERITEMMCQSINGLE: {
          if ("layout/answer_item_mcq_single_0".equals(tag)) {
            return new AnswerItemMcqSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for answer_item_mcq_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTEMPTHISTORYFRAGMENT: {
          if ("layout/attempt_history_fragment_0".equals(tag)) {
            return new AttemptHistoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attempt_history_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTITEM: {
          if ("layout/comment_item_0".equals(tag)) {
            return new CommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTACTIVITY: {
          if ("layout/contact_activity_0".equals(tag)) {
            return new ContactActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEQUESTIONFRAGMENT: {
          if ("layout/create_question_fragment_0".equals(tag)) {
            return new CreateQuestionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_question_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEQUIZACTIVITY: {
          if ("layout/create_quiz_activity_0".equals(tag)) {
            return new CreateQuizActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_quiz_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITQUIZACTIVITY: {
          if ("layout/edit_quiz_activity_0".equals(tag)) {
            return new EditQuizActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_quiz_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITQUIZFRAGMENT: {
          if ("layout/edit_quiz_fragment_0".equals(tag)) {
            return new EditQuizFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_quiz_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITQUIZPUBLISHEDFRAGMENT: {
          if ("layout/edit_quiz_published_fragment_0".equals(tag)) {
            return new EditQuizPublishedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_quiz_published_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_IMPORTQUESTIONSFRAGMENT: {
          if ("layout/import_questions_fragment_0".equals(tag)) {
            return new ImportQuestionsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for import_questions_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTFRAGMENT: {
          if ("layout/list_fragment_0".equals(tag)) {
            return new ListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_fragment is invalid. Received: " + tag);
        }
        // The root view's tag decides here as in every case: a view tagged
        // "layout/home_fragment_0" but passed with R.layout.main_activity throws rather than
        // building either binding.
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYQUESTIONFRAGMENT: {
          if ("layout/play_question_fragment_0".equals(tag)) {
            return new PlayQuestionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_question_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYQUIZACTIVITY: {
          if ("layout/play_quiz_activity_0".equals(tag)) {
            return new PlayQuizActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_quiz_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYQUIZDETAILSFRAGMENT: {
          if ("layout/play_quiz_details_fragment_0".equals(tag)) {
            return new PlayQuizDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_quiz_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYQUIZFRAGMENT: {
          if ("layout/play_quiz_fragment_0".equals(tag)) {
            return new PlayQuizFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_quiz_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYQUIZHOLDERFRAGMENT: {
          if ("layout/play_quiz_holder_fragment_0".equals(tag)) {
            return new PlayQuizHolderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_quiz_holder_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTFRAGMENT: {
          if ("layout/product_fragment_0".equals(tag)) {
            return new ProductFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTITEM: {
          if ("layout/product_item_0".equals(tag)) {
            return new ProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONITEM: {
          if ("layout/question_item_0".equals(tag)) {
            return new QuestionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONLISTFRAGMENT: {
          if ("layout/question_list_fragment_0".equals(tag)) {
            return new QuestionListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_QUIZINFOFRAGMENT: {
          if ("layout/quiz_info_fragment_0".equals(tag)) {
            return new QuizInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quiz_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_QUIZITEM: {
          if ("layout/quiz_item_0".equals(tag)) {
            return new QuizItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quiz_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QUIZLISTFRAGMENT: {
          if ("layout/quiz_list_fragment_0".equals(tag)) {
            return new QuizListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quiz_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_QUIZRESULTSFRAGMENT: {
          if ("layout/quiz_results_fragment_0".equals(tag)) {
            return new QuizResultsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quiz_results_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_QUIZSETTINGSFRAGMENT: {
          if ("layout/quiz_settings_fragment_0".equals(tag)) {
            return new QuizSettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quiz_settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REVIEWQUIZFRAGMENT: {
          if ("layout/review_quiz_fragment_0".equals(tag)) {
            return new ReviewQuizFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for review_quiz_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TWOLINELISTITEM: {
          if ("layout/two_line_list_item_0".equals(tag)) {
            return new TwoLineListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for two_line_list_item is invalid. Received: " + tag);
        }
        // The last case, index 31. Each case returns or throws, so no case falls through into the
        // next.
        case  LAYOUT_WEBVIEWACTIVITY: {
          if ("layout/web_view_activity_0".equals(tag)) {
            return new WebViewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_view_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout ID is not in INTERNAL_LAYOUT_ID_LOOKUP, because each local
    // index from 1 to 31 has a case that returns or throws.
    return null;
  }

  /**
   * Handles the multi-root form, where several views make up one layout. No layout in this table
   * is built from a view array: after the tag check, every path returns null or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Exits with null before any lookup when the array is null or empty, so the views[0] access
    // below always has an element to read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a registered layout. Other elements of
      // the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout ID. For example, "layout/home_fragment_0"
   * returns R.layout.home_fragment, while any tag not in the table returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once without touching the map, which also avoids loading
    // InnerLayoutIdLookup for it.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is an Integer, so returning it directly when the key is missing would throw a
    // NullPointerException while unboxing. The conditional turns a miss into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable ID into its name through InnerBrLookup. For example, 22 gives "quiz"
   * and 0 gives "_all". An ID outside 0 to 27 gives null, because SparseArray.get returns null for
   * missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on every call. Its only entry is a fresh instance of the
   * data-binding library's baseAdapters mapper, so this mapper itself names one dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so its table is filled on first use of sKeys by convertBrIdToString and
   * not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by consecutive IDs from 0 to 27, matching the capacity of 28.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "answer");
      sKeys.put(2, "callback");
      sKeys.put(3, "checkBoxVisible");
      sKeys.put(4, "comment");
      sKeys.put(5, "deleteAllowed");
      sKeys.put(6, "display_results");
      sKeys.put(7, "hint");
      sKeys.put(8, "inputTextAllowed");
      sKeys.put(9, "isEmpty");
      sKeys.put(10, "isExpanded");
      sKeys.put(11, "isLoading");
      sKeys.put(12, "isSaving");
      sKeys.put(13, "numAttempts");
      sKeys.put(14, "numQuestions");
      // "numQuestions" at 14 and "num_questions" at 15 are separate entries. Lookup is by exact
      // integer, so each ID keeps its own spelling.
      sKeys.put(15, "num_questions");
      sKeys.put(16, "password");
      sKeys.put(17, "position");
      sKeys.put(18, "product");
      sKeys.put(19, "productViewModel");
      sKeys.put(20, "publishID");
      sKeys.put(21, "question");
      sKeys.put(22, "quiz");
      sKeys.put(23, "quizBrief");
      sKeys.put(24, "quizMeta");
      sKeys.put(25, "results");
      sKeys.put(26, "timestamp");
      // The last ID, 27. Any larger or negative ID makes convertBrIdToString return null.
      sKeys.put(27, "type");
    }
  }

  /**
   * Another lazily loaded holder, first touched by getLayoutId with a non-null tag. It maps each
   * tag string to its R.layout ID, the reverse of what getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    /**
     * It holds 31 entries, one per layout, matching INTERNAL_LAYOUT_ID_LOOKUP. Each key here must
     * equal, character for character, the tag that the matching switch case accepts. Otherwise
     * getLayoutId and getDataBinder disagree about the same view.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      sKeys.put("layout/answer_fragment_0", com.albenor.edu.quizPro.R.layout.answer_fragment);
      sKeys.put("layout/answer_item_mcq_single_0", com.albenor.edu.quizPro.R.layout.answer_item_mcq_single);
      sKeys.put("layout/attempt_history_fragment_0", com.albenor.edu.quizPro.R.layout.attempt_history_fragment);
      sKeys.put("layout/comment_item_0", com.albenor.edu.quizPro.R.layout.comment_item);
      sKeys.put("layout/contact_activity_0", com.albenor.edu.quizPro.R.layout.contact_activity);
      sKeys.put("layout/create_question_fragment_0", com.albenor.edu.quizPro.R.layout.create_question_fragment);
      sKeys.put("layout/create_quiz_activity_0", com.albenor.edu.quizPro.R.layout.create_quiz_activity);
      sKeys.put("layout/edit_quiz_activity_0", com.albenor.edu.quizPro.R.layout.edit_quiz_activity);
      sKeys.put("layout/edit_quiz_fragment_0", com.albenor.edu.quizPro.R.layout.edit_quiz_fragment);
      sKeys.put("layout/edit_quiz_published_fragment_0", com.albenor.edu.quizPro.R.layout.edit_quiz_published_fragment);
      sKeys.put("layout/home_fragment_0", com.albenor.edu.quizPro.R.layout.home_fragment);
      sKeys.put("layout/import_questions_fragment_0", com.albenor.edu.quizPro.R.layout.import_questions_fragment);
      sKeys.put("layout/list_fragment_0", com.albenor.edu.quizPro.R.layout.list_fragment);
      sKeys.put("layout/main_activity_0", com.albenor.edu.quizPro.R.layout.main_activity);
      sKeys.put("layout/play_question_fragment_0", com.albenor.edu.quizPro.R.layout.play_question_fragment);
      sKeys.put("layout/play_quiz_activity_0", com.albenor.edu.quizPro.R.layout.play_quiz_activity);
      sKeys.put("layout/play_quiz_details_fragment_0", com.albenor.edu.quizPro.R.layout.play_quiz_details_fragment);
      sKeys.put("layout/play_quiz_fragment_0", com.albenor.edu.quizPro.R.layout.play_quiz_fragment);
      sKeys.put("layout/play_quiz_holder_fragment_0", com.albenor.edu.quizPro.R.layout.play_quiz_holder_fragment);
      sKeys.put("layout/product_fragment_0", com.albenor.edu.quizPro.R.layout.product_fragment);
      sKeys.put("layout/product_item_0", com.albenor.edu.quizPro.R.layout.product_item);
      sKeys.put("layout/question_item_0", com.albenor.edu.quizPro.R.layout.question_item);
      sKeys.put("layout/question_list_fragment_0", com.albenor.edu.quizPro.R.layout.question_list_fragment);
      sKeys.put("layout/quiz_info_fragment_0", com.albenor.edu.quizPro.R.layout.quiz_info_fragment);
      sKeys.put("layout/quiz_item_0", com.albenor.edu.quizPro.R.layout.quiz_item);
      sKeys.put("layout/quiz_list_fragment_0", com.albenor.edu.quizPro.R.layout.quiz_list_fragment);
      sKeys.put("layout/quiz_results_fragment_0", com.albenor.edu.quizPro.R.layout.quiz_results_fragment);
      sKeys.put("layout/quiz_settings_fragment_0", com.albenor.edu.quizPro.R.layout.quiz_settings_fragment);
      sKeys.put("layout/review_quiz_fragment_0", com.albenor.edu.quizPro.R.layout.review_quiz_fragment);
      sKeys.put("layout/two_line_list_item_0", com.albenor.edu.quizPro.R.layout.two_line_list_item);
      // The last entry. A tag that is missing here makes getLayoutId return 0, even if
      // getDataBinder would accept that tag.
      sKeys.put("layout/web_view_activity_0", com.albenor.edu.quizPro.R.layout.web_view_activity);
    }
  }
}
