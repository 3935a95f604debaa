/*
 * Shows the teacher's home screen: a navigation drawer and a grid of cards, most of which open
 * WebViewNew on a server page for the logged-in teacher. The teacher is read from
 * SharedPrefs.getTeacherObject, once into the node field for the drawer header and logout, and
 * again on each click so the URL uses the values stored at that moment. Each web link is
 * Utils.UrlForMobilePagesStudent plus a Teacher/ page plus a query of company, class and section,
 * sometimes with the user id. It is passed as the "gallery" extra with a "title" extra. Logout
 * clears stored data, leaves the push topics joined at login and returns to LoginActivity.
 */
package com.example.komal.school.teacher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.example.komal.school.ApiClient.SharedPrefs;
import com.example.komal.school.MainActivity;
import com.example.komal.school.R;
import com.example.komal.school.activity.LoginActivity;
import com.example.komal.school.models.Teacher;
import com.example.komal.school.models.User;
import com.example.komal.school.push.BaseActivity;
import com.example.komal.school.push.Utils;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

public class TeacherDashboard extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    NavigationView navigationView;
    TextView nameuser, emailuser;
    /**
     * Teacher last read from SharedPrefs; set in onCreate and refreshed in onResume, and later
     * used to build the push topic name on logout.
     */
    Teacher node;
    /**
     * Same object as this, kept so helper calls can take a Context.
     */
    Context context;
ViewPager viewPager;
LinearLayout  profile, answeredquestions, attendance, cardmain, showquestion, circulars, stuprofile, gallery, event, cardefault, hwclasswise, homeworks;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_dashboard);
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The app name is parsed as HTML, so markup in Utils.AppNameForLoginAndHeading is rendered
        // in the toolbar title.
        getSupportActionBar().setTitle(Html.fromHtml(Utils.AppNameForLoginAndHeading));
        node = SharedPrefs.getTeacherObject(context);
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Ties the drawer to the toolbar's hamburger button; syncState sets the icon to match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        // The name and email views live in the drawer header (index 0), not in the activity
        // layout, so they must be looked up through the header view.
        View headerView = navigationView.getHeaderView(0);
        nameuser = headerView.findViewById(R.id.name_user);
        // If no teacher is stored, node is null and the NullPointerException is caught here, so
        // the header keeps its layout text instead of crashing the screen.
        try {
            nameuser.setText(node.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        emailuser = headerView.findViewById(R.id.email_user);
        try {
            emailuser.setText(node.getEmail());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Drawer item taps are handled by onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);

        showquestion = findViewById(R.id.showquestion);
        showquestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TeacherDashboard.this, WebViewNew.class);
                // The teacher is read again on each click rather than taken from node. For
                // example, comp 3, class 5 and section A give
                // ...Teacher/M_Unanswered_Quest.aspx?comp=3&cls=5&sec=A&usrid= followed by the
                // user id.
                Teacher s = SharedPrefs.getTeacherObject(TeacherDashboard.this);
                i.putExtra("gallery", Utils.UrlForMobilePagesStudent+"Teacher/M_Unanswered_Quest.aspx?comp="+s.getCompId()+"&cls="+s.getClassname()+"&sec="+s.getSetion()+"&usrid="+s.getUserId());
                i.putExtra("title", "Pending Questions");
                startActivity(i);
            }
        });

 answeredquestions = findViewById(R.id.answeredquestions);
        answeredquestions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TeacherDashboard.this, WebViewNew.class);
                Teacher s = SharedPrefs.getTeacherObject(TeacherDashboard.this);
                // Same query as the pending-questions card, including usrid, but aimed at the
                // answered-questions page.
                i.putExtra("gallery", Utils.UrlForMobilePagesStudent+"Teacher/M_Answered_Questions.aspx?comp="+s.getCompId()+"&cls="+s.getClassname()+"&sec="+s.getSetion()+"&usrid="+s.getUserId());
                i.putExtra("title", "Answered Questions");
                startActivity(i);
            }
        });

        profile = findViewById(R.id.profile);
        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This card opens a native screen, ScheduleTeacher, and passes no extras.
                Intent i = new Intent(TeacherDashboard.this, ScheduleTeacher.class);

                startActivity(i);
            }
        });

attendance = findViewById(R.id.attendance);
        attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TeacherDashboard.this, WebViewNew.class);
                Teacher s = SharedPrefs.getTeacherObject(TeacherDashboard.this);
                // Attendance pages are per class and section only, so no usrid is sent.
                i.putExtra("gallery", Utils.UrlForMobilePagesStudent+"Teacher/M_Show_Attandce.aspx?comp="+s.getCompId()+"&cls="+s.getClassname()+"&sec="+s.getSetion());
                i.putExtra("title", "Show Attendance");
                startActivity(i);
            }
        });
        // The view with id circular opens the Mark Attendance page, not a circulars page.
        circulars = findViewById(R.id.circular);
        circulars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TeacherDashboard.this, WebViewNew.class);
                Teacher s = SharedPrefs.getTeacherObject(TeacherDashboard.this);
                i.putExtra("gallery", Utils.UrlForMobilePagesStudent+"Teacher/M_Mark_Attendance.aspx?comp="+s.getCompId()+"&cls="+s.getClassname()+"&sec="+s.getSetion());
                i.putExtra("title", "Mark Attendance");
                startActivity(i);
            }
        });


        stuprofile = findViewById(R.id.stuprofile);
        stuprofile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TeacherDashboard.this, WebViewNew.class);
                Teacher s = SharedPrefs.getTeacherObject(TeacherDashboard.this);
                // The stuprofile card opens Add Test, and the gallery card below opens Show Test.
                i.putExtra("gallery", Utils.UrlForMobilePagesStudent+"Teacher/M_Add_Test.aspx?comp="+s.getCompId()+"&cls="+s.getClassname()+"&sec="+s.getSetion());
                i.putExtra("title", "Add Test");
                startActivity(i);
            }
        });

        gallery = findViewById(R.id.gallery);
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(TeacherDashboard.this, WebViewNew.class);
                Teacher s = SharedPrefs.getTeacherObject(TeacherDashboard.this);
                i.putExtra("gallery", Utils.UrlForMobilePagesStudent+"Teacher/M_Show_tests.aspx?comp="+s.getCompId()+"&cls="+s.getClassname()+"&sec="+s.getSetion());
                i.putExtra("title", "Show Test");
                startActivity(i);
            }
        });

        event = findViewById(R.id.events);
        event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TeacherDashboard.this, WebViewNew.class);
                Teacher s = SharedPrefs.getTeacherObject(TeacherDashboard.this);
                // The events card opens Add Test Marks.
                i.putExtra("gallery", Utils.UrlForMobilePagesStudent+"Teacher/M_Add_Test_Marks.aspx?comp="+s.getCompId()+"&cls="+s.getClassname()+"&sec="+s.getSetion());
                i.putExtra("title", "Add Test Marks");
                startActivity(i);
            }
        });

hwclasswise = findViewById(R.id.hwclasswise);
        hwclasswise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TeacherDashboard.this, WebViewNew.class);
                Teacher s = SharedPrefs.getTeacherObject(TeacherDashboard.this);
                // The same page and title are also reachable from the drawer's nav_camera item.
                i.putExtra("gallery", Utils.UrlForMobilePagesStudent+"Teacher/M_Homework.aspx?comp="+s.getCompId()+"&cls="+s.getClassname()+"&sec="+s.getSetion());
                i.putExtra("title", "Add Homework");
                startActivity(i);
            }
        });

homeworks = findViewById(R.id.homework);
        homeworks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TeacherDashboard.this, WebViewNew.class);
                Teacher s = SharedPrefs.getTeacherObject(TeacherDashboard.this);
                i.putExtra("gallery", Utils.UrlForMobilePagesStudent+"Teacher/M_Show_homework.aspx?comp="+s.getCompId()+"&cls="+s.getClassname()+"&sec="+s.getSetion());
                i.putExtra("title", "Show Homework");
                startActivity(i);
            }
        });
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // A first back press only closes an open drawer; the activity is left only once the drawer
        // is shut.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            super.onBackPressed();
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        if (id == R.id.nav_camera) {
            Intent i = new Intent(TeacherDashboard.this, WebViewNew.class);
            Teacher s = SharedPrefs.getTeacherObject(TeacherDashboard.this);
            i.putExtra("gallery", Utils.UrlForMobilePagesStudent+"Teacher/M_Homework.aspx?comp="+s.getCompId()+"&cls="+s.getClassname()+"&sec="+s.getSetion());
            i.putExtra("title", "Add Homework");
            startActivity(i);
        } else if (id == R.id.nav_gallery) {

            Intent i = new Intent(TeacherDashboard.this, WebViewNew.class);
            Teacher s = SharedPrefs.getTeacherObject(TeacherDashboard.this);
            i.putExtra("gallery", Utils.UrlForMobilePagesStudent+"Teacher/M_Mark_Attendance.aspx?comp="+s.getCompId()+"&cls="+s.getClassname()+"&sec="+s.getSetion());
            i.putExtra("title", "Mark Attendance");
            startActivity(i);

        } else if (id == R.id.nav_manage) {

            Intent i = new Intent(TeacherDashboard.this, WebViewNew.class);
            Teacher s = SharedPrefs.getTeacherObject(TeacherDashboard.this);
            i.putExtra("gallery", Utils.UrlForMobilePagesStudent+"Teacher/M_Add_Videos.aspx?comp="+s.getCompId()+"&cls="+s.getClassname()+"&sec="+s.getSetion());
            i.putExtra("title", "Add Videos");
            startActivity(i);
        } else if (id == R.id.events) {
            Intent i = new Intent(TeacherDashboard.this, WebViewNew.class);
            Teacher s = SharedPrefs.getTeacherObject(TeacherDashboard.this);
            i.putExtra("gallery", Utils.UrlForMobilePagesStudent+"Teacher/M_Change_Password.aspx?usrid="+s.userId+"&pwdt="+Uri.encode(s.password));
            i.putExtra("title", "Change Password");
            startActivity(i);
        } else if (id == R.id.nav_slideshow) {
            Intent i = new Intent(TeacherDashboard.this, WebViewNew.class);
            Teacher s = SharedPrefs.getTeacherObject(TeacherDashboard.this);
            // The profile page is keyed by user id alone, with no company, class or section.
            i.putExtra("gallery", Utils.UrlForMobilePagesStudent+"Teacher/M_Show_Profile.aspx?usrid="+s.getUserId());
            i.putExtra("title", "Profile");
            startActivity(i);
        } else if (id == R.id.circular) {
            Intent i = new Intent(TeacherDashboard.this, WebViewNew.class);
            Teacher s = SharedPrefs.getTeacherObject(TeacherDashboard.this);
            i.putExtra("gallery", Utils.UrlForMobilePagesStudent+"Teacher/M_Show_homework.aspx?comp="+s.getCompId()+"&cls="+s.getClassname()+"&sec="+s.getSetion());
            i.putExtra("title", "Show Homework");
            startActivity(i);
        } else if (id == R.id.location) {
            Intent i = new Intent(TeacherDashboard.this, WebViewNew.class);
            Teacher s = SharedPrefs.getTeacherObject(TeacherDashboard.this);
            i.putExtra("gallery", Utils.UrlForMobilePagesStudent+"Teacher/M_Show_Attandce.aspx?comp="+s.getCompId()+"&cls="+s.getClassname()+"&sec="+s.getSetion());
            i.putExtra("title", "Show Attendance");
            startActivity(i);
        } else if (id == R.id.nav_send) {
            // Logout wipes every key in the "komal" preferences file, which holds the stored
            // teacher.
            SharedPreferences pref = getSharedPreferences("komal", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.clear();
            editor.commit();try {
                // Rebuilds the topic name the same way login built it, so the right topic is left.
                // For example, comp 3, user 7 and name "Math Teacher" give "37mathteacher". A null
                // node or name throws, and the exception is caught, so logout still goes on.
                String topicfor = node.getCompId()+node.getUserId()+node.getName().replace(" ","").toLowerCase();
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topicfor);
                FirebaseMessaging.getInstance().unsubscribeFromTopic("tall");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // finish() removes the dashboard so back from the login screen does not return to it.
            startActivity(new Intent(this,LoginActivity.class));
            finish();
        }

        // Runs for every item, including logout after finish(); closing the drawer on a finishing
        // activity is harmless.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-reads the stored teacher each time the screen comes to the foreground, so the header
        // and a later logout use the current stored values.
        node = SharedPrefs.getTeacherObject(context);
        View headerView = navigationView.getHeaderView(0);
        nameuser = headerView.findViewById(R.id.name_user);
        try {
            nameuser.setText(node.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        emailuser = headerView.findViewById(R.id.email_user);
        try {
            emailuser.setText(node.getEmail());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    private void shareApp() {

        Intent myIntent = new Intent();
        myIntent.setAction(Intent.ACTION_SEND);
        myIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out SchoolApp ");
        myIntent.setType("text/plain");
        startActivity(myIntent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only screen_switch is acted on here: it sets the shared Utils.mainPage flag to 1, then
        // opens MainActivity and closes this screen. Every item is still passed to super.
        if (id == R.id.screen_switch) {
            Utils.mainPage=1;


            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
