// Stand-in for Firebase's ValueEventListener: told of a node's value and its changes.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
