/*
 * Brand picker that shows car brands from the getAutoLogos endpoint in a list with section headers
 * and a side index bar. initView builds the RecyclerView, its header-wrapping adapter, the
 * suspension decoration and the index bar while mDatas is still null, then calls getData. When the
 * response arrives, initDatas hands the same list to the index bar, the adapter and the
 * decoration. A return code other than 1 closes the screen.
 */
package com.iot.obd.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.obd.adapter.CityAdapter;
import com.iot.obd.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.iot.obd.bean.CarBean;
import com.iot.obd.utils.ViewHolder;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.BaseActivity;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddCarLogoActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @BindView(R.id.indexBar)
    IndexBar indexBar;


    private SuspensionDecoration mDecoration;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    /**
     * Inner list adapter wrapped by mHeaderAdapter; new data goes to this one, while change
     * notices go to the wrapper.
     */
    private CityAdapter mAdapter;
    private LinearLayoutManager mManager;
    private List<CarBean> mDatas;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car_logo);
        butterknife.ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("车辆品牌");
        rv.setLayoutManager(mManager = new LinearLayoutManager(this));
        // mDatas is still null here; the adapter and the decoration receive real data later
        // through initDatas.
        CityAdapter mCityAdapter = new CityAdapter(this, mDatas);

        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter = mCityAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                // Header items carry a String, shown in tvCity.
                holder.setText(R.id.tvCity, (String) o);
            }
        };
        rv.setAdapter(mHeaderAdapter);
        // The header count is passed so the decoration, and in initDatas the index bar, account
        // for header rows placed before the data rows.
        rv.addItemDecoration(mDecoration = new SuspensionDecoration(this, mDatas).setHeaderViewCount(mHeaderAdapter.getHeaderViewCount()));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Pressing the index bar shows its letter in tvSideBarHint; the bar is also given
        // mManager.
        indexBar.setmPressedShowTextView(tvSideBarHint).setNeedRealIndex(true).setmLayoutManager(mManager);
        getData();
    }

    /**
     * Called only from the success callback. It gives the index bar, the inner adapter and the
     * decoration the same list, then notifies the wrapper so header and data rows are redrawn.
     */
    private void initDatas(final List<CarBean> data) {
        indexBar.setmSourceDatas(data)
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount())
                .invalidate();
        mAdapter.setDatas(data);
        mHeaderAdapter.notifyDataSetChanged();
        mDecoration.setmDatas(data);
    }


    public void getData() {
        Map<String, String> params = new HashMap<>();
        // The request always sends a fixed deviceid of 1.
        params.put("deviceid", "1");
        HttpService.createHttpService(this).okHttpPost(
                "https://app.example:9091/iot/app/getAutoLogos", params, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    mDatas = baseBean.getResponseList(new TypeReference<List<CarBean>>() {
                    });
                    initDatas(mDatas);
                } else {
                    finish();
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }


}
