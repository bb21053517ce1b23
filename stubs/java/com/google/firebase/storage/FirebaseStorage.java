// Stand-in for Firebase Storage's FirebaseStorage (firebase-storage is not served by Maven Central).
// Files are kept on the device, under the app's files dir, in a folder named firebase-storage.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            File dir = new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "firebase-storage");
            instance = new FirebaseStorage(dir);
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String location) {
        return getReference().child(location);
    }
}
