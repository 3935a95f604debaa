package com.example.komal.school.activity;

import com.example.komal.school.ApiClient.SharedPrefs;
import com.example.komal.school.models.User;
import com.example.komal.school.push.Utils;

/**
 * The stored student's attendance page on the school portal; FeeTransaction and MapsActivity open
 * their pages the same way.
 */
public class Attendance extends WebView {
    @Override
    protected String getUrl() {
        User node = SharedPrefs.getObject(this);
        return Utils.UrlForMobilePagesStudent + "Student/" + page() + ".aspx?comp=" + node.getCompanyid() + "&cls=" + node.getSetclasss() + "&sec=" + node.getSection() + "&id=" + node.getAdmissionno();
    }

    protected String page() {
        return "M_Show_Attendance";
    }
}
