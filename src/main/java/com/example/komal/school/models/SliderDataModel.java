package com.example.komal.school.models;

/**
 * An event; its picture is nid + ".jpg" under Utils.eventpicurl.
 */
public class SliderDataModel {
    private String nid;

    public String getNid() {
        return nid;
    }
}
