package com.example.komal.school.teacher;

/**
 * A teacher's page ("gallery") with its "title".
 */
public class WebViewNew extends com.example.komal.school.activity.WebView {
}
