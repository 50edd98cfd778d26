/*
 * Checks that a started ScrollTextView shows its first line at once and moves to the next after
 * each 3000 ms of main-looper time, going back to the first after the last.
 */
package com.dortenix.apps.shopping.UI.View;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScrollTextViewTest {
    @Test
    public void linesCycleEveryThreeSecondsAndWrap() {
        ScrollTextView v = new ScrollTextView(RuntimeEnvironment.getApplication());
        v.setList(new ArrayList<>(Arrays.asList("一", "二", "三")));
        v.startScroll();
        for (String line : new String[]{"一", "二", "三", "一"}) {
            assertEquals(line, v.getText().toString());
            // idleFor moves the main looper's clock forward three seconds and runs the tasks due
            // by then, so the checks fall at 0, 3, 6 and 9 seconds, and 一 shows again at 9.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        }
    }
}
