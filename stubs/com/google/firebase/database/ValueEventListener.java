// Stand-in for Firebase Realtime Database's ValueEventListener (the SDK is not served here): receives the result of a read.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
