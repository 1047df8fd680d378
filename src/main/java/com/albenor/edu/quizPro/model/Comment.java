/*
 * Read-only accessors for a posted comment's text, time, ID and product ID.
 */
package com.albenor.edu.quizPro.model;

import java.util.Date;

public interface Comment {
    String getText();

    Date getPostedAt();

    int getId();

    int getProductId();
}
