/*
 * Shows a device's activity ranges, fetched from the server, in a list, and opens
 * EnclosureActivity either to add a range or to edit a tapped one. onCreate binds the views, sets
 * the titles and connects the adapter to the shared enclosureListdata list. onResume then
 * refetches through initData each time the screen comes back, so changes made in EnclosureActivity
 * show up on return. The "deviceId" extra from the launching intent goes to both the query and the
 * add screen.
 */
package com.iot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.Enclosure;
import com.iot.servcie.HttpService;
import com.iot.ui.adapter.CommonDelListAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnclosureListActivity extends BaseActivity {

  @BindView(R.id.back)
  ImageView back;
  @BindView(R.id.commit)
  ImageView commit;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.palce_list)
  ListView palceList;
  @BindView(R.id.label)
  TextView label;

  /**
   * The list backing the adapter. It is refilled in place rather than replaced, so the adapter
   * keeps seeing the same list object.
   */
  List<Enclosure> enclosureListdata = new ArrayList<>();
  CommonDelListAdapter placeListAdapter;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_common_list);
    // Binding must come after setContentView, because the lookups search the inflated layout.
    ButterKnife.bind(this);
    title.setText("活动范围");
    label.setText("活动范围列表");

    //返回事件
    back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    //添加事件
    commit.setVisibility(View.VISIBLE);
    commit.setImageResource(R.mipmap.add);

    //添加围栏
    commit.setVisibility(View.VISIBLE);
    // Add mode passes deviceId with isAdd=true; edit mode below passes the Enclosure itself with
    // isAdd=false and no deviceId.
    commit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(EnclosureListActivity.this, EnclosureActivity.class);
        intent.putExtra("deviceId", getIntent().getStringExtra("deviceId"));
        intent.putExtra("isAdd", true);
        startActivity(intent);
      }
    });

    placeListAdapter = new CommonDelListAdapter(this, enclosureListdata);
    palceList.setAdapter(placeListAdapter);
    placeListAdapter.setOnItemClickListener(new CommonDelListAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        Intent intent = new Intent(EnclosureListActivity.this, EnclosureActivity.class);
        intent.putExtra("isAdd", false);
        // putExtra with an object requires Enclosure to be Serializable or Parcelable.
        intent.putExtra("enclosure", enclosureListdata.get(position));
        startActivity(intent);
      }
    });

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Fetching here rather than in onCreate also covers the first display and every return from
    // EnclosureActivity.
    initData();
  }

  public void initData() {
    String url = "https://iot-server.example:8810/iot/app/queryDeviceOperAreaByDeviceId";
    Map params = new HashMap();
    params.put("deviceId", getIntent().getStringExtra("deviceId"));

    HttpService.createHttpService(this).okHttpPost(url, params, true, new HttpService.CallBack() {
      @Override
      public void onSuccess(BaseBean baseBean) {

        // Only return code "1" counts as success. Any other code, or none, shows returnMsg in a
        // toast, and a null message turns into the text "null" through the string concatenation.
        if (baseBean.getReturnCode() == null || !baseBean.getReturnCode().equals("1")) {
          Toast.makeText(EnclosureListActivity.this, baseBean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
          return;
        }
        // The fastjson TypeReference keeps the generic element type, so each item is parsed as an
        // Enclosure.
        List<Enclosure> enclosureList = (ArrayList<Enclosure>) baseBean.getResponseList(new TypeReference<List<Enclosure>>() {
        });
        // Clearing before adding replaces the old rows instead of appending duplicates on every
        // resume.
        enclosureListdata.clear();
        enclosureListdata.addAll(enclosureList);
        placeListAdapter.notifyDataSetChanged();
      }

      @Override
      public void onFail(IOException e) {
        // On network failure the list keeps its previous contents.
        Toast.makeText(EnclosureListActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
      }
    });


  }
}
