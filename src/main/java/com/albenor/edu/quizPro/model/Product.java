/*
 * Read-only accessors for a product's ID, name, description and integer price.
 */
package com.albenor.edu.quizPro.model;

public interface Product {
    int getId();

    String getName();

    String getDescription();

    int getPrice();
}
