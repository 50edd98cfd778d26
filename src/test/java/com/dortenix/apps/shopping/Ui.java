/*
 * Static helpers shared by the screen tests. Each takes an activity, dialog or view, turns it into
 * a root view and finds a child by id to tap, read or fill. tap runs the main looper's pending
 * work after every click, so a dialog shown or an activity started by the click is visible to the
 * next helper call. cameraCrop relies on that order to walk the photo dialog through the camera
 * reply and then the crop reply.
 */
package com.dortenix.apps.shopping;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

/** Taps and reads views of an activity, dialog or view; answers the camera and crop screens. */
public final class Ui {
    /**
     * Activities and dialogs are searched from their window's decor view; any other object is cast
     * to View, so passing anything else throws ClassCastException.
     */
    static View root(Object o) {
        return o instanceof Activity ? ((Activity) o).getWindow().getDecorView()
                : o instanceof Dialog ? ((Dialog) o).getWindow().getDecorView() : (View) o;
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static void tap(Object in, int id) {
        root(in).findViewById(id).performClick();
        // Idling after the click lets posted work run before the caller looks for its effects,
        // such as the dialog that cameraCrop reads next.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Object in, int id) {
        return ((TextView) root(in).findViewById(id)).getText().toString();
    }

    /**
     * setText changes the text directly, without key events or an input method; a TextWatcher on
     * the view still sees the change.
     */
    public static void type(Object in, int id, String s) {
        ((TextView) root(in).findViewById(id)).setText(s);
    }

    /** The class name of the activity started next, null when none. */
    public static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each call reports the next
        // queued start.
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Taps slot, then the dialog's camera button; answers camera and crop; returns the cropped file. */
    public static String cameraCrop(Activity a, int slot) throws Exception {
        tap(a, slot);
        tap(dialog(), R.id.tv_one);
        ShadowActivity s = shadowOf(a);
        // The camera must be started for a result; otherwise getNextStartedActivityForResult gives
        // null and reading intent throws.
        Intent cam = s.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.getAction());
        // Replying RESULT_OK with no data is what moves the activity on to start the crop screen.
        s.receiveResult(cam, Activity.RESULT_OK, null);
        Intent crop = s.getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop output path is whatever URI the activity put in EXTRA_OUTPUT; the test writes
        // fixed bytes there itself before the crop reply, because nothing else creates that file.
        String out = ((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        Files.write(Paths.get(out), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        // The crop reply comes after the file is written, so the activity finds the file at the
        // path it chose.
        s.receiveResult(crop, Activity.RESULT_OK, null);
        return out;
    }
}
