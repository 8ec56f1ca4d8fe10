/*
 * Exercises each kind of device screen by the user's route: log in, open the devices tab's 我的设备
 * list and tap the device row, then read views through the phone helper's screen dump, whose lines
 * pair a view id with its quoted text. Changes are checked after a reload from the server, by the
 * refresh button or by pulling a SwipeRefreshLayout through its listener, and several tests put a
 * changed state back. Helpers pick dates and times in the platform dialogs, find views on the
 * ViewPager page in front, and push work orders through the approver's tab.
 */
package com.iot;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.iot.ui.activity.AddOrderActivity;
import com.iot.ui.activity.BraceletActivity;
import com.iot.ui.activity.BraceletDataActivity;
import com.iot.ui.activity.BraceletMapActivity;
import com.iot.ui.activity.DetailsActivity;
import com.iot.ui.activity.EnclosureListActivity;
import com.iot.ui.activity.GasActivity;
import com.iot.ui.activity.MessageDetailsActivity;
import com.iot.ui.activity.SJDetailsActivity;
import com.iot.ui.activity.WebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The device screens, each reached as the user does: devices tab → 我的设备 → a device row. */
@Config(qualifiers = "w360dp-h760dp") // a phone's screen
public class DeviceScreensTest extends AppTest {

    /** Logs in, opens the devices tab's 我的设备 list and taps the device's row. */
    private void openDevice(String name) {
        login();
        // The dump quotes each text whole, so this matches a view reading exactly 确认, and the
        // optional dialog is answered only when it is shown.
        if (phone.screen().contains("\"确认\"")) phone.tap("确认");
        phone.tap("设备");
        phone.tap("我的设备");
        tapDevice(name);
    }

    /** Taps a device's row in 我的设备, scrolling the list as a user does until the row shows. */
    private void tapDevice(String name) {
        // Waiting first lets the list load before it is searched; at most five scrolls are tried.
        waitAWhile();
        for (int i = 0; !phone.screen().contains("\"" + name + "\"") && i < 5; i++) {
            phone.scroll("recycler_view", false);
        }
        phone.tap(name);
    }

    /** Lets delayed drawing (the map's 500 ms posts) run. */
    private void waitAWhile() {
        // Advancing the main looper's clock by a full second covers those posts with margin, and
        // settle follows for the work they start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        phone.settle();
    }

    private int icon(String id) {
        // Gives the resource id the image's drawable was made from, so it can be compared with
        // R.mipmap ids.
        return shadowOf(((ImageView) phone.find(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void braceletDetailSosAndPushLevel() throws Exception {
        openDevice("老人手环");
        assertTrue(phone.top() instanceof BraceletActivity);
        if (phone.screen().contains("\"确认\"")) phone.tap("确认");
        String s = phone.screen();
        // Passing the dump as the message shows the whole screen when any of these id-text pairs
        // is missing.
        assertTrue(s, s.contains("#title \"老人手环\"") && s.contains("#iswear_tv \"佩戴\"") && s.contains("#electric_vaule \"85%\"")
                && s.contains("#step_cnt \"3562\"") && s.contains("#address \"哈尔滨市南岗区示例路附近\""));
        waitAWhile();
        assertEquals(R.mipmap.signal0, icon("signal_iv"));
        // The map view is map_father's first child; at least one overlay shows that the delayed
        // drawing reached the map.
        assertTrue(((TextureMapView) ((ViewGroup) phone.find("map_father")).getChildAt(0)).getMap().getOverlays().size() > 0);
        // SOS on, and it shows so again after a reload from the server; then off again
        assertEquals(R.mipmap.open_sos, icon("sos"));
        phone.tap("sos");
        assertTrue(phone.screen().contains("toast: 设置成功"));
        // refresh reloads the device from the server, so the icon reflects the stored SOS state,
        // not only the tap's local change.
        phone.tap("refresh");
        assertEquals(R.mipmap.closed_sos, icon("sos"));
        // The second tap and reload bring back open_sos, so the toggle is checked both ways and
        // the device ends as it began.
        phone.tap("sos");
        phone.tap("refresh");
        assertEquals(R.mipmap.open_sos, icon("sos"));
        // push level of the watch (no SOS producer): choose 超级定位, it shows again after reload; then back
        phone.back();
        tapDevice("儿童手表");
        if (phone.screen().contains("\"确认\"")) phone.tap("确认");
        phone.tap("setup_rate");
        // zp_im is the selected level on first open; choosing gp_layout changes it, and the popup
        // holding the choices is dismissed through the shadow application before leaving.
        assertEquals(R.mipmap.checkbox_select, icon("zp_im"));
        phone.tap("gp_layout");
        assertTrue(phone.screen().contains("toast: 设置超级定位套餐成功！"));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        phone.back();
        tapDevice("儿童手表");
        phone.tap("setup_rate");
        // After reopening, gp_im is the one selected, so the choice was kept; tapping zp_layout
        // then restores the first level.
        assertEquals(R.mipmap.checkbox_select, icon("gp_im"));
        phone.tap("zp_layout");
        offline();                              // a bracelet that can't be loaded says so
        // The activity is started directly with a device id, so its first request runs after
        // offline() and fails with a toast.
        phone.start(new Intent(RuntimeEnvironment.getApplication(), BraceletActivity.class).putExtra("deviceId", "860000000000103"));
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renameBracelet() {
        openDevice("儿童手表");
        // The watch is renamed and then renamed back, so it ends under its seeded name; each pass
        // ends by opening the row under the name just set.
        for (String name : new String[]{"小明的手表", "儿童手表"}) {
            if (phone.screen().contains("\"确认\"")) phone.tap("确认");   // the watch's health note
            phone.tap("commit");
            phone.tap("定位");
            assertTrue(phone.top() instanceof BraceletDataActivity);
            assertTrue(phone.screen().contains("#IMEI \"860000000000109\""));
            phone.type("deviceName", name);
            phone.tap("commit");
            assertTrue(phone.screen().contains("toast: 修改成功~!"));
            phone.back();
            phone.tap("refresh");
            assertTrue(phone.screen().contains("#title \"" + name + "\""));
            phone.back();
            ((SmartRefreshLayout) phone.find("refreshLayout")).autoRefresh();
            phone.settle();
            phone.tap("我的设备");
            tapDevice(name);
        }
    }

    @Test
    public void braceletTrackForADay() {
        openDevice("老人手环");
        phone.tap("move_locus_layout");
        assertTrue(phone.top() instanceof BraceletMapActivity);
        waitAWhile();
        TextureMapView map = (TextureMapView) phone.find("mapView");
        assertTrue(map.getMap().getOverlays().size() >= 4 + 1);   // today's 4 points and their line
        phone.tap("位置列表");
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts every
        // occurrence: "xAyA" split on "A" gives x, y and an empty piece, 3 - 1 = 2.
        assertEquals(4, phone.screen().split("哈尔滨市南岗区示例路附近", -1).length - 1);
        // yesterday: 3 points; three days ago: none, and the screen says so
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -1);
        pickDate(day);
        assertEquals(3, phone.screen().split("哈尔滨市南岗区示例路附近", -1).length - 1);
        // Two more days back from yesterday is three days ago.
        day.add(Calendar.DATE, -2);
        pickDate(day);
        assertTrue(phone.screen().contains("当前日期未发现移动轨迹"));
    }

    private void pickDate(Calendar day) {
        phone.tap("commit");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based like the picker's month argument, so the fields pass
        // straight through.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Clicking the positive button applies the date, and settle lets the reloaded track show.
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        phone.settle();
    }

    @Test
    public void braceletAnalysisPages() {
        openDevice("老人手环");
        String[][] pages = {{"step_layout", "步数分析", "bracelet_step"}, {"analysis_layout", "本周分析", "ana_week"},
                {"heart_layout", "心率分析", "bracelet_heart"}, {"blood_layout", "血压分析", "bracelet_blood"}};
        for (String[] page : pages) {
            // The heart and blood entries are reached through info first; a popup still open after
            // returning is dismissed so the next tap reaches the screen.
            if (page[0].startsWith("heart") || page[0].startsWith("blood")) phone.tap("info");
            phone.tap(page[0]);
            assertTrue(phone.top() instanceof WebActivity);
            assertTrue(phone.screen().contains("#title \"" + page[1] + "\""));
            // Each page's URL is built from the page's own name, with the bracelet's device id as
            // a query parameter.
            assertEquals("https://127.0.0.1:8810/iot/iothtml/" + page[2] + ".html?deviceId=860000000000103",
                    shadowOf((android.webkit.WebView) phone.find("wb")).getLastLoadedUrl());
            phone.back();
            if (shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null) {
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
            }
        }
    }

    @Test
    public void geofenceListAddAndView() {
        openDevice("老人手环");
        phone.tap("activity_scope_layout");
        assertTrue(phone.top() instanceof EnclosureListActivity);
        // The seeded fence's row shows its times and radius in one text.
        assertTrue(phone.screen().contains("\"08:00-20:00  300米\""));
        phone.tap("小区范围");
        if (phone.screen().contains("\"确认\"")) phone.tap("确认");
        assertTrue(phone.screen(), phone.screen().contains("#is_repeat \"星期一、星期二、星期三、星期四、星期五\""));
        phone.back();
        // add one: name, times, repeat days, a point on the map and a radius
        phone.tap("commit");
        while (phone.screen().contains("\"确认\"")) phone.tap("确认");   // calendar note, then location note → permission → location
        phone.type("enclosure_name", "学校");
        pickTime("start_time", 7, 30);
        pickTime("end_time", 17, 0);
        tapField("is_repeat");
        phone.tap("星期一");
        phone.tap("星期三");
        phone.tap("确定");
        assertTrue(phone.screen().contains("#is_repeat \"星期一、星期三\""));
        ((com.baidu.mapapi.map.MapView) phone.find("mapView")).getMap().performMapClick(new LatLng(45.76, 126.65));
        phone.slide("seekBar", ((SeekBar) phone.find("seekBar")).getMax());   // the slider's end: 500 m
        assertTrue(phone.screen().contains("#seek_num \"500m\""));
        ((SeekBar) phone.find("seekBar")).setProgress(3);
        phone.settle();
        phone.tap("commit");
        assertTrue(phone.screen().contains("toast: 添加成功"));
        assertTrue(phone.top() instanceof EnclosureListActivity);
        // Times are shown unpadded, so 7:30 to 17:00 appears as 7:30-17:0.
        assertTrue(phone.screen().contains("\"7:30-17:0  400米\""));
        phone.tap("学校");
        String s = phone.screen();
        assertTrue(s, s.contains("#is_repeat \"星期一、星期三\"") && s.contains("#seek_num \"400m\"") && s.contains("#enclosure_name \"学校\""));
        // delete it by its row's button: gone from the list the server sends again
        phone.back();
        // Deletes through the row's own del_btn; reopening the list afterwards reloads it from the
        // server.
        tapInRow("学校", "del_btn");
        assertTrue(phone.screen().contains("toast: 删除成功"));
        phone.back();
        phone.tap("activity_scope_layout");
        assertTrue(phone.screen().contains("小区范围") && !phone.screen().contains("学校"));
    }

    /** The first tap on a text field only focuses it; a second tap makes it act. */
    private void tapField(String id) {
        Dialog before = ShadowDialog.getLatestDialog();
        phone.tap(id);
        // Comparing with the dialog that was latest before the tap keeps an older, already open
        // dialog from counting as the new one.
        if (ShadowDialog.getLatestDialog() == before) phone.tap(id);
    }

    private void pickTime(String field, int hour, int minute) {
        tapField(field);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        phone.settle();
    }

    /** A view of the ViewPager page the user sees (the pager keeps its neighbours too). */
    private View shown(String id) {
        ViewPager pager;
        try {
            // phone.find throws IllegalArgumentException when there is no viewpager, and then the
            // plain lookup is used.
            pager = (ViewPager) phone.find("viewpager");
        } catch (IllegalArgumentException e) {
            return phone.find(id);
        }
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page in front is taken to be the child whose left edge equals the current item
            // times the pager width: item 1 of a 1080 px wide pager starts at 1080.
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                View v = page.findViewById(page.getResources().getIdentifier(id, "id", "com.iot"));
                if (v != null) return v;
            }
        }
        // Falls back to phone.find when the front page has no such view.
        return phone.find(id);
    }

    /** The texts of the shown page's list rows. */
    private String rows() {
        StringBuilder sb = new StringBuilder();
        collect(shown("recycler_view"), sb);
        return sb.toString();
    }

    private void collect(View v, StringBuilder sb) {
        // TextView subclasses such as Button and EditText are included; a parent's text comes
        // before its children's, each quoted on its own line.
        if (v instanceof TextView) sb.append('"').append(((TextView) v).getText()).append("\"\n");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    /** Pulls a SwipeRefreshLayout down, as the user's swipe does: its listener runs. */
    private void pull(String id) {
        try {
            // mListener is private, so reflection reaches the screen's OnRefreshListener;
            // setRefreshing(true) first puts the layout in the state a swipe leaves it in.
            java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            SwipeRefreshLayout srl = (SwipeRefreshLayout) shown(id);
            srl.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(srl)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A missing field or refused access becomes an assertion failure rather than a checked
            // exception.
            throw new AssertionError(e);
        }
        phone.settle();
        // After settling, the listener's work must have ended the refresh, or the spinner would
        // still be up.
        assertTrue(!((SwipeRefreshLayout) shown(id)).isRefreshing());
    }

    @Test
    public void gasValveSelfCheckAndDoorSensor() {
        openDevice("厨房燃气报警器");
        assertTrue(phone.top() instanceof GasActivity);
        assertTrue(phone.screen().contains("#deviceStatus \"正常\""));
        assertEquals(R.mipmap.aq, icon("deviceSecUrl"));
        assertEquals(R.mipmap.open_famen, icon("tap"));
        phone.tap("tap");                     // close the valve
        // Pulling reloads from the server, so the valve icon shows the stored state.
        pull("sr_layout");
        assertEquals(R.mipmap.closed_famen, icon("tap"));
        phone.tap("commit");
        phone.tap("远程自检");              // self-check leaves the valve as it is
        assertTrue(phone.screen().contains("toast: 远程自检成功！"));
        pull("sr_layout");
        assertEquals(R.mipmap.closed_famen, icon("tap"));
        phone.tap("tap");                     // open it again
        pull("sr_layout");
        assertEquals(R.mipmap.open_famen, icon("tap"));
        // the door sensor in alarm: its own icon, red, no valve
        phone.back();
        tapDevice("仓库门磁");
        assertEquals(R.mipmap.ykm, icon("deviceSecUrl"));
        assertTrue(phone.screen().contains("#deviceStatus \"报警\""));
        // The door sensor's screen has no tap view in the dump at all.
        assertTrue(!phone.screen().contains("#tap"));
    }

    @Test
    public void manholeStatusPanelAndRefresh() {
        openDevice("路口井盖");
        assertTrue(phone.top() instanceof SJDetailsActivity);
        String s = phone.screen();
        assertTrue(s, s.contains("\"当前在线\"") && s.contains("\"IMEI:860000000000111\"") && s.contains("\"85%\""));
        pull("sr_layout");
        // After the pull, the reloaded status shows the signal value.
        assertTrue(phone.screen().contains("\"信号值:4\""));
    }

    @Test
    public void smartLockApplyApproveAndUnlock() {
        openDevice("仓库门锁");
        assertTrue(phone.top() instanceof DetailsActivity);
        phone.tap("申请开锁");
        assertTrue(phone.top() instanceof AddOrderActivity);
        phone.type("orderName", "开仓库门");
        phone.type("orderDesc", "取货");
        phone.tap("commit");
        assertTrue(phone.screen().contains("toast: 添加成功"));
        phone.back();
        tapDevice("仓库门锁");
        // Reopening the lock shows its order as pending until it is approved.
        assertTrue(phone.screen().contains("\"工单正在审批中\""));
        phone.back();
        // approveOrReject starts from the tab bar, so the lock's screen is left first; after
        // approval, 远程开锁 succeeds.
        approveOrReject("开仓库门", "批准");
        phone.tap("设备");
        phone.tap("我的设备");
        tapDevice("仓库门锁");
        phone.tap("远程开锁");
        assertTrue(phone.screen().contains("开锁成功!"));
    }

    /** The approver's 工单 tab: the pending order gets approved or rejected and moves to that list. */
    private void approveOrReject(String orderName, String choice) {
        phone.tap("工单");
        phone.tap("待审核");
        waitAWhile();
        // Pulling reloads the pending list so an order added moments ago is in it.
        pull("srl");
        RecyclerView list = (RecyclerView) shown("recycler_view");
        assertTrue(rows(), rows().contains("\"" + orderName + "\""));
        // Only attached rows are children of the RecyclerView, so the order must be among the rows
        // laid out on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.orderName)).getText().toString().equals(orderName)) {
                list.getChildAt(i).findViewById(R.id.commitButton).performClick();
            }
        }
        phone.settle();
        phone.tap(choice);
        assertTrue(phone.screen().contains("toast: 审批成功"));
        pull("srl");
        assertTrue(!rows().contains("\"" + orderName + "\""));
        // The order then appears in the list matching the choice, 审核通过 for 批准 and 审核未通过 otherwise.
        phone.tap("批准".equals(choice) ? "审核通过" : "审核未通过");
        waitAWhile();
        pull("srl");
        assertTrue(rows().contains("\"" + orderName + "\""));
    }

    @Test
    public void workOrdersApproveAndReject() {
        login();
        for (String[] o : new String[][]{{"检修井盖", "批准"}, {"更换井盖", "驳回"}}) {
            // Orders are added by starting AddOrderActivity directly for a device id, one approved
            // and one rejected, so both lists in approveOrReject are checked.
            phone.start(new Intent(RuntimeEnvironment.getApplication(), AddOrderActivity.class).putExtra("deviceId", "860000000000111"));
            phone.type("orderName", o[0]);
            phone.type("orderDesc", "示例");
            phone.tap("commit");
            approveOrReject(o[0], o[1]);
        }
    }

    @Test
    public void messagesPullLoadMoreAndDetails() {
        login();
        if (phone.screen().contains("\"确认\"")) phone.tap("确认");
        phone.tap("消息");
        String s = phone.screen();
        assertTrue(s, s.contains("#deviceStatus \"门磁打开报警\"") && s.contains("#gasStrength \"12\""));
        // The pull refreshes the first page before autoLoadMore asks for the next one.
        pull("srl");
        ((SmartRefreshLayout) shown("refreshLayout")).autoLoadMore();
        phone.settle();
        assertEquals(1, rows().split("\"仓库门磁\"", -1).length - 1);   // page 2 is empty: nothing doubled
        phone.tap("仓库门磁");                                                     // detail dialog (selectMessageById)
        assertTrue(phone.screen().contains("#status \"报警\""));
        phone.tap("确定");
        // 操作消息 and 推送历史 are further pages of the message tab, each given a second to load.
        phone.tap("操作消息");
        waitAWhile();
        assertTrue(rows(), rows().contains("\"远程开锁\"") && rows().contains("\"关阀\""));
        phone.tap("推送历史");
        waitAWhile();
        phone.tap("门磁打开报警短信");
        assertTrue(phone.top() instanceof MessageDetailsActivity);
        assertTrue(phone.screen().contains("#phone \"13800000000\""));
    }
}
