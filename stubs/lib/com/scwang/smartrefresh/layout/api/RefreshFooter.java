// Stand-in for SmartRefreshLayout 1.x (not served by a registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * A view shown below the content while a load-more runs.
 */
public interface RefreshFooter {

    View getView();
}
