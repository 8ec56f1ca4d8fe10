// Stand-in for Android-PickerView 4.1.x (not served by a registry): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * A bar with 取消 / 确定 over one NumberPicker per shown field (year, month, day, hours, minutes,
 * seconds), starting at the time it was built. 确定 (or returnData()) calls
 * onTimeSelect(date, the view passed to show(View)) and closes it; 取消 calls the cancel
 * listener and closes it. With isDialog(true) it shows in a Dialog, otherwise over the
 * activity's content.
 */
public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener timeSelectListener;
    private final OnTimeSelectChangeListener timeSelectChangeListener;
    private final View.OnClickListener cancelListener;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private Dialog dialog;
    private View clickView;

    // Calendar fields of the six wheels, in setType order.
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    public TimePickerView(Context context, OnTimeSelectListener timeSelectListener,
                          OnTimeSelectChangeListener timeSelectChangeListener, boolean[] type,
                          boolean isDialog, View.OnClickListener cancelListener) {
        this.context = context;
        this.timeSelectListener = timeSelectListener;
        this.timeSelectChangeListener = timeSelectChangeListener;
        this.cancelListener = cancelListener;

        rootView = new FrameLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TimePickerView.this.cancelListener != null) {
                    TimePickerView.this.cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        Button submit = new Button(context);
        submit.setText("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
            }
        });
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        contentContainer.addView(bar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
                if (TimePickerView.this.timeSelectChangeListener != null) {
                    TimePickerView.this.timeSelectChangeListener.onTimeSelectChanged(getDate());
                }
            }
        };
        int[][] ranges = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            wheel.setOnValueChangedListener(onChange);
            wheel.setVisibility(type != null && i < type.length && type[i] ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        contentContainer.addView(wheelRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setDate(Calendar.getInstance());

        if (isDialog) {
            dialog = new Dialog(context);
            dialog.setContentView(rootView);
        } else {
            rootView.setBackgroundColor(0x60000000);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /** The Dialog it shows in; null unless built with isDialog(true). */
    public Dialog getDialog() {
        return dialog;
    }

    /** The panel holding the buttons and wheels (a child of a FrameLayout). */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    /** Shows the picker; v is handed back in onTimeSelect. */
    public void show(View v) {
        clickView = v;
        if (dialog != null) {
            dialog.show();
        } else if (rootView.getParent() == null) {
            ViewGroup decor = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
            decor.addView(rootView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** Sets the wheels (seconds and all) to date. */
    public void setDate(Calendar date) {
        for (int i = 0; i < wheels.length; i++) {
            int value = date.get(FIELDS[i]);
            if (i == 1) {
                value++;
            }
            if (i == 2) {
                wheels[i].setMaxValue(date.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            wheels[i].setValue(value);
        }
    }

    /** The confirm button's action: onTimeSelect(shown date, view given to show), then close. */
    public void returnData() {
        if (timeSelectListener != null) {
            timeSelectListener.onTimeSelect(getDate(), clickView);
        }
        dismiss();
    }

    private Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        return calendar.getTime();
    }

    // Days stop at the last day of the chosen month.
    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
