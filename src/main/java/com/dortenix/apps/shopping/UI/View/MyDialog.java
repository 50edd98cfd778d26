package com.dortenix.apps.shopping.UI.View;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortenix.apps.shopping.R;

/** One-button message dialog. */
public class MyDialog {
    private Context context;
    private Dialog dialog;
    private TextView tv_title;
    private TextView tv_msg;
    private TextView tv_positive;

    public MyDialog(Context context) {
        this.context = context;
    }

    public MyDialog builder() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_my);
        tv_title = dialog.findViewById(R.id.tv_title);
        tv_msg = dialog.findViewById(R.id.tv_msg);
        tv_positive = dialog.findViewById(R.id.tv_positive);
        dialog.findViewById(R.id.tv_negative).setVisibility(View.GONE);
        setPositiveButton(tv_positive.getText().toString(), R.color.white, null);
        return this;
    }

    public MyDialog setTitle(String title) {
        tv_title.setText(title);
        return this;
    }

    public MyDialog setMsg(String msg) {
        tv_msg.setText(msg);
        return this;
    }

    public MyDialog setMsg(String msg, int colorRes) {
        tv_msg.setText(msg);
        tv_msg.setTextColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    public MyDialog setPositiveButton(String text, int colorRes, final View.OnClickListener listener) {
        tv_positive.setText(text);
        tv_positive.setTextColor(ContextCompat.getColor(context, colorRes));
        tv_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.onClick(v);
            }
        });
        return this;
    }

    public MyDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
