/*
 * Supplies two tab pages to a ViewPager, a personal-detail page and an academic-detail page.
 * getItem creates each page new, and getPageTitle gives the title for the same index.
 */
package com.example.komal.school.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.komal.school.fragments.TabFragment_one;
import com.example.komal.school.fragments.TabFragment_two;

public class ViewPagerTab extends FragmentPagerAdapter {
   public ViewPagerTab(FragmentManager fm) {
      super(fm);
   }

   @Override
   public Fragment getItem(int position) {
      // With getCount returning 2, a pager asks only for positions 0 and 1, so the null branch is
      // not reached that way.
      if (position == 0) {
         return new TabFragment_one();
      } else if (position == 1) {
         return new TabFragment_two();
      } else
         return null;
   }

   @Override
   public int getCount() {
      // This count must match the branches in getItem and getPageTitle; raising it without adding
      // a branch makes getItem return null for the new index.
      return 2;
   }
   @Override
   public CharSequence getPageTitle(int position) {
      if (position == 0) {
         return "Personal Detail";
      } else if (position == 1) {
         return "Academic Detail";
      } else
         return null;
   }
}
