// Stand-in for Firebase's DatabaseError: why a listener was cancelled.
package com.google.firebase.database;

public class DatabaseError {
}
