// Stand-in for com.google.firebase.storage.StorageReference (Cloud Storage for Firebase is not
// served here): a path in the in-memory FirebaseStorage, with its uploads, downloads and delete.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Holds a path into the in-memory FirebaseStorage and does each upload, download and delete at
 * once on the calling thread, returning a Task that is already finished, whereas the real client
 * works over the network and completes its tasks later.
 */
public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    /**
     * Misses fail with FileNotFoundException and size or write errors with IOException, whereas
     * the real client fails its tasks with a StorageException.
     */
    private byte[] stored() throws FileNotFoundException {
        synchronized (storage) {
            byte[] bytes = storage.files.get(path);
            if (bytes == null)
                throw new FileNotFoundException("Object does not exist at location: " + path);
            return bytes;
        }
    }

    /**
     * Fails when the file is missing or larger than maxDownloadSizeBytes.
     */
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        try {
            byte[] bytes = stored();
            if (bytes.length > maxDownloadSizeBytes)
                throw new IOException("The maximum allowed buffer size was exceeded: " + path);
            return Tasks.forResult(bytes.clone());
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public FileDownloadTask getFile(File destinationFile) {
        try {
            byte[] bytes = stored();
            destinationFile.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(destinationFile)) {
                out.write(bytes);
            }
            return new FileDownloadTask(Tasks.forResult(new FileDownloadTask.TaskSnapshot()));
        } catch (IOException e) {
            return new FileDownloadTask(Tasks.<FileDownloadTask.TaskSnapshot>forException(e));
        }
    }

    /**
     * Reads the stream to its end, closes it and stores its bytes at this path.
     */
    public UploadTask putStream(InputStream stream) {
        try (InputStream in = stream) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; )
                bytes.write(buffer, 0, n);
            synchronized (storage) {
                storage.files.put(path, bytes.toByteArray());
            }
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot()));
        } catch (IOException e) {
            return new UploadTask(Tasks.<UploadTask.TaskSnapshot>forException(e));
        }
    }

    /**
     * Fails when no file is at this path.
     */
    public Task<Void> delete() {
        synchronized (storage) {
            if (storage.files.remove(path) == null)
                return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        }
        return Tasks.forResult(null);
    }
}
