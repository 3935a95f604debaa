package com.example.komal.school;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.komal.school.ApiClient.SharedPrefs;
import com.example.komal.school.models.Teacher;
import com.example.komal.school.models.User;
import com.example.komal.school.push.Utils;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against a local test server that answers each API path with its JSON from
 * answers, and starts FirebaseInitProvider as a device would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static final String STUDENT = "{\"studentid\":\"7\",\"companyid\":\"C1\",\"name\":\"Asha Rao\",\"email\":\"asha@school.test\","
            + "\"contactno\":\"9876543210\",\"admissionno\":\"A-7\",\"setclasss\":\"5\",\"section\":\"B\"}";
    protected static final String TEACHER = "{\"userId\":\"T9\",\"password\":\"chalk&1\",\"compId\":\"C1\",\"name\":\"Ravi Kumar\","
            + "\"email\":\"ravi@school.test\",\"classname\":\"5\",\"setion\":\"B\"}";
    protected final MockWebServer server = new MockWebServer();
    protected final Map<String, String> answers = new HashMap<>();
    protected final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = answers.get(request.getRequestUrl().encodedPath());
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        Utils.setServer(server.url("/").toString());
        // Firebase keeps its app and its store of topic operations in statics: each test's new
        // application gets both anew, as a fresh device would.
        FirebaseApp.clearInstancesForTest();
        for (Class<?> type : new Class<?>[]{FirebaseInstanceId.class, FirebaseMessaging.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType().getName().matches(".*(iid.zzat|FirebaseMessaging)")) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.example.komal.school.firebaseinitprovider");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    protected void signInStudent() {
        SharedPrefs.setData(context, new Gson().fromJson(STUDENT, User.class));
    }

    protected void signInTeacher() {
        SharedPrefs.setTecherData(context, new Gson().fromJson(TEACHER, Teacher.class));
    }

    /** Fills the sign-in form that both sign-in screens share and taps Login. */
    protected <T extends Activity> T submit(Class<T> screen, String user, String pass) {
        T login = Robolectric.buildActivity(screen).setup().get();
        ((EditText) login.findViewById(R.id.editTextMobile)).setText(user);
        ((EditText) login.findViewById(R.id.editTextpassword)).setText(pass);
        login.findViewById(R.id.buttonContinue).performClick();
        return login;
    }

    /** The next API call the app made, past the photos Glide fetched. */
    protected RecordedRequest takeApiRequest() throws InterruptedException {
        RecordedRequest request;
        do {
            request = server.takeRequest();
        } while (!request.getPath().startsWith("/api/"));
        return request;
    }

    /** Whether Firebase's queue of topic operations ends with ops, e.g. ",S!All" or ",U!All". */
    protected Callable<Boolean> queued(final String ops) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return context.getSharedPreferences("com.google.android.gms.appid", 0).getString("topic_operation_queue", "").endsWith(ops);
            }
        };
    }

    /** Whether the latest toast reads text. */
    protected Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    /** Starts a list screen and waits until its RecyclerView has the server's rows. */
    protected RecyclerView loaded(Class<? extends Activity> screen, Intent intent) throws Exception {
        final RecyclerView list = (RecyclerView) Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.recycler);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        return list;
    }

    /** Runs the main looper until the server's answer has been handled. */
    protected void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }
}
