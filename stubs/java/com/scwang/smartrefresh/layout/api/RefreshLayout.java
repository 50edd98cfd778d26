// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout), written for this project from its callers.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore(int delayed);
}
