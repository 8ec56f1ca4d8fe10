/*
 * Lists news items fetched from the server and opens a tapped item in a web screen. onCreate binds
 * the views, attaches an InformationAdapter in "list" mode over the field list and requests the
 * items once. A successful reply fills that list in place and refreshes the adapter. A tap looks
 * up the item at that position in the same list and passes its news URL to WebActivity with an
 * empty title. Return code "1" with no items shows the no-data layout, and any other code toasts
 * the server message.
 */
package com.iot.obd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.InformationBean;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.BaseActivity;
import com.iot.ui.activity.WebActivity;
import com.iot.ui.adapter.InformationAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InformationListActivity extends BaseActivity{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.information_recycler)
    RecyclerView informationRecycler;
    @BindView(R.id.person_tv)
    TextView personTv;
    @BindView(R.id.nodata_layout)
    LinearLayout nodataLayout;
    /**
     * Shared with the adapter and read by the click handler, so adapter positions must match
     * indexes in this list; it is only cleared and refilled.
     */
    List<InformationBean> informatiolist=new ArrayList<>();
    InformationAdapter informatioAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);
        // Closes this screen and returns to the previous one.
        back.setOnClickListener(view -> finish());
        title.setText("咨询动态");
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        informatioAdapter=new InformationAdapter(this,informatiolist,"list");
        informatioAdapter.setOnItemClickListener(new InformationAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(InformationListActivity.this, WebActivity.class);
                // Position is used directly as an index into informatiolist; this works because
                // the adapter draws its rows from this same list.
                intent.putExtra("url", informatiolist.get(position).getNEWSURL());
                intent.putExtra("title", "");
                startActivity(intent);
            }
        });
        informationRecycler.setLayoutManager(linearLayoutManager);
        informationRecycler.setAdapter(informatioAdapter);
        // Called only from onCreate, so the list is not refreshed when the user comes back to this
        // screen.
        getMewsInfo();
    }

    public void getMewsInfo(){
        // Sent with an empty parameter map, so the request carries no arguments.
        HashMap<String,String> map=new HashMap<>();
        HttpService.createHttpService(InformationListActivity.this).okHttpPost("https://app.server.example:8810/iot/app/getNewsInfo", map, false, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    ArrayList<InformationBean> list= (ArrayList<InformationBean>) baseBean.getResponseList(new TypeReference<ArrayList<InformationBean>>() {
                    });
                    // A null reply and an empty reply both show the no-data layout, and the list
                    // keeps whatever it held before.
                    if (list==null||list.size()==0){
                        nodataLayout.setVisibility(View.VISIBLE);
                    }
                    else {
                        // The no-data layout is hidden before the list is refilled, so a success
                        // that follows an empty reply shows the items again.
                        nodataLayout.setVisibility(View.GONE);
                        informatiolist.clear();
                        informatiolist.addAll(list);
                        informatioAdapter.notifyDataSetChanged();
                    }
                }
                else {
                    Toast.makeText(InformationListActivity.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // Failures show the error, and the no-data layout when nothing is listed yet.
            @Override
            public void onFail(IOException e) {
                // The check uses the list contents, so items from an earlier success stay visible
                // and the no-data layout is not added on top of them.
                if (informatiolist.isEmpty()) {
                    nodataLayout.setVisibility(View.VISIBLE);
                }
                Toast.makeText(InformationListActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
            }

        });
    }
}
