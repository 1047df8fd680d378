/*
 * Single-method callback that passes a clicked Product object to its listener.
 */
package com.albenor.edu.quizPro.ui;

import com.albenor.edu.quizPro.model.Product;

public interface ProductClickCallback {
    void onClick(Product product);
}
