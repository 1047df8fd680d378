package com.albenor.edu.quizPro;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executors shared by the whole app. BasicApp creates one instance and hands it to AppDatabase.
 */
public class AppExecutors {
    private final Executor mDiskIO;

    public AppExecutors() {
        mDiskIO = Executors.newSingleThreadExecutor();
    }

    /**
     * A single thread, so database work runs in the order it was given.
     */
    public Executor diskIO() {
        return mDiskIO;
    }
}
