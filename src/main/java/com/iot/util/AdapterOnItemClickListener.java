/*
 * Callback interface for item clicks, receiving the clicked view and its position.
 */
package com.iot.util;

import android.view.View;

public interface AdapterOnItemClickListener {
    void onItemClick(View view, int pos);
}
