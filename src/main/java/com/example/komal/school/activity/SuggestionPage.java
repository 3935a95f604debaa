package com.example.komal.school.activity;

/**
 * Posts a suggestion with the stored student's details.
 */
public class SuggestionPage extends LeaveActivity {
    @Override
    protected String type() {
        return "Suggestion";
    }
}
