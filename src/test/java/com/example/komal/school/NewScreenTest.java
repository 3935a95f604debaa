/*
 * Exercises the student home screen, NewScreen, against the test server. It covers the drawer
 * header taken from the stored student, the news ticker fed by /api/flash and its 1200 ms scroll
 * timer, the tiles and drawer entries that open web pages, the Join Us list, the profile tabs,
 * posting leave and suggestions, and logout. home() signs in the student, puts the ticker's answer
 * and starts the screen. It keeps the controller so that a test can later drive the screen through
 * destroy.
 */
package com.example.komal.school;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.komal.school.ApiClient.SharedPrefs;
import com.example.komal.school.activity.LeaveActivity;
import com.example.komal.school.activity.LoginActivity;
import com.example.komal.school.activity.Profile;
import com.example.komal.school.activity.SuggestionPage;
import com.example.komal.school.activity.WebView;
import com.example.komal.school.activity.WebViewnew;
import com.example.komal.school.activity.WebviewLinkActivity;
import com.example.komal.school.push.Utils;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewScreenTest extends ServerTest {
    /**
     * Kept by home() so that logoutClearsTheStudent can move the same screen through pause, stop
     * and destroy.
     */
    private ActivityController<NewScreen> controller;

    private NewScreen home() throws Exception {
        signInStudent();
        answers.put("/api/flash", "[{\"news\":\"Sports day on Friday\"},{\"news\":\"Fees due\"},{\"news\":\"Holiday\"}]");
        controller = Robolectric.buildActivity(NewScreen.class).setup();
        final NewScreen home = controller.get();
        // Runs the main looper until the ticker has an adapter; the tests then take that to mean
        // the three flash rows are in.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return home.rec_scroll_stock.getAdapter() != null;
            }
        });
        return home;
    }

    /**
     * Takes the next intent the activity started and checks its target class, then returns the
     * intent so its extras can be checked.
     */
    private Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void headerAndTickerComeFromTheServer() throws Exception {
        NewScreen home = home();
        View header = home.navigationView.getHeaderView(0);
        // The header shows the name and email from STUDENT.
        assertEquals("Asha Rao", ((TextView) header.findViewById(R.id.name_user)).getText().toString());
        assertEquals("asha@school.test", ((TextView) header.findViewById(R.id.email_user)).getText().toString());
        RecyclerView ticker = home.rec_scroll_stock;
        assertEquals(3, ticker.getAdapter().getItemCount());
        // Each ticker row view is itself a TextView.
        assertEquals("Sports day on Friday", ((TextView) ticker.getLayoutManager().findViewByPosition(0)).getText().toString());
        // One timer: each 1200 ms tick moves the ticker one position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals(1, home.scrollCount);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals(2, home.scrollCount);
    }

    @Test
    public void tilesAndDrawerOpenTheirPages() throws Exception {
        NewScreen home = home();
        // The profile tile opens WebviewLinkActivity with a file URL built from the student's
        // company, class, section and admission number. Building that activity from the same
        // intent checks its title and that its WebView loaded exactly that URL.
        home.findViewById(R.id.profile).performClick();
        Intent intent = next(home, WebviewLinkActivity.class);
        assertEquals(Utils.UrlForMobilePagesStudent + "Student/M_Select_Teacher.aspx?comp=C1&cls=5&sec=B&admno=A-7", intent.getStringExtra("file"));
        WebviewLinkActivity page = Robolectric.buildActivity(WebviewLinkActivity.class, intent).setup().get();
        assertEquals("Ask Questions", page.getTitle().toString());
        assertEquals(intent.getStringExtra("file"), shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        // Class Tests puts the student id 7 in its URL and sends the gallery and title extras to
        // WebViewnew.
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_classtest));
        intent = next(home, WebViewnew.class);
        assertEquals(Utils.UrlForMobilePagesStudent + "Show_StudentMarks.aspx?id=7", intent.getStringExtra("gallery"));
        assertEquals("Class Tests", intent.getStringExtra("title"));
    }

    @Test
    public void joinUsOpensALink() throws Exception {
        NewScreen home = home();
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.joinus));
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.mylistview);
        // With all six link flags in Utils true, the list has six rows; row 1 opens
        // Utils.twitterurl in WebView.
        assertEquals(6, list.getAdapter().getCount());
        shadowOf(list).performItemClick(1);
        assertEquals(Utils.twitterurl, next(home, WebView.class).getStringExtra("gallery"));
    }

    @Test
    public void profileShowsTwoTabsOfTheStudent() throws Exception {
        signInStudent();
        Profile profile = Robolectric.buildActivity(Profile.class).setup().get();
        TabLayout tabs = (TabLayout) profile.findViewById(R.id.tabs);
        assertEquals("Personal Detail", tabs.getTabAt(0).getText().toString());
        assertEquals("Academic Detail", tabs.getTabAt(1).getText().toString());
        ViewPager pager = (ViewPager) profile.findViewById(R.id.viewpager);
        // Each tab's page is a TextView listing the student's fields one per line, personal fields
        // on the first tab and academic fields on the second.
        assertEquals("Name: Asha Rao\nEmail: asha@school.test\nContact No: 9876543210", ((TextView) pager.getChildAt(0)).getText().toString());
        assertEquals("Admission No: A-7\nClass: 5\nSection: B", ((TextView) pager.getChildAt(1)).getText().toString());
    }

    /**
     * Opens a LeaveActivity or a subclass, types the message and taps submit without waiting;
     * callers wait for the result themselves.
     */
    private void post(Class<? extends LeaveActivity> screen, String message) {
        LeaveActivity leave = Robolectric.buildActivity(screen).setup().get();
        ((EditText) leave.findViewById(R.id.leavetxt)).setText(message);
        leave.findViewById(R.id.submit).performClick();
    }

    @Test
    public void leaveAndSuggestionArePosted() throws Exception {
        signInStudent();
        answers.put("/api/leave", "ok");
        // An empty message is refused with this toast during the click itself, so no waitFor is
        // needed.
        post(LeaveActivity.class, "");
        assertEquals("Please Enter Message!!Message Field Cannot be Blank", ShadowToast.getTextOfLatestToast());
        // SuggestionPage posts to the same /api/leave path with type Suggestion. Since the empty
        // leave sent nothing, the first API request taken is this one, form-encoded with spaces as
        // %20.
        post(SuggestionPage.class, "More sports");
        waitFor(toast("Succesfully Submitted Response"));
        RecordedRequest request = takeApiRequest();
        assertEquals("msg=More%20sports&type=Suggestion&cls=5&compid=C1&studentid=7&name=Asha%20Rao&contactno=9876543210", request.getBody().readUtf8());
    }

    @Test
    public void logoutClearsTheStudent() throws Exception {
        NewScreen home = home();
        // Logout starts LoginActivity, finishes the home screen, clears the stored student and
        // queues U! entries for the same four topics that student sign-in queues as S!.
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_send));
        next(home, LoginActivity.class);
        assertTrue(home.isFinishing());
        assertNull(SharedPrefs.getObject(context));
        waitFor(queued(",U!C17,U!All,U!C15B,U!C15"));
        // The finished screen's ticker stops when it is destroyed.
        controller.pause().stop().destroy();
        // After destroy, two tick periods pass and scrollCount must stay where it was.
        int ticks = home.scrollCount;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertEquals(ticks, home.scrollCount);
    }
}
