/*
 * A read-only student record that Gson builds from the login answer and that SharedPrefs stores
 * and reads back as JSON. There are no setters, so the values come only from JSON.
 */
package com.example.komal.school.models;

/**
 * A student as the server's login answers it; SharedPrefs keeps the signed-in one.
 */
public class User {
    /**
     * Gson matches these names to the JSON keys of both the server and SharedPrefs, so renaming
     * one leaves it null.
     */
    private String studentid, companyid, name, email, contactno, admissionno, setclasss, section;

    public String getStudentid() {
        return studentid;
    }

    public String getCompanyid() {
        return companyid;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getContactno() {
        return contactno;
    }

    public String getAdmissionno() {
        return admissionno;
    }

    public String getSetclasss() {
        return setclasss;
    }

    public String getSection() {
        return section;
    }
}
