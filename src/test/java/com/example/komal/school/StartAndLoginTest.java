/*
 * Checks how the app starts and how a student signs in. launch() starts MainActivity from the
 * launcher intent and returns the class of the screen it opens next, which depends on who is
 * stored in SharedPrefs. The sign-in tests post the form to /api/login and check the stored
 * student, the next screen, the topic entries Firebase queues, and what happens on no match or a
 * blank password.
 */
package com.example.komal.school;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.example.komal.school.ApiClient.SharedPrefs;
import com.example.komal.school.activity.LoginActivity;
import com.example.komal.school.teacher.TeacherDashboard;
import com.example.komal.school.teacher.TeacherLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class StartAndLoginTest extends ServerTest {
    private Class<?> launch() throws Exception {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The launcher intent must name MainActivity itself; the class opened next is read from
        // the shadow.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Class.forName(shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launcherRoutesByStoredUser() throws Exception {
        // With no one stored, launch leads to LoginActivity, and with a teacher stored, to
        // TeacherDashboard. Once a student is stored as well, NewScreen is chosen even though the
        // teacher is still there.
        assertEquals(LoginActivity.class, launch());
        signInTeacher();
        assertEquals(TeacherDashboard.class, launch());
        signInStudent();
        assertEquals(NewScreen.class, launch());
    }

    @Test
    public void studentSignsInAndReachesHome() throws Exception {
        // A one-element array is a match for the typed mobile and password.
        answers.put("/api/login", "[" + STUDENT + "]");
        final LoginActivity login = submit(LoginActivity.class, "9876543210", "pw");
        // Waits until the login screen finishes, which happens after the answer is handled.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        assertEquals("mobile=9876543210&pass=pw", takeApiRequest().getBody().readUtf8());
        assertEquals(NewScreen.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Asha Rao", SharedPrefs.getObject(context).getName());
        // Waits for four S! topic entries; logout in NewScreenTest expects the same four as U!
        // entries.
        waitFor(queued(",S!C17,S!All,S!C15B,S!C15"));
    }

    @Test
    public void noMatchShowsNoDataFound() throws Exception {
        // An empty array means no match: the screen shows a toast and stores no student.
        answers.put("/api/login", "[]");
        submit(LoginActivity.class, "9876543210", "wrong");
        waitFor(toast("No Data Found"));
        assertNull(SharedPrefs.getObject(context));
    }

    @Test
    public void emptyPasswordIsRefused() {
        // A password of a single space fails the field's check, and no request reaches the server
        // at all.
        LoginActivity login = submit(LoginActivity.class, "9876543210", " ");
        assertEquals("Enter a valid Password", ((EditText) login.findViewById(R.id.editTextpassword)).getError().toString());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void menuOpensTeacherSignIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(login).clickMenuItem(R.id.teacher_login);
        assertEquals(TeacherLoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
