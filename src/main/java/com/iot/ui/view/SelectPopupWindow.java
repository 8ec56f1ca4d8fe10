/*
 * Wraps a wrap-content PopupWindow holding two text entries; tapping one starts PlaceActivity or
 * AddDeviceActivity from the stored context and then dismisses the popup. Callers build it once,
 * may attach a dismiss listener, and call show with an anchor view.
 */
package com.iot.ui.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.iot.R;
import com.iot.ui.activity.AddDeviceActivity;
import com.iot.ui.activity.PlaceActivity;

public class SelectPopupWindow implements View.OnClickListener{


    private Context context;
    private View contentView;
    private PopupWindow popupWindow;

    public SelectPopupWindow(final Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.selcect_pop_layout,null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView add_cs = (TextView) contentView.findViewById(R.id.add_cs);
        TextView add_sb = (TextView) contentView.findViewById(R.id.add_sb);

        add_cs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PlaceActivity.class);
                context.startActivity(intent);
                // Dismissing right after startActivity closes the menu so it does not stay over
                // the new screen; a listener passed to setOnDismissListener is called here as
                // well.
                popupWindow.dismiss();
            }
        });

        add_sb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AddDeviceActivity.class);
                context.startActivity(intent);
                popupWindow.dismiss();
            }
        });
    }
    @Override
    public void onClick(View view) {

    }
    public void show(View view){
        popupWindow.setTouchable(true);
        // A transparent background drawable together with outside-touchable lets a tap outside the
        // popup close it, while no frame is drawn.
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        // Opens directly below the anchor's bottom-left corner, with zero x and y offsets.
        popupWindow.showAsDropDown(view,0,0);
    }
    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener){
        popupWindow.setOnDismissListener(dismissListener);
    }
}
