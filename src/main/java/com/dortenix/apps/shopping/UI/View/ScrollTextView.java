/*
 * Rotates a TextView through a list of strings, one every 3000 ms, on the main-thread Handler.
 * startScroll shows the first line at once and starts a self-reposting Runnable. Detaching from
 * the window removes it.
 */
package com.dortenix.apps.shopping.UI.View;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

/** Shows the lines of a list one after another, every 3 seconds, wrapping around. */
public class ScrollTextView extends AppCompatTextView {
    private static final long INTERVAL = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ArrayList<String> list = new ArrayList<>();
    private int index;

    /**
     * Taking the modulo before reading keeps index valid after setList swaps in a shorter list.
     * For example, with size 3 and index 3 it shows item 0. The Runnable reposts even when the
     * list is empty, so lines given later start showing without a restart.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!list.isEmpty()) {
                index = index % list.size();
                setText(list.get(index));
                index++;
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public ScrollTextView(Context context) {
        super(context);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Does not restart the cycle. The running loop picks up the new list on its next tick.
     */
    public void setList(ArrayList<String> list) {
        this.list = list != null ? list : new ArrayList<String>();
    }

    public void startScroll() {
        // Removing pending callbacks first stops a second call from running two loops at double
        // speed.
        handler.removeCallbacks(next);
        index = 0;
        next.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After this, a reattached view stays still until startScroll is called again.
        handler.removeCallbacks(next);
    }
}
