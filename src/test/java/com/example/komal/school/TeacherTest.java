/*
 * Covers the teacher side against the test server. It checks signing in through
 * TeacherLoginActivity, the dashboard's header, tiles and drawer, the teacher's schedule list and
 * logout. open() selects a drawer item on the dashboard and returns the intent that item started.
 */
package com.example.komal.school;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.komal.school.ApiClient.SharedPrefs;
import com.example.komal.school.activity.LoginActivity;
import com.example.komal.school.adapters.ScheduleAdapter;
import com.example.komal.school.push.Utils;
import com.example.komal.school.teacher.ScheduleTeacher;
import com.example.komal.school.teacher.TeacherDashboard;
import com.example.komal.school.teacher.TeacherLoginActivity;
import com.example.komal.school.teacher.WebViewNew;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class TeacherTest extends ServerTest {
    @Test
    public void teacherSignsInToTheDashboard() throws Exception {
        // The password contains an &, so the posted form body must encode it as %26.
        answers.put("/api/teacherlogin", "[" + TEACHER + "]");
        final TeacherLoginActivity login = submit(TeacherLoginActivity.class, "T9", "chalk&1");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        assertEquals("user=T9&pass=chalk%261", takeApiRequest().getBody().readUtf8());
        assertEquals(TeacherDashboard.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Ravi Kumar", SharedPrefs.getTeacherObject(context).getName());
        // Two subscribe entries are queued; the first reads as compId C1, userId T9 and the name
        // in lower case without its space.
        waitFor(queued(",S!C1T9ravikumar,S!tall"));
    }

    @Test
    public void wrongPasswordShowsNoDataFound() throws Exception {
        // No match: a toast, and no teacher is stored.
        answers.put("/api/teacherlogin", "[]");
        submit(TeacherLoginActivity.class, "T9", "nope");
        waitFor(toast("No Data Found"));
        assertNull(SharedPrefs.getTeacherObject(context));
    }

    private Intent open(TeacherDashboard dashboard, int drawerItem) {
        dashboard.onNavigationItemSelected(((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().findItem(drawerItem));
        return shadowOf(dashboard).getNextStartedActivity();
    }

    @Test
    public void dashboardShowsTheTeacherAndOpensTheirPages() throws Exception {
        // Both a student and a teacher are stored, yet the header must show the teacher's name and
        // email.
        signInStudent();
        signInTeacher();
        TeacherDashboard dashboard = Robolectric.buildActivity(TeacherDashboard.class).setup().get();
        View header = ((NavigationView) dashboard.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Ravi Kumar", ((TextView) header.findViewById(R.id.name_user)).getText().toString());
        assertEquals("ravi@school.test", ((TextView) header.findViewById(R.id.email_user)).getText().toString());

        // The pending-questions tile builds its URL from the teacher's company, class, section and
        // user id, and WebViewNew loads exactly that URL under its title.
        dashboard.findViewById(R.id.showquestion).performClick();
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(WebViewNew.class.getName(), intent.getComponent().getClassName());
        assertEquals(Utils.UrlForMobilePagesStudent + "Teacher/M_Unanswered_Quest.aspx?comp=C1&cls=5&sec=B&usrid=T9", intent.getStringExtra("gallery"));
        WebViewNew page = Robolectric.buildActivity(WebViewNew.class, intent).setup().get();
        assertEquals("Pending Questions", page.getTitle().toString());
        assertEquals(intent.getStringExtra("gallery"), shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        // The drawer's events item opens the change-password page, with the & of the stored
        // password encoded as %26.
        intent = open(dashboard, R.id.events);
        assertEquals(Utils.UrlForMobilePagesStudent + "Teacher/M_Change_Password.aspx?usrid=T9&pwdt=chalk%261", intent.getStringExtra("gallery"));
        // The profile tile opens ScheduleTeacher.
        dashboard.findViewById(R.id.profile).performClick();
        assertEquals(ScheduleTeacher.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scheduleIsTheTeachersClass() throws Exception {
        signInTeacher();
        // ScheduleTeacher asks for type Schedule with the teacher's company, class and section,
        // and shows the single row with ScheduleAdapter.
        answers.put("/api/homework", "[{\"msg\":\"Mon\",\"desc\":\"Maths 9am\",\"imageurl\":\"\"}]");
        RecyclerView list = loaded(ScheduleTeacher.class, null);
        assertEquals(ScheduleAdapter.class, list.getAdapter().getClass());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("/api/homework?type=Schedule&comp=C1&cls=5&sec=B", takeApiRequest().getPath());
    }

    @Test
    public void logoutClearsTheTeacher() throws Exception {
        // Logout leads to the student LoginActivity, clears the stored teacher and queues U!
        // entries for the two topics subscribed at sign-in.
        signInTeacher();
        TeacherDashboard dashboard = Robolectric.buildActivity(TeacherDashboard.class).setup().get();
        assertEquals(LoginActivity.class.getName(), open(dashboard, R.id.nav_send).getComponent().getClassName());
        assertNull(SharedPrefs.getTeacherObject(context));
        waitFor(queued(",U!C1T9ravikumar,U!tall"));
    }
}
