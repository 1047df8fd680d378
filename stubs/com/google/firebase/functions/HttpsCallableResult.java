// Stand-in for com.google.firebase.functions.HttpsCallableResult (Cloud Functions for Firebase is
// not served here): what a callable function returned.
package com.google.firebase.functions;

import java.util.HashMap;
import java.util.Map;

public class HttpsCallableResult {
    private final Object data;

    HttpsCallableResult(Map<String, Object> data) {
        this.data = new HashMap<>(data);
    }

    /**
     * A HashMap, as the function's JSON object arrives.
     */
    public Object getData() {
        return data;
    }
}
