// Plain stand-in for com.firebase.ui.auth.AuthUI (FirebaseUI Auth is not served here), with the
// members MainActivity calls. The sign-in intent opens SignInActivity, a plain screen of this stub
// (registered in the app's manifest under the action SIGN_IN) that takes a display name and an
// email, signs that user into the FirebaseAuth stand-in and returns RESULT_OK; Back returns
// RESULT_CANCELED.
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;

public class AuthUI {
    public static final String ACTION_SIGN_IN = "com.firebase.ui.auth.SIGN_IN";
    private static final AuthUI sInstance = new AuthUI();

    public static AuthUI getInstance() {
        return sInstance;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public static class SignInIntentBuilder {
        public Intent build() {
            return new Intent(ACTION_SIGN_IN);
        }
    }

    public static class SignInActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setTitle("Sign in");
            EditText name = new EditText(this);
            name.setHint("Name");
            EditText email = new EditText(this);
            email.setHint("Email");
            Button signIn = new Button(this);
            signIn.setText("Sign in");
            signIn.setOnClickListener(v -> {
                if (TextUtils.isEmpty(email.getText().toString().trim())) {
                    email.setError("Email cannot be empty");
                    return;
                }
                FirebaseAuth.getInstance().signIn(name.getText().toString().trim(), email.getText().toString().trim());
                setResult(RESULT_OK);
                finish();
            });
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(name);
            layout.addView(email);
            layout.addView(signIn);
            setContentView(layout);
        }
    }
}
