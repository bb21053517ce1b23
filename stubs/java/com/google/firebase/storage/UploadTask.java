// Stand-in for Firebase Storage's UploadTask (firebase-storage is not served by Maven Central):
// only its TaskSnapshot, the result of the stand-in StorageReference.putFile.
package com.google.firebase.storage;

/**
 * This is not a Task here, unlike Firebase's UploadTask, which extends Task.
 */
public class UploadTask {
    public static class TaskSnapshot {
        private final StorageReference reference;
        private final long bytes;

        TaskSnapshot(StorageReference reference, long bytes) {
            this.reference = reference;
            this.bytes = bytes;
        }

        public StorageReference getStorage() {
            return reference;
        }

        public long getBytesTransferred() {
            return bytes;
        }
    }
}
