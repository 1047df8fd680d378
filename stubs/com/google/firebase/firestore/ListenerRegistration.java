// Stand-in for com.google.firebase.firestore.ListenerRegistration (Cloud Firestore is not served
// here): stops a snapshot listener of the in-memory FirebaseFirestore.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
