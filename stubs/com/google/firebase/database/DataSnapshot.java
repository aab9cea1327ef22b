// Stand-in for Firebase Realtime Database's DataSnapshot (the SDK is not served here): a parsed JSON value and its children.
package com.google.firebase.database;

import org.json.JSONObject;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String key) {
        if (value instanceof JSONObject) {
            return new DataSnapshot(((JSONObject) value).opt(key));
        }
        return new DataSnapshot(null);
    }

    public Object getValue() {
        return value == JSONObject.NULL ? null : value;
    }
}
