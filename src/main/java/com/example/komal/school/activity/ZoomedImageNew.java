package com.example.komal.school.activity;

/**
 * A gallery photo, large, from the full URL passed as "gallery".
 */
public class ZoomedImageNew extends ZoomedImage {
    @Override
    protected String getUrl() {
        return getIntent().getStringExtra("gallery");
    }
}
