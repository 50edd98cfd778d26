/*
 * Builds a bottom sheet of three text buttons from the dialog_bottom layout and wraps it in a
 * SelectDialog, which does the showing and dismissing. Call builder first, then any set...Button
 * methods, then show. Each button tap closes the sheet before it runs the caller's listener.
 */
package com.dortenix.apps.shopping.UI.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dortenix.apps.shopping.R;

/** Three stacked buttons at the bottom of the screen. */
public class BottomDialog {
    private Context context;
    private SelectDialog dialog;
    private TextView tv_one;
    private TextView tv_two;
    private TextView tv_three;

    public BottomDialog(Context context) {
        this.context = context;
    }

    /**
     * Must run before any setter or show, because it creates the dialog and the button fields
     * those calls use.
     */
    public BottomDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom, null);
        dialog = new SelectDialog(context, view);
        tv_one = view.findViewById(R.id.tv_one);
        tv_two = view.findViewById(R.id.tv_two);
        tv_three = view.findViewById(R.id.tv_three);
        // Re-binding each button with its layout text and a null listener means a button the
        // caller never sets still closes the sheet when tapped.
        setButton(tv_one, tv_one.getText().toString(), null);
        setButton(tv_two, tv_two.getText().toString(), null);
        setButton(tv_three, tv_three.getText().toString(), null);
        return this;
    }

    public BottomDialog setOneButton(String text, View.OnClickListener listener) {
        setButton(tv_one, text, listener);
        return this;
    }

    public BottomDialog setTwoButton(String text, View.OnClickListener listener) {
        setButton(tv_two, text, listener);
        return this;
    }

    public BottomDialog setThreeButton(String text, View.OnClickListener listener) {
        setButton(tv_three, text, listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Each call replaces the button's earlier listener. The sheet is dismissed before the caller's
     * listener runs, so that listener may safely open another dialog.
     */
    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.onClick(v);
            }
        });
    }
}
