/*
 * Builds the list of operations for the device type passed in, lets the user tick them, and
 * returns the ticked ones to the caller. onCreate turns the strings from getCommands into
 * CZListBean rows in czList, which the adapter shows, and puts up a message instead when the list
 * is empty. The confirm handler reads the tick state back from the same czList, so the beans carry
 * the state between the rows and the result.
 */
package com.iot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iot.R;
import com.iot.bean.CZListBean;
import com.iot.ui.adapter.CZRecycleViewAdapter;
import com.iot.util.AdapterOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择操作: lists the operations of the "deviceType" extra as check boxes. 确定 returns result
 * code 2001 with the checked operations as "command_list" and joined by commas as "command".
 */
public class ZNCZActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.person_tv)
    TextView personTv;
    @BindView(R.id.sure_btn)
    Button sureBtn;

    CZRecycleViewAdapter czRecycleViewAdapter;
    /**
     * Filled once in onCreate and read again on confirm; the adapter is given this same reference.
     */
    List<CZListBean> czList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zn_cz);
        ButterKnife.bind(this);
        title.setText("选择操作");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        // The check box in each row keeps the choice in its CZListBean (click_ischeck "1").
        czRecycleViewAdapter = new CZRecycleViewAdapter(czList, this, new AdapterOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        recyclerView.setAdapter(czRecycleViewAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Each command becomes a new bean with only its command text set.
        for (String command : getCommands(getIntent().getStringExtra("deviceType"))) {
            CZListBean czListBean = new CZListBean();
            czListBean.setCommand(command);
            czList.add(czListBean);
        }
        // An unknown or missing type yields no rows, so the list is hidden and the empty message
        // is shown; for example, type "102" gives one row and "107" gives three.
        if (czList.size() == 0) {
            personTv.setVisibility(View.VISIBLE);
            personTv.setText("该设备暂无可选操作");
            recyclerView.setVisibility(View.GONE);
        } else {
            personTv.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // Rows are added after setAdapter, so this call makes the adapter redraw with them.
        czRecycleViewAdapter.notifyDataSetChanged();
    }

    /**
     * Operations by device type, as the device screens offer them: lock 102, bracelet and watch
     * 103/109, gas detector 107, door sensor 112.
     */
    private String[] getCommands(String deviceType) {
        // A missing extra returns an empty array instead of reaching the switch, which would throw
        // on a null string.
        if (deviceType == null) {
            return new String[]{};
        }
        switch (deviceType) {
            case "102":
                return new String[]{"远程开锁"};
            // 103 falls through to 109, so both types get the same two SOS operations.
            case "103":
            case "109":
                return new String[]{"开启SOS", "关闭SOS"};
            case "107":
                return new String[]{"远程开阀", "远程关阀", "远程自检"};
            case "112":
                return new String[]{"远程自检"};
            default:
                return new String[]{};
        }
    }

    @OnClick({R.id.back, R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sure_btn:
                // An ArrayList is needed for putStringArrayListExtra; its order follows czList,
                // which follows getCommands.
                ArrayList<String> commandList = new ArrayList<>();
                for (CZListBean czListBean : czList) {
                    if (czListBean.getClick_ischeck().equals("1")) {
                        commandList.add(czListBean.getCommand());
                    }
                }
                // With nothing ticked the screen stays open and no result is set.
                if (commandList.size() == 0) {
                    Toast.makeText(this, "请选择操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                StringBuilder command = new StringBuilder();
                // Joins with commas and no spaces: for type 107, ticking 远程开阀 and 远程自检 gives
                // "远程开阀,远程自检".
                for (int i = 0; i < commandList.size(); i++) {
                    if (i > 0) {
                        command.append(",");
                    }
                    command.append(commandList.get(i));
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra("command_list", commandList);
                intent.putExtra("command", command.toString());
                // Back finishes without setResult, so only this path delivers code 2001 and the
                // extras.
                setResult(2001, intent);
                finish();
                break;
        }
    }
}
