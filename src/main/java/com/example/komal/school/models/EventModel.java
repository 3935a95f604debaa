package com.example.komal.school.models;

import java.io.Serializable;

/**
 * A gallery category; GalleryAdapter hands it to GalleryImages in an Intent.
 */
public class EventModel implements Serializable {
    private String category_id, category_name;

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }
}
