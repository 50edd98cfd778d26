package com.dortenix.apps.shopping.UI.View;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortenix.apps.shopping.R;

/** The policy dialog: message, two agreement links, disagree and agree. */
public class ProtDialog {
    private Context context;
    private Dialog dialog;
    private TextView tv_title;
    private TextView tv_msg;
    private TextView tv_privacy1;
    private TextView tv_privacy2;
    private TextView tv_negative;
    private TextView tv_positive;

    public ProtDialog(Context context) {
        this.context = context;
    }

    public ProtDialog builder() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_prot);
        tv_title = dialog.findViewById(R.id.tv_title);
        tv_msg = dialog.findViewById(R.id.tv_msg);
        tv_privacy1 = dialog.findViewById(R.id.tv_privacy1);
        tv_privacy2 = dialog.findViewById(R.id.tv_privacy2);
        tv_negative = dialog.findViewById(R.id.tv_negative);
        tv_positive = dialog.findViewById(R.id.tv_positive);
        setButton(tv_negative, tv_negative.getText().toString(), R.color.black, null);
        setButton(tv_positive, tv_positive.getText().toString(), R.color.white, null);
        return this;
    }

    public ProtDialog setTitle(String title) {
        tv_title.setText(title);
        return this;
    }

    public ProtDialog setMsg(String msg) {
        tv_msg.setText(msg);
        return this;
    }

    public ProtDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    // The links keep the dialog open so the user can come back and decide.
    public ProtDialog setPrivacy1(View.OnClickListener listener) {
        tv_privacy1.setOnClickListener(listener);
        return this;
    }

    public ProtDialog setPrivacy2(View.OnClickListener listener) {
        tv_privacy2.setOnClickListener(listener);
        return this;
    }

    public ProtDialog setNegativeButton(String text, int colorRes, View.OnClickListener listener) {
        setButton(tv_negative, text, colorRes, listener);
        return this;
    }

    public ProtDialog setPositiveButton(String text, int colorRes, View.OnClickListener listener) {
        setButton(tv_positive, text, colorRes, listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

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
