/*
 * Shows one device's live status, battery, address, IMEI and signal as returned by the server,
 * refreshes on pull-down, and lets the user delete the device from a popup menu. onCreate binds
 * the views, wires the back button, the menu and the refresh handler, then calls initData once.
 * Each successful initData stores the returned record in the device field and repaints the screen.
 * deleteDevice uses that stored record, so deletion does nothing until a load has succeeded. The
 * progress dialog opened by deleteDevice is kept in a field so the network callbacks can turn it
 * into the result message.
 */
package com.iot.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.ArrayMap;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.Device;
import com.iot.servcie.HttpService;
import com.iot.util.SharedPreferenceUtil;
import com.iot.util.StringUtil;

import java.io.IOException;
import java.util.Map;

public class SJDetailsActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener{

  @BindView(R.id.back)
  ImageView back;
  @BindView(R.id.commit)
  ImageView commit;
  @BindView(R.id.all_layout)
  LinearLayout allLayout;
  @BindView(R.id.sj_img)
  ImageView sjImg;
  @BindView(R.id.sj_warn_text)
  TextView sjWarnText;
  @BindView(R.id.sj_layout)
  LinearLayout sjLayout;
  @BindView(R.id.charg_text)
  TextView chargText;
  @BindView(R.id.addre_text1)
  TextView addreText1;
  @BindView(R.id.imei_text1)
  TextView imeiText1;
  @BindView(R.id.signal_text1)
  TextView signalText1;
  @BindView(R.id.water_layout1)
  LinearLayout waterLayout1;
  @BindView(R.id.address_text2)
  TextView addressText2;
  @BindView(R.id.imei_text2)
  TextView imeiText2;
  @BindView(R.id.signal_text2)
  TextView signalText2;
  @BindView(R.id.sj_warn_text2)
  TextView sjWarnText2;
  @BindView(R.id.water_layout2)
  LinearLayout waterLayout2;
  @BindView(R.id.sr_layout)
  SwipeRefreshLayout srLayout;
  /**
   * Null until the first successful load, and replaced by every later successful refresh. A failed
   * refresh keeps the previous record.
   */
  Device device;
  /**
   * Set by deleteDevice before its request starts, and read by that request's callbacks.
   */
  SweetAlertDialog sweetAlertDialog;
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sjdetails);
    ButterKnife.bind(this);
    // Closes the screen without any confirmation.
    back.setOnClickListener(v -> {finish();});
    commit.setVisibility(View.VISIBLE);
    commit.setImageResource(R.mipmap.item_list);
    // A new popup is inflated on every tap, anchored to the tapped icon. Its item clicks come back
    // to onMenuItemClick on this activity.
    commit.setOnClickListener(v -> {
      PopupMenu popupMenu = new PopupMenu(this, v);
      MenuInflater inflater = popupMenu.getMenuInflater();
      inflater.inflate(R.menu.menu_gas2, popupMenu.getMenu());
      //注册菜单项点击事件的处理方法，实现OnMenuItemClickListener接口
      popupMenu.setOnMenuItemClickListener(this);
      popupMenu.show();
    });
    // Sets the colours of the pull-to-refresh spinner.
    srLayout.setColorSchemeResources(R.color.blue, android.R.color.white);
    srLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        initData();
      }
    });
    // Same request that pull-to-refresh sends. The spinner is stopped from onSuccess and onFail.
    initData();
  }

  /**
   * Only the remove item has an action. The method returns false for every item, including the
   * handled one.
   */
  @Override public boolean onMenuItemClick(MenuItem menuItem) {
    switch (menuItem.getItemId()) {
      case R.id.id_remove_item:
        deleteDevice();
        break;
    }
    return false;
  }

  /**
   * Posts the saved customer id and the deviceId intent extra, then fills both the normal and the
   * alarm panels from the response. Manual refreshes and the first load both go through here.
   */
  private void initData() {
    Map<String, String> data = new ArrayMap<>();
    // The "" + prefix turns a missing value into the text "null". For example, a null deviceId
    // extra is sent as deviceId=null instead of causing a failure.
    data.put("custId", "" + SharedPreferenceUtil.getUserData(SJDetailsActivity.this).getCustId());
    data.put("deviceId", "" + getIntent().getStringExtra("deviceId"));
    HttpService.createHttpService(this)
        .okHttpPost("https://api.example:8810/iot/app/checkIfImplement", data, true, new HttpService.CallBack() {
          @Override public void onSuccess(BaseBean success) {
            // A return code of "1" means the load succeeded. A missing code fails the null check
            // and goes to the else branch, which shows the server message in a toast.
            if (success.getReturnCode() != null && success.getReturnCode().equals("1")) {
              device = (Device) success.getResponseObj(Device.class);
              // The value is shown as a percentage by appending a percent sign to the server's
              // value.
              chargText.setText(StringUtil.getDefaultString(device.getElectricValue()) + "%");
              addreText1.setText("安装位置:"+StringUtil.getDefaultString(device.getInstallAddr()));
              addressText2.setText("安装位置:"+StringUtil.getDefaultString(device.getInstallAddr()));
              imeiText1.setText("IMEI:"+StringUtil.getDefaultString(device.getImei()));
              imeiText2.setText("IMEI:"+StringUtil.getDefaultString(device.getImei()));
              signalText1.setText("信号值:"+StringUtil.getDefaultString(device.getSignalStren()));
              signalText2.setText("信号值:"+StringUtil.getDefaultString(device.getSignalStren()));
              // A null status is mapped to "" because a switch on a null String throws
              // NullPointerException. The empty string then reaches default, which renders the
              // same as "正常". For example, a record with no status is shown as online with a blue
              // background.
              switch (device.getDeviceStatus() == null ? "" : device.getDeviceStatus()){
                case "正常":
                  sjLayout.setBackgroundResource(R.mipmap.sj_bg1);
                  allLayout.setBackgroundColor(Color.parseColor("#8ecdff"));
                  sjImg.setImageResource(R.mipmap.sj_img1);
                  sjWarnText.setText("当前在线");
                  sjWarnText2.setText("当前在线");
                  waterLayout1.setVisibility(View.VISIBLE);
                  waterLayout2.setVisibility(View.GONE);
                  break;
                // Alarm is the only status that shows waterLayout2 and hides waterLayout1, and the
                // only one that uses sj_bg2 and sj_img2.
                case "报警":
                  sjLayout.setBackgroundResource(R.mipmap.sj_bg2);
                  allLayout.setBackgroundColor(Color.parseColor("#ff8584"));
                  sjImg.setImageResource(R.mipmap.sj_img2);
                  sjWarnText.setText("报警中");
                  sjWarnText2.setText("报警中");
                  waterLayout1.setVisibility(View.GONE);
                  waterLayout2.setVisibility(View.VISIBLE);
                  break;
                // Fault, not activated and offline share the same grey background and image, and
                // differ only in the status text.
                case "故障":
                  sjLayout.setBackgroundResource(R.mipmap.sj_bg3);
                  allLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                  sjImg.setImageResource(R.mipmap.sj_img1);
                  sjWarnText.setText("设备故障");
                  sjWarnText2.setText("设备故障");
                  waterLayout1.setVisibility(View.VISIBLE);
                  waterLayout2.setVisibility(View.GONE);
                  break;
                case "未激活":
                  sjLayout.setBackgroundResource(R.mipmap.sj_bg3);
                  allLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                  sjImg.setImageResource(R.mipmap.sj_img1);
                  sjWarnText.setText("未激活");
                  sjWarnText2.setText("未激活");
                  waterLayout1.setVisibility(View.VISIBLE);
                  waterLayout2.setVisibility(View.GONE);
                  break;
                case "离线":
                  sjLayout.setBackgroundResource(R.mipmap.sj_bg3);
                  allLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                  sjImg.setImageResource(R.mipmap.sj_img1);
                  sjWarnText.setText("当前离线");
                  sjWarnText2.setText("当前离线");
                  waterLayout1.setVisibility(View.VISIBLE);
                  waterLayout2.setVisibility(View.GONE);
                  break;
                // Any status not listed above, including an empty one, gets the online appearance.
                default:
                  sjLayout.setBackgroundResource(R.mipmap.sj_bg1);
                  allLayout.setBackgroundColor(Color.parseColor("#8ecdff"));
                  sjImg.setImageResource(R.mipmap.sj_img1);
                  sjWarnText.setText("当前在线");
                  sjWarnText2.setText("当前在线");
                  waterLayout1.setVisibility(View.VISIBLE);
                  waterLayout2.setVisibility(View.GONE);
                  break;
              }
            } else {
              // The "" + prefix means a null message is shown as the text "null".
              Toast.makeText(SJDetailsActivity.this, "" + success.getReturnMsg(), Toast.LENGTH_SHORT).show();
            }
            // The spinner is stopped on both the success and failure branches. The isRefreshing
            // check makes this do nothing for the first load from onCreate, which was not started
            // by a swipe.
            if (srLayout != null && srLayout.isRefreshing()) {
              srLayout.setRefreshing(false);
            }
          }

          // A network failure leaves the fields showing whatever the last successful load put
          // there.
          @Override public void onFail(IOException e) {
            if (srLayout != null && srLayout.isRefreshing()) {
              srLayout.setRefreshing(false);
            }
            Toast.makeText(SJDetailsActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
          }
        });
  }

  /**
   * Deletes the device whose record was last loaded and shows the outcome in the same dialog. The
   * activity closes only after the user confirms a successful delete.
   */
  public void deleteDevice() {
    // Returns without showing a dialog or sending a request if no load has succeeded yet.
    if (device == null) {
      return;
    }
    Map<String, String> data = new ArrayMap<>();
    data.put("custId", "" + SharedPreferenceUtil.getUserData(this).getCustId());
    // Uses the id from the loaded record, not the intent extra that initData sends.
    data.put("deviceId", "" + device.getDeviceid());
    sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
    sweetAlertDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
    sweetAlertDialog.setTitleText("正在删除设备");
    // A progress dialog that cannot be cancelled stays up until a callback replaces it with the
    // result.
    sweetAlertDialog.setCancelable(false);
    sweetAlertDialog.show();
    HttpService.createHttpService(this)
        .okHttpPost("https://api.example:8810/iot/app/deleteDevice", data, false, new HttpService.CallBack() {
          @Override public void onSuccess(BaseBean success) {
            if (success.getReturnCode() != null && success.getReturnCode().equals("1")) {
              // The existing dialog is switched to the success type rather than closed and
              // reopened. Confirming it finishes the activity.
              sweetAlertDialog.setTitleText("设备已删除!")
                  .setConfirmText("确定")
                  .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override public void onClick(SweetAlertDialog sweetAlertDialog) {
                      finish();
                    }
                  })
                  .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            } else {
              // The confirm listener is cleared so confirming only closes the dialog, and the
              // screen stays open.
              sweetAlertDialog.setTitleText("设备删除失败!")
                  .setConfirmText("确定")
                  .setConfirmClickListener(null)
                  .changeAlertType(SweetAlertDialog.ERROR_TYPE);
              // A server-side failure shows both the error dialog and the server's message.
              Toast.makeText(SJDetailsActivity.this, "" + success.getReturnMsg(), Toast.LENGTH_SHORT).show();
            }
          }

          // A network failure shows the error dialog with no toast.
          @Override public void onFail(IOException e) {
            sweetAlertDialog.setTitleText("设备删除失败!")
                .setConfirmText("确定")
                .setConfirmClickListener(null)
                .changeAlertType(SweetAlertDialog.ERROR_TYPE);
          }
        });
  }

}
