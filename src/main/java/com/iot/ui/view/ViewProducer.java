/*
 * Contract for a producer that creates and binds one extra RecyclerView row, such as a header or
 * empty view, with no position passed in.
 */
package com.iot.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public interface ViewProducer {
    /**
     * Each type constant is a single distinct high bit, 1<<29 and 1<<30.
     */
    int VIEW_TYPE_HEADER = 0x20000000;
    int VIEW_TYPE_EMPTY = 0x40000000;

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    void onBindViewHolder(RecyclerView.ViewHolder holder);

    class DefaultEmptyViewHolder extends RecyclerView.ViewHolder {
        public DefaultEmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
