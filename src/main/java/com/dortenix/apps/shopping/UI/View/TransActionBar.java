/*
 * Builds a horizontal bar in code: a left TextView, a centred title, and a right TextView, all
 * white text with 12 dp padding. setData fills the three parts. setNeedTranslucent paints the
 * accent colour at alpha 0 and hides the title, so a TransScrollView given this bar as its
 * transView raises the alpha while scrolling.
 */
package com.dortenix.apps.shopping.UI.View;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortenix.apps.shopping.R;

/** A title bar (left item, title, right item) whose background can fade in. */
public class TransActionBar extends LinearLayout {
    public TextView tvTitle;
    private TextView tv_left;
    private TextView tv_right;

    public TransActionBar(Context context) {
        this(context, null);
    }

    public TransActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 12 dp to pixels for the current screen. At density 3 this gives 36 px on every
        // side.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        tv_left = newText();
        tvTitle = newText();
        tvTitle.setGravity(Gravity.CENTER);
        // The size is in sp, so it follows the user's font scale.
        tvTitle.setTextSize(18);
        tv_right = newText();
        addView(tv_left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A width of 0 with weight 1 makes the title fill all the space left between the two
        // sides, so its centred text stays in the middle when both sides are the same width.
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(tv_right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView newText() {
        TextView tv = new TextView(getContext());
        tv.setTextColor(Color.WHITE);
        return tv;
    }

    /** Icon res 0 or a null text means that side has no such part; a side with neither is hidden. */
    public void setData(String title, int leftIcon, String leftText, int rightIcon, String rightText) {
        tvTitle.setText(title);
        setSide(tv_left, leftIcon, leftText);
        setSide(tv_right, rightIcon, rightText);
    }

    private void setSide(TextView tv, int icon, String text) {
        tv.setText(text);
        // The icon is drawn left of the text. Passing 0 clears any earlier icon.
        tv.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        tv.setVisibility(icon != 0 || text != null ? View.VISIBLE : View.GONE);
    }

    /** Starts fully transparent (title hidden); TransScrollView fades the background in. */
    public void setNeedTranslucent() {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        // mutate gives this background its own state, so setting alpha here and in TransScrollView
        // does not change other drawables that share the colour. The title stays hidden until a
        // caller makes tvTitle visible again.
        getBackground().mutate().setAlpha(0);
        tvTitle.setVisibility(View.GONE);
    }
}
