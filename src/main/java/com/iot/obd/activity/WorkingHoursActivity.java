/*
 * Shows a device's working-hours summary for a chosen time range and, when asked, a paged list of
 * records for that range. Each range choice (today, this week, this month, or a dialog of presets
 * and a picked date) first calls setWorkListTime, which stores startTime and endTime, collapses
 * the list and clears its rows. initData then posts the range to fetch the summary header. Tapping
 * the header expands the list and calls initListData with the stored range. Pull-to-refresh
 * restarts at page 1 and load-more increments page, so these paths share page, the range fields
 * and workingHoursLists.
 */
package com.iot.obd.activity;

import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.obd.adapter.TimeDialogAdapter;
import com.iot.obd.adapter.WorkingListAdapter;
import com.iot.obd.bean.WorkingHours;
import com.iot.obd.bean.WorkingHoursList;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.BaseActivity;
import com.iot.util.AdapterOnItemClickListener;
import com.iot.util.BasisTimesUtils;
import com.iot.util.DateUtil;
import com.iot.util.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工作时长统计界面
 */
public class WorkingHoursActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.radio1)
    RadioButton day;
    @BindView(R.id.radio2)
    RadioButton week;
    @BindView(R.id.radio3)
    RadioButton month;
    @BindView(R.id.radio4)
    RadioButton diy;

    @BindView(R.id.person_tv)
    TextView personTv;
    @BindView(R.id.working_head)
    RelativeLayout workingHead;
    @BindView(R.id.equipment_name)
    TextView equipmentName;
    @BindView(R.id.equipment_imei)
    TextView equipmentImei;
    @BindView(R.id.group_item_indicator)
    ImageView groupItemIndicator;
    @BindView(R.id.lineview)
    TextView lineview;
    @BindView(R.id.intotal)
    TextView intotal;
    @BindView(R.id.totalLength)
    TextView totalLength;
    /**
     * Range dialog built in selectionTime; its close and save handlers dismiss it through this
     * field, which is reassigned each time the dialog opens.
     */
    Dialog emailDialog;
    /**
     * Captured once in onCreate; the dialog's default start and end labels use this day, not the
     * day the dialog is opened.
     */
    Date date;
    /**
     * Labels inside the current dialog, set in selectionTime and rewritten by the date picker;
     * null until the dialog first opens.
     */
    TextView start_time;
    TextView end_time;
    @BindView(R.id.nodata_layout)
    LinearLayout nodataLayout;

    /**
     * Preset picked in the range dialog: before, yesterday, today, time, or custom after a date is
     * confirmed. It keeps its value between openings, so Save reuses the last choice when nothing
     * is tapped.
     */
    private String timeChoice = "before";
    SimpleDateFormat simpleDateFormat;
    /**
     * 1-based page for initListData; load-more increments it before requesting, and a failed
     * request steps it back without going below 1.
     */
    private int page = 1;
    /**
     * Current query range, stored by setWorkListTime and reused by every list request (header tap,
     * refresh, load-more).
     */
    private String startTime, endTime;
    /**
     * Backing list handed to workingListAdapter; it is only cleared and appended in place, never
     * replaced, so the adapter always sees this same instance.
     */
    List<WorkingHoursList.WorkingList> workingHoursLists = new ArrayList<>();
    WorkingListAdapter workingListAdapter;
    /**
     * Created once with the activity, so the date picker opens on the creation date.
     */
    Calendar calendar = Calendar.getInstance();
    private WorkingHours workingHours = new WorkingHours();
    private WorkingHoursList workingHoursList = new WorkingHoursList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workinghours);
        // Must follow setContentView, because binding looks up the views in the inflated layout
        // and wires the @OnClick handlers.
        ButterKnife.bind(this);
        simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        date = new Date(System.currentTimeMillis());
        title.setText("工作时长统计");
        back.setOnClickListener(v -> finish());
        // Only the bottom load-more gesture is used here; pull-down refresh is handled by srl
        // instead.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advance before requesting; the new page is appended after the rows already
                // shown.
                page++;
                initListData(startTime, endTime);
            }
        });
        //获取当前时间
        initData(DateUtil.getCurrentData() + " 00:00:00", DateUtil.getCurrentData() + " 23:59:59");
        // Marks the today option to match the initial range; setChecked does not fire the click
        // listener, so no second request is made.
        day.setChecked(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Item clicks do nothing; the adapter reads workingHoursLists directly, so every change to
        // it needs a notifyDataSetChanged.
        workingListAdapter = new WorkingListAdapter(workingHoursLists, this,
                new AdapterOnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int pos) {

                    }
                });
        recyclerView.setAdapter(workingListAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        srl.setColorSchemeResources(R.color.blue, android.R.color.white);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restart from the first page: clear the rows and notify before requesting so old
                // items are not shown while loading.
                page = 1;
                workingHoursLists.clear();
                workingListAdapter.notifyDataSetChanged();
                initListData(startTime, endTime);
            }
        });
        // Stores today's range for later list requests and resets the list to collapsed; the
        // summary request above passed the same range explicitly.
        setWorkListTime(DateUtil.getCurrentData() + " 00:00:00", DateUtil.getCurrentData() + " 23:59:59");

    }

    /**
     * 初始化数据
     */
    private void initData(String startTime, String endTime) {
        // Body holds the customer id, the displayed device id and the range; both ids are read
        // from SharedPreferenceUtil on each call, so a device change applies to the next request.
        Map<String, String> map = new HashMap<>(); // 创建Map 集合
        map.put("custId", SharedPreferenceUtil.getUserData(this).getCustId() + "");
        map.put("deviceId", SharedPreferenceUtil.getShowObdDevice(this).getDeviceid());
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        HttpService.createHttpService(this).okHttpPost("https://www.app.example:9091/iot/app/workingHoursStatistics", map, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                // 上面调用了 解析的方法 这里可以拿到解析的数据
                if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                    workingHours = (WorkingHours) bean.getResponseObj(WorkingHours.class);
                    // A null summary hides both the header and the list container and shows the
                    // no-data layout.
                    if (isEmpty(workingHours)) {
                        srl.setVisibility(View.GONE);
                        workingHead.setVisibility(View.GONE);
                        nodataLayout.setVisibility(View.VISIBLE);
                    } else {
                        srl.setVisibility(View.VISIBLE);
                        workingHead.setVisibility(View.VISIBLE);
                        nodataLayout.setVisibility(View.GONE);
                        equipmentName.setText(workingHours.getDEVICENAMES());
                        equipmentImei.setText("IMEI：" + workingHours.getIMEIS());
                        // The duration is narrowed to int before DateUtil formats it.
                        intotal.setText(DateUtil.equipmentTime((int) workingHours.getDRIVEDURATIONS()));
                        totalLength.setText(workingHours.getMILES() + "KM");
                        // Resets the arrow to the collapsed icon, matching the list that
                        // setWorkListTime hid.
                        Glide.with(WorkingHoursActivity.this).load(R.mipmap.white_more).into(groupItemIndicator);
                    }
                } else {
                    Toast.makeText(WorkingHoursActivity.this, bean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    /**
     * 初始化列表数据
     */
    private void initListData(String startTime, String endTime) {
        Map<String, String> map = new HashMap<>(); // 创建Map 集合
        map.put("custId", SharedPreferenceUtil.getUserData(this).getCustId() + "");
        // Same identity fields as the summary request, plus the page number and a fixed page size
        // of 10.
        map.put("page", page + "");
        map.put("limit", "10");
        map.put("deviceId", SharedPreferenceUtil.getShowObdDevice(this).getDeviceid());
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        HttpService.createHttpService(this).okHttpPost("https://www.app.example:9091/iot/app/workingHoursStatisticsList", map, false, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                // 上面调用了 解析的方法 这里可以拿到解析的数据
                if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                    workingHoursList = (WorkingHoursList) bean.getResponseObj(WorkingHoursList.class);
                    // An empty result shows the no-data text only on page 1; an empty later page
                    // leaves the rows already shown untouched.
                    if (workingHoursList.getList() == null || workingHoursList.getList().size() == 0) {
                        if (page == 1) {
                            personTv.setVisibility(View.VISIBLE);
                            personTv.setText("暂无数据消息");
                            recyclerView.setVisibility(View.GONE);

                        }
                    } else {
                        personTv.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // Appends rather than replaces; callers clear workingHoursLists first when
                        // a new range or a first page is wanted.
                        workingHoursLists.addAll(workingHoursList.getList());
                        workingListAdapter.notifyDataSetChanged();

                    }

                }
                // Stops whichever indicator started this request, whatever the return code; the
                // null checks cover views that unbind has already cleared.
                if (srl != null && srl.isRefreshing()) {
                    srl.setRefreshing(false);
                }
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(true);
                }

            }

            @Override
            public void onFail(IOException e) {
                // Undo the load-more increment so the next attempt asks for the same page again;
                // page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                if (srl != null && srl.isRefreshing()) {
                    srl.setRefreshing(false);
                }
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(false);
                }
                Toast.makeText(WorkingHoursActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Today, this week and this month build the range from DateUtil with 00:00:00 and 23:59:59
     * appended and reload the summary; the fourth option opens the preset dialog instead of
     * requesting.
     */
    @OnClick({R.id.radio1, R.id.radio2, R.id.radio3, R.id.radio4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.radio1:
                setWorkListTime(DateUtil.getCurrentData() + " 00:00:00", DateUtil.getCurrentData() + " 23:59:59");
                initData(startTime, endTime);
                break;
            case R.id.radio2:
                // Week and month bounds are Date values formatted as yyyy/MM/dd before the times
                // are appended.
                setWorkListTime(simpleDateFormat.format(DateUtil.getTimesWeekmorning()) + " 00:00:00", simpleDateFormat.format(DateUtil.getTimesWeeknight()) + " 23:59:59");
                initData(startTime, endTime);
                break;
            case R.id.radio3:
                setWorkListTime(simpleDateFormat.format(DateUtil.getTimesMonthmorning()) + " 00:00:00", simpleDateFormat.format(DateUtil.getTimesMonthnight()) + " 23:59:59");
                initData(startTime, endTime);
                break;
            case R.id.radio4:
                selectionTime();
                break;
        }
    }

    /**
     * Builds a dialog with four presets in a two-column grid, a custom-date button and close and
     * save buttons; the range is applied only on save.
     */
    private void selectionTime() {
        String[] datas = {"前天", "昨天", "今天", "前一小时"};
        View inflate = getLayoutInflater().inflate(R.layout.selectiontime_layout, null);
        Button close_btn = inflate.findViewById(R.id.close_btn);
        Button preservation_btn = inflate.findViewById(R.id.preservation_btn);
        RecyclerView recyclerView = inflate.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        TimeDialogAdapter timeDialogAdapter = new TimeDialogAdapter(this, datas);
        recyclerView.setAdapter(timeDialogAdapter);
        // Taps only record the choice and move the highlight; nothing is requested until save.
        timeDialogAdapter.setOnItemClickListener(new TimeDialogAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        timeChoice = "before";
                        timeDialogAdapter.setClick(0);
                        break;
                    case 1:
                        timeDialogAdapter.setClick(1);
                        timeChoice = "yesterday";
                        break;
                    case 2:
                        timeDialogAdapter.setClick(2);
                        timeChoice = "today";
                        break;
                    case 3:
                        timeDialogAdapter.setClick(3);
                        timeChoice = "time";
                        break;
                }
                timeDialogAdapter.notifyDataSetChanged();
            }
        });
        TextView custom_btn = inflate.findViewById(R.id.custom_btn);
        start_time = inflate.findViewById(R.id.start_time);
        end_time = inflate.findViewById(R.id.end_time);
        // Defaults shown are the whole day held in date, formatted yyyy/MM/dd.
        start_time.setText(simpleDateFormat.format(date) + " 00:00:00");
        end_time.setText(simpleDateFormat.format(date) + " 23:59:59");
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emailDialog.dismiss();
            }
        });
        preservation_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps timeChoice to a range: before is two days back and yesterday one day back,
                // each the whole day via reduceDate; today uses currentData; time runs from an
                // hour ago to now; custom takes the labels set by the date picker.
                if (timeChoice.equals("before")) {
                    setWorkListTime(DateUtil.reduceDate(DateUtil.currentData() + "", 2) + " 00:00:00", DateUtil.reduceDate(DateUtil.currentData() + "", 2) + " 23:59:59");
                    initData(startTime, endTime);
                } else if (timeChoice.equals("yesterday")) {
                    setWorkListTime(DateUtil.reduceDate(DateUtil.currentData() + "", 1) + " 00:00:00", DateUtil.reduceDate(DateUtil.currentData() + "", 1) + " 23:59:59");
                    initData(startTime, endTime);
                } else if (timeChoice.equals("today")) {
                    setWorkListTime(DateUtil.currentData() + " 00:00:00", DateUtil.currentData() + " 23:59:59");
                    initData(startTime, endTime);
                } else if (timeChoice.equals("time")) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    Date data = new Date(System.currentTimeMillis());
                    // Start appends :00:00 to the hour text from DateUtil; end is now with
                    // seconds, in yyyy/MM/dd HH:mm:ss.
                    setWorkListTime(DateUtil.getBeforeByHourTime(1) + ":00:00", simpleDateFormat.format(data));
                    initData(startTime, endTime);
                } else if (timeChoice.equals("custom")) {
                    setWorkListTime(start_time.getText().toString(), end_time.getText().toString());
                    initData(startTime, endTime);
                }
                // Dismisses for every choice, including a value matched by none of the branches.
                emailDialog.dismiss();
            }
        });
        custom_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showYearMonthDayPicker();
            }
        });
        // A new Dialog is created on each open and stored in emailDialog for the button handlers.
        emailDialog = new Dialog(this);
        emailDialog.setContentView(inflate);
        emailDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        emailDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // Not cancelable, so back presses and outside taps do nothing; only close or save dismiss
        // it.
        emailDialog.setCancelable(false);
        emailDialog.show();
    }

    private void showYearMonthDayPicker() {

        int year = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, so add 1 before passing to the picker, e.g. MONTH 0
        // (January) becomes 1.
        int month = calendar.get(Calendar.MONTH)+1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        BasisTimesUtils.showDatePickerDialog(this, BasisTimesUtils.THEME_HOLO_LIGHT, "请选择时间", year,month,day, new BasisTimesUtils.OnDatePickerListener() {
                    @Override
                    public void onConfirm(int year, int month, int day) {
                        // Picker values are joined with hyphens and no zero padding, e.g. month 3
                        // and day 5 give a date ending -3-5, followed by 00:00:00.
                        start_time.setText(year + "-" + month + "-" + day + " 00:00:00");
                        end_time.setText(year + "-" + month + "-" + day + " 23:59:59");
                        // Only a confirmed pick switches to custom; cancel keeps the earlier
                        // preset.
                        timeChoice = "custom";
                    }
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Stores the range for later list requests and returns the list to its collapsed, empty state
     * so the next header tap loads page 1 of the new range. It neither notifies the adapter nor
     * sends a request.
     */
    public void setWorkListTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        recyclerView.setVisibility(View.GONE);
        isExpanding = true;
        workingHoursLists.clear();
        Glide.with(WorkingHoursActivity.this).load(R.mipmap.white_more).into(groupItemIndicator);
    }

    private boolean isExpanding = true;//控制箭头方向点击
    @OnClick(R.id.working_head)
    public void onClick() {
        // Toggles the record list: expanding loads page 1 for the stored range, collapsing hides
        // it and clears the rows.
        page = 1;
        if (isExpanding) {
            isExpanding = false;
            Glide.with(WorkingHoursActivity.this).load(R.mipmap.big_more).into(groupItemIndicator);
            recyclerView.setVisibility(View.VISIBLE);
            srl.setVisibility(View.VISIBLE);
            initListData(startTime, endTime);
        } else {
            recyclerView.setVisibility(View.GONE);
            srl.setVisibility(View.GONE);
            isExpanding = true;
            workingHoursLists.clear();
            Glide.with(WorkingHoursActivity.this).load(R.mipmap.white_more).into(groupItemIndicator);
        }

    }
    @Override
    public Resources getResources() {//禁止app字体大小跟随系统字体大小调节
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Checked on each call, so the configuration is updated only while the scale differs from
        // 1.
        if (configuration.fontScale != 1) {//非默认值
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }
    /**
     * True only for null; a non-null summary with empty fields still counts as data.
     */
    public boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        } else {
            return false;
        }
    }
}
