/*
 * Lets the user pick a start time, an end time and repeat days for a schedule. One TimePicker
 * serves both times. Tapping the start or end row highlights it and sets flag, and the picker's
 * change listener writes the hour and minute into sHur/sMin or eHur/eMin and the matching label.
 * The days row opens a dialog listing days against repeatList and shows the selection once
 * confirmed. Saving checks that both times are set and that the end comes after the start, then
 * joins the repeat days. Picker styling reaches into the framework's hour and minute NumberPicker
 * children.
 */
package com.iot.ui.activity;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.iot.R;
import com.iot.ui.adapter.WeekListAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.start_time_text)
    TextView startTimeText;
    @BindView(R.id.start_time_layout)
    LinearLayout startTimeLayout;
    @BindView(R.id.end_time_text)
    TextView endTimeText;
    @BindView(R.id.end_time_layout)
    LinearLayout endTimeLayout;
    @BindView(R.id.timepicker)
    TimePicker timepicker;
    @BindView(R.id.days_checked)
    TextView daysChecked;
    @BindView(R.id.choose_days_layout)
    LinearLayout chooseDaysLayout;


    /**
     * This is the same view as the bound timepicker field, looked up again by id in onCreate.
     */
    private TimePicker mTimepicker;
    private SweetAlertDialog sweetAlertDialog;
    /**
     * Holds which time the picker edits, "start" or "end"; it begins as "start".
     */
    String flag="start";
    /**
     * The chosen repeat days, shared with each WeekListAdapter the dialog builds and read again on
     * confirm and on save.
     */
    List<String> repeatList = new ArrayList<>();
    /**
     * The start time is seeded from the current clock in initTimePicker, so it is never -1 after
     * onCreate.
     */
    private  int sHur;
    private  int sMin;
    /**
     * -1 means no end time has been chosen. The label shows "00:00", but these values stay -1
     * until the picker changes while flag is "end".
     */
    private  int eHur = -1;
    private  int eMin = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pickerview_custom_time);
        ButterKnife.bind(this);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("保存");
        title.setText("生效时间");
        // 时间选择器对象
        mTimepicker = (TimePicker) findViewById(R.id.timepicker);
        // 初始化时间
        initTimePicker();
    }
    @OnClick({R.id.back, R.id.right_text, R.id.start_time_layout, R.id.end_time_layout, R.id.choose_days_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_text:
               // Both times must be set; otherwise the else branch names what is missing, checking
               // the start time first.
               if (sHur!=-1&&sMin!=-1&&eHur!=-1&&eMin!=-1){

                   // Within the same hour the end minute must be later, so 09:30 to 09:30 and
                   // 09:45 to 09:10 are both rejected.
                   if (sHur == eHur) {
                       if (sMin >= eMin) {
                           Toast.makeText(this, "请选择开始时间以后的结束时间", Toast.LENGTH_SHORT).show();
                           return;
                       }
                   }

                   // A smaller end hour is always rejected, for example 22:00 to 06:00, so a range
                   // cannot cross midnight.
                   if (sHur > eHur) {
                       Toast.makeText(this, "请选择开始时间以后的结束时间", Toast.LENGTH_SHORT).show();
                       return;
                   }
                   // Joins the days with "|" and no trailing separator: ["A","B","C"] gives
                   // "A|B|C", and an empty list gives "".
                   StringBuffer repeats = new StringBuffer("");
                   for (int i = 0; i < repeatList.size(); i++) {
                       if (i == repeatList.size() - 1) {
                           repeats.append(repeatList.get(i));
                       } else {
                           repeats.append(repeatList.get(i) + "|");
                       }
                   }
                }else {
                   if (sHur==-1||sMin==-1){
                       Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
                       return;
                   }else {
                       Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
                       return;
                   }
               }
                break;
            case R.id.start_time_layout:
                // The row colours show which time the picker now edits; the picker itself is not
                // moved to that time's stored value.
                startTimeLayout.setBackgroundColor(getResources().getColor(R.color.time_bg));
                endTimeLayout.setBackgroundColor(getResources().getColor(R.color.white));
                startTimeText.setTextColor(getResources().getColor(R.color.blue));
                endTimeText.setTextColor(getResources().getColor(R.color.dark_gray));
                flag = "start";
                break;
            case R.id.end_time_layout:
                startTimeLayout.setBackgroundColor(getResources().getColor(R.color.white));
                endTimeLayout.setBackgroundColor(getResources().getColor(R.color.time_bg));
                startTimeText.setTextColor(getResources().getColor(R.color.dark_gray));
                endTimeText.setTextColor(getResources().getColor(R.color.blue));
                flag = "end";
                break;
            case R.id.choose_days_layout:
                // A fresh dialog and adapter are built on each tap, both over the same repeatList,
                // so earlier choices carry over.
                View layout = LayoutInflater.from(this).inflate(R.layout.repeat_choose_layout, null);
                ListView listView = (ListView) layout.findViewById(R.id.list);
                WeekListAdapter adapter = new WeekListAdapter(this, repeatList);
                listView.setAdapter(adapter);
                sweetAlertDialog = new SweetAlertDialog(TimePickerActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweetAlertDialog.setCustomView(layout);
                ProgressHelper helper = sweetAlertDialog.getProgressHelper();
                helper.setBarColor(Color.parseColor("#A5DC86"));
                sweetAlertDialog.setTitleText("请选择");
                sweetAlertDialog.setCancelable(true);
                sweetAlertDialog.setConfirmText("确定");
                sweetAlertDialog.setConfirmClickListener(sweetAlertDialog -> {
                    // If the "不重复" (no repeat) entry is in the list, it wins over any days also
                    // chosen.
                    if (repeatList.contains("不重复")) {
                        daysChecked.setText("不重复");
                    } else {
                        StringBuffer stringBuffer = new StringBuffer();
                        for (String week : repeatList) {
                            // Each day is followed by "、" and then the last character is cut, so
                            // ["A","B"] gives "A、B、" and then "A、B". The length check avoids
                            // calling substring(0, -1) when the list is empty.
                            stringBuffer.append(week + "、");
                        }
                        // drop the trailing separator, if any day was chosen
                        if (stringBuffer.length() > 0) {
                            daysChecked.setText(stringBuffer.toString().substring(0, stringBuffer.length() - 1));
                        } else {
                            daysChecked.setText("");
                        }

                    }

                    sweetAlertDialog.dismiss();
                });
                sweetAlertDialog.show();

                break;
        }
    }

    private void initTimePicker() {
        //设置24小时
        mTimepicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Blocking focus on the picker's children keeps the inner NumberPickers' text fields from
        // taking focus, so values change by scrolling. The 24-hour view matches the 0–23 hour
        // range set below.
        mTimepicker.setIs24HourView(true);
        Calendar calendar = Calendar.getInstance();
        // This first label is not zero-padded, so 9:05 shows as "9:5", unlike the listener's
        // format.
        startTimeText.setText(calendar.get(Calendar.HOUR_OF_DAY)+":"+calendar.get(Calendar.MINUTE));
        sHur = calendar.get(Calendar.HOUR_OF_DAY);
        sMin = calendar.get(Calendar.MINUTE);
        endTimeText.setText("00:00");
        // setHour and setMinute exist only from API 23; on older versions the picker keeps
        // whatever time it starts with.
        if (Build.VERSION.SDK_INT >= 23) {//api 23 时，setHour和setMinute方法才被重命名
            mTimepicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            mTimepicker.setMinute(calendar.get(Calendar.MINUTE));
        }

        mTimepicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                String hours = null;
                String mins = null;
                // Pads single digits, so hour 7 and minute 5 become "07:05".
                if (hourOfDay < 10) {
                    hours = "0" + String.valueOf(hourOfDay);
                } else {
                    hours = String.valueOf(hourOfDay);
                }
                if (minute < 10) {
                    mins = "0" + String.valueOf(minute);
                } else {
                    mins = String.valueOf(minute);
                }


                // Only the time selected by flag changes; any other flag value updates nothing.
                if (flag.equals("start")) {
                    sMin = minute;
                    sHur = hourOfDay;
                    startTimeText.setText(hours + ":" + mins);
                } else if (flag.equals("end")) {
                    eHur = hourOfDay;
                    eMin = minute;
                    endTimeText.setText(hours + ":" + mins);
                }
            }
        });
        //修改样式
        Resources systemResources = Resources.getSystem();
        // The TimePicker's internal hour and minute NumberPickers have no public id constants, so
        // their framework ids are looked up by name at run time.
        int hourNumberPickerId = systemResources.getIdentifier("hour", "id", "android");
        int minuteNumberPickerId = systemResources.getIdentifier("minute", "id", "android");
        NumberPicker hourNumberPicker = (NumberPicker) mTimepicker.findViewById(hourNumberPickerId);
        NumberPicker minuteNumberPicker = (NumberPicker) mTimepicker.findViewById(minuteNumberPickerId);
        // The ranges 0–23 and 0–59 fit the 24-hour view.
        hourNumberPicker.setMinValue(0);
        hourNumberPicker.setMaxValue(23);
        minuteNumberPicker.setMinValue(0);
        minuteNumberPicker.setMaxValue(59);
        hourNumberPicker.setBackgroundColor(getResources().getColor(R.color.blue));
        setNumberPickerDivider(hourNumberPicker);
        setNumberPickerDivider(minuteNumberPicker);


    }
    private void setNumberPickerDivider(NumberPicker numberPicker) {
        // Private NumberPicker fields are overwritten through reflection: the selection divider
        // becomes a white ColorDrawable, and its height is set to 3.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(this, R.color.white));
                try {
                    pf.set(numberPicker, colorDrawable);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            if (pf.getName().equals("mSelectionDividerHeight")) {
                pf.setAccessible(true);
                try {
                    pf.set(numberPicker, 3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The loop stops once the height field is handled, so later fields are not
                // examined. invalidate runs after each earlier field so the picker redraws.
                break;

            }
            numberPicker.invalidate();
        }
    }
}
