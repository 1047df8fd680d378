// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth is not served here): a plain
// holder of the signed-in user. The sign-in screen and tests sign a user in through signIn.
package com.google.firebase.auth;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth sInstance = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return sInstance;
    }

    /**
     * Signs in the account of this email; the same email always gets the same uid.
     */
    public FirebaseUser signIn(String displayName, String email) {
        String uid = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        currentUser = new FirebaseUser(uid, displayName, email);
        return currentUser;
    }

    /**
     * Null when nobody is signed in.
     */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    public void signOut() {
        currentUser = null;
    }
}
