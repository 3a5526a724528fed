package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): the refresh layout handed to
 * {@link com.scwang.smartrefresh.layout.listener.OnRefreshListener#onRefresh}; the app never calls into it.
 */
public interface RefreshLayout {
}
