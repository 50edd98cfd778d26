/*
 * Drives the app end to end under Robolectric against the StandIn server. SplashActivity either
 * shows a policy dialog or starts another screen. On the dialog path it accepts, logs in with a
 * fixed phone and password, and follows the screen that login starts. It then builds a second
 * SplashActivity, which is expected to route straight on, and follows that too. next turns a
 * started Intent into a built activity, and show pumps the main looper and then prints the visible
 * texts that collect gathers depth-first.
 */
package com.dortenix.apps.shopping;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortenix.apps.shopping.UI.Splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The start (not a test; `mvn test -Dtest=AppStart`): launches the app at SplashActivity with the
 * stand-in server answering, routes on as the code does and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        StandIn.start();
        Activity splash = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // Waits on either outcome, since the splash screen may start the next screen by itself or
        // stop at a dialog; until fails the run if neither turns up.
        StandIn.until(() -> ShadowDialog.getLatestDialog() != null || shadowOf(splash).peekNextStartedActivity() != null);
        Dialog policy = ShadowDialog.getLatestDialog();
        if (policy != null) {
            print("dialog", policy.getWindow().getDecorView());
            // The accept button is clicked before next(splash), which reads the activity the
            // splash then started.
            policy.findViewById(R.id.tv_positive).performClick();
            Activity login = next(splash);
            ((TextView) login.findViewById(R.id.ed_phone)).setText("13800000000");
            ((TextView) login.findViewById(R.id.ed_password)).setText("123456");
            System.out.println("(log in as 13800000000)");
            login.findViewById(R.id.tv_login).performClick();
            next(login);
            System.out.println("(start again, now with the stored token)");
            Activity again = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
            StandIn.until(() -> shadowOf(again).peekNextStartedActivity() != null);
            next(again);
        } else {
            next(splash);
        }
    }

    private static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return show(Robolectric.buildActivity(type, intent).setup().get());
    }

    /** Lets the screen's requests arrive, then prints its visible texts. */
    private static Activity show(Activity activity) throws Exception {
        // Thirty rounds give background answers about 1.5 s to reach the main looper: until(() ->
        // true) returns after a single idle pass, and each round adds a 50 ms pause.
        for (int i = 0; i < 30; i++) {
            StandIn.until(() -> true);
            Thread.sleep(50);
        }
        print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(String screen, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + screen + " ==\n" + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so a hidden branch is
        // skipped whole.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
