/*
 * Shows a paged list of alert statistics for one alert category over a one-day or three-day
 * window, fetched from a server endpoint per category. setContentView binds the views, selects the
 * default category and range, attaches the adapter to a shared list, and wires pull-to-refresh
 * (back to page 1) and load-more (next page); lazyLoad makes the first request. Category clicks go
 * through setData, which resets title, type id, endpoint, list, page and range before getData
 * runs; range clicks keep the category and reset only list, page and range. All requests read the
 * shared fields page, state, alert_url and range_time, so callers set them before calling getData.
 */
package com.iot.obd.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.StatisticsAlertList;
import com.iot.obd.adapter.AlertStatisticsRecycleViewAdapter;
import com.iot.obd.bean.StatisticsAlert;
import com.iot.servcie.HttpService;
import com.iot.ui.fragment.BaseFragment;
import com.iot.util.AdapterOnItemClickListener;
import com.iot.util.DateUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlertStatisticsFragment extends BaseFragment {

    @BindView(R.id.powerfailure_one_day)
    RadioButton powerfailureOneDay;
    @BindView(R.id.powerfailure_three_days)
    RadioButton powerfailureThreeDays;
    @BindView(R.id.powerfailure_recycler_view)
    RecyclerView powerfailureRecyclerView;
    /**
     * Holds the ButterKnife binding created in setContentView; onDestroyView releases it, which
     * sets the bound view fields to null.
     */
    Unbinder unbinder;
    @BindView(R.id.powerFailure_layout)
    LinearLayout powerFailureLayout;
    @BindView(R.id.radio_accelerate)
    RadioButton radioAccelerate;
    @BindView(R.id.radio_enclosure)
    RadioButton radioEnclosure;
    @BindView(R.id.radio_oil)
    RadioButton radioOil;
    @BindView(R.id.radio_quicken)
    RadioButton radioQuicken;
    @BindView(R.id.radio_slow_down)
    RadioButton radioSlowDown;
    @BindView(R.id.radio_fatigue)
    RadioButton radioFatigue;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.person_tv)
    TextView personTv;
    @BindView(R.id.nodata_layout)
    LinearLayout nodataLayout;
    /**
     * Passed to the adapter when it is built; the code clears and appends to this same list and
     * then calls notifyDataSetChanged, and never replaces the reference.
     */
    List<StatisticsAlertList> powerfailurealertList = new ArrayList<>();
    AlertStatisticsRecycleViewAdapter powerfailureAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page sent with each request. It is reset to 1 on every category change, range
     * change or pull-refresh, and raised by one on load-more.
     */
    private int page = 1;
    private boolean title = false;
    /**
     * state is the type id for the request, where "0" means no typeId parameter is sent; alert_url
     * is the endpoint of the category now selected.
     */
    private String state = "0", alert_url = "";
    /**
     * Taken once, when the fragment object is created, and used as the start of the one-day range.
     */
    private String start_time = DateUtil.getCurrentData();
    /** Start of the range now shown (one or three days), reused by refresh and load-more. */
    private String range_time = start_time;
    /**
     * Holds the most recent parsed response; it is replaced on every successful request.
     */
    StatisticsAlert statisticsAlert = new StatisticsAlert();
    private List<StatisticsAlertList> list = new ArrayList<StatisticsAlertList>();
@BindView(R.id.srl)
SwipeRefreshLayout srl;
    @Override
    protected View setContentView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_alertstatis, null);
        unbinder = ButterKnife.bind(this, view);
        // The default category matches the radioAccelerate case in onClick, with state left at
        // "0".
        alert_url = "https://server.example:9091/iot/app/overspeedAnalysis";
        radioAccelerate.setChecked(true);
        powerfailureOneDay.setChecked(true);
        titleTxt.setText("最近超速报警");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        powerfailureRecyclerView.setLayoutManager(linearLayoutManager);
        powerfailureAdapter = new AlertStatisticsRecycleViewAdapter(powerfailurealertList, getActivity(), new AdapterOnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
            }
        });
        powerfailureRecyclerView.setAdapter(powerfailureAdapter);
        powerfailureRecyclerView.setItemAnimator(new DefaultItemAnimator());

        srl.setColorSchemeResources(R.color.blue, android.R.color.white);
        // Pull-to-refresh throws away the rows already shown and reloads page 1 of the current
        // category and range.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                powerfailurealertList.clear();
                powerfailureAdapter.notifyDataSetChanged();
                getData(range_time, state, alert_url);
            }
        });
        // SmartRefreshLayout is used only for its load-more footer; pull-to-refresh is handled by
        // srl.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request, so getData's success path keeps the
                // existing rows and appends the new ones, because page is no longer 1.
                page += 1;
                getData(range_time, state, alert_url);
            }
        });
        return view;
    }

    @Override
    protected void lazyLoad() {
        // The first load uses start_time, which is also the initial range_time, so later refreshes
        // stay on the same one-day window.
        getData(start_time, state, alert_url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the bound view fields are null, and the network callbacks check for that.
        unbinder.unbind();
    }

    /**
     * Builds the form parameters from the arguments and the current page field, with a fixed limit
     * of 10. For example, typeId "273" on page 2 sends startTime, typeId=273, page=2 and limit=10,
     * while typeId "0" leaves typeId out.
     */
    public void getData(String startTime, String typeId, String url) {
        Map<String, String> params = new HashMap<>();
        if (typeId.equals("0")) {
            params.put("startTime", startTime);
        } else {
            params.put("startTime", startTime);
            params.put("typeId", typeId);
        }
        params.put("page", "" + page);
        params.put("limit", "10");
        HttpService.createHttpService(getActivity()).okHttpPost(url, params, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The response can arrive after the view has been destroyed; a null nodataLayout
                // means the views are unbound, so nothing is touched.
                if (nodataLayout == null) {
                    return;
                }
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    // Cleared for the first page only, so load-more appends the next page.
                    if (page == 1) powerfailurealertList.clear();
                    statisticsAlert = (StatisticsAlert) baseBean.getReturnObj(StatisticsAlert.class);
                    // An empty result on page 1 shows the no-data view. On a later page the rows
                    // already shown stay, and only the footer is finished.
                    if (statisticsAlert.getList() == null || statisticsAlert.getList().size() == 0) {
                        if (page == 1) {
                            nodataLayout.setVisibility(View.VISIBLE);
                            powerfailureRecyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        nodataLayout.setVisibility(View.GONE);
                        powerfailureRecyclerView.setVisibility(View.VISIBLE);
                        powerfailureAdapter.setStatistics(url);
                        powerfailurealertList.addAll(statisticsAlert.getList());
                        powerfailureAdapter.notifyDataSetChanged();
                    }

                } else {
                    Toast.makeText(getActivity(), "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
                // Both indicators are stopped whether or not the return code was "1", so a failed
                // load never leaves a spinner running.
                if (srl != null && srl.isRefreshing()) {
                    srl.setRefreshing(false);
                }
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onFail(IOException e) {
                // A null srl means the views are already unbound; without this check, the calls
                // that follow would touch released views.
                if (srl == null) {
                    return;
                }
                srl.setRefreshing(false);
                refreshLayout.finishLoadMore(false);
                Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Category buttons call setData first, which writes state and alert_url, so the getData call
     * that follows reads the new values. The two range buttons keep the current category and
     * change only the start date.
     */
    @OnClick({R.id.powerfailure_one_day, R.id.powerfailure_three_days, R.id.radio_fatigue, R.id.radio_enclosure, R.id.radio_quicken, R.id.radio_oil, R.id.radio_slow_down, R.id.radio_accelerate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.radio_accelerate:
                setData("最近超速报警", "0", "https://server.example:9091/iot/app/overspeedAnalysis", start_time);
                getData(start_time, state, alert_url);
                break;
            case R.id.radio_enclosure:
                setData("最近围栏报警", "0", "https://server.example:9091/iot/app/powerOffAlarmStatistics", start_time);
                getData(start_time, state, alert_url);
                break;
            case R.id.radio_quicken:
                setData("最近急加速报警", "273", "https://server.example:9091/iot/app/rapidChangeAnalysis", start_time);
                getData(start_time, state, alert_url);
                break;
            case R.id.radio_oil:
                setData("最近油耗报警", "0", "https://server.example:9091/iot/app/fuelConsumptionAnalysis", start_time);
                getData(start_time, state, alert_url);
                break;
            case R.id.radio_slow_down:
                setData("最近急减速报警", "274", "https://server.example:9091/iot/app/rapidChangeAnalysis", start_time);
                getData(start_time, state, alert_url);
                break;
            case R.id.radio_fatigue:
                powerfailureAdapter.setTime(start_time);
                setData("最近疲劳报警", "0", "https://server.example:9091/iot/app/fatigueDrivingAnalysis", start_time);
                getData(start_time, state, alert_url);
                break;
            // Returns to the one-day window and reloads from page 1, storing start_time as
            // range_time so later refresh and load-more requests use it.
            case R.id.powerfailure_one_day:
                powerfailurealertList.clear();
                powerfailureAdapter.notifyDataSetChanged();
                page = 1;
                powerfailureAdapter.setTime(range_time = start_time);
                getData(start_time, state, alert_url);
                break;
            case R.id.powerfailure_three_days:
                powerfailurealertList.clear();
                powerfailureAdapter.notifyDataSetChanged();
                page = 1;
                // The three-day start date is kept in range_time for later refreshes and
                // load-more requests.
                powerfailureAdapter.setTime(range_time = DateUtil.reduceDate("" + DateUtil.currentData(), 3));
                getData(DateUtil.reduceDate("" + DateUtil.currentData(), 3), state, alert_url);
                break;
        }
    }

    /**
     * Resets everything tied to the list before a new category is fetched. It also checks the
     * one-day button so that the selected range matches range_time, which every caller sets to
     * start_time.
     */
    public void setData(String titleText, String typeId, String url, String time) {
        titleTxt.setText(titleText);
        state = typeId;
        alert_url = url;
        powerfailurealertList.clear();
        powerfailureAdapter.notifyDataSetChanged();
        page = 1;
        powerfailureAdapter.setTime(range_time = time);
        powerfailureOneDay.setChecked(true);
    }
}
