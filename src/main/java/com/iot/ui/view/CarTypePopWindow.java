/*
 * Builds a full-width bottom popup from the pop_car_type layout, with three vehicle-type rows and
 * a cancel row that all use this class as their click handler. onClick closes the popup first,
 * then maps the clicked row's id to its type code. It passes that code and the row's shown text to
 * the listener set through setmOnSpecificationsPopWindowResultListener. Cancel matches no case in
 * the switch, so it just closes the popup.
 */
package com.iot.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.iot.R;

/**
 * Bottom popup for the vehicle type: 轿车 (1901), 新能源车 (1902) or 货车 (1903). A tap reports the
 * type code and its name through the result listener.
 */
public class CarTypePopWindow extends PopupWindow implements View.OnClickListener {

    private View mView;
    private Context mContext;

    public CarTypePopWindow(Context context) {
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.pop_car_type, null, false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with setFocusable and the background drawable below, this lets a tap outside
        // the popup close it.
        setOutsideTouchable(true);
        mView.findViewById(R.id.car_type_1901).setOnClickListener(this);
        mView.findViewById(R.id.car_type_1902).setOnClickListener(this);
        mView.findViewById(R.id.car_type_1903).setOnClickListener(this);
        mView.findViewById(R.id.cancel).setOnClickListener(this);
        this.setFocusable(true);
        // 0xb0000000 is black at alpha 0xb0 (176 of 255), so the popup's background is partly
        // see-through.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        setAnimationStyle(R.style.anim_pop_bottombar);
        setContentView(mView);
    }

    @Override
    public void onClick(View v) {
        // The popup closes before the result is reported, as in VehicleProvincesPopWindow.
        dismiss();
        switch (v.getId()) {
            case R.id.car_type_1901:
                result("1901", v);
                break;
            case R.id.car_type_1902:
                result("1902", v);
                break;
            case R.id.car_type_1903:
                result("1903", v);
                break;
        }
    }

    private void result(String id, View v) {
        if (mOnSpecificationsPopWindowResultListener != null) {
            // The cast assumes each type row is a TextView. The name is the row's text as shown,
            // so it follows the layout's wording. With no listener set, a tap only closes the
            // popup.
            mOnSpecificationsPopWindowResultListener.onResult(id, ((TextView) v).getText().toString());
        }
    }

    /**
     * Package-private and null until set; it is read on each tap, so it can be replaced while the
     * popup is showing.
     */
    OnSpecificationsPopWindowResultListener mOnSpecificationsPopWindowResultListener;

    public OnSpecificationsPopWindowResultListener getmOnSpecificationsPopWindowResultListener() {
        return mOnSpecificationsPopWindowResultListener;
    }

    public void setmOnSpecificationsPopWindowResultListener(OnSpecificationsPopWindowResultListener mOnSpecificationsPopWindowResultListener) {
        this.mOnSpecificationsPopWindowResultListener = mOnSpecificationsPopWindowResultListener;
    }

    public interface OnSpecificationsPopWindowResultListener {
        public void onResult(String id, String name);
    }
}
