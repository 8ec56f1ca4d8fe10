// Stand-in for Android-PickerView 4.1.x (not served by a registry): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** Called on confirm; v is the view that was passed to TimePickerView.show(View). */
    void onTimeSelect(Date date, View v);
}
