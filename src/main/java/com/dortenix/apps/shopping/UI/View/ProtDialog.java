package com.dortenix.apps.shopping.UI.View;

import android.content.Context;
import android.view.View;

import com.dortenix.apps.shopping.R;

/** The policy dialog: message, two agreement links, disagree and agree. */
public class ProtDialog extends MyCancelDialog {

    public ProtDialog(Context context) {
        super(context);
    }

    @Override
    public ProtDialog builder() {
        builder(R.layout.dialog_prot);
        return this;
    }

    @Override
    public ProtDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public ProtDialog setMsg(String msg) {
        super.setMsg(msg);
        return this;
    }

    @Override
    public ProtDialog setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    // The links keep the dialog open so the user can come back and decide.
    public ProtDialog setPrivacy1(View.OnClickListener listener) {
        dialog.findViewById(R.id.tv_privacy1).setOnClickListener(listener);
        return this;
    }

    public ProtDialog setPrivacy2(View.OnClickListener listener) {
        dialog.findViewById(R.id.tv_privacy2).setOnClickListener(listener);
        return this;
    }
}
