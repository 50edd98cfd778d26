// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout), written for this project from its callers.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate // the content moves up to make room for the footer
}
