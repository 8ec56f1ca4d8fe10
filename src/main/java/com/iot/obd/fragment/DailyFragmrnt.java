/*
 * Shows one day's vehicle statistics in three modes chosen by radio buttons: daily mileage as a
 * bar chart, and offline or stop records as a list. Each mode posts a date as startTime to its
 * endpoint through HttpService. On returnCode "1" the success callback either refills xAxislist
 * and rebuilds the chart, or appends to offlLneList, which the adapter reads. Mileage requests use
 * the text in customBtn, which the date picker changes, while the list modes use the date captured
 * when the view was built. Each success callback first checks a bound view and returns if it is
 * null, since unbinding nulls those fields.
 */
package com.iot.obd.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.TypeReference;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.obd.adapter.OfflineRecycleViewAdapter;
import com.iot.obd.bean.MileageStatistics;
import com.iot.obd.bean.OfflLne;
import com.iot.servcie.HttpService;
import com.iot.ui.fragment.BaseFragment;
import com.iot.ui.view.MyAxisValueFormatter;
import com.iot.ui.view.XAxisValueFormatter;
import com.iot.util.AdapterOnItemClickListener;
import com.iot.util.BasisTimesUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @程序功能说明:日统计界面
 */
public class DailyFragmrnt extends BaseFragment implements OnChartValueSelectedListener, View.OnClickListener {

    @BindView(R.id.radio_mileage)
    RadioButton radioMileage;
    @BindView(R.id.radio_off_line)
    RadioButton radioOffLine;
    @BindView(R.id.radio_stop)
    RadioButton radioStop;
    @BindView(R.id.custom_btn)
    TextView customBtn;
    @BindView(R.id.time_layout)
    RelativeLayout timeLayout;
    @BindView(R.id.chart1)
    BarChart chart1;
    /**
     * Mileage rows for the chosen day; the chart uses index i as x and DAYMILE as height, and the
     * X-axis formatter receives this same list, so both are rebuilt together when it changes.
     */
    private List<MileageStatistics> xAxislist = new ArrayList<>();
    /**
     * Backing list of the recycler adapter, shared by the offline and stop modes; radio clicks
     * clear it before a request and success callbacks append to it, so it holds only the latest
     * mode's rows.
     */
    private List<OfflLne> offlLneList = new ArrayList<>();
    /**
     * Releases the binding made in setContentView; onDestroyView calls it together with unbinder1.
     */
    Unbinder unbinder;
    @BindView(R.id.daily)
    TextView daily;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.nodata_layout)
    LinearLayout nodataLayout;
    OfflineRecycleViewAdapter offlineRecycleViewAdapter;
    @BindView(R.id.recycler_layout)
    LinearLayout recyclerLayout;
    /**
     * Supplies the year, month and day handed to the picker; nothing here updates it after a pick,
     * so it stays at the moment the fragment was created.
     */
    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat simpleDateFormat;
    /**
     * Fixed in setContentView; the offline and stop requests format this value, not the date shown
     * in customBtn.
     */
    Date date;
    /**
     * Set only to 1 in this class, so an empty list response always reaches the page == 1 branch
     * and shows the no-data layout.
     */
    private int page = 1;
    /**
     * Second binding made in onCreateView; ButterKnife returns a separate Unbinder per bind, so
     * both unbind calls in onDestroyView run.
     */
    Unbinder unbinder1;

    @Override
    protected View setContentView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_daily, null);
        // Binding must come first because every annotated field is null until ButterKnife assigns
        // it.
        unbinder = ButterKnife.bind(this, view);
        daily.setText("里程统计");
        radioMileage.setChecked(true);
        radioMileage.setOnClickListener(this);
        radioOffLine.setOnClickListener(this);
        radioStop.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        // This pattern gives zero-padded text, unlike the text the picker writes later.
        simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        date = new Date(System.currentTimeMillis());
        customBtn.setText(simpleDateFormat.format(date) + "");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Item clicks are ignored; the adapter holds offlLneList itself, so later changes only
        // need notifyDataSetChanged.
        offlineRecycleViewAdapter = new OfflineRecycleViewAdapter(offlLneList, getActivity(), new AdapterOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        recyclerView.setAdapter(offlineRecycleViewAdapter);
        // Loads the mileage chart for the initial date as soon as the view exists.
        init();
        return view;
    }

    private void init() {
        radioMileage.setChecked(true);
        chart1.setVisibility(View.VISIBLE);
        getMileageData(customBtn.getText().toString());
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Configures the chart from xAxislist, then loads the bars; it is only reached after xAxislist
     * has been refilled with a non-empty response, which the zoom factor and formatter depend on.
     */
    private void initBarChart() {
        chart1.setOnChartValueSelectedListener(this);
        //设置不显示阴影
        chart1.setDrawBarShadow(false);
        //柱状图上直接显示数据值
        chart1.setDrawValueAboveBar(true);
        chart1.getDescription().setEnabled(false);
//        不能缩放
        chart1.setScaleEnabled(false);
//        不能拖动
        chart1.setTouchEnabled(false);
// X轴能够同时显示的最大显示量
        chart1.setMaxVisibleValueCount(60);
//        禁止缩放
        chart1.setPinchZoom(false);
//         缩放.默认是从最左边开始展示
        float f = xAxislist.size() / 5f;
        // fitScreen resets zoom from an earlier load so the new factor is not multiplied onto the
        // old one; e.g. 15 days give f = 3, leaving about five bars across the width.
        chart1.fitScreen();
        chart1.zoom(f, 1f, 0f, 0f);
        chart1.setDrawGridBackground(false);
//        能够拖动
        chart1.setDragEnabled(true);
        //      创建一个时间转换赋值
        XAxisValueFormatter xAxisValueFormatter = new XAxisValueFormatter(xAxislist, xAxislist.size());
        XAxis xAxis = chart1.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //隐藏x轴的外边，默认为true
        xAxis.setDrawAxisLine(false);
//        最小的间隔，防止放大的时候会出现重复的值
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(xAxisValueFormatter);

//        y轴
        MyAxisValueFormatter myAxisValueFormatter = new MyAxisValueFormatter();
        YAxis leftAxis = chart1.getAxisLeft();
//         设置为8，不强制，不一定是8
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(myAxisValueFormatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Leaves 15 percent of the range free above the tallest bar, room for the value text drawn
        // above it.
        leftAxis.setSpaceTop(15f);
//        最小值设为0
        leftAxis.setAxisMinimum(0f);
// 右侧的y轴不显示
        chart1.getAxisRight().setEnabled(false);
// 设置比例图标示,各种标示的图形、位置、颜色、样式、大小等等
        Legend legend = chart1.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);

        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        legend.setXEntrySpace(4f);

        setBarChartData();
    }

    /**
     * 设置柱状图数据
     */
    private void setBarChartData() {
        // One entry per mileage row, x = list index, y = DAYMILE; rows of 12.5 and 30 become (0,
        // 12.5) and (1, 30).
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < xAxislist.size(); i++) {
            values.add(new BarEntry(i, xAxislist.get(i).getDAYMILE()));
        }
        // 判断图表中原来是否有数据
        if (chart1.getData() != null && chart1.getData().getDataSetCount() > 0) {
            // 获取数据1
            BarDataSet set1 = (BarDataSet) chart1.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.setColor(Color.rgb(55, 162, 218));
            set1.setBarBorderWidth(0.5f);
//            数据变化通知图表动画更新视图
            chart1.getData().notifyDataChanged();
//            通知图表视图并更新
            chart1.notifyDataSetChanged();
        } else {
//           如果没有数据
            BarDataSet set1;
//           BarDataSet 里面包含了一个BarEntry的list集合
            set1 = new BarDataSet(values, "行驶里程/KM");
            set1.setDrawIcons(false);
            set1.setColor(Color.rgb(55, 162, 218));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            // Bar width is in x-axis units, so each bar fills half of the one-unit slot between
            // indexes.
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
//            这里设置柱子的宽度
            data.setBarWidth(0.5f);
//           通知图标视图更新
            chart1.notifyDataSetChanged();
            chart1.invalidate();
//            设置图标数据,重新赋值
            chart1.setData(data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both bindings are released; each nulls the view fields, which the request callbacks test
        // before touching views.
        unbinder.unbind();
        unbinder1.unbind();
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onClick(View v) {
        // Each radio resets page, retitles the screen and swaps chart and list visibility before
        // requesting; the list modes clear the shared list first so rows of the other mode do not
        // remain.
        switch (v.getId()) {
            case R.id.radio_mileage:
                page = 1;
                daily.setText("里程统计");
                chart1.setVisibility(View.VISIBLE);
                timeLayout.setVisibility(View.VISIBLE);
                recyclerLayout.setVisibility(View.GONE);
                getMileageData(customBtn.getText().toString());
                break;
            case R.id.radio_off_line:
                offlLneList.clear();
                offlineRecycleViewAdapter.notifyDataSetChanged();
                page = 1;
                daily.setText("离线统计");
                chart1.setVisibility(View.GONE);
                timeLayout.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.VISIBLE);
                // Requests by the date from setContentView; the time layout is hidden in list
                // modes, so no other date can be picked here.
                getOfflineData(simpleDateFormat.format(date));
                break;
            case R.id.radio_stop:
                offlLneList.clear();
                offlineRecycleViewAdapter.notifyDataSetChanged();
                page = 1;
                daily.setText("停留统计");
                chart1.setVisibility(View.GONE);
                timeLayout.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.VISIBLE);
                getStopData(simpleDateFormat.format(date));
                break;
            case R.id.time_layout:
                showYearMonthDayPicker();
                break;
        }
    }

    private void showYearMonthDayPicker() {
        // Calendar months are zero-based, hence the + 1; the current customBtn text is passed to
        // the dialog as well.
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH) + 1;
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        BasisTimesUtils.showDatePickerDialog(getActivity(), BasisTimesUtils.THEME_HOLO_LIGHT, customBtn.getText().toString(), y, m, d, new BasisTimesUtils.OnDatePickerListener() {

            @Override
            public void onConfirm(int year, int month, int day) {
                // Month and day are written without zero padding, so after a pick customBtn and
                // the next startTime can differ in form from the initial yyyy/MM/dd text.
                customBtn.setText(year + "/" + month + "/" + day);
                //                获取里程信息
                getMileageData(customBtn.getText().toString());
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * onFail is empty, so a network error leaves the chart as it was with no message.
     */
    public void getMileageData(String strtime) {
        Map<String, String> map = new HashMap<>();
        map.put("startTime", strtime);
        HttpService.createHttpService(getActivity()).okHttpPost("https://api.example:9091/iot/app/getMileageStatistics", map, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (null == chart1) {
                    return;
                }
                // Only returnCode "1" counts as success; any other code, null included, shows
                // returnMsg in a toast, and + "" turns a null message into the text "null".
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    List<MileageStatistics> mileageStatisticsList = (ArrayList<MileageStatistics>) baseBean.getResponseObj(new TypeReference<ArrayList<MileageStatistics>>() {
                    });
                    if (null != chart1) {
//                        每次收到数据后先清空图表
                        chart1.clear();
                        chart1.notifyDataSetChanged();
                        chart1.invalidate();
                    }
//                   数据大于零的时候初始化图表
                    if (null != mileageStatisticsList && mileageStatisticsList.size() != 0) {
                        // Replaces rather than appends, so the chart shows only this response.
                        xAxislist.clear();
                        xAxislist.addAll(mileageStatisticsList);
                        initBarChart();
                    } else {
                        // With an empty list the chart stays cleared and shows this text instead
                        // of bars.
                        chart1.setNoDataText("暂无数据");
                    }
                } else {
                    Toast.makeText(getActivity(), baseBean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {
            }

        });

    }

    public void getOfflineData(String strtime) {
        Map<String, String> map = new HashMap<>();
        map.put("startTime", strtime);
        HttpService.createHttpService(getActivity()).okHttpPost("https://api.example:9091/iot/app/getOfflineStatistics", map, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (null == recyclerView) {
                    return;
                }
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    // This local list shadows the field of the same name; the field is reached
                    // through DailyFragmrnt.this below.
                    List<OfflLne> offlLneList = (ArrayList<OfflLne>) baseBean.getResponseObj(new TypeReference<ArrayList<OfflLne>>() {
                    });
                    if (null != offlLneList && offlLneList.size() != 0) {
                        nodataLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // Appends, so it relies on onClick having cleared the list just before the
                        // request.
                        DailyFragmrnt.this.offlLneList.addAll(offlLneList);
                        offlineRecycleViewAdapter.notifyDataSetChanged();
                    } else if (page == 1) {
                        nodataLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(getActivity(), baseBean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {
            }

        });

    }

    /**
     * Same flow as getOfflineData against the stay endpoint, filling the same list and adapter.
     */
    public void getStopData(String strtime) {
        Map<String, String> map = new HashMap<>();
        map.put("startTime", strtime);
        HttpService.createHttpService(getActivity()).okHttpPost("https://api.example:9091/iot/app/getStayStatistics", map, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (null == recyclerView) {
                    return;
                }
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    List<OfflLne> offlLneList = (ArrayList<OfflLne>) baseBean.getResponseObj(new TypeReference<ArrayList<OfflLne>>() {
                    });
                    if (null != offlLneList && offlLneList.size() != 0) {
                        nodataLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        DailyFragmrnt.this.offlLneList.addAll(offlLneList);
                        offlineRecycleViewAdapter.notifyDataSetChanged();
                    } else if (page == 1) {
                        nodataLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(getActivity(), baseBean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {
            }

        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds whatever view the base class returns, keeping this binding's Unbinder apart from
        // the one in setContentView.
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }
}
