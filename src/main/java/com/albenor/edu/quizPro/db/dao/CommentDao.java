/*
 * Room access to comment rows filtered by productId. The results come either as LiveData that
 * re-emits when the table changes or as a plain list for callers already off the main thread. Rows
 * are inserted in batches.
 */
package com.albenor.edu.quizPro.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.albenor.edu.quizPro.db.entity.CommentEntity;

import java.util.List;

@Dao
public interface CommentDao {
    @Query("SELECT * FROM comment where productId = :productId")
    LiveData<List<CommentEntity>> loadComments(int productId);

    @Query("SELECT * FROM comment where productId = :productId")
    List<CommentEntity> loadCommentsSync(int productId);

    /**
     * REPLACE overwrites any existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<CommentEntity> comments);
}
