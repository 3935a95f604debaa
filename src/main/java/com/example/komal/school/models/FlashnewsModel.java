package com.example.komal.school.models;

/**
 * One flash-news line of the home screen's ticker.
 */
public class FlashnewsModel {
    private String news;

    public String getNews() {
        return news;
    }
}
