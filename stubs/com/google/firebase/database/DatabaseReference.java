// Stand-in for Firebase Realtime Database's DatabaseReference (the SDK is not served here): reads <firebase.database.url>/<path>.json once, off the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONTokener;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Unlike the SDK, one plain HTTP read with no cache or live updates.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Runnable result;
                try {
                    final DataSnapshot snapshot = new DataSnapshot(new JSONTokener(read()).nextValue());
                    result = new Runnable() {
                        @Override
                        public void run() {
                            listener.onDataChange(snapshot);
                        }
                    };
                } catch (Exception e) {
                    final DatabaseError error = new DatabaseError(e.toString());
                    result = new Runnable() {
                        @Override
                        public void run() {
                            listener.onCancelled(error);
                        }
                    };
                }
                new Handler(Looper.getMainLooper()).post(result);
            }
        }).start();
    }

    private String read() throws Exception {
        // Address comes from a system property, not the app's Firebase config.
        String address = System.getProperty("firebase.database.url");
        if (address == null || address.isEmpty()) {
            throw new IllegalStateException("No database address: the system property firebase.database.url is not set");
        }
        if (address.endsWith("/")) {
            address = address.substring(0, address.length() - 1);
        }
        StringBuilder text = new StringBuilder();
        InputStream in = new URL(address + "/" + path + ".json").openStream();
        try {
            Reader reader = new InputStreamReader(in, "UTF-8");
            char[] buffer = new char[4096];
            for (int n; (n = reader.read(buffer)) != -1; ) {
                text.append(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return text.toString();
    }
}
