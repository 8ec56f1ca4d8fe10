/*
 * Lets the user pick either a place or a producer and returns the choice to the calling screen.
 * The "type" extra chooses the mode: 1, the default, fetches places from the server into
 * placeList, while any other value fills producerList with five fixed entries. Both modes share
 * one list view and adapter. A tap puts the chosen item on the launching Intent and finishes with
 * result code 1990 for a place or 1991 for a producer, so the caller must start this screen for a
 * result to receive it.
 */
package com.iot.fireControl.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.iot.R;
import com.iot.ui.activity.BaseActivity;
import com.iot.fireControl.adapter.SelectListAdapter;
import com.iot.fireControl.bean.BaseResultBean;
import com.iot.fireControl.bean.Place;
import com.iot.fireControl.bean.Producer;
import com.iot.fireControl.service.AsyncTaskService;
import com.iot.fireControl.service.PostManager;
import com.iot.ui.activity.LoginActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectListActivty extends BaseActivity {
    private Button commit;
    private TextView name;
    private ListView sub_listview;
    private List<Place> placeList = new ArrayList<Place>();
    private List<Producer> producerList = new ArrayList<Producer> ();
    private SelectListAdapter mSelectListAdapter;
    private ImageView return_btn;
    private RelativeLayout select_list_activity;
    /**
     * Chooses the mode; it is set from the "type" extra in onCreate and read by both the adapter
     * setup and the click handler, so the two agree.
     */
    private int type=1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firecontrol_select_list_activity);
        commit = findViewById(R.id.commit_jpush_setting);
        // Hidden, since a tap on an item returns the choice straight away.
        commit.setVisibility(View.GONE);
        select_list_activity=findViewById(R.id.select_list_activity);
        // A missing extra falls back to 1, the place mode.
        type=getIntent().getIntExtra("type",1);

        name = findViewById(R.id.title);
        name.setText("请选择");

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return_btn = (ImageView)findViewById(R.id.back);
        return_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        sub_listview = findViewById(R.id.sub_listview);
        sub_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type==1){
                    // getIntent() is reused, so the returned Intent also carries every extra this
                    // screen was started with, including "type".
                    Intent intent = getIntent().putExtra("place",(Serializable) placeList.get(position));
                    // Result code 1990 marks a place and 1991 below marks a producer; the caller
                    // can tell them apart by this code or by the "place" and "pro" keys.
                    setResult(1990, intent);
                    finish();
                }else {
                    Intent intent = getIntent().putExtra("pro",(Serializable) producerList.get(position));
                    setResult(1991, intent);
                    finish();
                }
            }
        });
        if (type==1){
            // The adapter is attached before the request starts, so the list shows empty until a
            // result marked "1" arrives.
            mSelectListAdapter = new SelectListAdapter(placeList, SelectListActivty.this);
            sub_listview.setAdapter(mSelectListAdapter);
            new AsyncTaskService(SelectListActivty.this, select_list_activity){
                @Override
                public BaseResultBean doInBack() {
                    SharedPreferences sp=getSharedPreferences("firecontrol", MODE_PRIVATE);
                    // Same place-list request as PlaceListActivty, with the login number and token
                    // read fresh from the "firecontrol" preferences.
                    return PostManager.GET_PLACE_LIST(sp.getString("loginNo",""), "1", "500", SelectListActivty.this,sp.getString("token",""));
                }

                @Override
                public void onPost(BaseResultBean result) {
                    // Same result handling as the place list screen: null means failure, "1"
                    // refills placeList in place, "2" opens LoginActivity, and other values show
                    // the error text.
                    if (result == null || result.getIsSuccess() == null) {
                        Toast.makeText(SelectListActivty.this, "请求失败", Toast.LENGTH_SHORT).show();
                    } else {
                        if (result.getIsSuccess().equals("1")) {
                            List<Place> placeList_temp=(List<Place>) result.getList();
                            placeList.clear();
                            placeList.addAll(placeList_temp);
                            mSelectListAdapter.notifyDataSetChanged();
                        } else if(result.getIsSuccess().equals("2")){
                            Toast.makeText(SelectListActivty.this, "登录已超时，请重新登录", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(SelectListActivty.this, LoginActivity.class));
                        } else{
                            Toast.makeText(SelectListActivty.this, result.getErrorText(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }.start();
        }else {
            // Producer mode needs no request. The ids are strings and are not in list order (1, 2,
            // 0, 3, 4), and the tapped entry goes back to the caller with its id.
            Producer producer=new Producer();
            producer.setId("1");producer.setName("中消云(JTY-GF-TX3190-NB)");
            producerList.add(producer);
            Producer producer1=new Producer();
            producer1.setId("2");producer1.setName("日海（JD-SD51)");
            producerList.add(producer1);
            Producer producer2=new Producer();
            producer2.setId("0");producer2.setName("海信(JTYJ-GD-HS90BW/NB)");
            producerList.add(producer2);
            Producer producer3=new Producer();
            producer3.setId("3");producer3.setName("大华(DH-HY-SA-K723-EN)");
            producerList.add(producer3);
            Producer producer4=new Producer();
            producer4.setId("4");producer4.setName("海曼(HEIMAN-HS2SA)");
            producerList.add(producer4);
            mSelectListAdapter = new SelectListAdapter(producerList, SelectListActivty.this);
            sub_listview.setAdapter(mSelectListAdapter);
            mSelectListAdapter.notifyDataSetChanged();
        }

    }

}
