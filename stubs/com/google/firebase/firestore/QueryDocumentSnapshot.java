// Stand-in for com.google.firebase.firestore.QueryDocumentSnapshot (Cloud Firestore is not
// served here): a document that a query of the in-memory FirebaseFirestore found.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(String path, Map<String, Object> data) {
        super(path, data);
    }
}
