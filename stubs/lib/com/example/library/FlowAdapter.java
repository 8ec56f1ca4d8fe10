// Stand-in for AutoFlowLayout (not served by a registry): only the members this app calls.
package com.example.library;

import android.view.View;

import java.util.List;

/**
 * Gives AutoFlowLayout one view per item of its list.
 */
public abstract class FlowAdapter<T> {

    private List<T> mList;

    public FlowAdapter(List<T> list) {
        mList = list;
    }

    /** 0 for a null list. */
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public abstract View getView(int position);
}
