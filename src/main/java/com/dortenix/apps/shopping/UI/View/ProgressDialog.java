/*
 * Wraps a title-less Dialog from the dialog_progress layout. A caller builds it once, updates the
 * bar and message as work goes on, and dismisses it at the end. Each setter writes straight to the
 * views found in builder, so builder must come first.
 */
package com.dortenix.apps.shopping.UI.View;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dortenix.apps.shopping.R;

/** Download progress: a title, a horizontal bar (0..100) and a message. */
public class ProgressDialog {
    private Context context;
    private Dialog dialog;
    private TextView tv_title;
    private ProgressBar pb_progress;
    private TextView tv_msg;

    public ProgressDialog(Context context) {
        this.context = context;
    }

    public ProgressDialog builder() {
        // The null check makes repeated builder calls reuse the same dialog and views. A caller
        // can keep one instance and show it again after dismiss.
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_progress);
            tv_title = dialog.findViewById(R.id.tv_title);
            pb_progress = dialog.findViewById(R.id.pb_progress);
            tv_msg = dialog.findViewById(R.id.tv_msg);
        }
        return this;
    }

    public ProgressDialog setTitle(String title) {
        tv_title.setText(title);
        return this;
    }

    public ProgressDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ProgressDialog setMsg(String msg) {
        tv_msg.setText(msg);
        return this;
    }

    /**
     * Only moves the bar. The message text does not change with it, so callers that show a
     * percentage must also call setMsg.
     */
    public ProgressDialog setProgress(int progress) {
        pb_progress.setProgress(progress);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
