// Stand-in for SmartRefreshLayout 1.x (not served by a registry): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Shows its content child (the list put inside it in the layout). There is no drag gesture: a
 * pull-down is autoRefresh() and a pull-up is autoLoadMore(); each fires the listeners set and
 * shows the header (footer) until finishRefresh (finishLoadMore) ends it.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private RefreshHeader refreshHeader;
    private RefreshFooter refreshFooter;
    private boolean enableRefresh = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiPurposeListener;
    private RefreshState state = RefreshState.None;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (refreshHeader != null) {
            removeView(refreshHeader.getView());
        }
        refreshHeader = header;
        addEdgeView(header.getView(), Gravity.TOP, state == RefreshState.Refreshing);
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (refreshFooter != null) {
            removeView(refreshFooter.getView());
        }
        refreshFooter = footer;
        addEdgeView(footer.getView(), Gravity.BOTTOM, state == RefreshState.Loading);
        return this;
    }

    private void addEdgeView(View view, int gravity, boolean shown) {
        // The stub hides the header and footer with GONE and shows them only while their refresh
        // or load-more runs, unlike the library, which keeps them laid out and slides the content
        // to reveal them.
        view.setVisibility(shown ? VISIBLE : GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    /**
     * A pull-down to the full header height and release. Returns false (nothing fired) when
     * refresh is disabled or a refresh / load-more is still running.
     */
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) {
            return false;
        }
        int height = refreshHeader == null ? 0 : refreshHeader.getView().getHeight();
        if (multiPurposeListener != null) {
            multiPurposeListener.onHeaderMoving(refreshHeader, false, 1f, height, height, 0);
            multiPurposeListener.onHeaderReleased(refreshHeader, height, 0);
        }
        // The stub jumps straight from None to Refreshing, so onStateChanged hears one change,
        // while the library passes through its pull and release states first.
        setState(RefreshState.Refreshing);
        if (refreshHeader != null) {
            refreshHeader.getView().setVisibility(VISIBLE);
        }
        // The stub calls the listeners synchronously inside autoRefresh, while the library calls
        // them only after its pull-down animation ends.
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onRefresh(this);
        }
        return true;
    }

    /**
     * A pull-up at the end of the content. Returns false (nothing fired) while a refresh or
     * load-more is still running.
     */
    public boolean autoLoadMore() {
        if (state != RefreshState.None) {
            return false;
        }
        int height = refreshFooter == null ? 0 : refreshFooter.getView().getHeight();
        if (multiPurposeListener != null) {
            multiPurposeListener.onFooterMoving(refreshFooter, false, 1f, height, height, 0);
            multiPurposeListener.onFooterReleased(refreshFooter, height, 0);
        }
        setState(RefreshState.Loading);
        if (refreshFooter != null) {
            refreshFooter.getView().setVisibility(VISIBLE);
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (state == RefreshState.Refreshing) {
            if (refreshHeader != null) {
                refreshHeader.getView().setVisibility(GONE);
            }
            if (multiPurposeListener != null) {
                int height = refreshHeader == null ? 0 : refreshHeader.getView().getHeight();
                multiPurposeListener.onHeaderFinish(refreshHeader, success);
                multiPurposeListener.onHeaderMoving(refreshHeader, false, 0f, 0, height, 0);
            }
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (state == RefreshState.Loading) {
            if (refreshFooter != null) {
                refreshFooter.getView().setVisibility(GONE);
            }
            if (multiPurposeListener != null) {
                int height = refreshFooter == null ? 0 : refreshFooter.getView().getHeight();
                multiPurposeListener.onFooterFinish(refreshFooter, success);
                multiPurposeListener.onFooterMoving(refreshFooter, false, 0f, 0, height, 0);
            }
            setState(RefreshState.None);
        }
        return this;
    }

    /** None, Refreshing (after autoRefresh) or Loading (after autoLoadMore). */
    public RefreshState getState() {
        return state;
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        state = newState;
        if (multiPurposeListener != null) {
            multiPurposeListener.onStateChanged(this, oldState, newState);
        }
    }
}
