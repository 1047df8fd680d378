/*
 * Room access to the product table: all rows, a single row by id (observable or synchronous), a
 * chapter search and a batch insert that overwrites rows with matching keys.
 */
package com.albenor.edu.quizPro.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.albenor.edu.quizPro.db.entity.ProductEntity;

import java.util.List;

@Dao
public interface ProductDao {
    @Query("SELECT * FROM product")
    LiveData<List<ProductEntity>> loadAllProducts();

    /**
     * Only the chapter column is selected, de-duplicated, so each returned entity carries just a
     * chapter value. The search is a LIKE pattern, so the caller supplies any wildcards, as in
     * "%abc%".
     */
    @Query("SELECT distinct chapter FROM product where chapter like :search")
    LiveData<List<ProductEntity>> searchAllProducts(String search);

    @Query("SELECT * FROM product where id = :productId")
    LiveData<ProductEntity> loadProduct(int productId);

    /**
     * Synchronous variant that returns null when no row has that id.
     */
    @Query("SELECT * FROM product where id = :productId")
    ProductEntity loadProductSync(int productId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ProductEntity> products);
}
