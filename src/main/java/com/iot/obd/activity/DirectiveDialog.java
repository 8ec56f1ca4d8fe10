/*
 * Builds a dialog for sending commands to a vehicle terminal, where a string flag given to the
 * constructor decides which input sections are shown and which fields must be filled. Callers set
 * the title, message, device-info values and button labels and listeners before the dialog is
 * first shown, because onCreate copies the stored values into the views only once. Choosing timed
 * sending reveals a time row, and a bottom-anchored date-time picker can change that time. On
 * confirm the inputs are checked for the current flag, read into string fields and passed as
 * eleven strings to the confirm listener, while the cancel button only forwards to its own
 * listener.
 */
package com.iot.obd.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.iot.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 车载终端下发指令dialog
 */
public class DirectiveDialog extends Dialog {

    /**
     * ButterKnife.bind in onCreate injects these views, so they are null until the dialog has been
     * created and no method that touches them may run earlier.
     */
    @BindView(R.id.send_now)
    RadioButton sendNow;
    @BindView(R.id.send_later)
    RadioButton sendLater;
    @BindView(R.id.send_group)
    RadioGroup sendGroup;
    @BindView(R.id.send_time_layout)
    LinearLayout sendTimeLayout;
    @BindView(R.id.send_time)
    TextView sendTime;
    @BindView(R.id.time_text)
    EditText timeText;
    @BindView(R.id.time_s_layout)
    LinearLayout timeSLayout;
    @BindView(R.id.speed_text)
    EditText speedText;
    @BindView(R.id.speed_layout)
    LinearLayout speedLayout;
    @BindView(R.id.time_text2)
    EditText timeText2;
    @BindView(R.id.time_h_layout)
    LinearLayout timeHLayout;
    @BindView(R.id.duanxin_layout)
    LinearLayout duanxinLayout;
    @BindView(R.id.sms_edit)
    EditText smsEdit;
    @BindView(R.id.password_edit)
    EditText passwordEdit;
    @BindView(R.id.password_layout)
    LinearLayout passwordLayout;
    @BindView(R.id.password_tset)
    TextView passwordTset;
    @BindView(R.id.check_jinji)
    CheckBox checkJinji;
    @BindView(R.id.check_xsp)
    CheckBox checkXsp;
    @BindView(R.id.check_tts)
    CheckBox checkTts;
    @BindView(R.id.check_ggp)
    CheckBox checkGgp;
    @BindView(R.id.checkbox_layout)
    LinearLayout checkboxLayout;
    @BindView(R.id.yes)
    Button yes;
    @BindView(R.id.no)
    Button no;
    @BindView(R.id.neirong_edit)
    EditText neirongEdit;
    @BindView(R.id.fcfs_layout)
    LinearLayout fcfsLayout;
    @BindView(R.id.jiange_text)
    EditText jiangeText;
    @BindView(R.id.chixu_text)
    EditText chixuText;
    @BindView(R.id.device_name)
    TextView deviceName;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sbid_text)
    TextView sbidText;
    @BindView(R.id.sjjg_text)
    TextView sjjgText;
    @BindView(R.id.zgsd_text)
    TextView zgsdText;
    @BindView(R.id.cxsj_text)
    TextView cxsjText;
    @BindView(R.id.llsj_text)
    TextView llsjText;
    @BindView(R.id.weizhigz_layout)
    LinearLayout weizhigzLayout;
    @BindView(R.id.sbmc_layout)
    LinearLayout sbmcLayout;
    @BindView(R.id.sbxx_layout)
    LinearLayout sbxxLayout;
    //上下文对象
    Context context2;
    //判断是哪个dialog
    String dialog_flag = "";
    //获取的数据
    String sendway = "";//发送方式：201-立即发送，202-定时发送
    String time_s = "";//间隔时间
    /**
     * This is only overwritten when timed sending is checked, so after an immediate send it keeps
     * its last value, which is empty on the first confirm.
     */
    String send_time = "";//发送指令时间
    String speed = "";//车辆阀值速度
    String time_h = "";//阀值时间
    String sms_text = "";//短信文本
    String password = "";//设定密码
    /**
     * This is only built for flag "9", and for every other flag it stays at its initial empty
     * value.
     */
    String flag_check = "";//标志位check
    String send_neirong = "";//发送指令内容
    String jiange_time = "";//间隔时间
    String chixu_time = "";//持续时间
    /**
     * These five device-info values stay null until setSBXX is called, and initData skips any null
     * value, so the layout's own text remains.
     */
    String sbid;//设备ID
    String timeInterval;//设置执行间隔时间(秒)
    String overSpeed;//超速速度阀值(km/h)
    String overTimes;//超速持续时间阈值(秒)
    String driveTimes;//疲劳驾驶时间阀值(小时)

    /**
     * Both listeners may be null, and each click handler checks for this before calling them.
     */
    private onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器
    private onYesOnclickListener yesOnclickListener;//确定按钮被点击了的监听器
    /**
     * These labels reach the views only through initData, so a null value keeps the text defined
     * in the layout.
     */
    private String messageStr, titleStr, yesStr, noStr;


    /**
     * This is built in initTimePicker during onCreate and opened by tapping the send-time text.
     */
    private TimePickerView pvTime;//时间选择器
    /**
     * The same list is reused across confirms and is cleared at the start of each flag-9 confirm.
     */
    List<String> allList = new ArrayList<>();//文本信息 下发途径

    /**
     * 设置取消按钮的显示内容和监听
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        // A null label leaves any earlier label in place, and because the text is applied only in
        // initData, a call after the first show changes the listener but not the button text.
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    /**
     * 设置确定按钮的显示内容和监听
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    /**
     * The flag is compared with equals in onCreate and isNotNull, so it must not be null, and
     * themeResId is passed straight to Dialog.
     */
    public DirectiveDialog(Context context, int themeResId, String flag) {
        super(context, themeResId);
        this.context2 = context;
        dialog_flag = flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog);
        //绑定控件 注:bind(this) 必须写在 setContentView() 之后，不然会报空指针异常
        ButterKnife.bind(this);
        //设置窗口是否可以取消
        setCanceledOnTouchOutside(false);
        // These calls need the bound views, and the picker must exist before the send-time text
        // can be tapped.
        initData();
        initEvent();
        initTimePicker();
        // The emergency channel starts checked, so a flag-9 confirm has at least one channel
        // unless the user unticks it.
        checkJinji.setChecked(true);
        // Only flags 1 to 4 and 15 change visibility, and flags 5 through 11 keep the visibility
        // set in the layout.
        if (dialog_flag.equals("1")) {//摄像头定时休眠
            timeSLayout.setVisibility(View.VISIBLE);
        } else if (dialog_flag.equals("2")) {//车辆超速报警阀值
            timeSLayout.setVisibility(View.VISIBLE);
            speedLayout.setVisibility(View.VISIBLE);
        } else if (dialog_flag.equals("3")) {//疲劳驾驶计时阀值 发送时间 计时时间
            timeHLayout.setVisibility(View.VISIBLE);
        } else if (dialog_flag.equals("4")) {//设置短信参数
            duanxinLayout.setVisibility(View.VISIBLE);
            passwordLayout.setVisibility(View.VISIBLE);
            passwordTset.setVisibility(View.VISIBLE);
        } else if (dialog_flag.equals("5")) {//设置APN参数
        } else if (dialog_flag.equals("6")) {//设备登入密码
        } else if (dialog_flag.equals("7")) {//平台下发文本
        } else if (dialog_flag.equals("8")) {//设置PC时间
        } else if (dialog_flag.equals("9")) {//语音提醒报警文本信息
        } else if (dialog_flag.equals("10")) {//设置平台服务器地址
        } else if (dialog_flag.equals("11")) {//车载终端重启
        } else if (dialog_flag.equals("15")) {//设备信息
            // Flag 15 turns the dialog into a device-info panel: it hides the name and send-method
            // sections, shows the info section and hides cancel, so only the confirm button is
            // left.
            sbmcLayout.setVisibility(View.GONE);
            fcfsLayout.setVisibility(View.GONE);
            sbxxLayout.setVisibility(View.VISIBLE);
            no.setVisibility(View.GONE);
        }
    }

    /**
     * 设置需要显示的数据
     */
    private void initData() {
        // Each value is written only when it has been set, and the numeric info gets a unit
        // suffix, so a timeInterval of "30" shows as "30（秒）".
        if (titleStr != null) {
            title.setText(titleStr);
        }
        if (messageStr != null) {
            deviceName.setText(messageStr);
        }
        if (sbid != null) {
            sbidText.setText(sbid);
        }
        if (timeInterval != null) {
            sjjgText.setText(timeInterval + "（秒）");
        }
        if (overSpeed != null) {
            zgsdText.setText(overSpeed + "（km/h）");
        }
        if (overTimes != null) {
            cxsjText.setText(overTimes + "（秒）");
        }
        if (driveTimes != null) {
            llsjText.setText(driveTimes + "（小时）");
        }
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Calendar months are zero-based, so 9-1 selects September.
        startDate.set(2019, 9-1, 1);
        endDate.set(2027, 12, 31);


        //时间选择器
        pvTime = new TimePickerBuilder(context2, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                sendTime.setText(getTime(date));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })

                .setType(new boolean[]{true, true, true, true, true, true}) // 默认全部显示
                .isDialog(true) //是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .build();

        // With isDialog(true) the picker runs in its own dialog, which is restyled here to span
        // the full width, sit at the bottom and dim what lies behind it.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.5f);//设置灰度
            }
        }
    }

    /**
     * This uses the same pattern as the default text set for timed sending, so sendTime always
     * holds one format, and a new formatter with the default locale and time zone is made on each
     * call.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());

        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /**
     * 设置按钮监听事件
     */
    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens without a listener, and a failed check has already shown a
                // toast, and the dialog is not dismissed here because that is left to the
                // listener.
                if (yesOnclickListener != null && isNotNull()) {
                    //发送途径
                    if (sendNow.isChecked()) {
                        // If neither radio button is checked, sendway keeps its previous value,
                        // which is empty at first.
                        sendway = "201";//立即发送
                    } else if (sendLater.isChecked()) {
                        sendway = "202";//定时发送
                    }
                    // All inputs are read whatever the flag, so sections that are hidden still
                    // pass their current text, usually empty.
                    time_s = timeText.getText().toString();
                    speed = speedText.getText().toString();
                    time_h = timeText2.getText().toString();
                    sms_text = smsEdit.getText().toString();
                    password = passwordEdit.getText().toString();
                    if (dialog_flag.equals("9")) {//文本信息
                        // flag_check 0x00：紧急； 0x02：显示器；0x03：TTS 朗读；0x04：广告屏显示；
                        allList.clear();
                        if (checkJinji.isChecked()) {//紧急
                            allList.add("0");
                        } else if (!checkJinji.isChecked()) {
                            allList.remove("0");
                        }
                        if (checkXsp.isChecked()) {
                            allList.add("2");//显示屏
                        } else if (!checkXsp.isChecked()) {
                            allList.remove("2");
                        }
                        if (checkTts.isChecked()) {
                            allList.add("3");//TTS朗读
                        } else if (!checkTts.isChecked()) {
                            allList.remove("3");
                        }
                        if (checkGgp.isChecked()) {
                            allList.add("4");//广告屏显示
                        } else if (!checkGgp.isChecked()) {
                            allList.remove("4");
                        }
                        // With no channel ticked, a toast is shown and the method returns before
                        // the listener is called.
                        if (allList.size() == 0 || allList == null) {
                            Toast.makeText(context2, "请选择文本信息下发途径", Toast.LENGTH_SHORT).show();
                            return;//退出方法
                        }
                        // Each code is followed by a comma and the last one is then cut off, so
                        // ["0","3"] becomes "0,3," and then "0,3".
                        StringBuffer sb = new StringBuffer("");
                        for (String i : allList) {
                            sb.append(i + ",");
                        }
                        if (allList.size() == 0) {
                            flag_check = sb.toString();
                        } else {
                            flag_check = sb.toString().substring(0, sb.length() - 1);
                        }
                    }
                    send_neirong = neirongEdit.getText().toString();
                    jiange_time = jiangeText.getText().toString();
                    chixu_time = chixuText.getText().toString();
                    if (sendLater.isChecked()) {
                        send_time = sendTime.getText().toString();
                    }
                    // The argument order must match onYesOnclick exactly, because every value is a
                    // plain String and a swap would not be caught by the compiler.
                    yesOnclickListener.onYesOnclick(sendway, time_s, send_time, speed, time_h, sms_text, password, flag_check, send_neirong, jiange_time, chixu_time);
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open unless the listener closes it.
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    /**
     * 空值验证
     */
    private boolean isNotNull() {
        try {
            // Only flags 1 to 4 require input, and every other flag reaches the final return true
            // at once.
            if (dialog_flag.equals("1")) {//摄像头定时休眠
                if (TextUtils.isEmpty(timeText.getText())) {
                    Toast.makeText(context2, "请输入间隔时间", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else if (dialog_flag.equals("2")) {//车辆超速报警阀值
                // Speed is checked before time, so when both are empty only the speed toast
                // appears.
                if (TextUtils.isEmpty(speedText.getText())) {
                    Toast.makeText(context2, "请输入阀值速度", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (TextUtils.isEmpty(timeText.getText())) {
                    Toast.makeText(context2, "请输入阀值时间", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else if (dialog_flag.equals("3")) {//疲劳驾驶计时阀值
                if (TextUtils.isEmpty(timeText2.getText())) {
                    Toast.makeText(context2, "请输入疲劳驾驶时间", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else if (dialog_flag.equals("4")) {//设置短信参数
                if (TextUtils.isEmpty(smsEdit.getText())) {
                    Toast.makeText(context2, "请输入短信文本", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (TextUtils.isEmpty(passwordEdit.getText())) {
                    Toast.makeText(context2, "请输入密码", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else if (dialog_flag.equals("6")) {//设备登入密码
            } else if (dialog_flag.equals("7")) {//平台下发文本
            } else if (dialog_flag.equals("9")) {//语音提醒报警文本信息
            } else if (dialog_flag.equals("10")) {//设置平台服务器地址
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context2, "请确认您的信息", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        // The title is only stored here and reaches the view when initData runs in onCreate.
        titleStr = title;
    }

    /**
     * 设置正文内容
     */
    public void setMessage(String messageStr) {
        this.messageStr = messageStr;
    }

    /**
     * 设置设备信息数据
     */
    public void setSBXX(String sbid, String timeInterval, String overSpeed, String overTimes, String driveTimes) {
        // These values are used by the flag-15 info panel and must be set before the first show,
        // since initData reads them only once.
        this.sbid = sbid;
        this.timeInterval = timeInterval;
        this.overSpeed = overSpeed;
        this.overTimes = overTimes;
        this.driveTimes = driveTimes;

    }

    /**
     * The four checkbox ids are bound as well but have no case below, so their state is read only
     * when confirm is pressed.
     */
    @OnClick({R.id.send_now, R.id.send_later, R.id.send_time, R.id.check_jinji, R.id.check_xsp, R.id.check_tts, R.id.check_ggp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_now:
                sendTimeLayout.setVisibility(View.GONE);
                break;
            case R.id.send_later:
                // Revealing the row also fills it with the current time in the picker's format, so
                // a confirm without opening the picker sends the moment when timed sending was
                // chosen.
                sendTimeLayout.setVisibility(View.VISIBLE);
                Calendar now = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String time = sdf.format(now.getTime()); // 时间格式
                sendTime.setText(time);
                break;
            case R.id.send_time:
                // The picker was built in onCreate, so it is always ready by the time this view
                // can be tapped.
                pvTime.show(view);
                break;
        }
    }

    /**
     * 给确定按钮设置的监听器
     */
    public interface onYesOnclickListener {
        /**
         * The eleven strings arrive as send way ("201" or "202"), interval, send time, speed,
         * threshold time, SMS text, password, channel codes, content, interval and duration, and
         * fields the flag does not use are usually empty.
         */
        void onYesOnclick(String send_way, String time_s, String send_time, String speed, String time_h, String sms_text, String password, String flag_check, String send_neirong, String jiange_time, String chixu_time);
    }

    /**
     * 给取消按钮设置的监听器
     */
    public interface onNoOnclickListener {
        /**
         * This is called with no data, and closing the dialog is left to the implementer.
         */
        void onNoClick();
    }
}
