package com.example.komal.school.activity;

/**
 * A school page ("gallery") with its "title".
 */
public class WebViewnew extends WebView {
}
