/*
 * A ScrollView that does two things. As it scrolls, it turns the scroll offset into an alpha of
 * 0..255, applies it to transView's background, and reports it to the listener. When a pull-zoom
 * view is set, dragging down while already at the top stretches that view by half the finger
 * travel, and its layout height is put back when the drag ends.
 */
package com.dortenix.apps.shopping.UI.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/** Reports a translucency 0..255 while scrolling and stretches the zoom view when pulled at the top. */
public class TransScrollView extends ScrollView {

    public interface TranslucentChangedListener {
        void onTranslucentChanged(int translucent);
    }

    private TranslucentChangedListener listener;
    private View transView;
    /**
     * The header that stretches when pulled; its height is also the distance over which alpha goes
     * from 0 to 255.
     */
    private View zoomView;
    private boolean pulling;
    private float startY;
    private int zoomHeight;
    /**
     * The layout-param height saved at pull start, such as WRAP_CONTENT, so the end of a pull
     * restores that exact setting rather than a fixed pixel size.
     */
    private int zoomLpHeight;

    public TransScrollView(Context context) {
        super(context);
    }

    public TransScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTranslucentChangedListener(TranslucentChangedListener listener) {
        this.listener = listener;
    }

    public void setTransView(View transView) {
        this.transView = transView;
    }

    public void setPullZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Falls back to 300 px when there is no zoom view or it has not been laid out yet, which
        // also avoids dividing by zero.
        int height = zoomView != null && zoomView.getHeight() > 0 ? zoomView.getHeight() : 300;
        // Negative offsets from overscroll clamp to 0. For example, with height 300, t=150 gives
        // 150×255/300 = 127, and any t of 300 or more gives 255.
        int translucent = Math.min(255, Math.max(0, t) * 255 / height);
        if (transView != null && transView.getBackground() != null) {
            transView.getBackground().mutate().setAlpha(translucent);
        }
        if (listener != null) listener.onTranslucentChanged(translucent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomView != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // The DOWN may have gone to a child, so the pull starts at the first MOVE at the top.
                    if (!pulling && getScrollY() == 0) {
                        pulling = true;
                        startY = ev.getY();
                        // The measured pixel height is the base that the stretch is added to.
                        zoomHeight = zoomView.getHeight();
                        zoomLpHeight = zoomView.getLayoutParams().height;
                    }
                    float delta = ev.getY() - startY;
                    // Returning true consumes the move, so the ScrollView does not also scroll.
                    // For example, a 200 px drag down sets the height to zoomHeight + 100.
                    if (pulling && delta > 0) {
                        setZoomHeight(zoomHeight + (int) (delta / 2));
                        return true;
                    }
                    // Dragging back up past the start point, or any move while not at the top,
                    // ends the pull and restores the height. When no pull is active this call does
                    // nothing.
                    endPull();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    endPull();
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void endPull() {
        if (pulling) {
            pulling = false;
            // Resets to the saved layout-param height, not the measured zoomHeight, so a
            // WRAP_CONTENT header goes back to wrapping.
            setZoomHeight(zoomLpHeight);
        }
    }

    private void setZoomHeight(int height) {
        ViewGroup.LayoutParams lp = zoomView.getLayoutParams();
        lp.height = height;
        zoomView.setLayoutParams(lp);
    }
}
