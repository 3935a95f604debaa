/*
 * Shows the profile as tabs over a ViewPager. ViewPagerTab supplies the pages through the support
 * fragment manager, and the TabLayout is linked to the pager to take its tabs from them.
 */
package com.example.komal.school.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.example.komal.school.R;
import com.example.komal.school.adapters.ViewPagerTab;
import com.example.komal.school.push.BaseActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * The stored student's profile in two tabs: personal and academic details.
 */
public class Profile extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new ViewPagerTab(getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }
}
