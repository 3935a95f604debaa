package com.example.komal.school.activity;

/**
 * The stored student's time table.
 */
public class TimeTable extends Schedule {
    @Override
    protected String type() {
        return "TimeTable";
    }
}
