/*
 * Shows a two-pane device catalogue: device types in a list on the left and, in a three-column
 * grid on the right, the products of the selected type. Tapping a product opens
 * InsertDeviceActivity. onCreate only binds views and starts the network request; init does all
 * list setup, and the success callback calls it after the type list has arrived and been filtered.
 * The click handlers share mPriceList and index into it with the left adapter's stored position
 * and the tapped grid position, so the list must keep its order once init has run.
 */
package com.iot.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.iot.bean.ParentList;
import com.iot.bean.Subset;
import com.iot.servcie.HttpService;
import com.iot.ui.adapter.MostLeftAdapter;
import com.iot.ui.adapter.MostRightAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AddDeviceActivity extends BaseActivity {

    @BindView(R.id.activity_refreshLayout)
    LinearLayout refreshLayout;
    @BindView(R.id.activity_left_list)
    RecyclerView leftListView;
    @BindView(R.id.activity_right_list)
    RecyclerView rightListView;
    private MostLeftAdapter leftAdapter;
    private MostRightAdapter rightAdapter;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.commit)
    ImageView commit;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.textView)
    TextView textView;
    /**
     * Replaced wholesale by the server response and empty before that, so nothing may read from it
     * until initData succeeds.
     */
    List<ParentList> mPriceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device);
        ButterKnife.bind(this);
        initData();

    }

    private void init() {
        title.setText("设备列表");
        back.setOnClickListener((view) -> {
            AddDeviceActivity.this.finish();

        });
        commit.setVisibility(View.INVISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Shows the first type's name as the header for the initially selected type, which expects
        // the filtered list to hold at least one entry.
        textView.setText("" + mPriceList.get(0).getTypeName());
        leftListView.setLayoutManager(layoutManager);
        leftAdapter = new MostLeftAdapter(this);
        leftListView.setAdapter(leftAdapter);


        LinearLayoutManager rightLayoutManager = new LinearLayoutManager(this);
        rightLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rightListView.setLayoutManager(rightLayoutManager);
        // Adds 20 pixels of spacing around items; the decoration stays on the view when the layout
        // manager is swapped below.
        rightListView.addItemDecoration(new SpaceItemDecoration(20));
        // This grid manager replaces the vertical linear manager set just above, so the right pane
        // lays out three items per row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        rightListView.setLayoutManager(linearLayoutManager);
        rightAdapter = new MostRightAdapter(this);
        rightListView.setAdapter(rightAdapter);

        // The type comes from the left adapter's current position and the product from the grid
        // position. For example, with left position 2 and a tap on grid item 4, all four extras
        // are read from mPriceList.get(2).getSubsets().get(4). Each value is concatenated onto an
        // empty string so it travels as a String extra.
        rightAdapter.setOnItemClickListener((view, pos) -> {
            Intent intent = new Intent(AddDeviceActivity.this, InsertDeviceActivity.class);
            intent.putExtra("TitleText", "" + mPriceList.get(leftAdapter.getPosition()).getSubsets().get(pos).getPdName());
            intent.putExtra("deviceType", "" + mPriceList.get(leftAdapter.getPosition()).getTypeId());
            intent.putExtra("deviceSecType", "" + mPriceList.get(leftAdapter.getPosition()).getSubsets().get(pos).getDeviceSecType());
            intent.putExtra("producerId", "" + mPriceList.get(leftAdapter.getPosition()).getSubsets().get(pos).getId());
            startActivity(intent);

        });
        // Must run last because it fills the left adapter and loads the right pane, which needs
        // both adapters created above.
        getLeftName();
    }

    private void initData() {
        // Fetches the full type list with no request body; the screen stays empty until this
        // succeeds.
        HttpService.createHttpService(AddDeviceActivity.this).okHttpPost("https://api.example:8810/iot/app/selectDeviceType", null, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Only a return code of "1" means success; any other code, including null, shows
                // the server's message instead.
                if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                    mPriceList = bean.getResponseList(new TypeReference<ArrayList<ParentList>>() {
                    });
                    // Entries whose type id is "101" or "110" are collected first and then removed
                    // in one call, which avoids changing mPriceList while looping over it.
                    ArrayList<ParentList> list = new ArrayList<>();
                    for (int i = 0; i < mPriceList.size(); i++) {
                        if (mPriceList.get(i).getTypeId().equals("101") || mPriceList.get(i).getTypeId().equals("110")) {
                            list.add(mPriceList.get(i));
                        }
                    }
                    mPriceList.removeAll(list);
                    init();

                } else {
                    Toast.makeText(AddDeviceActivity.this, "" + bean.getReturnMsg(), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFail(IOException e) {
                Toast.makeText(AddDeviceActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Looks up the type at pos and hands its subsets to the right adapter.
     */
    private void requestRightData(int pos) {
        getRightData(mPriceList.get(pos).getSubsets());
    }

    private void getRightData(List<Subset> strings) {
        rightAdapter.setList(strings);
        rightAdapter.notifyDataSetChanged();

    }

    /**
     * Fills the left pane with type names in mPriceList order, so a left position is also an index
     * into mPriceList.
     */
    private void getLeftName() {
        List<String> str = new ArrayList<>();
        for (ParentList model : mPriceList) {
            str.add(model.getTypeName());
        }
        leftAdapter.setList(str);
        // Loads the first type's products so the grid is filled before any tap.
        requestRightData(0);
        leftAdapter.notifyDataSetChanged();
        leftAdapter.setOnItemClickListener((view, pos) -> {
            // The grid click handler later reads this stored position, so selection and product
            // lookup stay in step.
            leftAdapter.setPosition(pos);
            leftAdapter.notifyDataSetChanged();
            requestRightData(pos);
            textView.setText("" + mPriceList.get(pos).getTypeName());
        });
    }

    /**
     * Gives every item space pixels on the left and right. Items with view type 0 get half the
     * space on top and none below; other items get the full space above and below. With space 20,
     * that is 10 on top and 0 below, against 20 and 20.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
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

    @Override
    protected void onResume() {
        super.onResume();


    }
}
