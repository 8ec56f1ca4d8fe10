package com.iot.fireControl.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.iot.R;
import com.iot.fireControl.activity.NewDeviceActivity;
import com.iot.fireControl.activity.NewPlaceActivity;

/**
 * 添加菜单：添加场所 / 添加设备，点击后打开对应页面并关闭弹窗。
 */
public class SelectPopupWindow {

    private Context context;
    private View contentView;
    private PopupWindow popupWindow;

    public SelectPopupWindow(final Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.selcect_pop_layout, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView add_cs = (TextView) contentView.findViewById(R.id.add_cs);
        TextView add_sb = (TextView) contentView.findViewById(R.id.add_sb);

        add_cs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, NewPlaceActivity.class));
                popupWindow.dismiss();
            }
        });

        add_sb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, NewDeviceActivity.class));
                popupWindow.dismiss();
            }
        });
    }

    public void show(View view) {
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view, 0, 0);
    }
}
