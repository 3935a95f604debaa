package com.example.komal.school.models;

/**
 * A homework, circular, schedule or time-table row: text, description and an optional attachment
 * (imageurl, relative to Utils.hw).
 */
public class HomeWorkModel {
    private String msg, desc, imageurl;

    public String getMsg() {
        return msg;
    }

    public String getDesc() {
        return desc;
    }

    public String getImageurl() {
        return imageurl;
    }
}
