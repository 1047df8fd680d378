/*
 * Application subclass that holds app-wide limits and link prefixes as static fields.
 * getFirebaseConfig registers the current values of those fields as Remote Config defaults, and
 * restoreRemoteConfigValues can then overwrite the fields from Remote Config. It builds the
 * Firebase post helper lazily, and it builds the database from the executors created in onCreate,
 * so getDatabase and getRepository depend on onCreate having run first. The other static helpers
 * cover share links, connectivity, the soft keyboard, empty-field checks, the clipboard, reading a
 * file into bytes and drawing a letter thumbnail.
 */
package com.albenor.edu.quizPro;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextPaint;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.albenor.edu.quizPro.db.AppDatabase;
import com.albenor.edu.quizPro.db.firebase.FirebaseGetUtil;
import com.albenor.edu.quizPro.db.firebase.FirebasePostUtil;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BasicApp extends Application {

    public static final int MAX_IMAGE_SIZE_KB = 1024;
    /**
     * The L suffix makes the product a long: 1024 * 1024L = 1,048,576 bytes.
     */
    public static final long MAX_IMAGE_SIZE_BYTES = MAX_IMAGE_SIZE_KB * 1024L;
    public static final int HIGH_PRIORITY_UPDATE = 5;
    /**
     * Accepted spreadsheet MIME type strings; "application/vnd.ms-excel" is the official xls type.
     */
    public static final List<String> SUPPORTED_MIME_TPYES = Arrays.asList(
            "application/vnd.ms-excel",
            "application/msexcel",
            "application/x-msexcel",
            "application/x-ms-excel",
            "application/x-excel",
            "application/x-dos_ms_excel",
            "application/xls",
            "application/x-xls",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");

    /**
     * These limits are not final. MAX_QUIZZES, MAX_QUESTIONS and MAX_ANSWERS can be replaced by
     * restoreRemoteConfigValues, while MAX_ATTEMPTS, MAX_USERS_PER_QUIZ and MAX_FILE_SIZE are not
     * among the Remote Config keys.
     */
    public static int MAX_ATTEMPTS = 5;
    public static int MAX_QUIZZES = 10;
    public static int MAX_QUESTIONS = 30;
    public static int MAX_ANSWERS = 10;
    public static String GEN_PUB_ID_URL = "https://functions.example/publish";
    /**
     * Private, so it is read only here, in the Remote Config methods and in generateQuizShareLink.
     */
    private static String DYNAMIC_LINK_PREFIX = "https://links.example";
    public static String DEEP_LINK_PREFIX = "https://site.example/";
    public static String PRIVACY_POLICY_URL = "https://site.example/2020/10/privacy-policy.html";
    public static String CREDITS_URL = "https://site.example/2020/10/credits.html";
    public static int MAX_USERS_PER_QUIZ = 30;
    public static int MAX_FILE_SIZE = Integer.MAX_VALUE;

    public static final int RC_SIGN_IN = 9981;
    public static final int RC_UPDATE_APP = 1234;
    /**
     * Process-wide flag shared through getVerified and setVerified; it starts false on every
     * process start.
     */
    private static boolean verified = false;


    private AppExecutors mAppExecutors;
    private FirebasePostUtil firebasePostUtil;

    @Override
    public void onCreate() {
        super.onCreate();
        // getDatabase passes these executors to AppDatabase, so they must exist before any
        // database access.
        mAppExecutors = new AppExecutors();
    }

    /**
     * Every call applies default settings and registers the fields' current values as defaults
     * under keys named after the fields. Once restoreRemoteConfigValues has copied remote values
     * into the fields, later calls register those values as the defaults.
     */
    public static FirebaseRemoteConfig getFirebaseConfig() {
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        Map<String, Object> values = new HashMap<>();
        values.put("MAX_QUIZZES", MAX_QUIZZES);
        values.put("MAX_QUESTIONS", MAX_QUESTIONS);
        values.put("MAX_ANSWERS", MAX_ANSWERS);
        values.put("GEN_PUB_ID_URL", GEN_PUB_ID_URL);
        values.put("DYNAMIC_LINK_PREFIX", DYNAMIC_LINK_PREFIX);
        values.put("DEEP_LINK_PREFIX", DEEP_LINK_PREFIX);
        values.put("PRIVACY_POLICY_URL", PRIVACY_POLICY_URL);
        values.put("CREDITS_URL", CREDITS_URL);
        // setDefaultsAsync returns before the defaults are applied, so the instance returned may
        // not reflect them yet.
        mFirebaseRemoteConfig.setDefaultsAsync(values);
        return mFirebaseRemoteConfig;
    }

    public static void restoreRemoteConfigValues() {
        FirebaseRemoteConfig mFirebaseRemoteConfig = getFirebaseConfig();
        // Until the async defaults are applied every key reads 0 or "", so the values stay as
        // they are.
        if (mFirebaseRemoteConfig.getString("MAX_QUIZZES").isEmpty())
            return;
        // getLong returns a long; intValue keeps only the low 32 bits, so the stored int matches
        // only while the remote value fits in int range.
        MAX_QUIZZES = Long.valueOf(mFirebaseRemoteConfig.getLong("MAX_QUIZZES")).intValue();
        MAX_QUESTIONS = Long.valueOf(mFirebaseRemoteConfig.getLong("MAX_QUESTIONS")).intValue();
        MAX_ANSWERS = Long.valueOf(mFirebaseRemoteConfig.getLong("MAX_ANSWERS")).intValue();
        GEN_PUB_ID_URL = mFirebaseRemoteConfig.getString("GEN_PUB_ID_URL");
        DYNAMIC_LINK_PREFIX = mFirebaseRemoteConfig.getString("DYNAMIC_LINK_PREFIX");
        DEEP_LINK_PREFIX = mFirebaseRemoteConfig.getString("DEEP_LINK_PREFIX");
        PRIVACY_POLICY_URL = mFirebaseRemoteConfig.getString("PRIVACY_POLICY_URL");
        CREDITS_URL = mFirebaseRemoteConfig.getString("CREDITS_URL");
    }

    public FirebasePostUtil getFirebasePostUtil() {
        // Created on the first call and reused for this Application instance afterwards.
        if (firebasePostUtil == null)
            firebasePostUtil = new FirebasePostUtil(this);
        return firebasePostUtil;
    }

    public FirebaseGetUtil getFirebaseGetUtil() {
        // Unlike getFirebasePostUtil, no field is kept here; each call goes to
        // FirebaseGetUtil.getInstance.
        return FirebaseGetUtil.getInstance(this);
    }

    public AppDatabase getDatabase() {
        return AppDatabase.getInstance(this, mAppExecutors);
    }

    public DataRepository getRepository() {
        // Each call goes through getDatabase, so the repository is handed the database built with
        // this app's executors.
        return DataRepository.getInstance(getDatabase());
    }

    public static Uri generateQuizShareLink(String appendText) {
        // For appendText "abc" the link is DEEP_LINK_PREFIX followed by "?id=abc".
        String link = DEEP_LINK_PREFIX + "?id=" + appendText;
        FirebaseDynamicLinks firebaseDynamicLinks = FirebaseDynamicLinks.getInstance();
        // Setting the minimum version to 1 lets the link open in this app on Android.
        // buildDynamicLink assembles the link without a network call, so the Uri returned is the
        // long form.
        DynamicLink dynamicLink = firebaseDynamicLinks.createDynamicLink()
                .setLink(Uri.parse(link))
                .setDomainUriPrefix(DYNAMIC_LINK_PREFIX)
                // Open links with this app on Android
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder()
                                .setMinimumVersion(1)
                                .build())
                .buildDynamicLink();

        return dynamicLink.getUri();
    }

    public static boolean isConnectedToInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports false when the connectivity service is unavailable or there is no active
        // network, and true while the active network is connected or still connecting.
        if (connectivityManager == null) return false;
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static boolean getVerified() {
        return verified;
    }

    public static void setVerified(boolean verified) {
        BasicApp.verified = verified;
    }

    public static void showKeyboard(View v) {
        // Show soft keyboard
        InputMethodManager imm = (InputMethodManager)
                v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard as an implicit request rather than a forced one.
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View v) {
        // Hide soft keyboard
        InputMethodManager imm = (InputMethodManager)
                v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses v's window token, so v must be attached to a window for the keyboard of that window
        // to close.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static boolean checkValid(TextInputEditText et) {
        // Whitespace-only text counts as empty. The error message is built from the hint, so hint
        // "Title" gives "Title cannot be empty".
        if (et.getText().toString().trim().length() == 0) {
            et.setError(String.format("%s cannot be empty", et.getHint()));
            return false;
        }
        return true;
    }

    /**
     * Same check as the TextInputEditText overload, for plain EditText fields.
     */
    public static boolean checkValid(EditText et) {
        if (et.getText().toString().trim().length() == 0) {
            et.setError(String.format("%s cannot be empty", et.getHint()));
            return false;
        }
        return true;
    }

    public static void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever primary clip the clipboard held, using the label "CopiedText".
        ClipData clip = ClipData.newPlainText("CopiedText", text);
        clipboard.setPrimaryClip(clip);
    }

    public static byte[] readFileToBytes(File file) {
        // The buffer is sized from the file length at the time of the call.
        int size = (int) file.length();
        byte[] bytes = new byte[size];
        try {
            BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
            buf.read(bytes, 0, bytes.length);
            buf.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Callers get null instead of an exception when reading fails, so they must check for
            // it.
            return null;
        }
        return bytes;
    }

    /**
     * Draws a size-by-size bitmap: a green circle filling the square, with the uppercased first
     * letter of name centred in white. An empty name throws from charAt(0).
     */
    public static BitmapDrawable getThumbnail(Context context, String name, int size) {
        float fSize = size;
        Paint mBackgroundPaint = new Paint();
        TextPaint mCharaterPaint = new TextPaint();
        Rect rect = new Rect(0, 0, size, size);

        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setColor(Color.TRANSPARENT);

        mCharaterPaint.setAntiAlias(true);
        // Text size scales with both size and the user's font scale; for example, size 90 at
        // scaledDensity 2 gives 90 / 4.5 * 2 = 40 px.
        mCharaterPaint.setTextSize((float) (fSize / 4.5) * context.getResources().getDisplayMetrics().scaledDensity);
        mCharaterPaint.setColor(Color.WHITE);

        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(rect, mBackgroundPaint);

        String text = String.valueOf(name.charAt(0)).toUpperCase();
        // The same paint is recoloured after drawing the transparent square, so it can then fill
        // the circle.
        mBackgroundPaint.setColor(context.getResources().getColor(R.color.green_bottom));

        RectF boundingRect = new RectF(rect);
        // right and bottom first hold the text's width and line height. left and top are then
        // shifted to centre that box; for example, with size 100 and a text width of 20, left
        // becomes 40.
        boundingRect.right = mCharaterPaint.measureText(text, 0, 1);
        boundingRect.bottom = mCharaterPaint.descent() - mCharaterPaint.ascent();
        boundingRect.left += (rect.width() - boundingRect.right) / 2.0f;
        boundingRect.top += (rect.height() - boundingRect.bottom) / 2.0f;

        float radius = fSize / 2.0f;
        canvas.drawCircle(radius, radius, radius, mBackgroundPaint);
        // ascent is negative, so top minus ascent moves the baseline down far enough for the whole
        // glyph to sit inside the centred box.
        canvas.drawText(text, boundingRect.left, boundingRect.top - mCharaterPaint.ascent(), mCharaterPaint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

}
