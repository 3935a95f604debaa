package com.example.komal.school.models;

/**
 * A gallery photo; the picture is photoid + ".jpg" under Utils.galleryurl.
 */
public class EventImagesModel {
    private String photoid;

    public String getPhotoid() {
        return photoid;
    }
}
