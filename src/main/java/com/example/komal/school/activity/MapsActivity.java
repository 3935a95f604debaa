package com.example.komal.school.activity;

/**
 * The stored student's bus tracker page on the school portal.
 */
public class MapsActivity extends Attendance {
    @Override
    protected String page() {
        return "M_Bus_Tracker";
    }
}
