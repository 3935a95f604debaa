package com.example.komal.school.activity;

/**
 * The stored student's fee transactions page on the school portal.
 */
public class FeeTransaction extends Attendance {
    @Override
    protected String page() {
        return "M_Fee_Transaction";
    }
}
