package com.example.komal.school;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.komal.school.activity.LoginActivity;
import com.example.komal.school.push.Utils;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start example, not part of the test run: Robolectric hosts the app, which starts
 * from its launcher entry against the server in Utils (the stand-in in stubs/; -Dserver=URL for
 * another), and each screen that opens is printed. With -Dmobile and -Dpass it signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        if (System.getProperty("server") != null) {
            Utils.setServer(System.getProperty("server"));
        }
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.example.komal.school.firebaseinitprovider");
        Context context = RuntimeEnvironment.getApplication();
        Activity screen = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        screen = open(shadowOf(screen).getNextStartedActivity());
        if (System.getProperty("mobile") != null && screen instanceof LoginActivity) {
            ((EditText) screen.findViewById(R.id.editTextMobile)).setText(System.getProperty("mobile"));
            ((EditText) screen.findViewById(R.id.editTextpassword)).setText(System.getProperty("pass"));
            screen.findViewById(R.id.buttonContinue).performClick();
            settle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
            } else {
                open(next);
            }
        }
    }

    private Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle();
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    /** Runs the main looper for two seconds, so that the server's answers are shown. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private void print(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
