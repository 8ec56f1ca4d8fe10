/*
 * Shows a paged alarm list for the device held in shared preferences. setContentView inflates and
 * binds the views, then wires the header, the load-more footer, pull-to-refresh and row clicks.
 * lazyLoad starts the first fetch. getData posts the device id, page and page size, and its
 * callback replaces or appends rows in alertList, the list the adapter renders. The page field is
 * shared state: load-more raises it before fetching, and pull-to-refresh resets it to 1. Row taps
 * open LocusMapActivity with that alarm's fields, and the right header text opens
 * AlertSettingActivity.
 */
package com.iot.obd.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.iot.R;
import com.iot.bean.AlertList;
import com.iot.bean.BaseBean;
import com.iot.obd.activity.AlertSettingActivity;
import com.iot.obd.activity.LocusMapActivity;
import com.iot.obd.adapter.AlertRecycleViewAdapter;
import com.iot.obd.bean.Alert;
import com.iot.servcie.HttpService;
import com.iot.ui.fragment.BaseFragment;
import com.iot.util.AdapterOnItemClickListener;
import com.iot.util.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlertFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Kept so onDestroyView can release the view bindings.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    AlertRecycleViewAdapter alertRecycleViewAdapter;
    /**
     * The adapter is given this exact instance. It is only ever cleared or extended in place, then
     * followed by notifyDataSetChanged, so the adapter keeps seeing the current rows.
     */
    List<AlertList> alertList = new ArrayList<>();
    @BindView(R.id.person_tv)
    TextView personTv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;

    /**
     * A 1-based page number sent with each request.
     */
    private int page = 1;
    /**
     * Replaced by the parsed object on each successful response.
     */
    private Alert alert = new Alert();

    @Override
    protected View setContentView() {
        View view = getLayoutInflater().inflate(R.layout.activity_alert, null);
        // Every annotated view field is null until this bind runs, so all the setup below depends
        // on it.
        unbinder = ButterKnife.bind(this, view);
        title.setText("报警");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("设置");
        rightText.setOnClickListener(this);
        back.setVisibility(View.INVISIBLE);

        // SmartRefreshLayout is used only for its load-more footer, while the SwipeRefreshLayout
        // srl handles pull-down refresh.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page rises before the request is sent, and onFail does not change it back.
                page++;
                getData();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        alertRecycleViewAdapter = new AlertRecycleViewAdapter(alertList, getActivity(), new AdapterOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Appending + "" turns a null value into the string "null" instead of passing
                // null. The position indexes alertList directly, so adapter positions must match
                // the list order.
                Intent intent = new Intent(getActivity(), LocusMapActivity.class);
                intent.putExtra("function", "Caution");
                intent.putExtra("carNo", alertList.get(position).getCarNo() + "");
                intent.putExtra("carUrl", alertList.get(position).getImageUrl() + "");
                intent.putExtra("WarnTime", alertList.get(position).getWarnTime() + "");
                intent.putExtra("attrValue", alertList.get(position).getAttrValue() + "");
                intent.putExtra("latitude", alertList.get(position).getLatitude() + "");
                intent.putExtra("longitude", alertList.get(position).getLongitude() + "");
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(alertRecycleViewAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        srl.setColorSchemeResources(R.color.blue, android.R.color.white);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 and clearing at once makes old rows vanish before the
                // response arrives. The success handler then fills page 1 again.
                page = 1;
                alertList.clear();
                alertRecycleViewAdapter.notifyDataSetChanged();
                getData();
            }
        });
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Loads the current page, which is 1 unless load-more or refresh has already changed it.
        getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_text:
                startActivity(new Intent(getActivity(), AlertSettingActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is how late network callbacks detect that the
        // view is gone.
        unbinder.unbind();
    }

    public void getData() {
        Map<String, String> map = new HashMap<>();
        // getDeviceid never returns null, so the map always gets a string, possibly "".
        map.put("deviceId", SharedPreferenceUtil.getShowObdDevice(getActivity()).getDeviceid());
        map.put("page", page + "");
        // Ten rows per page. For example, page 3 asks for rows 21 to 30.
        map.put("limit", "10");
        HttpService.createHttpService(getActivity()).okHttpPost("https://www.service.example:9091/iot/app/getAlarmList"
                , map, true, new HttpService.CallBack() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Only a return code of exactly "1" counts as success. Any other code,
                        // including null, shows the server's message instead.
                        if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                            alert = baseBean.getReturnObj(Alert.class);
                            // After onDestroyView these fields are null, so there is no view left
                            // to update.
                            if (personTv == null || recyclerView == null) {
                                return;
                            }
                            // Page 1 replaces the rows, and later pages append. For example, 10
                            // rows followed by a page 2 of 10 gives 20 rows.
                            if (alert.getList() != null && alert.getList().size() != 0) {
                                personTv.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                if (page == 1) alertList.clear();
                                alertList.addAll(alert.getList());
                                alertRecycleViewAdapter.notifyDataSetChanged();
                            } else {
                                // An empty first page shows the placeholder text and hides the
                                // list. An empty later page keeps the rows already shown.
                                if (page == 1) {
                                    personTv.setVisibility(View.VISIBLE);
                                    personTv.setText("暂无设备消息");
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), baseBean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                        // Both indicators are stopped on success and on a server error alike, so
                        // neither spinner stays running.
                        if (srl != null && srl.isRefreshing()) {
                            srl.setRefreshing(false);
                        }
                        if (refreshLayout != null) {
                            // A true result tells the footer the load succeeded, while onFail
                            // passes false.
                            refreshLayout.finishLoadMore(true);
                        }

                    }

                    @Override
                    public void onFail(IOException e) {
                        if (srl != null && srl.isRefreshing()) {
                            srl.setRefreshing(false);
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(false);
                        }
                        // The fragment may be detached by the time the failure arrives, and a
                        // Toast needs a context.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "网络请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
