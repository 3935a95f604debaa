package com.example.komal.school.models;

/**
 * A teacher as the server's teacher login answers it; SharedPrefs keeps the signed-in one.
 */
public class Teacher {
    public String userId, password;
    private String compId, name, email, classname, setion;

    public String getUserId() {
        return userId;
    }

    public String getCompId() {
        return compId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getClassname() {
        return classname;
    }

    public String getSetion() {
        return setion;
    }
}
