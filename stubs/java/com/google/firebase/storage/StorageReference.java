// Stand-in for Firebase Storage's StorageReference (firebase-storage is not served by Maven Central):
// a path under the stand-in FirebaseStorage's folder; putFile copies the content there and the
// download URL is the local file's uri.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String joined = (path + "/" + pathString).replaceAll("/+", "/");
        if (joined.startsWith("/")) joined = joined.substring(1);
        if (joined.endsWith("/")) joined = joined.substring(0, joined.length() - 1);
        return new StorageReference(storage, joined);
    }

    public String getPath() {
        return "/" + path;
    }

    private File file() {
        return new File(storage.root, path);
    }

    /**
     * The copy runs on the calling thread and a finished task comes back, whereas Firebase returns
     * an UploadTask that uploads in the background.
     */
    public Task<UploadTask.TaskSnapshot> putFile(Uri uri) {
        File target = file();
        try {
            target.getParentFile().mkdirs();
            try (InputStream in = FirebaseApp.getInstance().getApplicationContext().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(target)) {
                if (in == null) throw new StorageException("cannot read " + uri);
                byte[] buffer = new byte[8192];
                long total = 0;
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    total += n;
                }
                return Tasks.forResult(new UploadTask.TaskSnapshot(this, total));
            }
        } catch (Exception e) {
            return Tasks.forException(e instanceof StorageException ? e : new StorageException(e.toString()));
        }
    }

    public Task<Uri> getDownloadUrl() {
        File target = file();
        if (!target.exists()) {
            return Tasks.forException(new StorageException("Object does not exist at location."));
        }
        return Tasks.forResult(Uri.fromFile(target));
    }
}
