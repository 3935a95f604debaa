/*
 * Saves a signed-in account as one Gson JSON string under the key "user", in a separate private
 * preferences file for each role, and reads it back into its model class. The public methods only
 * choose the file and type, and read() and write() do the work.
 */
package com.example.komal.school.ApiClient;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.komal.school.models.Teacher;
import com.example.komal.school.models.User;
import com.google.gson.Gson;

/**
 * Keeps the signed-in student in "school_prefs" and the signed-in teacher in "komal", as JSON;
 * the logouts clear those files. No stored user reads as null.
 */
public class SharedPrefs {
    /**
     * Both files use the same key, so only the file name separates student from teacher.
     */
    private static final String KEY = "user";

    public static User getObject(Context context) {
        return read(context, "school_prefs", User.class);
    }

    public static void setData(Context context, User user) {
        write(context, "school_prefs", user);
    }

    public static Teacher getTeacherObject(Context context) {
        return read(context, "komal", Teacher.class);
    }

    public static void setTecherData(Context context, Teacher teacher) {
        write(context, "komal", teacher);
    }

    private static <T> T read(Context context, String file, Class<T> type) {
        // With nothing stored, getString gives null and Gson's fromJson returns null for it, which
        // is how callers detect that no one is signed in.
        return new Gson().fromJson(context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(KEY, null), type);
    }

    private static void write(Context context, String file, Object user) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        editor.putString(KEY, new Gson().toJson(user));
        // commit() writes synchronously, so the value is saved before the next screen reads it.
        editor.commit();
    }
}
