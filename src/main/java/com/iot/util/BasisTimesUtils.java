/*
 * Shows a DatePickerDialog with explicit 确定 and 取消 buttons and passes the outcome to an
 * OnDatePickerListener. Months are converted between the caller's 1-12 and the picker's 0-11 in
 * both directions.
 */
package com.iot.util;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

/**
 * Date picker dialog. Months are 1-12 in both directions (the caller passes 1-12 and gets 1-12
 * back).
 */
public class BasisTimesUtils {

    /**
     * Re-exports the platform's holo light dialog theme id for use as the themeId argument.
     */
    public static final int THEME_HOLO_LIGHT = AlertDialog.THEME_HOLO_LIGHT;

    public interface OnDatePickerListener {
        void onConfirm(int year, int month, int dayOfMonth);

        void onCancel();
    }

    /**
     * 显示日期选择器: "确定" reports the picked date, "取消" (or back) reports a cancel.
     */
    public static DatePickerDialog showDatePickerDialog(Context context, int themeId, String title, int year, int month, int day,
                                                        final OnDatePickerListener onDateTimePickerListener) {
        // No date-set callback is passed; the date is read from the picker when 确定 is tapped. A
        // month of 3 becomes 2, which the picker shows as March.
        final DatePickerDialog datePickerDialog = new DatePickerDialog(context, themeId, null, year, month - 1, day);
        datePickerDialog.setTitle(title);
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DatePicker picker = datePickerDialog.getDatePicker();
                if (onDateTimePickerListener != null) {
                    // getMonth() is 0-11, so +1 restores 1-12, e.g. 11 becomes 12 for December.
                    onDateTimePickerListener.onConfirm(picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
                }
            }
        });
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onDateTimePickerListener != null) {
                    onDateTimePickerListener.onCancel();
                }
            }
        });
        // Covers the back key, which cancels the dialog instead of clicking a button, so onCancel
        // fires there too.
        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (onDateTimePickerListener != null) {
                    onDateTimePickerListener.onCancel();
                }
            }
        });
        datePickerDialog.show();
        // Returned already showing, so the caller can dismiss it later.
        return datePickerDialog;
    }
}
