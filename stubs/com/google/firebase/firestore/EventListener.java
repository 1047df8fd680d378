// Stand-in for com.google.firebase.firestore.EventListener (Cloud Firestore is not served here):
// what a snapshot listener of the in-memory FirebaseFirestore is called with.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
