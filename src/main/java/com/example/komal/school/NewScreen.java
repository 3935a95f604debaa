/*
 * Home screen for a logged-in student. It loads the stored user from SharedPrefs and fills the
 * navigation drawer header from it. Each home tile and drawer item opens another activity, or a
 * web page whose URL is built from the user's company, class, section and ids. At startup getData
 * fetches flash news over Retrofit. A non-empty result is copied into listtext by getDatatoFlash,
 * then setAdapter builds a horizontal RecyclerView and starts autoScrollAnother, which turns it
 * into a ticker through the shared handler until onDestroy clears it. addDataToJoin builds
 * joinUsLabels once from Utils flags for openDialog and MyAdapter, and the drawer's logout item
 * clears stored preferences, drops push topics and returns to login.
 */
package com.example.komal.school;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.komal.school.ApiClient.ApiClient;
import com.example.komal.school.ApiClient.ApiInterface;
import com.example.komal.school.ApiClient.SharedPrefs;
import com.example.komal.school.activity.Attendance;
import com.example.komal.school.activity.CircularActivity;
import com.example.komal.school.activity.EventList;
import com.example.komal.school.activity.FeeTransaction;
import com.example.komal.school.activity.Gallery;
import com.example.komal.school.activity.LeaveActivity;
import com.example.komal.school.activity.LoginActivity;
import com.example.komal.school.activity.MapsActivity;
import com.example.komal.school.activity.Notices;
import com.example.komal.school.activity.Profile;
import com.example.komal.school.activity.Schedule;
import com.example.komal.school.activity.SuggestionPage;
import com.example.komal.school.activity.TimeTable;
import com.example.komal.school.activity.WebView;
import com.example.komal.school.activity.WebViewnew;
import com.example.komal.school.activity.WebviewLinkActivity;
import com.example.komal.school.adapters.ScrollCustomAdapter;
import com.example.komal.school.models.FlashnewsModel;
import com.example.komal.school.models.User;
import com.example.komal.school.push.BaseActivity;
import com.example.komal.school.push.Utils;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sunfusheng.marqueeview.MarqueeView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own drawer listener, so onNavigationItemSelected handles every drawer item.
 * showProgressDialog and hideProgressDialog are not defined here; they come from BaseActivity or
 * an ancestor and bracket each network call.
 */
public class NewScreen extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener  {
    LinearLayout cardmain,cardefault;
    private ScrollCustomAdapter scrollStockAdapter;
    EditText desc;
    RecyclerView rec_scroll_stock;
    AlertDialog.Builder alertDialog;
    Context context;
    CircleImageView profile_img;
    TextView nameuser,emailuser;
    /**
     * Filled once by addDataToJoin in onCreate. openDialog shows these labels and maps a tapped
     * label back to its URL by its text, so the list needs no fixed positions.
     */
    ArrayList<String> joinUsLabels=new ArrayList<>();
    LinearLayout  profile,leave,bustracker,gallery,attendance,test,
            dictionary,joinus,circulars,feedetail,homeworks,suggestion,event;
    ViewPager viewPager;
    User node;
    NavigationView navigationView;
    String m_Text = "";
    /**
     * Next adapter position the ticker scrolls to. autoScrollAnother resets it to 0, and each tick
     * raises it by one after scrolling.
     */
    int scrollCount=0;
    /**
     * Created while the activity is constructed on the main thread, so it posts to the main
     * looper. The ticker runnable re-posts itself here, and onDestroy clears it.
     */
    final Handler handler = new Handler();
    /**
     * Raw body of the last flash news response; it is null when the response was not successful.
     */
    List<FlashnewsModel> flashNews;
    MarqueeView marqueeView;

    ArrayList<List<FlashnewsModel>> flash=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_screen);
        context=this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(Html.fromHtml(Utils.AppNameForLoginAndHeading));


        // node feeds the drawer header, the leave request and the logout topics. The tile click
        // handlers read SharedPrefs again on each click instead of using node.
        node= SharedPrefs.getObject(context);

        // The join-us dialog shows only what this call adds, so it must run before the drawer can
        // open that dialog.
        addDataToJoin();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle  toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState matches the toolbar's drawer icon to the drawer's current open or closed
        // state.
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        View hView = navigationView.getHeaderView(0);

        profile_img=hView.findViewById(R.id.profile_img);
        // The image URL is profileurl, then company id, an underscore, student id and ".jpg". For
        // example, company 7 and student 42 end in "7_42.jpg". The default picture shows while
        // loading and again if the load fails.
        Glide.with(context)
                .load(Utils.profileurl+node.getCompanyid()+"_"+node.getStudentid()+".jpg")
                .apply(new RequestOptions()
                        .placeholder(R.drawable.profiledefault)
                        .error(R.drawable.profiledefault))
                .into(profile_img);

        nameuser=hView.findViewById(R.id.name_user);
        // A failure in setText is only logged, and the header keeps the text from its layout.
        try {
            nameuser.setText(node.getName());
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        emailuser=hView.findViewById(R.id.email_user);
        try {
            emailuser.setText(node.getEmail());
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        rec_scroll_stock = findViewById(R.id.rec_scroll_stock);
        // Starts the flash news request, and the ticker appears only after it returns. handler is
        // already built at this point, because field initializers run before onCreate.
        getData();

        navigationView.setNavigationItemSelectedListener(this);
        test=findViewById(R.id.test);
        test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The marks page takes the student id as its id parameter. WebViewnew receives the
                // URL in the "gallery" extra, not in "file".
                String file = Utils.UrlForMobilePagesStudent + "Show_StudentMarks.aspx?id=" + SharedPrefs.getObject(NewScreen.this).getStudentid();
                Intent myIntent = new Intent(NewScreen.this, WebViewnew.class);
                myIntent.putExtra("gallery", file);
                myIntent.putExtra("title", "Class Tests");
                startActivity(myIntent);
            }
        });
        dictionary=findViewById(R.id.dictionary);
        dictionary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tile opens TimeTable, while the drawer item with the same id opens
                // Schedule. The two handlers are separate.
                Intent myintent=new Intent(NewScreen.this,TimeTable.class);
                startActivity(myintent);
            }
        });
        joinus=findViewById(R.id.joinus);
        joinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tile opens Schedule, while the drawer item with the joinus id opens the
                // social links dialog instead.
                Intent intent = new Intent(NewScreen.this, Schedule.class);
                startActivity(intent);
            }
        });
        profile=findViewById(R.id.profile);
        profile.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent myIntent = new Intent(context, WebviewLinkActivity.class);
                        myIntent.putExtra("title", "Ask Questions");
                        // The query carries comp, cls, sec and admno, each from a fresh
                        // SharedPrefs read. The empty strings at each end only make the expression
                        // build a String.
                        myIntent.putExtra("file", ""+ Utils.UrlForMobilePagesStudent+"Student/M_Select_Teacher.aspx?comp="+SharedPrefs.getObject(NewScreen.this).getCompanyid()+"&cls="+SharedPrefs.getObject(NewScreen.this).getSetclasss()+"&sec="+SharedPrefs.getObject(NewScreen.this).getSection()+"&admno="+SharedPrefs.getObject(NewScreen.this).getAdmissionno()+"");

                        startActivity(myIntent);
                    }
                }
        );
        attendance=findViewById(R.id.attendance);
        attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(context, WebviewLinkActivity.class);
                myIntent.putExtra("title", "Show Answers");
                // Uses the same parameters as the question page, except that the admission number
                // goes in id rather than admno.
                myIntent.putExtra("file", ""+ Utils.UrlForMobilePagesStudent+"Student/M_Show_Answers.aspx?comp="+SharedPrefs.getObject(NewScreen.this).getCompanyid()+"&cls="+SharedPrefs.getObject(NewScreen.this).getSetclasss()+"&sec="+SharedPrefs.getObject(NewScreen.this).getSection()+"&id="+SharedPrefs.getObject(NewScreen.this).getAdmissionno());
                startActivity(myIntent);
            }
        });

        circulars=findViewById(R.id.circular);
        circulars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewScreen.this, CircularActivity.class);
                startActivity(intent);
            }
        });
        feedetail=findViewById(R.id.feedetail);
        feedetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(NewScreen.this, FeeTransaction.class);
                startActivity(myIntent);
            }
        });
        gallery=findViewById(R.id.gallery);
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent=new Intent(NewScreen.this,Gallery.class);
                startActivity(myintent);
            }
        });
        event=findViewById(R.id.events);
        event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewScreen.this, EventList.class);
                startActivity(intent);
            }
        });
        bustracker=findViewById(R.id.bustracker);
        bustracker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(NewScreen.this, MapsActivity.class);
                startActivity(intent);
            }
        });

        homeworks=findViewById(R.id.homework);
        homeworks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewScreen.this, Notices.class);
                startActivity(intent);
            }
        });

        suggestion=findViewById(R.id.suggestion);
        suggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(context, WebviewLinkActivity.class);
                myIntent.putExtra("title", "Videos");
                // The videos page is filtered by company, class and section only, with no student
                // id.
                myIntent.putExtra("file", ""+ Utils.UrlForMobilePagesStudent+"Admin1/Videos_New.aspx?comp="+SharedPrefs.getObject(NewScreen.this).getCompanyid()+"&cls="+SharedPrefs.getObject(NewScreen.this).getSetclasss()+"&sec="+SharedPrefs.getObject(NewScreen.this).getSection()+"");
                startActivity(myIntent);
            }
        });
        leave=findViewById(R.id.leave);
        leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent myintent=new Intent(NewScreen.this,LeaveActivity.class);
                startActivity(myintent);
            }
        });
    }

    private void getData() {
        // The progress dialog shows before the call and is hidden in both callbacks, so it always
        // closes once the request ends either way.
        showProgressDialog();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<List<FlashnewsModel>> call = apiInterface.getFlash();
        call.enqueue(new Callback<List<FlashnewsModel>>() {
            @Override
            public void onResponse(Call<List<FlashnewsModel>> call, final Response<List<FlashnewsModel>> response) {

                // body() is null when the response is not successful. Then flashNews.size()
                // throws, the catch logs it, and the ticker stays empty.
                flashNews = response.body();

                try {
                    // Only the first element is checked for null. An empty list skips the ticker,
                    // and the RecyclerView then gets no adapter.
                    if(flashNews.size()>0) {
                        if (flashNews.get(0) != null) {
                            getDatatoFlash(flashNews);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideProgressDialog();
            }
            @Override
            public void onFailure(Call<List<FlashnewsModel>> call, Throwable t) {
                // A network failure leaves the ticker empty and shows no message to the user.
                hideProgressDialog();
            }
        });
    }

    /**
     * Copies each flash item into listtext, then sets the adapter once, so one ticker runs.
     */
    private void getDatatoFlash(List<FlashnewsModel> news) {
        for(int i=0;i<news.size();i++)
        {
            listtext.add(news.get(i));
        }
        setAdapter();
    }

    /**
     * Backing list passed to ScrollCustomAdapter. getDatatoFlash appends to it before setAdapter
     * creates the adapter.
     */
    List<FlashnewsModel> listtext=new ArrayList<>();
    private void setAdapter() {
        scrollStockAdapter = new ScrollCustomAdapter(this, listtext) {
            @Override
            public void load() {
                stockListModels.addAll(stockListModels);            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
                // calculateSpeedPerPixel returns milliseconds per pixel, so 2000 / densityDpi
                // gives a slow glide. At 480 dpi that is about 4.2 ms per pixel, so a 300 pixel
                // step takes about 1.25 s, close to the 1200 ms tick.
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(NewScreen.this) {
                    private static final float SPEED = 2000f;
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return SPEED / displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        // The ticker can start before the layout manager and adapter are set, because its first
        // run waits 1200 ms. By then this method has finished on the same main thread.
        autoScrollAnother();
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rec_scroll_stock.setLayoutManager(linearLayoutManager);
        // With a fixed size, adapter changes such as the ticker's notifyDataSetChanged do not
        // force the RecyclerView itself to be measured again.
        rec_scroll_stock.setHasFixedSize(true);
        // Keeps up to 10 off-screen item views that can be reattached without rebinding as the
        // ticker moves past them.
        rec_scroll_stock.setItemViewCacheSize(10);
        rec_scroll_stock.setDrawingCacheEnabled(true);
        rec_scroll_stock.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        rec_scroll_stock.setAdapter(scrollStockAdapter);
    }

    private void openNewDialog()
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        alertDialog.setTitle("Enter Message");

        // Back and outside touches are ignored, so the dialog closes only through SUBMIT or
        // CANCEL.
        alertDialog.setCancelable(false);

        View convertView = inflater.inflate(R.layout.leave_dialog, null);
        desc=convertView.findViewById(R.id.leavetxt);

        alertDialog.setView(convertView);
        alertDialog.setPositiveButton("SUBMIT", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                // AlertDialog closes after a button listener runs. On a blank message the toast
                // shows but the dialog is already gone, so the user must open it again.
                if(TextUtils.isEmpty(desc.getText().toString()))
                {
                    Toast.makeText(NewScreen.this,"Please Enter Message!!Message Field Cannot be Blank",Toast.LENGTH_LONG).show();
                }
                else {
                    sendToDataBase();
                }
            }
        });
        alertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
            }
        });
        alertDialog.show();
    }
    private void sendToDataBase()
    {
        showProgressDialog();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Sends the typed text with the fixed type "Leave". It adds class, company id, student id,
        // name and contact number taken from node as last loaded in onCreate or onResume.
        Call<String> call = apiInterface.leave(desc.getText().toString(),"Leave",node.getSetclasss(),node.getCompanyid(),node.getStudentid(),node.getName(),node.getContactno());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, final Response<String> response) {
                // A response that arrives but is not successful gets no toast; only the progress
                // dialog closes.
                if(response.isSuccessful())
                {
                    Toast.makeText(NewScreen.this,"Succesfully Submitted Response",Toast.LENGTH_LONG).show();

                }
                hideProgressDialog();

            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hideProgressDialog();

                Toast.makeText(NewScreen.this,"Something went wrong !!!  Please Try Again Later  ",Toast.LENGTH_LONG).show();
            }
        });
    }

    private void addDataToJoin() {
        // Labels are added in a fixed order: Facebook, Twitter, Google, Instagram, Website,
        // Youtube, each only if its Utils flag is true. With every flag false, the list and the
        // dialog are empty.
        if(Utils.fb)
        {
            joinUsLabels.add("Facebook");
        }
        if(Utils.twitter)
        {
            joinUsLabels.add("Twitter");
        }
        if(Utils.googlelink)
        {
            joinUsLabels.add("Google");
        }
        if(Utils.insta)
        {
            joinUsLabels.add("Instagram");
        }
        if(Utils.website)
        {
            joinUsLabels.add("Website");
        }
        if(Utils.youtube)
        {
            joinUsLabels.add("Youtube");
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. It leaves the screen only when the drawer is already
        // closed.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();


        // Some drawer ids (events, circular, dictionary, joinus) are also home tile ids. Each
        // drawer item's target is decided here, apart from the tiles.
        if (id == R.id.nav_camera) {

            Intent intent = new Intent(NewScreen.this, Notices.class);
            startActivity(intent);

        } else if (id == R.id.nav_classtest) {
                String file = Utils.UrlForMobilePagesStudent + "Show_StudentMarks.aspx?id=" + SharedPrefs.getObject(NewScreen.this).getStudentid();
                Intent myIntent = new Intent(NewScreen.this, WebViewnew.class);
                myIntent.putExtra("gallery", file);
                myIntent.putExtra("title", "Class Tests");
                startActivity(myIntent);
        } else if (id == R.id.nav_gallery) {
            Intent intent = new Intent(NewScreen.this, Attendance.class);
            startActivity(intent);
        } else if (id == R.id.nav_manage) {
            Intent intent = new Intent(NewScreen.this, FeeTransaction.class);
            startActivity(intent);
        } else if (id == R.id.events) {

            Intent intent = new Intent(NewScreen.this, EventList.class);
            startActivity(intent);
        }

        else if (id == R.id.nav_slideshow) {
            Intent intent = new Intent(NewScreen.this, Profile.class);
            startActivity(intent);
        } else if (id == R.id.circular) {

            Intent intent = new Intent(NewScreen.this, CircularActivity.class);
            startActivity(intent);
        } else if (id == R.id.dictionary) {
            Intent intent = new Intent(NewScreen.this, Schedule.class);
            startActivity(intent);
        } else if (id == R.id.joinus) {

           // From the drawer, joinus shows the social links dialog built from joinUsLabels.
           openDialog();

        } else if (id == R.id.nav_leave) {
            Intent intent = new Intent(NewScreen.this, SuggestionPage.class);
            startActivity(intent);

        } else if (id == R.id.nav_send) {

            // commit writes synchronously, so the stored preferences are cleared before
            // LoginActivity starts.
            SharedPreferences pref = getSharedPreferences("school_prefs", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.clear();
            editor.commit();
            // Topic names come from node, which still holds the user read before the clear, so
            // clearing does not change them. The leading "" forces text joining: company 7 and
            // student 42 give topic "742".
            String topic=""+node.getCompanyid()+node.getStudentid()+"";

            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
            // Drops four subscriptions: the per-student topic, "All", company+class+section, and
            // company+class.
            FirebaseMessaging.getInstance().unsubscribeFromTopic("All");
            FirebaseMessaging.getInstance().unsubscribeFromTopic(node.getCompanyid()+node.getSetclasss()+node.getSection());
            FirebaseMessaging.getInstance().unsubscribeFromTopic(node.getCompanyid()+node.getSetclasss());


            Intent intent = new Intent(NewScreen.this, LoginActivity.class);
            startActivity(intent);
            // finish removes this screen, so Back from the login screen does not return to it.
            finish();
        }

        // Runs for every item, including logout after finish. Returning true shows the tapped item
        // as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    private void openDialog() {

        alertDialog = new AlertDialog.Builder(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.listview_dialog, null);
        builder.setView(convertView);
        ListView listView = convertView.findViewById(R.id.mylistview);
        // The dialog is created before its list gets an adapter. The adapter is set on the
        // inflated ListView, which the dialog already holds as its view.
        final AlertDialog dialog = builder.create();
        dialog.setTitle("Select...");
        MyAdapter adapter=new MyAdapter(this, R.layout.customdialog, joinUsLabels);

        listView.setAdapter(adapter);

        // Chooses by label text rather than position, so it works for any subset addDataToJoin
        // produced. Each choice opens the in-app WebView activity with its URL in the "gallery"
        // extra. The dialog is not dismissed on a pick, so it is still showing on return.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                String item = joinUsLabels.get(position);
                if(item.equalsIgnoreCase("Facebook"))
                {
                    Intent intent=new Intent(NewScreen.this,com.example.komal.school.activity.WebView.class);
                    intent.putExtra("gallery",Utils.fburl);
                    startActivity(intent);
                }
                else if(item.equalsIgnoreCase("Twitter"))
                {
                    Intent intent=new Intent(NewScreen.this,com.example.komal.school.activity.WebView.class);
                    intent.putExtra("gallery",Utils.twitterurl);
                    startActivity(intent);
                }

                else if(item.equalsIgnoreCase("Instagram"))
                {
                    Intent intent=new Intent(NewScreen.this,com.example.komal.school.activity.WebView.class);
                    intent.putExtra("gallery",Utils.instaurl);
                    startActivity(intent);
                }
                else if(item.equalsIgnoreCase("Google"))
                {
                    Intent intent=new Intent(NewScreen.this,com.example.komal.school.activity.WebView.class);
                    intent.putExtra("gallery",Utils.googleurl);
                    startActivity(intent);
                }
                else if(item.equalsIgnoreCase("Website"))
                {
                    Intent intent=new Intent(NewScreen.this,com.example.komal.school.activity.WebView.class);
                    intent.putExtra("gallery",Utils.websiteurl);
                    startActivity(intent);
                }
                else if(item.equalsIgnoreCase("Youtube"))
                {
                    Intent intent=new Intent(NewScreen.this,com.example.komal.school.activity.WebView.class);
                    intent.putExtra("gallery",Utils.youtubeurl);
                    startActivity(intent);
                }
              }
 });

        dialog.show();


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reading SharedPrefs again here picks up user data saved while another screen was in
        // front. On first launch it repeats what onCreate just did.
        node= SharedPrefs.getObject(context);
        View hView = navigationView.getHeaderView(0);

        profile_img=hView.findViewById(R.id.profile_img);
        Glide.with(context)
                .load(Utils.profileurl+node.getCompanyid()+"_"+node.getStudentid()+".jpg")
                .apply(new RequestOptions()
                        .placeholder(R.drawable.profiledefault)
                        .error(R.drawable.profiledefault))
                .into(profile_img);

        nameuser=hView.findViewById(R.id.name_user);
        try {
            nameuser.setText(node.getName());
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        emailuser=hView.findViewById(R.id.email_user);
        try {
            emailuser.setText(node.getEmail());
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message. This stops the self-reposting
        // ticker runnable and drops its hold on this activity.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Drives the ticker. Every 1200 ms it scrolls to the next position and re-posts itself on the
     * same Handler, so it keeps running until onDestroy removes it. When scrollCount catches
     * up with the item count, load() grows the list before scrolling, so the target position
     * exists. For example, with 4 items it scrolls to positions 0 to 3, grows the list at count 4,
     * and then scrolls to 4.
     */
    public void autoScrollAnother() {
        // Reset so the ticker starts again from position 0.
        scrollCount =0;
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {

                if (scrollCount == scrollStockAdapter.getItemCount()) {
                    scrollStockAdapter.load();
                    scrollStockAdapter.notifyDataSetChanged();
                }
                // The post-increment scrolls to the current value and then advances, so the ticker
                // only moves forward.
                rec_scroll_stock.smoothScrollToPosition(scrollCount++);
                handler.postDelayed(this, 1200);
            }
        };
        handler.postDelayed(runnable, 1200);
    }

    private void shareApp() {
        // Sends a plain text ACTION_SEND intent straight to startActivity, with no chooser wrapped
        // around it.
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out SchoolApp " );
        sharingIntent.setType("text/plain");
        startActivity(sharingIntent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.screenchange, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id==R.id.screen_switch)
        {
            // Sets the static Utils.mainPage to 1 before switching to MainActivity. finish keeps
            // this screen off the back stack.
            Utils.mainPage=1;
            Intent intent=new Intent(NewScreen.this,MainActivity.class);
            startActivity(intent);
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Renders joinUsLabels rows with the customdialog layout, each showing a label and its
     * matching icon. It keeps its own reference to the list for getView.
     */
    class MyAdapter extends ArrayAdapter<String> {
        Context myContext;
        List<String> newList;
        LayoutInflater inflater;

        public MyAdapter(Context context, int textViewResourceId,
                         List<String> objects) {
            super(context, textViewResourceId, objects);
            this.myContext = context;
            this.newList = objects;
            inflater = LayoutInflater.from(context);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // findViewById runs only when a row is first inflated. Recycled rows take their holder
            // back from the view's tag.
            ViewHolder myViewHolder = null;
            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                // If there's no view to re-use, inflate a brand new view for row
                myViewHolder = new ViewHolder();

                convertView = inflater.inflate(R.layout.customdialog, null);
                myViewHolder.tvSname = convertView.findViewById(R.id.nameTxtt);
                myViewHolder.imageView=convertView.findViewById(R.id.imageView);

                // Cache the viewHolder object inside the fresh view
                convertView.setTag(myViewHolder);
            } else {
                // View is being recycled, retrieve the viewHolder object from tag
                myViewHolder = (ViewHolder) convertView.getTag();

            }

            myViewHolder.tvSname.setText(newList.get(position));

             // Every label addDataToJoin can add has a branch here, so each row gets an icon.
             // Matching ignores letter case, like the click dispatch in openDialog.
             if(newList.get(position).equalsIgnoreCase("Google"))
            {
                myViewHolder.imageView.setImageResource(R.drawable.google_plus);
            }
            else if(newList.get(position).equalsIgnoreCase("Facebook"))
            {
                myViewHolder.imageView.setImageResource(R.drawable.facebook);
            }
            else if(newList.get(position).equalsIgnoreCase("Twitter"))
            {
                myViewHolder.imageView.setImageResource(R.drawable.twitter);
            }
            else if(newList.get(position).equalsIgnoreCase("Instagram"))
            {
                myViewHolder.imageView.setImageResource(R.drawable.instagram);
            }
            else if(newList.get(position).equalsIgnoreCase("Youtube"))
            {
                myViewHolder.imageView.setImageResource(R.drawable.youtube);
            }
            else if(newList.get(position).equalsIgnoreCase("Website"))
            {
                myViewHolder.imageView.setImageResource(R.drawable.website);
            }



            // Return the completed view to render on screen
            return convertView;
        }
    }

    /**
     * Holds the label and icon views of one customdialog row, so getView avoids repeated lookups.
     */
    private class ViewHolder {
        TextView tvSname;
        CircleImageView imageView;
    }

}
