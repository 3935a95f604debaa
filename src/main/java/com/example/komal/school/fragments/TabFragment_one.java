/*
 * Profile tab whose whole view is one inflated TextView, filled by getDetails with the stored
 * student. TabFragment_two overrides only getDetails to show the academic fields.
 */
package com.example.komal.school.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.komal.school.ApiClient.SharedPrefs;
import com.example.komal.school.R;
import com.example.komal.school.models.User;

/**
 * Profile's personal tab: the stored student's name, email and contact number.
 */
public class TabFragment_one extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires fragment_tab's root view to be a TextView.
        TextView details = (TextView) inflater.inflate(R.layout.fragment_tab, container, false);
        details.setText(getDetails(SharedPrefs.getObject(getContext())));
        return details;
    }

    String getDetails(User node) {
        // A missing field prints as the text "null" through concatenation.
        return "Name: " + node.getName() + "\nEmail: " + node.getEmail() + "\nContact No: " + node.getContactno();
    }
}
