/*
 * Shows one watch device's screen. onCreate wires the top bar, a first-run consent dialog and two
 * web-page shortcuts, then initData posts the device id from the launching intent and stores the
 * returned Bracelet. That bracelet field is the shared state here: the menu actions, the web
 * shortcuts, deleteDevice, setLevel and the readings in onViewClicked all read it. Most of them do
 * nothing, or show "--", until the request has filled it. Deleting goes through a confirm dialog,
 * then a progress dialog that the request's outcome turns into a success or error dialog.
 */
package com.iot.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.Bracelet;
import com.iot.bean.TrackPoint;
import com.iot.servcie.HttpService;
import com.iot.util.SharedPreferenceUtil;
import com.iot.util.Tool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

/**
 * Implements PopupMenu.OnMenuItemClickListener so the popup built for the commit icon can pass
 * item clicks to onMenuItemClick.
 */
public class WatchActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.commit)
    ImageView commit;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.buttonImage1)
    ImageView buttonImage1;
    @BindView(R.id.buttonText1)
    TextView buttonText1;
    @BindView(R.id.button1)
    LinearLayout button1;
    @BindView(R.id.buttonImage2)
    ImageView buttonImage2;
    @BindView(R.id.buttonText2)
    TextView buttonText2;
    @BindView(R.id.button2)
    LinearLayout button2;
    @BindView(R.id.buttonImage3)
    ImageView buttonImage3;
    @BindView(R.id.buttonText3)
    TextView buttonText3;
    @BindView(R.id.button3)
    LinearLayout button3;
    @BindView(R.id.buttonImage4)
    ImageView buttonImage4;
    @BindView(R.id.buttonText4)
    TextView buttonText4;
    @BindView(R.id.button4)
    LinearLayout button4;
    @BindView(R.id.buttonImage5)
    ImageView buttonImage5;
    @BindView(R.id.buttonText5)
    TextView buttonText5;
    @BindView(R.id.button5)
    LinearLayout button5;
    @BindView(R.id.buttonImage6)
    ImageView buttonImage6;
    @BindView(R.id.buttonText6)
    TextView buttonText6;
    @BindView(R.id.button6)
    LinearLayout button6;
    @BindView(R.id.info_layout)
    LinearLayout infoLayout;
    @BindView(R.id.appbar)
    LinearLayout appbar;
    @BindView(R.id.watchtext1)
    TextView watchtext1;
    @BindView(R.id.watchtext2)
    TextView watchtext2;
    @BindView(R.id.watch)
    LinearLayout watch;
    @BindView(R.id.analysis_layout)
    Button analysisLayout;

    PopupWindow popInfo;
    PopupWindow popLevel;

    /**
     * Holds whichever SweetAlertDialog was created last. deleteDevice replaces it with a progress
     * dialog, and its request callbacks then change that same instance, so the result appears in
     * the dialog already on screen.
     */
    private SweetAlertDialog sweetAlertDialog;

    /**
     * Null until initData's request succeeds with return code "1". Every action that needs the
     * device id, IMEI, place id or readings takes them from here.
     */
    private Bracelet bracelet;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind so the views to be found exist. The
        // listeners set below rely on the bound fields being non-null.
        setContentView(R.layout.activity_watch);
        ButterKnife.bind(this);

        back.setOnClickListener(v -> finish());

        commit.setVisibility(View.VISIBLE);
        commit.setImageResource(R.mipmap.item_list);
        // Applies the same padding of Tool.dip2px(this, 8) to all four sides of the commit icon.
        commit.setPadding(Tool.dip2px(this, 8),Tool.dip2px(this, 8),Tool.dip2px(this, 8),Tool.dip2px(this, 8));
        // A new PopupMenu is built on every tap, anchored to the tapped view and inflated from
        // menu_resource. Its item clicks go to this activity's onMenuItemClick.
        commit.setOnClickListener(view -> {
            PopupMenu popupMenu = new PopupMenu(WatchActivity.this,view);
            popupMenu.getMenuInflater().inflate(R.menu.menu_resource,popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(WatchActivity.this);
            popupMenu.show();
        });
        // The consent dialog shows only while SharedPreferenceUtil reports a first visit.
        // Confirming stores true through setBracelet. setCancelable(false) blocks the back key and
        // outside taps, so the confirm button is the only way to close it.
        if (SharedPreferenceUtil.isBraceletFirstTime(this)){
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            builder.setMessage("系统将通过手表硬件的功能收集您的心率、血压，请您授予系统收集的权限，否则系统将无法为您提供心率、血压的监测功能。");
            builder.setPositiveButton("确认", (dialogInterface, i12) -> {
                SharedPreferenceUtil.setBracelet(WatchActivity.this, true);
            });
            builder.setCancelable(false);
            builder.show();
        }
        // Both shortcuts open WebActivity with a page URL that ends in the bracelet's device id,
        // plus a "title" extra. Before the bracelet is loaded, the click does nothing.
        analysisLayout.setOnClickListener(v -> {
            if (bracelet == null) return;
            Intent intent = new Intent(WatchActivity.this,WebActivity.class);
            intent.putExtra("url","https://api.example:8810/iot/iothtml/ana_week.html?deviceId="+bracelet.getDeviceid());
            intent.putExtra("title","本周分析");
            startActivity(intent);
        });
        watch.setOnClickListener(v -> {
            if (bracelet == null) return;
            Intent intent = new Intent(WatchActivity.this,WebActivity.class);
            intent.putExtra("url","https://api.example:8810/iot/iothtml/bracelet_step.html?deviceId="+bracelet.getDeviceid());
            intent.putExtra("title","步数分析");
            startActivity(intent);
        });

        // Runs last, after every listener is in place. The device data arrives later through the
        // request callback.
        initData();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()){
            case R.id.location:
                if (bracelet == null) break;
                Intent intent = new Intent(WatchActivity.this,BraceletDataActivity.class);
                intent.putExtra("bracelet",""+ JSON.toJSONString(bracelet));
                startActivity(intent);
                break;
            case R.id.id_person_item:
                if (bracelet == null) break;
                Intent intentP = new Intent(WatchActivity.this,PersonListActivity.class);
                intentP.putExtra("placeId",bracelet.getPlaceId());
                startActivity(intentP);
                break;
            case R.id.id_remove_item:
                sweetAlertDialog = new SweetAlertDialog(WatchActivity.this, SweetAlertDialog.NORMAL_TYPE);
                sweetAlertDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                sweetAlertDialog.setTitleText("是否删除当前设备");
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.showCancelButton(true);
                sweetAlertDialog.setConfirmText("确定");
                // Closes the question dialog before deleteDevice replaces the field with a new
                // progress dialog.
                sweetAlertDialog.setConfirmClickListener(sDialog -> {
                    sDialog .cancel();
                    sDialog .dismiss();
                    deleteDevice();
                });
                sweetAlertDialog.setCancelText("取消");

                // The lambda parameter shadows the field of the same name, so cancel and dismiss
                // act on the dialog passed to the listener.
                sweetAlertDialog.setCancelClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.cancel();
                    sweetAlertDialog.dismiss();
                });
                sweetAlertDialog.show();
                break;
        }
        return false;
    }

    /**
     * Posts the launching intent's "deviceId" extra. If the extra is absent, the string
     * concatenation sends the text "null" as the value.
     */
    private void initData() {
        final Map<String, Object> params = new ArrayMap<>();
        params.put("deviceId",""+ getIntent().getStringExtra("deviceId"));
        HttpService.createHttpService(this).okHttpPost("https://api.example:8810/iot/app/checkIfImplement", params, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Return code "1" means success. The null check comes first, so a missing code
                // falls through to the toast instead of throwing. On success, the Bracelet and its
                // track point list are both read from the same BaseBean: the object from the
                // response object, the list from the response list.
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    bracelet = (Bracelet) baseBean.getResponseObj(Bracelet.class);
                    bracelet.setTrackPointList((ArrayList<TrackPoint>) baseBean.getResponseList(new TypeReference<ArrayList<TrackPoint>>(){}));
                }else {
                    Toast.makeText(WatchActivity.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    /**
     * Returns at once if no bracelet is loaded. Otherwise it posts the stored user's customer id
     * with the device id and shows a non-cancelable progress dialog. A "1" reply turns that dialog
     * into a success dialog whose confirm button finishes the activity. Any other code, or an
     * IOException, turns it into an error dialog with no confirm action; a non-"1" reply also
     * toasts the server's message.
     */
    public void deleteDevice(){
        if (bracelet == null) return;
        final Map<String, Object> params = new ArrayMap<>();
        params.put("custId",""+SharedPreferenceUtil.getUserData(WatchActivity.this).getCustId());
        params.put("deviceId",""+bracelet.getDeviceid());

        sweetAlertDialog = new SweetAlertDialog(WatchActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        sweetAlertDialog.setTitleText("正在删除设备");
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();

        HttpService.createHttpService(this).okHttpPost("https://api.example:8810/iot/app/deleteDevice", params, false, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    sweetAlertDialog.setTitleText("设备已删除!")
                            .setConfirmText("确定")
                            .setConfirmClickListener(sDialog -> {
                                finish();
                            })
                            .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);

                }else {
                    sweetAlertDialog.setTitleText("设备删除失败!")
                            .setConfirmText("确定")
                            .setConfirmClickListener(null)
                            .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    Toast.makeText(WatchActivity.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {
                sweetAlertDialog.setTitleText("设备删除失败!")
                        .setConfirmText("确定")
                        .setConfirmClickListener(null)
                        .changeAlertType(SweetAlertDialog.ERROR_TYPE);
            }
        });
    }

    /**
     * Reads bracelet directly, so it may only run after the bracelet has loaded. The level is sent
     * as "pushStatus" together with the device id and IMEI. Only after a "1" reply is it stored on
     * the bracelet. Levels "0", "1" and "2" each get their own confirmation toast, and any other
     * level is stored silently.
     */
    private void setLevel(String level){
        final Map<String, Object> params = new ArrayMap<>();
        params.put("deviceId",""+bracelet.getDeviceid());
        params.put("imei",""+bracelet.getImei());
        params.put("pushStatus",""+level);
        HttpService.createHttpService(this).okHttpPost("https://api.example:8810/iot/app/updatePushStatus", params, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    bracelet.setPushLevel(level);
                    if (bracelet.getPushLevel().equals("0")){
                        Toast.makeText(WatchActivity.this, "设置基础合约套餐成功！", Toast.LENGTH_SHORT).show();
                    }else if (bracelet.getPushLevel().equals("1")){
                        Toast.makeText(WatchActivity.this, "设置中档超值套餐成功！", Toast.LENGTH_SHORT).show();
                    }else if (bracelet.getPushLevel().equals("2")){
                        Toast.makeText(WatchActivity.this, "设置超级定位套餐成功！", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(WatchActivity.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    /**
     * First resets all six tabs to the unselected look: text #3acff8, the colour icon variant and
     * a white background. The switch then gives only the clicked tab white text, the plain icon
     * and a blue background, so exactly one tab looks selected after any click.
     */
    @OnClick({R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6})
    public void onViewClicked(View view) {
        buttonText1.setTextColor(Color.parseColor("#3acff8"));
        buttonText2.setTextColor(Color.parseColor("#3acff8"));
        buttonText3.setTextColor(Color.parseColor("#3acff8"));
        buttonText4.setTextColor(Color.parseColor("#3acff8"));
        buttonText5.setTextColor(Color.parseColor("#3acff8"));
        buttonText6.setTextColor(Color.parseColor("#3acff8"));

        buttonImage1.setBackgroundResource(R.mipmap.watch_icon_color1);
        buttonImage2.setBackgroundResource(R.mipmap.watch_icon_color2);
        buttonImage3.setBackgroundResource(R.mipmap.watch_icon_color3);
        buttonImage4.setBackgroundResource(R.mipmap.watch_icon_color4);
        buttonImage5.setBackgroundResource(R.mipmap.watch_icon_color5);
        buttonImage6.setBackgroundResource(R.mipmap.watch_icon_color6);

        button1.setBackgroundResource(R.mipmap.icon_whitebg);
        button2.setBackgroundResource(R.mipmap.icon_whitebg);
        button3.setBackgroundResource(R.mipmap.icon_whitebg);
        button4.setBackgroundResource(R.mipmap.icon_whitebg);
        button5.setBackgroundResource(R.mipmap.icon_whitebg);
        button6.setBackgroundResource(R.mipmap.icon_whitebg);


        // watchtext2 always repeats the clicked tab's label. watchtext1 shows the bracelet's heart
        // rate for button3 and its step count for button6. It shows "--" for the other tabs, and
        // for those two while bracelet is still null.
        switch (view.getId()) {
            case R.id.button1:
                buttonText1.setTextColor(Color.parseColor("#f7f7f7"));
                buttonImage1.setBackgroundResource(R.mipmap.watch_icon1);
                button1.setBackgroundResource(R.mipmap.icon_bluebg);
                watchtext1.setText("--");
                watchtext2.setText(""+buttonText1.getText().toString());
                break;
            case R.id.button2:
                buttonText2.setTextColor(Color.parseColor("#f7f7f7"));
                buttonImage2.setBackgroundResource(R.mipmap.watch_icon2);
                button2.setBackgroundResource(R.mipmap.icon_bluebg);
                watchtext1.setText("--");
                watchtext2.setText(""+buttonText2.getText().toString());
                break;
            case R.id.button3:
                buttonText3.setTextColor(Color.parseColor("#f7f7f7"));
                buttonImage3.setBackgroundResource(R.mipmap.watch_icon3);
                button3.setBackgroundResource(R.mipmap.icon_bluebg);
                watchtext1.setText(bracelet == null ? "--" : ""+bracelet.getHeartRate());
                watchtext2.setText(""+buttonText3.getText().toString());
                break;
            case R.id.button4:
                buttonText4.setTextColor(Color.parseColor("#f7f7f7"));
                buttonImage4.setBackgroundResource(R.mipmap.watch_icon4);
                button4.setBackgroundResource(R.mipmap.icon_bluebg);
                watchtext1.setText("--");
                watchtext2.setText(""+buttonText4.getText().toString());
                break;
            case R.id.button5:
                buttonText5.setTextColor(Color.parseColor("#f7f7f7"));
                buttonImage5.setBackgroundResource(R.mipmap.watch_icon5);
                button5.setBackgroundResource(R.mipmap.icon_bluebg);
                watchtext1.setText("--");
                watchtext2.setText(""+buttonText5.getText().toString());
                break;
            case R.id.button6:
                buttonText6.setTextColor(Color.parseColor("#f7f7f7"));
                buttonImage6.setBackgroundResource(R.mipmap.watch_icon6);
                button6.setBackgroundResource(R.mipmap.icon_bluebg);
                watchtext1.setText(bracelet == null ? "--" : ""+bracelet.getStepCnt());
                watchtext2.setText(""+buttonText6.getText().toString());
                break;
        }
    }
}
