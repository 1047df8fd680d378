// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException (Cloud Firestore is not
// served here): a failed read or write of the in-memory FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {

    public FirebaseFirestoreException(String detailMessage) {
        super(detailMessage);
    }
}
