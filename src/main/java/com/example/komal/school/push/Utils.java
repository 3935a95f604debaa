package com.example.komal.school.push;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * App-wide settings. server is the school server's root URL; every URL below starts from it, so
 * setServer() builds them again when it changes.
 */
public class Utils {
    public static String server, UrlForMobilePagesStudent, profileurl, eventpicurl, galleryurl, hw, websiteurl;
    public static String AppNameForLoginAndHeading = "School App";
    // Set by "switch screen" before it opens MainActivity.
    public static int mainPage = 0;

    // The Join Us links; each flag shows its link in the list.
    public static boolean fb = true, twitter = true, googlelink = true, insta = true, website = true, youtube = true;
    public static String fburl = "https://www.facebook.com/";
    public static String twitterurl = "https://twitter.com/";
    public static String googleurl = "https://www.google.com/";
    public static String instaurl = "https://www.instagram.com/";
    public static String youtubeurl = "https://www.youtube.com/";

    static {
        setServer("http://localhost:8080/");
    }

    public static void setServer(String url) {
        server = url;
        websiteurl = url;
        UrlForMobilePagesStudent = url + "mobile/";
        profileurl = url + "photos/profile/";
        eventpicurl = url + "photos/events/";
        galleryurl = url + "photos/gallery/";
        hw = url + "files/";
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
