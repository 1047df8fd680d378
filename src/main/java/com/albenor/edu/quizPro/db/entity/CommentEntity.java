/*
 * Room entity for one comment, with the getters and setters Room uses to read and fill each row.
 */
package com.albenor.edu.quizPro.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.albenor.edu.quizPro.model.Comment;

import java.util.Date;

/**
 * A row of "comment", belonging to the product with id productId.
 */
@Entity(tableName = "comment")
public class CommentEntity implements Comment {
    @PrimaryKey
    private int id;
    private int productId;
    private String text;
    /**
     * Stored through the DateConverter registered on the database.
     */
    private Date postedAt;

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    @Override
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public Date getPostedAt() {
        return postedAt;
    }

    public void setPostedAt(Date postedAt) {
        this.postedAt = postedAt;
    }
}
