/*
 * Shows a bracelet's movement track for one day, with two tabs that switch between a map fragment
 * and a position list fragment. Both fragments are handed the same trackPointList instance, so
 * getMapData refreshes them by replacing that list's contents in place and then notifying
 * whichever fragment is on the selected tab. onCreate builds the fragments and tabs and shows the
 * map, then initView sets the date to today and loads it. The history button opens a date picker
 * that loads another day. An empty result or failed request only shows a dialog and keeps the
 * previous points.
 */
package com.iot.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.ArrayMap;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.TrackPoint;
import com.iot.servcie.HttpService;
import com.iot.ui.fragment.BraceletMapFragment;
import com.iot.ui.fragment.PostionListFragment;
import com.iot.util.SharedPreferenceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BraceletMapActivity extends BaseActivity {

  @BindView(R.id.back)
  ImageView back;
  @BindView(R.id.commit)
  ImageView commit;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.right_text)
  TextView rightText;
  @BindView(R.id.right_layout)
  RelativeLayout rightLayout;
  @BindView(R.id.tablayout)
  TabLayout tablayout;
  @BindView(R.id.content)
  RelativeLayout content;
  private static Handler handler = new Handler();
  private FragmentManager fragmentManager;
  private FragmentTransaction transaction;
  /**
   * Shared by reference with both fragments, so it must be changed in place with clear and addAll;
   * assigning a new list here would leave the fragments with the old one.
   */
  public List<TrackPoint> trackPointList = new ArrayList<>();
  private BraceletMapFragment braceletMapFragment;
  private PostionListFragment postionListFragment;

  private String[] tabTitles = {"地图", "位置列表"};
  /**
   * The last day that returned points (today at first); cMonth is zero-based, as Calendar and
   * DatePicker use it, and the picker opens on this date.
   */
  int cYear;
  int cMonth;
  int cDay;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bracelet_map);
    ButterKnife.bind(this);
    braceletMapFragment = new BraceletMapFragment();
    // Both fragments get the list before any data arrives, so they start empty and fill when
    // getMapData succeeds.
    braceletMapFragment.setTrackPointList(trackPointList);
    postionListFragment = new PostionListFragment();
    postionListFragment.setTrackPointList(trackPointList);
    for (int i = 0; i < tabTitles.length; i++) {
      TabLayout.Tab tab = tablayout.newTab().setText(tabTitles[i]);
      tablayout.addTab(tab);
    }

    tablayout.setTabMode(TabLayout.MODE_FIXED);
    tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 is the map and every other position the list, which follows the order of
        // tabTitles; reselecting the current tab does nothing.
        if (tab.getPosition() == 0) {
          replaceFragment(braceletMapFragment);
        }else {
          replaceFragment(postionListFragment);
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
    // The listener was added after the tabs, so no selection event fires for the first tab; the
    // map fragment is therefore put in place here directly.
    fragmentManager = getSupportFragmentManager();
    transaction = fragmentManager.beginTransaction();
    transaction.replace(R.id.content,braceletMapFragment);
    transaction.commit();

    initView();
  }

  private void replaceFragment(Fragment fragment) {
    // A fresh transaction is begun on every switch because a committed transaction cannot be
    // committed again.
    transaction = fragmentManager.beginTransaction();
    transaction.replace(R.id.content,fragment);
    transaction.commit();
  }

  private void initView() {
    Calendar calendar = Calendar.getInstance();
    cYear = calendar.get(Calendar.YEAR);
    cMonth = calendar.get(Calendar.MONTH);
    cDay = calendar.get(Calendar.DAY_OF_MONTH);
    title.setText("手环移动轨迹");
    back.setOnClickListener(view -> {
      finish();
    });
    commit.setVisibility(View.VISIBLE);
    commit.setImageResource(R.mipmap.lishi);
    commit.setOnClickListener(view -> {
      // The picker starts on cYear/cMonth/cDay and passes the chosen date straight to getMapData,
      // with the month still zero-based.
      new DatePickerDialog(BraceletMapActivity.this, new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
          getMapData(year,month,dayOfMonth);
        }
      }, cYear, cMonth, cDay).show();
    });
    // The first load is for today's date, taken from the calendar above.
    getMapData(cYear,cMonth,cDay);
  }

  // month is zero-based, as from Calendar and DatePicker
  public void getMapData(final int year, final int month, final int day) {
    ArrayMap<String, String> data = new ArrayMap<>();
    data.put("custId", "" + SharedPreferenceUtil.getUserData(this).getCustId());
    // The device id comes from the intent extra "deviceid" as a string; if that extra is absent,
    // "" + null sends the text "null".
    data.put("deviceId", "" + getIntent().getStringExtra("deviceid"));
    data.put("year", "" + year);
    // Converts to a one-based month for the server, e.g. Calendar month 2 (March) is sent as "3".
    data.put("month", "" + (month + 1));
    data.put("day", "" + day);
    HttpService
        .createHttpService(this)
        .okHttpPost("https://api.example:8810/iot/app/selectBraceletHistory", data, false, new HttpService.CallBack() {
          @Override
          public void onSuccess(BaseBean baseBean) {
            if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) { //成功
              // The response list is decoded as TrackPoint objects, and size() is called on it
              // directly, so a success reply is expected to carry a list, even an empty one.
              List<TrackPoint> trackPoints = baseBean.getResponseList(new TypeReference<ArrayList<TrackPoint>>() {});
              // With no points, the stored date and the current list stay as they were, so the
              // screen keeps showing the last day that had data.
              if (trackPoints.size() == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(BraceletMapActivity.this);
                builder.setMessage("当前日期未发现移动轨迹");
                builder.setPositiveButton("确认", (dialog, which) -> {});
                builder.show();
              }else {
                // The date is saved only after points are found, so the next picker opens on the
                // last day that actually showed a track.
                cYear = year;
                cMonth = month;
                cDay = day;
                trackPointList.clear();
                trackPointList.addAll(trackPoints);
                // Only the fragment on the selected tab is notified; the other one is not called
                // here.
                if (tablayout.getSelectedTabPosition() == 0) {
                  braceletMapFragment.notifyDataSetChanged();
                }else {
                  postionListFragment.notifyDataSetChanged();
                }
              }
            } else {
              AlertDialog.Builder builder = new AlertDialog.Builder(BraceletMapActivity.this);
              builder.setMessage("当前日期未发现移动轨迹");
              builder.setPositiveButton("确认", (dialog, which) -> {});
              builder.show();
            }
          }
          @Override
          public void onFail(IOException e) {
            // When the activity is already closing, no dialog is built, since it would belong to a
            // window that is going away.
            if (isFinishing()) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(BraceletMapActivity.this);
            builder.setMessage("网络请求失败，请稍后重试");
            builder.setPositiveButton("确认", (dialog, which) -> {});
            builder.show();
          }
        });
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

}
