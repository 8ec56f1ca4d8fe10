/*
 * Lets the user send remote commands to the OBD device currently chosen for display. Each command
 * opens its own dialog, and the values the user enters there go to a server endpoint. onCreate
 * reads the device id, device name and the user's phone from SharedPreferenceUtil into fields.
 * onViewClicked builds a DirectiveDialog for the tapped row, and its confirm callback calls
 * sendZhiling with that row's URL. sendZhiling picks the extra form fields by exact URL match,
 * posts them through HttpService, and reports the reply in a Toast, so onCreate must have run
 * before any command is sent.
 */
package com.iot.obd.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.BMapManager;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.UserData;
import com.iot.obd.bean.ObdDevice;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.BaseActivity;
import com.iot.util.MD5;
import com.iot.util.SharedPreferenceUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Screen whose rows each map to one device command; a header action opens DirectiveListActivity,
 * and every command is sent for the single device loaded in onCreate.
 */
public class DirectiveActivity extends BaseActivity {


    /**
     * Device id read from the stored display device in onCreate; it becomes the deviceid parameter
     * of every request.
     */
    String d_id;
    /**
     * Device name shown as the message line of each command dialog so the user sees which device
     * will receive the command.
     */
    String d_name;
    UserData userData;
    /**
     * The user's phone number, set only when stored user data exists; otherwise it stays null. It
     * is sent as tel only by the SMS pass-through command.
     */
    String phone;
    /**
     * Holds the most recently opened command dialog; each branch of onViewClicked overwrites it,
     * and the dialog callbacks dismiss whatever this field holds when they run.
     */
    private DirectiveDialog myDialog;

    /**
     * Views bound by ButterKnife.bind in onCreate; they are null until that call, so any code
     * using them must run after it.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.time_repoat_text)
    TextView timeRepoatText;
    @BindView(R.id.addr_message_text)
    TextView addrMessageText;
    @BindView(R.id.ls_addr_message_text)
    TextView lsAddrMessageText;
    @BindView(R.id.over_speed_text)
    TextView overSpeedText;
    @BindView(R.id.restore_text)
    TextView restoreText;
    @BindView(R.id.cancel_alarm_text)
    TextView cancelAlarmText;
    @BindView(R.id.reboot_text)
    TextView rebootText;
    @BindView(R.id.set_tired_text)
    TextView setTiredText;
    @BindView(R.id.sms_text)
    TextView smsText;
    @BindView(R.id.sms_send_text)
    TextView smsSendText;
    @BindView(R.id.device_message_text)
    TextView deviceMessageText;

    /**
     * Inflates the layout, binds the views, configures the header, then loads the device and user
     * data that later requests depend on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_directive_issuance);
        ButterKnife.bind(this);
        title.setText("指令");

        // The header's right text is turned into a visible entry that opens the list of past
        // commands.
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("记录");
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BMapManager.getContext(), DirectiveListActivity.class));
            }
        });


        // Loads the device chosen for display; d_id and d_name are read straight from it, so this
        // screen relies on a device having been stored beforehand.
        ObdDevice obdDevice = SharedPreferenceUtil.getShowObdDevice(this);
        d_id = obdDevice.getDeviceid();
        d_name = obdDevice.getDeviceName();
        // User data is optional here: when none is stored, phone stays null and nothing else in
        // onCreate changes.
        userData = SharedPreferenceUtil.getUserData(BMapManager.getContext());
        if (userData != null)
            phone = userData.getTel();
    }

    /**
     * One handler for all command rows plus the back button; the switch routes on the clicked view
     * id, and ids with no matching case do nothing.
     */
    @OnClick({R.id.back, 2131296966, R.id.time_repoat_text, R.id.addr_message_text,
            R.id.ls_addr_message_text, R.id.over_speed_text, R.id.restore_text,
            R.id.cancel_alarm_text, R.id.reboot_text, R.id.set_tired_text, R.id.sms_text, R.id.sms_send_text, R.id.device_message_text})
    public void onViewClicked(View view) {
        // Every command case follows one pattern: create a DirectiveDialog with a type code, set
        // its title and the device name, wire Send and Cancel, then show it. The type code string
        // is passed to the dialog unchanged, and it is this dialog that sends the downType and
        // field values back to the callback.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.time_repoat_text:
                // Time-report interval command; the dialog is built with type code 1.
                myDialog = new DirectiveDialog(DirectiveActivity.this, R.style.MyDialog, "1");
                myDialog.setTitle("设置时间汇报间隔");
                myDialog.setMessage(d_name);
                // On Send, the dialog passes back eleven strings. sendZhiling takes all of them
                // and keeps only those its URL branch uses, here value as the interval.
                myDialog.setYesOnclickListener("发送", new DirectiveDialog.onYesOnclickListener() {
                    @Override
                    public void onYesOnclick(String downType, String value, String downTime, String yz_highSpeed, String yz_tired, String ssyh_content, String pass, String dy_start_time, String dy_end_time, String dy_start_date, String dy_end_date) {
                        // This URL literal must equal the one tested in sendZhiling character for
                        // character; otherwise the interval fields are never added and only
                        // deviceid, downType and downTime are posted.
                        sendZhiling("https://vehicle-portal.example:9091/iot/app/timeReportingInterval", downType, value, downTime, yz_highSpeed, yz_tired, ssyh_content, pass, dy_start_time, dy_end_time, dy_start_date, dy_end_date);
                        myDialog.dismiss();
                    }
                });
                // Cancel only closes the dialog, and no request is made.
                myDialog.setNoOnclickListener("取消", new DirectiveDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {

                        myDialog.dismiss();
                    }
                });
                myDialog.show();
                break;
            // Location query; sendZhiling adds only an empty downContent for this URL.
            case R.id.addr_message_text:
                myDialog = new DirectiveDialog(DirectiveActivity.this, R.style.MyDialog, "8");
                myDialog.setTitle("位置信息查询");
                myDialog.setMessage(d_name);
                myDialog.setYesOnclickListener("发送", new DirectiveDialog.onYesOnclickListener() {
                    @Override
                    public void onYesOnclick(String downType, String value, String downTime, String yz_highSpeed, String yz_tired, String ssyh_content, String pass, String dy_start_time, String dy_end_time, String dy_start_date, String dy_end_date) {
                        sendZhiling("https://vehicle-portal.example:9091/iot/app/locationInformationQuery", downType, value, downTime, yz_highSpeed, yz_tired, ssyh_content, pass, dy_start_time, dy_end_time, dy_start_date, dy_end_date);
                        myDialog.dismiss();
                    }
                });
                myDialog.setNoOnclickListener("取消", new DirectiveDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {

                        myDialog.dismiss();
                    }
                });
                myDialog.show();
                break;
            // This row sends the read-fault-code command with type code 10, whatever the view id
            // suggests; only an empty downContent is added.
            case R.id.ls_addr_message_text:
                myDialog = new DirectiveDialog(DirectiveActivity.this, R.style.MyDialog, "10");
                myDialog.setTitle("读取故障码");
                myDialog.setMessage(d_name);
                myDialog.setYesOnclickListener("发送", new DirectiveDialog.onYesOnclickListener() {
                    @Override
                    public void onYesOnclick(String downType, String value, String downTime, String yz_highSpeed, String yz_tired, String ssyh_content, String pass, String dy_start_time, String dy_end_time, String dy_start_date, String dy_end_date) {
                        sendZhiling("https://vehicle-portal.example:9091/iot/app/readFaultCode", downType, value, downTime, yz_highSpeed, yz_tired, ssyh_content, pass, dy_start_time, dy_end_time, dy_start_date, dy_end_date);
                        myDialog.dismiss();
                    }
                });
                myDialog.setNoOnclickListener("取消", new DirectiveDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {

                        myDialog.dismiss();
                    }
                });
                myDialog.show();
                break;
            // Overspeed threshold; sendZhiling sends yz_highSpeed as the speed and value as the
            // duration.
            case R.id.over_speed_text:
                myDialog = new DirectiveDialog(DirectiveActivity.this, R.style.MyDialog, "2");
                myDialog.setTitle("设置超速阀值");
                myDialog.setMessage(d_name);
                myDialog.setYesOnclickListener("发送", new DirectiveDialog.onYesOnclickListener() {
                    @Override
                    public void onYesOnclick(String downType, String value, String downTime, String yz_highSpeed, String yz_tired, String ssyh_content, String pass, String dy_start_time, String dy_end_time, String dy_start_date, String dy_end_date) {
                        sendZhiling("https://vehicle-portal.example:9091/iot/app/overspeedThreshold", downType, value, downTime, yz_highSpeed, yz_tired, ssyh_content, pass, dy_start_time, dy_end_time, dy_start_date, dy_end_date);
                        myDialog.dismiss();
                    }
                });
                myDialog.setNoOnclickListener("取消", new DirectiveDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {

                        myDialog.dismiss();
                    }
                });
                myDialog.show();
                break;
            // Despite the view id, this row sends the clear-trip-data command with type code 7 and
            // an empty downContent.
            case R.id.restore_text:
                myDialog = new DirectiveDialog(DirectiveActivity.this, R.style.MyDialog, "7");
                myDialog.setTitle("清空驾驶行程数据");
                myDialog.setMessage(d_name);
                myDialog.setYesOnclickListener("发送", new DirectiveDialog.onYesOnclickListener() {
                    @Override
                    public void onYesOnclick(String downType, String value, String downTime, String yz_highSpeed, String yz_tired, String ssyh_content, String pass, String dy_start_time, String dy_end_time, String dy_start_date, String dy_end_date) {
                        sendZhiling("https://vehicle-portal.example:9091/iot/app/removeCarRoute", downType, value, downTime, yz_highSpeed, yz_tired, ssyh_content, pass, dy_start_time, dy_end_time, dy_start_date, dy_end_date);
                        myDialog.dismiss();
                    }
                });
                myDialog.setNoOnclickListener("取消", new DirectiveDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {

                        myDialog.dismiss();
                    }
                });
                myDialog.show();
                break;
            // This row sends the clear-vehicle-data command to the removeCarMile endpoint with
            // type code 5.
            case R.id.cancel_alarm_text:
                myDialog = new DirectiveDialog(DirectiveActivity.this, R.style.MyDialog, "5");
                myDialog.setTitle("清空车辆数据");
                myDialog.setMessage(d_name);
                myDialog.setYesOnclickListener("发送", new DirectiveDialog.onYesOnclickListener() {
                    @Override
                    public void onYesOnclick(String downType, String value, String downTime, String yz_highSpeed, String yz_tired, String ssyh_content, String pass, String dy_start_time, String dy_end_time, String dy_start_date, String dy_end_date) {
                        sendZhiling("https://vehicle-portal.example:9091/iot/app/removeCarMile", downType, value, downTime, yz_highSpeed, yz_tired, ssyh_content, pass, dy_start_time, dy_end_time, dy_start_date, dy_end_date);
                        myDialog.dismiss();
                    }
                });
                myDialog.setNoOnclickListener("取消", new DirectiveDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {

                        myDialog.dismiss();
                    }
                });
                myDialog.show();
                break;
            // Reboot is the only command that asks for a second confirmation before anything is
            // sent.
            case R.id.reboot_text:
                myDialog = new DirectiveDialog(DirectiveActivity.this, R.style.MyDialog, "6");
                myDialog.setTitle("重启指令");
                myDialog.setMessage(d_name);
                myDialog.setYesOnclickListener("发送", new DirectiveDialog.onYesOnclickListener() {
                    @Override
                    public void onYesOnclick(String downType, String value, String downTime, String yz_highSpeed, String yz_tired, String ssyh_content, String pass, String dy_start_time, String dy_end_time, String dy_start_date, String dy_end_date) {
                        // The confirmation AlertDialog opens on top of the command dialog, and the
                        // command dialog stays open while the user decides.
                        AlertDialog.Builder builder = new AlertDialog.Builder(DirectiveActivity.this);
                        builder.setMessage("确认重启设备？");
                        // Only the positive button sends the restart request, and it then
                        // dismisses the command dialog; the request itself is asynchronous, so the
                        // dismissal does not wait for a reply.
                        builder.setPositiveButton("确认", (dialog, which) -> {
                            sendZhiling("https://vehicle-portal.example:9091/iot/app/restart", downType, value, downTime, yz_highSpeed, yz_tired, ssyh_content, pass, dy_start_time, dy_end_time, dy_start_date, dy_end_date);
                            myDialog.dismiss();
                        });
                        // The empty negative handler closes only the confirmation, leaving the
                        // command dialog open so the user can retry or cancel.
                        builder.setNegativeButton("取消", (dialog, which) -> {
                        });
                        builder.show();
                    }
                });
                myDialog.setNoOnclickListener("取消", new DirectiveDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {

                        myDialog.dismiss();
                    }
                });
                myDialog.show();
                break;
            // Fatigue driving setting; sendZhiling reads yz_tired as the duration and ignores
            // value.
            case R.id.set_tired_text:
                myDialog = new DirectiveDialog(DirectiveActivity.this, R.style.MyDialog, "3");
                myDialog.setTitle("设置疲劳驾驶");
                myDialog.setMessage(d_name);
                myDialog.setYesOnclickListener("发送", new DirectiveDialog.onYesOnclickListener() {
                    @Override
                    public void onYesOnclick(String downType, String value, String downTime, String yz_highSpeed, String yz_tired, String ssyh_content, String pass, String dy_start_time, String dy_end_time, String dy_start_date, String dy_end_date) {
                        sendZhiling("https://vehicle-portal.example:9091/iot/app/fatigueDriving", downType, value, downTime, yz_highSpeed, yz_tired, ssyh_content, pass, dy_start_time, dy_end_time, dy_start_date, dy_end_date);
                        myDialog.dismiss();
                    }
                });
                myDialog.setNoOnclickListener("取消", new DirectiveDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {

                        myDialog.dismiss();
                    }
                });
                myDialog.show();
                break;
            // SMS pass-through is the only command that sends the user's phone and a password
            // (MD5-hashed by sendZhiling) along with the message text from ssyh_content.
            case R.id.sms_text:
                myDialog = new DirectiveDialog(DirectiveActivity.this, R.style.MyDialog, "4");
                myDialog.setTitle("短信透传");
                myDialog.setMessage(d_name);
                myDialog.setYesOnclickListener("发送", new DirectiveDialog.onYesOnclickListener() {
                    @Override
                    public void onYesOnclick(String downType, String value, String downTime, String yz_highSpeed, String yz_tired, String ssyh_content, String pass, String dy_start_time, String dy_end_time, String dy_start_date, String dy_end_date) {
                        sendZhiling("https://vehicle-portal.example:9091/iot/app/shortMessageTransmission", downType, value, downTime, yz_highSpeed, yz_tired, ssyh_content, pass, dy_start_time, dy_end_time, dy_start_date, dy_end_date);
                        myDialog.dismiss();
                    }
                });
                myDialog.setNoOnclickListener("取消", new DirectiveDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {

                        myDialog.dismiss();
                    }
                });
                myDialog.show();
                break;
            // This row sends the clear-fault-code command to the doReads endpoint with type code
            // 9; sendZhiling also adds isRead set to 1.
            case R.id.sms_send_text:
                myDialog = new DirectiveDialog(DirectiveActivity.this, R.style.MyDialog, "9");
                myDialog.setTitle("清零故障码");
                myDialog.setMessage(d_name);
                myDialog.setYesOnclickListener("发送", new DirectiveDialog.onYesOnclickListener() {
                    @Override
                    public void onYesOnclick(String downType, String value, String downTime, String yz_highSpeed, String yz_tired, String ssyh_content, String pass, String dy_start_time, String dy_end_time, String dy_start_date, String dy_end_date) {
                        sendZhiling("https://vehicle-portal.example:9091/iot/app/doReads", downType, value, downTime, yz_highSpeed, yz_tired, ssyh_content, pass, dy_start_time, dy_end_time, dy_start_date, dy_end_date);
                        myDialog.dismiss();
                    }
                });
                myDialog.setNoOnclickListener("取消", new DirectiveDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {

                        myDialog.dismiss();
                    }
                });
                myDialog.show();
                break;
            // Device parameter query with type code 11; only an empty downContent is added.
            case R.id.device_message_text:
                myDialog = new DirectiveDialog(DirectiveActivity.this, R.style.MyDialog, "11");
                myDialog.setTitle("设备参数查询");
                myDialog.setMessage(d_name);
                myDialog.setYesOnclickListener("发送", new DirectiveDialog.onYesOnclickListener() {
                    @Override
                    public void onYesOnclick(String downType, String value, String downTime, String yz_highSpeed, String yz_tired, String ssyh_content, String pass, String dy_start_time, String dy_end_time, String dy_start_date, String dy_end_date) {
                        sendZhiling("https://vehicle-portal.example:9091/iot/app/equipmentParameterQuery", downType, value, downTime, yz_highSpeed, yz_tired, ssyh_content, pass, dy_start_time, dy_end_time, dy_start_date, dy_end_date);
                        myDialog.dismiss();
                    }
                });
                myDialog.setNoOnclickListener("取消", new DirectiveDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {

                        myDialog.dismiss();
                    }
                });
                myDialog.show();
                break;
        }
    }


    // Builds the request parameters for the given directive endpoint and posts them.
    public void sendZhiling(String url, String downType, String value, String downTime, String yz_highSpeed, String yz_tired, String ssyh_content, String pass, String dy_start_time, String dy_end_time, String dy_start_date, String dy_end_date) {
        // Every request carries deviceid, downType and downTime; the if-chain below adds the
        // command-specific fields, keyed by exact string comparison of the URL.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("deviceid", d_id);
        paramMap.put("downType", downType);
        paramMap.put("downTime", downTime);
        // Time interval: the same value goes to both timeInterval and downContent, so an entry of
        // 30 posts timeInterval=30 and downContent=30.
        if (url.equals("https://vehicle-portal.example:9091/iot/app/timeReportingInterval")) {
            paramMap.put("timeInterval", value);
            paramMap.put("downContent", value);
        } else if (url.equals("https://vehicle-portal.example:9091/iot/app/overspeedThreshold")) {
            // The overspeed content is speed and duration joined by a comma; for example,
            // yz_highSpeed 120 and value 10 give downContent "120,10".
            paramMap.put("highSpeed", yz_highSpeed);
            paramMap.put("highSpeedDuration", value);
            paramMap.put("downContent", yz_highSpeed + "," + value);
        } else if (url.equals("https://vehicle-portal.example:9091/iot/app/fatigueDriving")) {
            paramMap.put("tiredDriveDuration", yz_tired);
            paramMap.put("downContent", yz_tired);
        } else if (url.equals("https://vehicle-portal.example:9091/iot/app/restart")) {
            // Commands without user input still send downContent, set to an empty string so the
            // key is always present.
            paramMap.put("downContent", "");
        } else if (url.equals("https://vehicle-portal.example:9091/iot/app/removeCarRoute")) {
            paramMap.put("downContent", "");
        } else if (url.equals("https://vehicle-portal.example:9091/iot/app/shortMessageTransmission")) {
            // tel comes from the phone field, so it is null when no user data was stored at
            // onCreate.
            paramMap.put("tel", phone);
            // The password entered in the dialog is sent only as its MD5 digest from the MD5
            // helper, never as the raw text.
            paramMap.put("loginPwd", MD5.MD5(pass));
            paramMap.put("smmContent", ssyh_content);
            paramMap.put("downContent", ssyh_content);
        } else if (url.equals("https://vehicle-portal.example:9091/iot/app/removeCarMile")) {
            paramMap.put("downContent", "");
        } else if (url.equals("https://vehicle-portal.example:9091/iot/app/locationInformationQuery")) {
            paramMap.put("downContent", "");
        } else if (url.equals("https://vehicle-portal.example:9091/iot/app/readFaultCode")) {
            paramMap.put("downContent", "");
        } else if (url.equals("https://vehicle-portal.example:9091/iot/app/doReads")) {
            // Only the clear-fault-code request carries isRead, fixed at 1.
            paramMap.put("isRead", "1");
            paramMap.put("downContent", "");
        } else if (url.equals("https://vehicle-portal.example:9091/iot/app/equipmentParameterQuery")) {
            paramMap.put("downContent", "");
        }
        // Posts the form asynchronously, and the result arrives in one of the two callbacks; any
        // URL with no matching branch still gets the three common fields.
        HttpService.createHttpService(this).okHttpPost(url, paramMap, false, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Only a returnCode of exactly "1" counts as success; a null code or any other
                // value falls through to showing the server's message.
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    Toast.makeText(DirectiveActivity.this, "指令发送成功", Toast.LENGTH_SHORT).show();
                } else {
                    // Concatenating with an empty string makes a null returnMsg appear as the text
                    // "null" instead of throwing.
                    Toast.makeText(DirectiveActivity.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {
                // An IOException from the transport shows a generic failure Toast; the exception
                // itself is not logged or shown to the user.
                Toast.makeText(DirectiveActivity.this, "指令发送失败", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
