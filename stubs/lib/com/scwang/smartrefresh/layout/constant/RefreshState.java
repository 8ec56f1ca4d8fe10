// Stand-in for SmartRefreshLayout 1.x (not served by a registry): only the members this app calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * States a refresh layout passes through.
 */
public enum RefreshState {
    None,
    Refreshing,
    Loading
}
