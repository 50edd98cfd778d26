// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout), written for this project from its callers.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshFooter {
    View getView();

    SpinnerStyle getSpinnerStyle();
}
