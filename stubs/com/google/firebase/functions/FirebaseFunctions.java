// Stand-in for com.google.firebase.functions.FirebaseFunctions (Cloud Functions for Firebase is
// not served here): hands out the app's callable functions, which run in this process.
package com.google.firebase.functions;

public class FirebaseFunctions {
    private static final FirebaseFunctions sInstance = new FirebaseFunctions();

    public static FirebaseFunctions getInstance() {
        return sInstance;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}
