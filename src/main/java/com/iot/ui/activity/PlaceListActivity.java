/*
 * Shows the user's places in a list and reloads them from the server each time the screen resumes.
 * onCreate binds the views, attaches a CommonDelListAdapter built over placeListdata, and wires
 * both the add button and row taps to open PlaceActivity. initData refills that same list in
 * place, so the adapter sees the new rows without being rebuilt. Leaving through the back button
 * or pausing sets result code 1990 for the caller.
 */
package com.iot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.Place;
import com.iot.servcie.HttpService;
import com.iot.ui.adapter.CommonDelListAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PlaceListActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.commit)
    ImageView commit;
    @BindView(R.id.palce_list)
    ListView palceList;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.person_tv)
    TextView personTv;
    /**
     * Shared by the adapter and the row-click handler. It is changed in place rather than
     * reassigned, because the adapter was built over this exact list instance.
     */
    List<Place> placeListdata = new ArrayList<>();
    CommonDelListAdapter placeListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);

        title.setText("场所管理");
        label.setText("我的场所");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before finish, so the caller receives 1990 when the user leaves through the
                // back button.
                setResult(1990);
                finish();
            }
        });
        commit.setVisibility(View.VISIBLE);
        commit.setImageResource(R.mipmap.add);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PlaceListActivity.this, PlaceActivity.class);
                // Opens PlaceActivity with isAdd true and no mPlace extra.
                intent.putExtra("isAdd", true);
                startActivity(intent);

            }
        });
        placeListAdapter = new CommonDelListAdapter(this, placeListdata);
        palceList.setAdapter(placeListAdapter);
        placeListAdapter.setOnItemClickListener(new CommonDelListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(PlaceListActivity.this, PlaceActivity.class);
                // The clicked position indexes placeListdata directly, so this relies on the
                // adapter showing rows in the same order as the list.
                intent.putExtra("mPlace", placeListdata.get(position));
                intent.putExtra("isAdd", false);
                startActivity(intent);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list whenever the user comes back,
        // for example after adding a place in PlaceActivity.
        initData();
    }

    public void initData() {
        // Posts with a null body; the result arrives through the CallBack as either a parsed
        // BaseBean or an IOException.
        HttpService.createHttpService(this).okHttpPost("https://www.app.iot.example:8810/iot/app/selectSenceListMessage", null, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Only return code "1" counts as success; a null code falls to the else branch and
                // shows the server message.
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    // Parses the response payload as a list of Place through fastjson's
                    // TypeReference, which keeps the generic element type.
                    List<Place> responseList = (ArrayList<Place>) baseBean.getResponseList(new TypeReference<List<Place>>() {
                    });

                    // A null or empty list hides the list and its label and shows personTv
                    // instead.
                    if (responseList == null || responseList.size() == 0) {
                        personTv.setVisibility(View.VISIBLE);
                        palceList.setVisibility(View.GONE);
                        label.setVisibility(View.GONE);
                    } else {
                        personTv.setVisibility(View.GONE);
                        palceList.setVisibility(View.VISIBLE);
                        label.setVisibility(View.VISIBLE);
                        // Clearing and then adding keeps the instance the adapter holds;
                        // notifyDataSetChanged makes the ListView redraw with the new rows.
                        placeListdata.clear();
                        placeListdata.addAll(responseList);
                        placeListAdapter.notifyDataSetChanged();

                    }


                } else {
                    // The string concatenation turns a null message into the text "null" rather
                    // than passing null to the toast.
                    Toast.makeText(PlaceListActivity.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFail(IOException e) {
                Toast.makeText(PlaceListActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Setting 1990 here as well means the result is already in place however the activity is
        // left, not only through the back button.
        setResult(1990);
    }
}
