// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout), written for this project from its callers.
package com.scwang.smartrefresh.layout.api;

// This stand-in draws no header; onHeaderMoving receives null.
public interface RefreshHeader {
}
