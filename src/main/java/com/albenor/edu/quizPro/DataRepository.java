/*
 * Wraps the AppDatabase handed to its first getInstance call and forwards product and comment
 * lookups by product id to that database's DAOs, returning their LiveData as is.
 */
package com.albenor.edu.quizPro;

import androidx.lifecycle.LiveData;

import com.albenor.edu.quizPro.db.AppDatabase;
import com.albenor.edu.quizPro.db.entity.CommentEntity;
import com.albenor.edu.quizPro.db.entity.ProductEntity;

import java.util.List;

/**
 * Hands out the local store's products and comments as LiveData. One instance per process.
 */
public class DataRepository {
    private static DataRepository sInstance;

    private final AppDatabase mDatabase;

    private DataRepository(final AppDatabase database) {
        mDatabase = database;
    }

    /**
     * Only the first call's database is kept; any later argument is ignored. The null check
     * repeats inside the lock so two threads that both pass the outer check still create one
     * instance.
     */
    public static DataRepository getInstance(final AppDatabase database) {
        if (sInstance == null) {
            synchronized (DataRepository.class) {
                if (sInstance == null) {
                    sInstance = new DataRepository(database);
                }
            }
        }
        return sInstance;
    }

    public LiveData<ProductEntity> loadProduct(final int productId) {
        return mDatabase.productDao().loadProduct(productId);
    }

    public LiveData<List<CommentEntity>> loadComments(final int productId) {
        return mDatabase.commentDao().loadComments(productId);
    }
}
