/*
 * Shows the signed-in user's places in a list and opens a detail screen for the one tapped.
 * onCreate wires the back button, builds the adapter over the shared placeList with the stored
 * token, and then calls initData. initData fetches the places and refills that same list before
 * notifying the adapter. Stored values come from the "firecontrol" preferences: "token" for the
 * adapter and the request, and "loginNo" for the request.
 */
package com.iot.fireControl.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.iot.R;
import com.iot.ui.activity.BaseActivity;
import com.iot.fireControl.adapter.PlaceListAdapter;
import com.iot.fireControl.bean.BaseResultBean;
import com.iot.fireControl.bean.Place;
import com.iot.fireControl.service.AsyncTaskService;
import com.iot.fireControl.service.PostManager;
import com.iot.ui.activity.LoginActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlaceListActivty extends BaseActivity {
    private ListView data_lv;
    private ImageView back;
    private ImageView add_btn;
    /**
     * Shared with the adapter; in this class only initData changes it, and only on a result marked
     * "1".
     */
    private List<Place> placeList = new ArrayList<Place>();
    private PlaceListAdapter mPlaceListAdapter;
    /**
     * Root view handed to both the adapter and AsyncTaskService as their ViewGroup.
     */
    private View father_view;
    SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firecontrol_place_list_activity);
        father_view=findViewById(R.id.father_view);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        sp=getSharedPreferences("firecontrol", MODE_PRIVATE);
        data_lv = findViewById(R.id.data_lv);
        // The token is read once, when the activity is created.
        mPlaceListAdapter = new PlaceListAdapter(this, placeList, (ViewGroup) father_view,sp.getString("token",""));
        data_lv.setAdapter(mPlaceListAdapter);
        data_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(PlaceListActivty.this, PlaceInfoActivity.class);
                // The tapped Place is sent whole under the "place" key; the click index maps
                // straight into placeList because the adapter is built on that list.
                intent.putExtra("place",(Serializable) placeList.get(i));
                startActivity(intent);
            }
        });

        initData();
    }

    public void initData() {
        new AsyncTaskService(PlaceListActivty.this, (ViewGroup) father_view){
            @Override
            public BaseResultBean doInBack() {
                SharedPreferences sp=getSharedPreferences("firecontrol", MODE_PRIVATE);

                return PostManager.GET_PLACE_LIST(sp.getString("loginNo",""), "1", "500", PlaceListActivty.this,sp.getString("token",""));
            }

            @Override
            public void onPost(BaseResultBean result) {
                // A null result or a null flag counts as a failed request. Otherwise "1" means
                // success, "2" means a timed-out login that opens LoginActivity, and any other
                // value shows the server's error text.
                if (result == null || result.getIsSuccess() == null) {
                    Toast.makeText(PlaceListActivty.this, "请求失败", Toast.LENGTH_SHORT).show();
                } else {
                    if (result.getIsSuccess().equals("1")) {
                        List<Place> placeList_temp=(List<Place>) result.getList();
                        // The list is refilled in place rather than reassigned, which keeps the
                        // list object passed to the adapter's constructor current.
                        placeList.clear();
                        placeList.addAll(placeList_temp);
                        mPlaceListAdapter.notifyDataSetChanged();
                    } else if(result.getIsSuccess().equals("2")){
                        Toast.makeText(PlaceListActivty.this, "登录已超时，请重新登录", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(PlaceListActivty.this, LoginActivity.class));
                    } else{
                        Toast.makeText(PlaceListActivty.this, result.getErrorText(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }.start();
    }
}
