// Stand-in for com.google.firebase.storage.FileDownloadTask (Cloud Storage for Firebase is not
// served here): the Task of a download from the in-memory FirebaseStorage into a file.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {

    FileDownloadTask(Task<TaskSnapshot> task) {
        super(task);
    }

    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
