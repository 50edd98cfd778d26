/*
 * Builds the default MyCancelDialog layout, then hides the negative button so only the positive
 * one shows.
 */
package com.dortenix.apps.shopping.UI.View;

import android.content.Context;
import android.view.View;

/** One-button message dialog: MyCancelDialog without its negative button. */
public class MyDialog extends MyCancelDialog {

    public MyDialog(Context context) {
        super(context);
    }

    @Override
    public MyDialog builder() {
        super.builder();
        tv_negative.setVisibility(View.GONE);
        return this;
    }
}
