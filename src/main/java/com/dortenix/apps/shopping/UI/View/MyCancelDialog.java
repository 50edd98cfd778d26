/*
 * Builds a title, message, negative and positive button dialog from a layout, with chained
 * setters. Call builder first: it creates the Dialog and finds the four TextViews that every
 * setter writes to. Each button tap dismisses the dialog, then runs its listener. dialog and
 * tv_negative are protected so subclasses such as MyDialog and ProtDialog can hide the negative
 * button or look up more views in their own layouts.
 */
package com.dortenix.apps.shopping.UI.View;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortenix.apps.shopping.R;

/** Message dialog with a negative and a positive button. */
public class MyCancelDialog {
    private Context context;
    protected Dialog dialog;
    private TextView tv_title;
    private TextView tv_msg;
    protected TextView tv_negative;
    private TextView tv_positive;

    public MyCancelDialog(Context context) {
        this.context = context;
    }

    /**
     * Must be called before any setter or show; until then every view field and dialog are null.
     */
    public MyCancelDialog builder() {
        return builder(R.layout.dialog_my);
    }

    /** Builds the dialog from a layout holding tv_title, tv_msg, tv_negative and tv_positive. */
    protected MyCancelDialog builder(int layout) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        tv_title = dialog.findViewById(R.id.tv_title);
        tv_msg = dialog.findViewById(R.id.tv_msg);
        tv_negative = dialog.findViewById(R.id.tv_negative);
        tv_positive = dialog.findViewById(R.id.tv_positive);
        // Defaults keep each button's layout text, colour the negative black and the positive
        // white, and give both a null listener that only dismisses.
        setButton(tv_negative, tv_negative.getText().toString(), R.color.black, null);
        setButton(tv_positive, tv_positive.getText().toString(), R.color.white, null);
        return this;
    }

    public MyCancelDialog setTitle(String title) {
        tv_title.setText(title);
        return this;
    }

    public MyCancelDialog setMsg(String msg) {
        tv_msg.setText(msg);
        return this;
    }

    /**
     * colorRes is a colour resource id, resolved through ContextCompat, not an ARGB value.
     */
    public MyCancelDialog setMsg(String msg, int colorRes) {
        tv_msg.setText(msg);
        tv_msg.setTextColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    /**
     * Same as the three-argument form with black text.
     */
    public MyCancelDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setNegativeButton(text, R.color.black, listener);
    }

    public MyCancelDialog setNegativeButton(String text, int colorRes, View.OnClickListener listener) {
        setButton(tv_negative, text, colorRes, listener);
        return this;
    }

    public MyCancelDialog setPositiveButton(String text, int colorRes, View.OnClickListener listener) {
        setButton(tv_positive, text, colorRes, listener);
        return this;
    }

    public MyCancelDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Each call replaces the earlier listener and colour. Dismissing before the listener runs lets
     * the listener open a new dialog without this one staying on screen.
     */
    private void setButton(TextView button, String text, int colorRes, final View.OnClickListener listener) {
        button.setText(text);
        button.setTextColor(ContextCompat.getColor(context, colorRes));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.onClick(v);
            }
        });
    }
}
