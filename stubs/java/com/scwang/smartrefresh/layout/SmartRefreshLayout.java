// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout), written for this project from its callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

// Holds one scrolling content view. Pulling it down at its top refreshes, pulling it up at its
// bottom loads more (the footer shows meanwhile).
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int NONE = 0, DOWN = 1, UP = 2;
    private final int touchSlop;
    private final int threshold;    // drag distance that triggers refresh / load more
    private final int maxDrag;
    private RefreshFooter footer;
    private OnMultiPurposeListener listener;
    private boolean refreshing, loading;
    private float downX, downY;
    private int drag = NONE;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * density);
        maxDrag = threshold * 3;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter refreshFooter) {
        if (footer != null) removeView(footer.getView());
        footer = refreshFooter;
        View v = footer.getView();
        v.setVisibility(loading ? VISIBLE : GONE);
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener l) {
        listener = l;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        // This stub only clears the refreshing flag after the delay and makes no listener call;
        // the library also reports the header's finish to its multi-purpose listener.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (footer != null) footer.getView().setVisibility(GONE);
                View c = content();
                if (c != null) c.setTranslationY(0);
            }
        }, delayed);
        return this;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (footer == null || v != footer.getView()) return v;
        }
        return null;
    }

    // Decides from the move so far whether this gesture is a pull this layout handles.
    private boolean startDrag(MotionEvent ev) {
        View c = content();
        if (c == null || refreshing || loading) return false;
        float dx = ev.getX() - downX, dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) return false;
        if (dy > 0 && !c.canScrollVertically(-1)) drag = DOWN;
        else if (dy < 0 && !c.canScrollVertically(1)) drag = UP;
        return drag != NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                drag = NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                return drag != NONE || startDrag(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View c = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: // nothing below took the touch: follow it here
                downX = ev.getX();
                downY = ev.getY();
                drag = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drag == NONE && !startDrag(ev)) return true;
                int offset = (int) Math.max(-maxDrag, Math.min(maxDrag, (ev.getY() - downY) / 2));
                if (drag == DOWN) {
                    offset = Math.max(0, offset);
                    // The header argument is always null in this stub, while the library passes
                    // its refresh header, creating a default one if none was set.
                    if (listener != null) listener.onHeaderMoving(null, true, offset / (float) threshold, offset, threshold, maxDrag);
                } else {
                    offset = Math.min(0, offset);
                }
                c.setTranslationY(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float dy = ev.getY() - downY;
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (c != null) c.setTranslationY(0);
                if (drag == DOWN) {
                    if (listener != null) listener.onHeaderMoving(null, false, 0, 0, threshold, maxDrag);
                    if (released && dy > threshold) {
                        refreshing = true;
                        if (listener != null) listener.onRefresh(this);
                    }
                } else if (drag == UP && released && -dy > threshold) {
                    loading = true;
                    if (footer != null) footer.getView().setVisibility(VISIBLE);
                    if (listener != null) listener.onLoadMore(this);
                }
                drag = NONE;
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View c = content();
        // Translate style: lift the content so its last rows stay visible above the footer.
        if (loading && c != null && drag == NONE && footer != null && footer.getSpinnerStyle() == SpinnerStyle.Translate) {
            c.setTranslationY(-footer.getView().getHeight());
        }
    }
}
