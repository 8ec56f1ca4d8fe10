/*
 * Shows and changes, for one channel picked by the "button" extra ("app", "message" or "phone"),
 * whether each alert type sends a notification, plus the channel's master switch. onCreate sets
 * the header for that channel and attaches an adapter over the shared `list`, and onResume loads
 * both the rows (getData) and the master switch state (allDataQuery). A row tap acts only while
 * the channel's master checkbox is checked: it posts the opposite of that row's stored flag
 * through upData, and success reloads the rows. A master checkbox tap posts the opposite of
 * `isChecked` through allData: success reloads both, and failure puts the checkbox back through
 * upMasterSwitch.
 */
package com.iot.obd.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.obd.adapter.AlertNotifficationRecycleViewAdapter;
import com.iot.obd.bean.Alertsetting;
import com.iot.obd.bean.MasterSwitch;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.BaseActivity;
import com.iot.util.AdapterOnItemClickListener;
import com.iot.util.LogUtil;
import com.iot.util.SharedPreferenceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlertNotificationSettings extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Built in onCreate over `list`; each reload or failed change ends with notifyDataSetChanged
     * so the rows redraw from `list`.
     */
    AlertNotifficationRecycleViewAdapter adapetr;
    @BindView(R.id.type)
    CheckBox type; //短信 和 电话开关
    @BindView(R.id.subordinate_type)
    CheckBox subordinateType;
    @BindView(R.id.head_layout)
    LinearLayout headLayout;
    @BindView(R.id.txtx)
    TextView txtx;
    @BindView(R.id.app_alsetlayout)
    LinearLayout appAlsetlayout;
    @BindView(R.id.app_type)
    CheckBox appType;//APP开关
    /**
     * Last master switch state applied by upMasterSwitch, from the server or restored after a
     * failed change; onClick sends its opposite rather than reading the checkbox, which Android
     * has already toggled by the time the click arrives.
     */
    private boolean isChecked = false;
    /**
     * Rows shown by the adapter; getData refills this same instance with clear and addAll instead
     * of assigning a new list, since the adapter was built with it.
     */
    private List<Alertsetting> list = new ArrayList<>();
    /**
     * Replaced on each successful allDataQuery; holds the APP, SMS and CALL master flags, of which
     * only the current channel's is used.
     */
    private MasterSwitch mMasterSwitch = new MasterSwitch();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_nsetting);
        ButterKnife.bind(this);

        // Picks the header: "app" shows appAlsetlayout, "message" and "phone" show headLayout with
        // a channel label in txtx. Any other value leaves the layout's defaults.
        if (getIntent().getStringExtra("button").equals("app")) {
            title.setText("APP报警通知设置");
            headLayout.setVisibility(View.GONE);
            appAlsetlayout.setVisibility(View.VISIBLE);
        } else if (getIntent().getStringExtra("button").equals("message")) {
            title.setText("短信通知");
            appAlsetlayout.setVisibility(View.GONE);
            headLayout.setVisibility(View.VISIBLE);
            txtx.setText("短信报警通知设置");
        } else if (getIntent().getStringExtra("button").equals("phone")) {
            title.setText("电话通知");
            appAlsetlayout.setVisibility(View.GONE);
            headLayout.setVisibility(View.VISIBLE);
            txtx.setText("电话报警通知设置");
        }
        // Master checkbox clicks go to onClick, which asks the server to change the switch; the
        // checkbox only settles after the server answers.
        type.setOnClickListener(this);
        appType.setOnClickListener(this);
        back.setOnClickListener((v) -> {
            AlertNotificationSettings.this.finish();
        });
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The row callback reads the row's stored flag for this channel, ISTZAPP, ISTZSMS or
        // ISTZCALL, and sends its opposite. Example: in "message" mode with the master checked, a
        // row whose ISTZSMS is "1" posts "0" for its WARNTYPEID to the SMS endpoint. With the
        // master unchecked a tap sends nothing.
        adapetr = new AlertNotifficationRecycleViewAdapter(list, this, getIntent().getStringExtra("button"), new AdapterOnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Log.e("测试", "列表选择" + pos);
                if (getIntent().getStringExtra("button").equals("app")) {//如果是APP
                    Log.e("测试", "APP");
                    if (appType.isChecked()) {
                        if (list.get(pos).getISTZAPP().equals("1")) {//查看这个APP提醒是否开启了
                            upData("0", list.get(pos).getWARNTYPEID(), "https://api.server.example:9091/iot/app/appAlarmSettings");//已开启就关闭
                        } else {
                            upData("1", list.get(pos).getWARNTYPEID(), "https://api.server.example:9091/iot/app/appAlarmSettings");
                        }
                    }
                } else {    //判断总开关是否打开
                    if (type.isChecked()) {
                        if (getIntent().getStringExtra("button").equals("message")) {   //判断是不是短信

                            Log.e("测试", "短信");
                            if (list.get(pos).getISTZSMS().equals("1")) {//查看这个短信提醒是否开启了
                                upData("0", list.get(pos).getWARNTYPEID(), "https://api.server.example:9091/iot/app/messageAlarmSettings");//已开启就关闭
                            } else {
                                upData("1", list.get(pos).getWARNTYPEID(), "https://api.server.example:9091/iot/app/messageAlarmSettings");
                            }


                        } else {
                            Log.e("测试", "电话");
                            if (list.get(pos).getISTZCALL().equals("1")) { //查看这个电话提醒是否开启了
                                upData("0", list.get(pos).getWARNTYPEID(), "https://api.server.example:9091/iot/app/telAlarmSettings");
                            } else {
                                upData("1", list.get(pos).getWARNTYPEID(), "https://api.server.example:9091/iot/app/telAlarmSettings");
                            }
                        }
                    }
                }


            }
        });
        recyclerView.setAdapter(adapetr);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so the screen matches the server; the two requests run
        // independently and may finish in either order.
        getData();
        allDataQuery();
    }

    @Override
    public void onClick(View v) {
        // The value sent is the inverse of isChecked, the last confirmed state. Example: isChecked
        // false sends "1"; isChecked only becomes true once allDataQuery succeeds and calls
        // upMasterSwitch.
        switch (v.getId()) {
            case R.id.type:   //短信提醒   //电话
                if (getIntent().getStringExtra("button").equals("message")) { //判断 如果，是短信提醒
                    if (!isChecked) { // 设置总的短信开关
                        allData("IsSMS", "1", "https://api.server.example:9091/iot/app/messageAlarmSwitch");
                    } else {
                        allData("IsSMS", "0", "https://api.server.example:9091/iot/app/messageAlarmSwitch");
                    }
                } else if (getIntent().getStringExtra("button").equals("phone")) { //如果是电话提醒
                    if (!isChecked) {
                        allData("IsCALL", "1", "https://api.server.example:9091/iot/app/telAlarmSwitch");
                    } else {
                        allData("IsCALL", "0", "https://api.server.example:9091/iot/app/telAlarmSwitch");
                    }
                }
                break;
            case R.id.app_type:
                if (!isChecked) {
                    allData("IsAPP", "1", "https://api.server.example:9091/iot/app/appAlarmSwitch");
                } else {
                    allData("IsAPP", "0", "https://api.server.example:9091/iot/app/appAlarmSwitch");
                }

        }
    }


    /**
     * Loads the rows for the current device. On returnCode "1" it parses the response list; an
     * empty or missing list returns early, leaving the old rows and header text unchanged. For
     * "message" and "phone" the header also shows the remaining SMS or call count from the
     * response. A network failure leaves everything as it was.
     */
    public void getData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("deviceId", SharedPreferenceUtil.getShowObdDevice(this).getDeviceid());

        HttpService.createHttpService(this).okHttpPost("https://api.server.example:9091/iot/app/appNotificationStatus", map, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                    ArrayList<Alertsetting> list2 = (ArrayList<Alertsetting>) bean.getResponseList(new TypeReference<ArrayList<Alertsetting>>() {//获取数据
                    });
                    if (list2 == null || list2.size() == 0) {
                        return;
                    }
                    if (getIntent().getStringExtra("button").equals("message")) {//判断是不是点击短信
                        txtx.setText("短信报警通知设置  剩余" + bean.getSmsCnt() + "次");
                    } else if (getIntent().getStringExtra("button").equals("phone")) {
                        txtx.setText("电话报警通知设置  剩余" + bean.getCallCnt() + "次");
                    }
                    // Refilled in place and then notified, so the adapter draws the new rows.
                    list.clear();
                    list.addAll(list2);
                    adapetr.notifyDataSetChanged();
                } else {
                    // Appending "" turns the message into a String, so a null message shows as the
                    // text "null".
                    Toast.makeText(AlertNotificationSettings.this, bean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    /**
     * @param Isx 1开启 0关闭
     */
    public void upData(String Isx, String warnTypeId, String url) {
        // The Isx parameter documented above ("1" on, "0" off) goes under a key chosen by channel,
        // IsTzAPP, IsTzSMS or IsTzCALL, next to warnTypeId. The caller passes the url separately,
        // so it must belong to the same channel as the key.
        Map<String, String> map = new HashMap<String, String>();
        if (getIntent().getStringExtra("button").equals("app")) {//判断是不是点击APP
            map.put("IsTzAPP", Isx);
        } else if (getIntent().getStringExtra("button").equals("message")) {//判断是不是点击短信
            map.put("IsTzSMS", Isx);
        } else if (getIntent().getStringExtra("button").equals("phone")) {
            map.put("IsTzCALL", Isx);
        }
        map.put("warnTypeId", warnTypeId);

        HttpService.createHttpService(this).okHttpPost(url, map, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                    Log.e("测试", "提交成功");

                    /**
                     * 提交成功后刷新列表
                     */
                    getData();
                } else {

                    Toast.makeText(AlertNotificationSettings.this, bean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                    // The tapped row shows its stored flag again.
                    adapetr.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(IOException e) {
                Toast.makeText(AlertNotificationSettings.this, "请求失败", Toast.LENGTH_SHORT).show();
                // `list` was not changed, so redrawing shows every row with its stored flag again.
                adapetr.notifyDataSetChanged();
            }
        });

    }

    /**
     * Sets one master switch, where key is the field name, e.g. "IsSMS" with "1" to turn it on. On
     * success the item list and the master switch state are reloaded.
     */
    public void allData(String key, String value, String url) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("" + key, value);
        // The switch is set per device, for the device stored in SharedPreferenceUtil, while row
        // changes in upData send only the alert type id.
        map.put("deviceId", SharedPreferenceUtil.getShowObdDevice(this).getDeviceid());
        HttpService.createHttpService(this).okHttpPost(url, map, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                    // Both are reloaded because changing the master switch can affect what the
                    // rows and the checkbox should show.
                    getData();
                    allDataQuery();
                } else {
                    Toast.makeText(AlertNotificationSettings.this, bean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                    // The tapped switch shows the last server state again.
                    upMasterSwitch(isChecked ? "1" : "0");
                }
            }

            @Override
            public void onFail(IOException e) {
                Toast.makeText(AlertNotificationSettings.this, "请求失败", Toast.LENGTH_SHORT).show();
                // A network failure restores the checkbox the same way as a refused change.
                upMasterSwitch(isChecked ? "1" : "0");
            }
        });
    }

    //查询总开关状态
    public void allDataQuery() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("deviceId", SharedPreferenceUtil.getShowObdDevice(this).getDeviceid());

        HttpService.createHttpService(this).okHttpPost("https://api.server.example:9091/iot/app/masterSwitchState", map, false, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {

                if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                    // The response object is parsed as MasterSwitch, and the flag for this channel
                    // is applied to the checkbox and isChecked.
                    mMasterSwitch = (MasterSwitch) bean.getResponseObj(MasterSwitch.class);
                    LogUtil.i("mMasterSwitch.getIS_APP()===========：" + mMasterSwitch.getIS_APP());
                    if (getIntent().getStringExtra("button").equals("app")) {
                        upMasterSwitch(mMasterSwitch.getIS_APP());
                    } else if (getIntent().getStringExtra("button").equals("message")) {
                        upMasterSwitch(mMasterSwitch.getIS_SMS());
                    } else if (getIntent().getStringExtra("button").equals("phone")) {
                        upMasterSwitch(mMasterSwitch.getIS_CALL());
                    }
                } else {
                    Toast.makeText(AlertNotificationSettings.this, bean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    /**
     * Applies a server flag to this channel's master checkbox, appType in "app" mode and type
     * otherwise, and to isChecked, so the next click sends the inverse. Only "0" counts as off;
     * "1" or any other string counts as on.
     */
    public void upMasterSwitch(String switc) {
        LogUtil.i("switc===========：" + switc);
        if (getIntent().getStringExtra("button").equals("app")) {   //判断是不是APP
            if (switc.equals("0")) {
                appType.setChecked(false);
                isChecked = false;
            } else {
                isChecked = true;
                appType.setChecked(true);
            }
        } else {
            if (switc.equals("0")) {
                type.setChecked(false);
                isChecked = false;
            } else {
                isChecked = true;
                type.setChecked(true);
            }
        }
    }

    /**
     * Kept in a field so the dialog's own button listener can dismiss it.
     */
    Dialog emailDialog;

    /**
     * Builds a centred, wrap-content, cancelable dialog from contact_dialog. sumCount goes into
     * the charge notice and Surplus into the remaining-free-count line against a fixed total of
     * 20. Example: Surplus "5" shows "当前剩余免费次数5/20次", bold and coloured through Html.fromHtml.
     */
    public void diaLog(String sumCount, String Surplus) {
        View view = getLayoutInflater().inflate(R.layout.contact_dialog, null);
        Button btn = (Button) view.findViewById(R.id.yes);
        TextView textView = (TextView) view.findViewById(R.id.message);
        TextView txt = (TextView) view.findViewById(R.id.messages);
        txt.setVisibility(View.VISIBLE);
        textView.setText("  收到" + sumCount + "通知将扣除相应费用\n\r(附赠20次免费通知)");
        txt.setText(Html.fromHtml(" <strong><font color=#3babfa>  " + "当前剩余免费次数" + Surplus + "/20次</font></strong> <br />请注意及时缴费，以免影响通知。"));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emailDialog.dismiss();
            }
        });
        emailDialog = new Dialog(AlertNotificationSettings.this);
        emailDialog.setContentView(view);
        // These layout attributes are changed in place on the window before show().
        emailDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        emailDialog.getWindow().getAttributes().width = WindowManager.LayoutParams.WRAP_CONTENT;
        emailDialog.getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        emailDialog.setCancelable(true);
        emailDialog.show();

    }
}
