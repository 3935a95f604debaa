/*
 * Picks the start screen by which stored account exists, then finishes itself so Back does not
 * return to this routing step.
 */
package com.example.komal.school;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.komal.school.ApiClient.SharedPrefs;
import com.example.komal.school.activity.LoginActivity;
import com.example.komal.school.teacher.TeacherDashboard;

/**
 * The launcher: opens the home of the stored student or teacher, else the student sign-in.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> screen = LoginActivity.class;
        // The student is checked first, so when both a student and a teacher are stored, the
        // student home opens.
        if (SharedPrefs.getObject(this) != null) {
            screen = NewScreen.class;
        } else if (SharedPrefs.getTeacherObject(this) != null) {
            screen = TeacherDashboard.class;
        }
        startActivity(new Intent(this, screen));
        finish();
    }
}
