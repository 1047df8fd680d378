/*
 * Builds one Room database named quizpro-db on the first call to getInstance, returns that same
 * instance on every later call, and exposes its product and comment DAOs.
 */
package com.albenor.edu.quizPro.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.albenor.edu.quizPro.AppExecutors;
import com.albenor.edu.quizPro.db.converter.DateConverter;
import com.albenor.edu.quizPro.db.dao.CommentDao;
import com.albenor.edu.quizPro.db.dao.ProductDao;
import com.albenor.edu.quizPro.db.entity.CommentEntity;
import com.albenor.edu.quizPro.db.entity.ProductEntity;

/**
 * The local store of products and their comments. One instance per process; its queries run on
 * the disk IO executor.
 */
@Database(entities = {ProductEntity.class, CommentEntity.class}, version = 1, exportSchema = false)
@TypeConverters(DateConverter.class)
public abstract class AppDatabase extends RoomDatabase {
    public static final String DATABASE_NAME = "quizpro-db";

    // volatile so that a thread reading a non-null instance also sees it fully built.
    private static volatile AppDatabase sInstance;

    public abstract ProductDao productDao();

    public abstract CommentDao commentDao();

    public static AppDatabase getInstance(final Context context, final AppExecutors executors) {
        // Checked once without the lock and again inside it, so two first callers cannot both
        // build a database.
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                if (sInstance == null) {
                    // Uses the application context so the database keeps no reference to a
                    // short-lived caller's context; later calls ignore both arguments.
                    sInstance = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, DATABASE_NAME)
                            .setQueryExecutor(executors.diskIO())
                            .build();
                }
            }
        }
        return sInstance;
    }
}
