// Stand-in for SmartRefreshLayout 1.x (not served by a registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The refresh layout as the app's fields see it (SmartRefreshLayout implements it).
 */
public interface RefreshLayout {

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    /** false: a pull-down never starts a refresh. */
    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Also told of onRefresh / onLoadMore, besides the header and footer moves. */
    RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener);

    /** Ends a running refresh, so the next pull can start another one. */
    RefreshLayout finishRefresh(boolean success);

    /** Ends a running load-more, so the next pull-up can start another one. */
    RefreshLayout finishLoadMore(boolean success);
}
