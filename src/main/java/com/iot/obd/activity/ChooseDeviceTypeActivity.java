/*
 * Lets the user pick a device category from a vertical left list and then a model from a
 * three-column right grid, and opens AddObdDeviceActivity with the chosen ids. onCreate wires both
 * adapters to the shared leftObdTypes and rightObdTypes lists, then calls the no-argument
 * initData, which fills the categories and chains into initData(String) for the category at
 * selectPos. Tapping another category moves selectPos and reloads the grid, and tapping a model
 * reads selectPos, so the extras pair the highlighted category with the tapped model. Both loaders
 * post to the same endpoint and differ only in the attrTypeId they send.
 */
package com.iot.obd.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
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
import com.iot.obd.adapter.ObdTypeLeftAdapter;
import com.iot.obd.bean.ObdType;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.BaseActivity;
import com.iot.ui.adapter.ObdTypeRightAdapter;
import com.iot.util.AdapterOnItemClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChooseDeviceTypeActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.commit)
    ImageView commit;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.activity_left_list)
    RecyclerView leftListView;
    @BindView(R.id.activity_right_list)
    RecyclerView rightListView;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.activity_refreshLayout)
    LinearLayout refreshLayout;

    private ObdTypeLeftAdapter obdTypeLeftAdapter;
    private ObdTypeRightAdapter obdTypeRightAdapter;
    /**
     * Index into leftObdTypes of the highlighted category; it starts at 0 so the first category's
     * models load on open, and the model click handler reads it to fill the deviceType extra.
     */
    private int selectPos = 0;

    /**
     * Both lists are handed to their adapters by reference, so the loaders change them in place
     * with clear and addAll and then notify, instead of assigning new list objects.
     */
    List<ObdType> leftObdTypes = new ArrayList<>();
    List<ObdType> rightObdTypes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device);
        ButterKnife.bind(this);
        title.setText("设备列表");
        back.setOnClickListener(v -> {
            finish();
        });

        // INVISIBLE hides the confirm icon but still lays it out, so the title bar keeps its
        // spacing.
        commit.setVisibility(View.INVISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        leftListView.setLayoutManager(manager);
        obdTypeLeftAdapter = new ObdTypeLeftAdapter(this, leftObdTypes, new AdapterOnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Tapping the already highlighted category does nothing, so no repeat request is
                // sent; otherwise the highlight moves and the models for the new category's attrId
                // are fetched.
                if (pos != selectPos) {
                    selectPos = pos;
                    obdTypeLeftAdapter.setSelectPos(selectPos);
                    obdTypeLeftAdapter.notifyDataSetChanged();
                    initData(leftObdTypes.get(pos).getAttrId());
                }
            }
        });
        leftListView.setAdapter(obdTypeLeftAdapter);

        // Every grid cell gets 20 px of side spacing through SpaceItemDecoration, whose
        // getItemOffsets sets the vertical spacing by view type.
        rightListView.addItemDecoration(new SpaceItemDecoration(20));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rightListView.setLayoutManager(gridLayoutManager);
        obdTypeRightAdapter = new ObdTypeRightAdapter(this, rightObdTypes, new AdapterOnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent = new Intent(ChooseDeviceTypeActivity.this, AddObdDeviceActivity.class);
                // All four extras are sent as strings; concatenating with the empty string turns a
                // null getter result into the text "null" rather than a null extra.
                intent.putExtra("deviceType", ""+leftObdTypes.get(selectPos).getAttrId());
                intent.putExtra("deviceSecType", ""+rightObdTypes.get(pos).getAttrId());
                intent.putExtra("producerId",""+rightObdTypes.get(pos).getProducerId());
                intent.putExtra("model",""+rightObdTypes.get(pos).getModel());
                startActivity(intent);
            }
        });
        rightListView.setAdapter(obdTypeRightAdapter);


        // Starts the load chain: categories first, then the models of the category at selectPos.
        initData();
    }

    //获取型号列表
    private void initData(String attrTypeId) {
        // Replaces the grid with the models for attrTypeId; only a returnCode of "1" counts as
        // success, any other code shows returnMsg in a toast and leaves the grid as it was, and
        // onFail does nothing, so a network error also keeps the old rows.
        Map<String, String> map = new ArrayMap<>();
        map.put("attrTypeId", attrTypeId);

        HttpService.createHttpService(this)
                .okHttpPost("https://www.app.device-cloud.example:9091/iot/app/getBigSmallDevice", map, true, new HttpService.CallBack() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                            // The TypeReference makes getResponseList parse elements as ObdType;
                            // the cast expects the result to be an ArrayList.
                            List<ObdType> list = (ArrayList<ObdType>) bean.getResponseList(new TypeReference<ArrayList<ObdType>>() {
                            });
                            rightObdTypes.clear();
                            rightObdTypes.addAll(list);
                            obdTypeRightAdapter.notifyDataSetChanged();

                        } else {
                            Toast.makeText(ChooseDeviceTypeActivity.this, "" + bean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(IOException e) {
                    }
                });
    }

    //获取设备类型列表，并加载选中类型的型号
    private void initData() {
        // Asks for the top-level categories with attrTypeId "1". Example: with selectPos 0 and
        // three categories returned, textView shows the first category's attrValue, the left list
        // redraws, and a second request for that category's attrId fills the grid.
        Map<String, String> map = new ArrayMap<>();
        map.put("attrTypeId", "1");


        HttpService.createHttpService(this)
                .okHttpPost("https://www.app.device-cloud.example:9091/iot/app/getBigSmallDevice", map, true, new HttpService.CallBack() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                            List<ObdType> list = (ArrayList<ObdType>) bean.getResponseList(new TypeReference<ArrayList<ObdType>>() {
                            });
                            leftObdTypes.clear();
                            leftObdTypes.addAll(list);
                            // This check covers an empty reply and one shorter than selectPos; in
                            // that case the label keeps its old text and no model request is made.
                            if (selectPos < leftObdTypes.size()) {
                                textView.setText("" + leftObdTypes.get(selectPos).getAttrValue());
                            }
                            obdTypeLeftAdapter.notifyDataSetChanged();

                            if (selectPos < leftObdTypes.size()) {
                                initData(leftObdTypes.get(selectPos).getAttrId());
                            }

                        } else {
                            Toast.makeText(ChooseDeviceTypeActivity.this, "" + bean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(IOException e) {
                        // Unlike the model loader, a failed category request tells the user.
                        Toast.makeText(ChooseDeviceTypeActivity.this, "获取设备类型失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Spaces grid cells by view type: rows of type 0 get a smaller top gap and none below, all
     * others get the full gap on all four sides.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Example with space 20: a type 0 row gets top 10 and bottom 0, any other type gets 20
            // above and below, and every item gets 20 left and right.
            if (parent.getChildViewHolder(view).getItemViewType() == 0) {
                outRect.bottom = 0;
                outRect.top = space / 2;
            } else {
                outRect.bottom = space;
                outRect.top = space;
            }
            outRect.right = space;
            outRect.left = space;
        }
    }
}
