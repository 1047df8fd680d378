// Stand-in for com.google.firebase.firestore.Source (Cloud Firestore is not served here): where a
// read is served from. The in-memory FirebaseFirestore is the server itself.
package com.google.firebase.firestore;

public enum Source {
    SERVER
}
