// Stand-in for Firebase Storage's StorageException (firebase-storage is not served by Maven Central).
package com.google.firebase.storage;

import com.google.firebase.FirebaseException;

public class StorageException extends FirebaseException {
    public StorageException(String message) {
        super(message);
    }
}
