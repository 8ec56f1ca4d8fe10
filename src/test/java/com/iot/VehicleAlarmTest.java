/*
 * Checks the vehicle module's alarm list, alert settings, receiving numbers, daily and alarm
 * statistics, working hours, geofences and notice screen. Most tests call obd() to log in and
 * reach the vehicle home past its consent dialogs, then move through the screens by tapping
 * visible texts. Helpers scroll list rows into view, read row texts by id name, trigger
 * pull-to-refresh and load-more without gestures, and pick dates in the latest date dialog.
 * Results are checked both on screen and in the stub server's rows; device() reads those rows for
 * the one fixed test device.
 */
package com.iot;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.github.mikephil.charting.charts.BarChart;
import com.iot.obd.activity.ContactSelectionActivity;
import com.iot.obd.activity.LocusMapActivity;
import com.iot.obd.activity.NoticeActivity;
import com.iot.obd.activity.OBDEnclosureActivity;
import com.iot.obd.activity.OBDEnclosureListActivity;
import com.iot.obd.activity.WorkingHoursActivity;
import com.iot.phone.Phone;
import com.iot.stubserver.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Vehicle module part 2 (alarms, alert settings, statistics, working hours, geofences), each from the vehicle home. */
@Config(qualifiers = "w360dp-h760dp") // a phone's screen: the statistics page needs the height for its list
public class VehicleAlarmTest extends AppTest {
    /**
     * This is the deviceid whose obdDevices row device() reads.
     */
    private static final String DEVICE = "860000000009001";

    /** Logs in, opens 车载终端 from the home grid and answers the first-run consent. */
    private void obd() {
        // Consent dialogs can appear after login and again after opening 车载终端. Each loop taps 确认
        // until no button1 labelled 确认 is left on screen.
        login();
        while (phone.screen().contains("#button1 \"确认\"")) phone.tap("确认");
        phone.tap("车载终端");
        while (phone.screen().contains("#button1 \"确认\"")) phone.tap("确认");
    }

    private RecyclerView list(String id) {
        return (RecyclerView) phone.find(id);
    }

    /** The row view at position i, scrolled into view. */
    private View row(RecyclerView rv, int i) {
        // Scrolling and settling lay out the row first; otherwise findViewHolderForAdapterPosition
        // can return null for an off-screen row, and reading itemView would throw.
        rv.scrollToPosition(i);
        phone.settle();
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private String text(View root, String id) {
        // The view id is looked up by name at run time in the com.iot package. An unknown name
        // gives id 0, no view, and a NullPointerException.
        return ((TextView) root.findViewById(root.getResources().getIdentifier(id, "id", "com.iot"))).getText().toString();
    }

    /** Pulls down to refresh, as the finger would: the layout tells its listener. */
    private void pull(String id) throws Exception {
        // The listener is read from SwipeRefreshLayout's private mListener field and called
        // directly, so this depends on that field's name in the support library.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(phone.find(id))).onRefresh();
        phone.settle();
    }

    /**
     * autoLoadMore makes the SmartRefreshLayout load its next page as if the list had been
     * scrolled to the end.
     */
    private void loadMore(String id) {
        ((SmartRefreshLayout) phone.find(id)).autoLoadMore();
        phone.settle();
    }

    /** Picks a date in the shown date picker and confirms it. */
    private void pickDate(Calendar c) {
        // The latest dialog must be a DatePickerDialog, or the cast fails. Calendar and DatePicker
        // both count months from zero, so the month passes through unchanged.
        DatePicker picker = ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        phone.tap("确定");
    }

    /**
     * Counts back across month and year ends; for example, one day before March 1 is the last day
     * of February.
     */
    private static Calendar daysAgo(int n) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -n);
        return c;
    }

    private static String device(String key) {
        // Reads the value straight from the stub server's obdDevices table rather than from the
        // screen.
        return StubServer.row("obdDevices", "deviceid", DEVICE).getString(key);
    }

    @Test
    public void alarmListRefreshesPagesAndOpensTheAlarmOnTheMap() throws Exception {
        obd();
        phone.tap("报警");
        RecyclerView rv = list("recycler_view");
        // The first page holds 10 alarms and load-more appends 2 more. A pull refresh then drops
        // back to the first page's 10.
        assertEquals(10, rv.getAdapter().getItemCount());
        loadMore("refreshLayout");
        assertEquals("load more appends page 2", 12, rv.getAdapter().getItemCount());
        pull("srl");
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals("超速报警", text(row(rv, 0), "item_alera_type"));

        row(rv, 0).performClick();
        phone.settle();
        assertTrue(phone.top() instanceof LocusMapActivity);
        // Opening an alarm must put at least one overlay on the map.
        assertFalse(((MapView) phone.find("bmapView")).getMap().getOverlays().isEmpty());
        // tapping the alarm marker keeps the alarm's popup, not an empty trajectory one
        BaiduMap map = ((MapView) phone.find("bmapView")).getMap();
        // The first overlay is taken as the alarm marker. Its popup must show the alarm type and
        // no end_time field.
        map.performMarkerClick((Marker) map.getOverlays().get(0));
        phone.settle();
        assertFalse(phone.screen(), phone.screen().contains("#end_time"));
        assertTrue(phone.screen(), phone.screen().contains("#alert_type \"类型：超速报警\""));
        phone.back();

        // 断电报警 has no position: its map still opens
        View noPosition = row(list("recycler_view"), 4);
        // Row 4 is 断电报警, which has no position, yet tapping it must still open LocusMapActivity.
        assertEquals("断电报警", text(noPosition, "item_alera_type"));
        noPosition.performClick();
        phone.settle();
        assertTrue(phone.top() instanceof LocusMapActivity);
    }

    @Test
    public void alertSettingsPersistMasterSwitchAndTypesAndShowCounts() throws Exception {
        obd();
        phone.tap("报警");
        phone.tap("设置");
        phone.tap("app_notice");
        // The master switch starts checked. Each tap writes IS_APP, first "0" then "1", to the
        // device row, and the checkbox follows.
        CheckBox master = (CheckBox) phone.find("app_type");
        assertTrue(master.isChecked());
        phone.tap("app_type");
        assertEquals("0", device("IS_APP"));
        assertFalse(((CheckBox) phone.find("app_type")).isChecked());
        phone.tap("app_type");
        assertEquals("the second tap in one visit switches back", "1", device("IS_APP"));
        assertTrue(((CheckBox) phone.find("app_type")).isChecked());

        View speeding = row(list("recycler_view"), 0);
        assertEquals("超速报警", text(speeding, "title"));
        // The first row's checkbox toggles ISTZAPP on the alertSettings row with WARNTYPEID 271.
        // The row is looked up again before each later check and click.
        speeding.findViewById(R.id.type).performClick();
        phone.settle();
        assertEquals("0", StubServer.row("alertSettings", "WARNTYPEID", "271").getString("ISTZAPP"));
        assertFalse(((CheckBox) row(list("recycler_view"), 0).findViewById(R.id.type)).isChecked());
        row(list("recycler_view"), 0).findViewById(R.id.type).performClick();
        phone.settle();
        assertEquals("1", StubServer.row("alertSettings", "WARNTYPEID", "271").getString("ISTZAPP"));

        offline();                              // a failed switch shows the server's state again
        phone.tap("app_type");
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
        assertTrue(((CheckBox) phone.find("app_type")).isChecked());
        online();

        phone.back();
        phone.tap("message_notice");
        // The SMS and phone setting screens show their remaining counts, 20 and 10, in their
        // titles.
        assertTrue(phone.screen(), phone.screen().contains("短信报警通知设置  剩余20次"));
        phone.back();
        phone.tap("phone_notice");
        assertTrue(phone.screen(), phone.screen().contains("电话报警通知设置  剩余10次"));
    }

    @Test
    public void receivingNumbersAreChosenAndShownAgain() {
        login();
        // The same intent is reused, so each visit opens the contact list afresh with re_type "1".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactSelectionActivity.class).putExtra("re_type", "1");
        phone.start(intent);
        RecyclerView rv = list("recycler_view");
        // Finds the row whose contact_tel is 13900000003. If none matches, wang stays -1 and the
        // row lookup below fails.
        int wang = -1;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if ("13900000003".equals(text(row(rv, i), "contact_tel"))) wang = i;
        }
        CheckBox box = (CheckBox) row(rv, wang).findViewById(R.id.contact_ck);
        assertFalse(box.isChecked());
        box.performClick();
        phone.tap("contactbtn");
        assertFalse(phone.top() instanceof ContactSelectionActivity);
        // After saving, the user's receiveTel1 holds "R003", not the phone number itself.
        assertEquals("R003", StubServer.row("users", "loginNo", TEL).getString("receiveTel1"));

        phone.start(intent);
        assertTrue(((CheckBox) row(list("recycler_view"), wang).findViewById(R.id.contact_ck)).isChecked());
        // other is whichever of rows 0 and 1 is not wang; for example, wang 0 gives 1.
        int other = wang == 0 ? 1 : 0;          // a second number keeps the first
        row(list("recycler_view"), other).findViewById(R.id.contact_ck).performClick();
        phone.tap("contactbtn");
        // After the second save, receiveTel1 holds two comma-separated entries, so the first
        // choice was kept.
        assertEquals(2, StubServer.row("users", "loginNo", TEL).getString("receiveTel1").split(",").length);

        phone.start(intent);                    // none left checked: nothing is sent
        row(list("recycler_view"), wang).findViewById(R.id.contact_ck).performClick();
        row(list("recycler_view"), other).findViewById(R.id.contact_ck).performClick();
        phone.tap("contactbtn");
        assertEquals("请选择至少一个手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof ContactSelectionActivity);
    }

    @Test
    public void dailyStatisticsChartAndOfflineAndStayLists() {
        obd();
        phone.tap("统计");
        BarChart chart = (BarChart) phone.find("chart1");
        // The chart holds a single bar: its Y value is 6 for today and 13 after yesterday is
        // picked, compared within 0.01.
        assertEquals(1, chart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(6f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01);
        phone.tap("time_layout");
        pickDate(daysAgo(1));
        assertEquals(13f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01);

        phone.tap("离线统计");
        View offline = row(list("recycler_view"), 0);
        assertEquals("我的车载终端", text(offline, "equipment_num"));
        // Durations are shown as hours, minutes and seconds, and only whether the address is
        // present is checked.
        assertEquals("3小时0分0秒", text(offline, "equipment_time"));
        assertFalse(text(offline, "equipment_address").isEmpty());
        phone.tap("停留统计");
        View stay = row(list("recycler_view"), 0);
        assertEquals("35分0秒", text(stay, "equipment_time"));
        assertFalse(text(stay, "equipment_address").isEmpty());
    }

    @Test
    public void alarmStatisticsByTypeForOneOrThreeDays() throws Exception {
        obd();
        phone.tap("统计");
        phone.tap("报警统计");
        RecyclerView rv = list("powerfailure_recycler_view");
        // The first page lists 10 alarms, each time ending in KM, and load-more appends 1 more.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertTrue(text(row(rv, 0), "item_alera_time").endsWith("KM"));
        loadMore("refreshLayout");
        assertEquals("load more appends page 2", 11, rv.getAdapter().getItemCount());

        // 最近急加速报警 shows nothing for the default range, while the three-day button brings in a
        // 急加速报警 entry.
        phone.tap("最近急加速报警");
        assertEquals(0, rv.getAdapter().getItemCount());
        phone.tap("powerfailure_three_days");
        assertEquals("急加速报警", text(row(rv, 0), "item_alera_type"));
        phone.tap("最近疲劳报警");
        phone.tap("powerfailure_three_days");
        // For 最近疲劳报警, item_alera_type shows the hours-per-alarm text rather than a type name.
        assertEquals("4.2小时/次", text(row(rv, 0), "item_alera_type"));
        pull("srl");
        assertEquals("refresh keeps the three-day range", 1, rv.getAdapter().getItemCount());
    }

    @Test
    public void workingHoursForDayWeekMonthAndCustomRange() {
        obd();
        phone.tap("统计");
        phone.tap("button2_text");
        assertTrue(phone.top() instanceof WorkingHoursActivity);
        // The day view's total time, total length and its single trip's travel_time must all
        // match.
        assertEquals("20分0秒", ((TextView) phone.find("intotal")).getText().toString());
        assertEquals("6.2KM", ((TextView) phone.find("totalLength")).getText().toString());
        phone.tap("working_head");
        RecyclerView rv = list("recycler_view");
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(text(row(rv, 0), "travel_time").endsWith("20分0秒"));

        Calendar yesterday = daysAgo(1);
        // The week and month totals depend on whether yesterday falls in the current week,
        // starting where DateUtil.getTimesWeekmorning says, and in the current month. The expected
        // text is therefore chosen from the run date.
        boolean sameWeek = yesterday.getTime().getTime() >= com.iot.util.DateUtil.getTimesWeekmorning().getTime();
        phone.tap("周");
        assertEquals(sameWeek ? "1小时0分0秒" : "20分0秒", ((TextView) phone.find("intotal")).getText().toString());
        boolean sameMonth = yesterday.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH);
        phone.tap("月");
        // For example, on the 1st of a month yesterday lies in the previous month, so the month
        // total equals today's 6.2KM.
        assertEquals(sameMonth ? "19.0KM" : "6.2KM", ((TextView) phone.find("totalLength")).getText().toString());

        phone.tap("自定义");
        phone.tap("custom_btn");
        // After yesterday is picked as the custom date and the range is saved, the totals must
        // read 40 minutes and 12.8KM.
        pickDate(yesterday);
        phone.tap("preservation_btn");
        assertEquals("40分0秒", ((TextView) phone.find("intotal")).getText().toString());
        assertEquals("12.8KM", ((TextView) phone.find("totalLength")).getText().toString());
    }

    @Test
    public void geofenceAddEditAndDeleteOnFirstUse() {
        obd();
        phone.tap("围栏");
        assertTrue(phone.top() instanceof OBDEnclosureListActivity);
        assertTrue(phone.screen(), phone.screen().contains("\"公司\""));
        phone.tap("commit");
        // The fence screen asks its own consent questions, cleared the same way as in obd().
        assertTrue(phone.top() instanceof OBDEnclosureActivity);
        while (phone.screen().contains("#button1 \"确认\"")) phone.tap("确认");

        phone.tap("location2"); // centre on the car
        ((SeekBar) phone.find("seekBar")).setProgress(2);
        phone.type("enclosure_name", "测试围栏");
        // Enter is set off and out on, whatever the checkboxes' defaults, so the stored warnType
        // can be compared with a fixed "702".
        if (((CheckBox) phone.find("enter_btn")).isChecked()) phone.tap("enter_btn");
        if (!((CheckBox) phone.find("out_btn")).isChecked()) phone.tap("out_btn");
        phone.tap("保存");
        assertTrue(phone.top() instanceof OBDEnclosureListActivity);
        com.alibaba.fastjson.JSONObject fence = StubServer.row("obdFences", "name", "测试围栏");
        // The fence is centred on the car's position, and slider progress 2 is stored as a
        // 600-metre radius.
        assertEquals("45.76,126.63", fence.getString("coreXY"));
        assertEquals("600", fence.getString("rMeter"));
        assertEquals("702", fence.getString("warnType"));

        phone.tap("测试围栏"); // edit: a tap on the map
        ((MapView) phone.find("mapView")).getMap().performMapClick(new LatLng(45.77, 126.66));
        phone.settle();
        phone.type("enclosure_name", "测试围栏2");
        phone.tap("保存");
        assertTrue(phone.screen(), phone.screen().contains("\"测试围栏2\""));
        // The map tap's LatLng is stored as "latitude,longitude".
        assertEquals("45.77,126.66", StubServer.row("obdFences", "name", "测试围栏2").getString("coreXY"));
        phone.tap("测试围栏2"); // edit: own position
        phone.tap("location");
        phone.slide("seekBar", 4); // the slider's end: 1000 m
        phone.tap("保存");
        assertEquals("1000", StubServer.row("obdFences", "name", "测试围栏2").getString("rMeter"));
        String[] mine = StubServer.row("obdFences", "name", "测试围栏2").getString("coreXY").split(",");
        // Centring on the user's own position must land within 0.02 degrees of Phone.LATITUDE and
        // Phone.LONGITUDE.
        assertEquals(Phone.LATITUDE, Double.parseDouble(mine[0]), 0.02);
        assertEquals(Phone.LONGITUDE, Double.parseDouble(mine[1]), 0.02);

        ListView fences = (ListView) phone.find("palce_list");
        // Only the ListView's laid-out children are searched, so the fence's row must be on screen
        // to be deleted.
        for (int i = 0; i < fences.getChildCount(); i++) {
            View r = fences.getChildAt(i);
            if ("测试围栏2".equals(text(r, "name"))) r.findViewById(R.id.del_btn).performClick();
        }
        phone.settle();
        // No text with either fence name may remain on screen.
        assertFalse(phone.screen(), phone.screen().contains("测试围栏"));
    }

    @Test
    public void noticeScreenOpensAndItsButtonsDoNothing() {
        login();
        phone.start(new Intent(RuntimeEnvironment.getApplication(), NoticeActivity.class));
        // The notice screen is opened directly and must show 短信通知; its verification and save
        // buttons must leave it open, and only back leaves it.
        assertTrue(phone.screen().contains("\"短信通知\""));
        phone.type("tel", "13900000009");
        phone.tap("verificationButton");
        phone.tap("upData");
        assertTrue(phone.top() instanceof NoticeActivity);
        phone.back();
        assertFalse(phone.top() instanceof NoticeActivity);
    }
}
