// Stand-in for Android-PickerView 4.1.x (not served by a registry): only the members this app calls.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {

    /** Called each time a wheel changes, before any confirm. */
    void onTimeSelectChanged(Date date);
}
