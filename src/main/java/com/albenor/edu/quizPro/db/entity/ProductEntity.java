package com.albenor.edu.quizPro.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.albenor.edu.quizPro.model.Product;

/**
 * A row of "product". id and price are Integer because ProductDao.searchAllProducts reads only
 * chapter, which leaves every other column null.
 */
@Entity(tableName = "product")
public class ProductEntity implements Product {
    @PrimaryKey
    private Integer id;
    private String name;
    private String description;
    private Integer price;
    private String chapter;

    @Override
    public int getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }
}
