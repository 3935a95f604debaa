package com.example.komal.school.fragments;

import com.example.komal.school.models.User;

/**
 * Profile's academic tab: the stored student's admission number, class and section.
 */
public class TabFragment_two extends TabFragment_one {
    @Override
    String getDetails(User node) {
        return "Admission No: " + node.getAdmissionno() + "\nClass: " + node.getSetclasss() + "\nSection: " + node.getSection();
    }
}
