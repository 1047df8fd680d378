/*
 * Screen for sending feedback: a dropdown of four fixed contact types and a free-text description.
 * Tapping the button checks connectivity, then validates the description. It then builds a map of
 * the chosen type, the text and the current user's uid and posts it through the app's
 * FirebasePostUtil. The binding's loading flag is raised for the duration of the request, and the
 * screen closes once the send succeeds. onDestroy nulls the binding, and the completion callback
 * checks for that before touching it.
 */
package com.albenor.edu.quizPro.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.albenor.edu.quizPro.BasicApp;
import com.albenor.edu.quizPro.R;
import com.albenor.edu.quizPro.databinding.ContactActivityBinding;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactActivity extends AppCompatActivity {

    public static final String TAG = "ContactActivity";
    /**
     * Index 0, "Feedback", is preselected in onCreate, so the order of this list sets the default
     * type.
     */
    private static final List<String> contact_types = Arrays.asList("Feedback", "Report a bug", "Request a feature", "Other");
    private ContactActivityBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Font interception is configured before setContentView, so it is already in place when
        // this layout inflates.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/bold.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        mBinding = DataBindingUtil.setContentView(this, R.layout.contact_activity);
        mBinding.setIsLoading(false);

        // Setup action bar
        setSupportActionBar(mBinding.toolbar);
        mBinding.toolbar.setTitle("Contact");
        try {
            getSupportActionBar().setTitle("Contact");
        } catch (Exception ignored) {
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, R.layout.question_menu_popup_item, contact_types);
        mBinding.filledExposedDropdown.setAdapter(arrayAdapter);
        // Passing false skips AutoCompleteTextView filtering, so the dropdown keeps listing all
        // four types instead of only the one matching the preset text.
        mBinding.filledExposedDropdown.setText(contact_types.get(0), false);

        setFocusChangeListeners();


        mBinding.createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked first: an offline tap only shows a toast and skips both
                // validation and sending.
                if (BasicApp.isConnectedToInternet(getApplicationContext())) {

                    if (checkInput()) {
                        mBinding.setIsLoading(true);
                        // The posted map holds exactly three keys: the selected type text, the
                        // description text and the user's uid.
                        Map<String, Object> data = new HashMap<>();
                        data.put("type", mBinding.filledExposedDropdown.getText().toString());
                        data.put("feedback", mBinding.description.getText().toString());
                        // A signed-in Firebase user is required here, since getCurrentUser() is
                        // dereferenced without a check.
                        data.put("userID", FirebaseAuth.getInstance().getCurrentUser().getUid());
                        ((BasicApp) getApplication()).getFirebasePostUtil().sendFeedback(data).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                // The send can finish after onDestroy has dropped the binding.
                                if (mBinding != null)
                                    mBinding.setIsLoading(false);
                                // Success closes the screen, while failure keeps it open with the
                                // typed text intact for another attempt.
                                if (task.isSuccessful()) {
                                    Toast.makeText(ContactActivity.this, "Sent!", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                    Toast.makeText(ContactActivity.this, "Unable to send", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                } else {
                    Toast.makeText(ContactActivity.this, "Unable to connect to the internet", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // The send callback's null check relies on this field being cleared here.
        mBinding = null;
        super.onDestroy();
    }


    private void setFocusChangeListeners() {
        mBinding.description.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    BasicApp.hideKeyboard(view);
                }
            }
        });
    }

    private boolean checkInput() {
        // Only the description is validated, because the type field always holds a value from the
        // preselection.
        return BasicApp.checkValid(mBinding.description);
    }
}
