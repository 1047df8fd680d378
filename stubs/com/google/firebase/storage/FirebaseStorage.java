// Stand-in for com.google.firebase.storage.FirebaseStorage (Cloud Storage for Firebase is not
// served here): a small in-memory file store that keeps each file's bytes by its path.
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static final FirebaseStorage sInstance = new FirebaseStorage();
    final Map<String, byte[]> files = new HashMap<>();

    public static FirebaseStorage getInstance() {
        return sInstance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
