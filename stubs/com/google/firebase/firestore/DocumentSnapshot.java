// Stand-in for com.google.firebase.firestore.DocumentSnapshot (Cloud Firestore is not served
// here): a document of the in-memory FirebaseFirestore as it was when read.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final String path;
    private final Map<String, Object> data;

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The document mapped onto a bean through its setters; null when the document doesn't exist.
     */
    public <T> T toObject(Class<T> valueClass) {
        return data == null ? null : FirebaseFirestore.toObject(data, valueClass);
    }

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    public String getString(String field) {
        return (String) get(field);
    }
}
