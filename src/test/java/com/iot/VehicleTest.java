/*
 * Robolectric tests that drive the app through the scripted phone from AppTest. Each test taps
 * labels or ids, types into fields, and asserts on the screen's text dump, the toasts and the
 * activity on top. Most tests start with obd(), which logs in, clears the home screen's
 * confirmation dialogs and opens the vehicle-terminal module. The other helpers reach rows in
 * RecyclerView and ListView lists, read the overlays drawn on the map, and advance the main
 * looper's clock for timed work such as detection and track playback. Dates are built from
 * LocalDate.now(), so expectations tied to "today", "yesterday" or two days back stay valid on any
 * run date.
 */
package com.iot;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.iot.obd.activity.AddCarActivity;
import com.iot.obd.activity.AddCarLogoActivity;
import com.iot.obd.activity.AddCarMaintainActivity;
import com.iot.obd.activity.AddObdDeviceActivity;
import com.iot.obd.activity.CarAdministrationActivity;
import com.iot.obd.activity.CarMaintain;
import com.iot.obd.activity.CarMaintainListActivity;
import com.iot.obd.activity.CarMapActivity;
import com.iot.obd.activity.ChooseDeviceTypeActivity;
import com.iot.obd.activity.DirectiveActivity;
import com.iot.obd.activity.DirectiveListActivity;
import com.iot.obd.activity.InformationListActivity;
import com.iot.obd.activity.LocusMapActivity;
import com.iot.obd.activity.ObdDetailActivity;
import com.iot.obd.activity.ObdDeviceListActivity;
import com.iot.obd.activity.ObdMainActivity;
import com.iot.obd.activity.RealTimeCarCondition;
import com.iot.obd.activity.TestingHistoryActivity;
import com.iot.obd.activity.TripActivity;
import com.iot.obd.activity.VehicleDetectionActivity;
import com.iot.stub.Camera;
import com.iot.ui.activity.PersonListActivity;
import com.iot.ui.activity.WebActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Vehicle module part 1, each job from the home grid's 车载终端 (ObdMainActivity). */
public class VehicleTest extends AppTest {

    /**
     * Id of the terminal that is current when the module first opens. The device test switches
     * away from it and expects it back on the home card once both added devices are deleted.
     */
    private static final String DEVICE = "860000000009001";

    /** Logs in, answers the home screen's notes and opens 车载终端; answers the first-run consent. */
    private void obd() {
        // The home screen can stack several confirmation dialogs. The loop keeps tapping 确认 until
        // no #button1 with that text is left in the dump, because one left open would cover the
        // grid.
        login();
        while (phone.screen().contains("#button1 \"确认\"")) phone.tap("确认");
        phone.tap("车载终端");
        assertTrue(phone.top() instanceof ObdMainActivity);
        // The consent dialog is asked only on the module's first opening (see
        // dataCollectionConsentIsAskedOnce), so it is answered only if present.
        if (phone.screen().contains("#button1 \"确认\"")) phone.tap("确认");
    }

    /**
     * Puts the whole dump in the failure message, so a miss shows what was on screen instead.
     */
    private void has(String text) {
        String s = phone.screen();
        assertTrue(text + "\n" + s, s.contains(text));
    }

    /** Scrolls the list on screen until a row shows this text. */
    private String scrollTo(String text) {
        // The list must be a support-library RecyclerView with the id recycler_view; any other
        // view fails this cast.
        android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) phone.find("recycler_view");
        // Scrolls one position at a time and settles after each step, so newly bound rows reach
        // the dump. The loop stops at the first match or after the adapter's item count. Quoting
        // the text makes it match a whole shown value rather than part of one.
        for (int i = 0; !phone.screen().contains("\"" + text + "\"") && i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            phone.settle();
        }
        // If the text never appeared within the item count, the test fails here, with the dump in
        // the message.
        has("\"" + text + "\"");
        // The text is returned so a call can feed straight into tapInRow, as the directive history
        // test does.
        return text;
    }

    /** Taps a ListView row (item click) showing this text. */
    private void tapListRow(String text) {
        // Climbs from the view found for the text up to the direct child of a ListView.
        // getPositionForView and performItemClick need the row view itself, not the text inside
        // it.
        View v = phone.find(text);
        while (!(v.getParent() instanceof ListView)) v = (View) v.getParent();
        ListView list = (ListView) v.getParent();
        int pos = list.getPositionForView(v);
        // Fires the list's item-click handling with the row's position and adapter id, the same
        // path a tap on a row takes.
        list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        phone.settle();
    }

    private static List<Overlay> overlays(View map) {
        // Accepts either map view class and hands back the stub map's overlay list, oldest first.
        // Any other view fails the cast.
        BaiduMap m = map instanceof TextureMapView ? ((TextureMapView) map).getMap() : ((com.baidu.mapapi.map.MapView) map).getMap();
        return m.getOverlays();
    }

    /** Lets the phone's clock run on (animations, delayed posts). */
    private void waitMs(long ms) {
        // Runs every main-looper task due within ms (delayed posts, animation frames), then
        // settles the phone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        phone.settle();
    }

    @Test
    public void homeShowsDeviceCarAddressAndGridOpensEachScreen() {
        obd();
        // The home card shows the current device, its car's plate, an address beginning with the
        // province and city, and today's date at 08:40:00.
        has("#device_id \"" + DEVICE + "\"");
        has("#car_num \"A12345\"");
        has("#add \"黑龙江省哈尔滨市");
        has("#updateTime \"" + java.time.LocalDate.now() + " 08:40:00\"");
        // Each grid label is paired with the activity its tap must open. back returns to the home
        // card before the next label is tried.
        Object[][] grid = {{"指令", DirectiveActivity.class}, {"行程", TripActivity.class},
                {"检测", VehicleDetectionActivity.class}, {"车况", RealTimeCarCondition.class},
                {"详细", ObdDetailActivity.class}, {"轨迹", LocusMapActivity.class},
                {"找车", CarMapActivity.class}, {"保养", CarMaintain.class}};
        for (Object[] g : grid) {
            phone.tap((String) g[0]);
            assertEquals((String) g[0], g[1], phone.top().getClass());
            phone.back();
        }
        // the mini map opens the car map, whose own grid has the device too
        ((TextureMapView) phone.find("mapView")).getMap().performMapClick(new LatLng(45.76, 126.63));
        phone.settle();
        assertTrue(phone.top() instanceof CarMapActivity);
        phone.tap("保养");
        assertTrue(phone.screen(), phone.top() instanceof CarMaintain);
    }

    @Test
    public void dataCollectionConsentIsAskedOnce() {
        // Same start as obd() but without its consent handling, so the consent text itself can be
        // checked.
        login();
        while (phone.screen().contains("#button1 \"确认\"")) phone.tap("确认");
        phone.tap("车载终端");
        has("系统将通过obd设备收集您车的位置");
        phone.tap("确认");
        // After one confirmation, leaving and reopening must land on the module with no consent
        // text in the dump.
        phone.back();
        phone.tap("车载终端");
        assertTrue(phone.top() instanceof ObdMainActivity);
        assertFalse(phone.screen().contains("系统将通过obd设备收集"));
    }

    @Test
    public void addDeviceByCameraThenSwitchToItAndDeleteIt() {
        obd();
        phone.tap("device_set");
        assertTrue(phone.top() instanceof ObdDeviceListActivity);
        phone.tap("commit");
        assertTrue(phone.top() instanceof ChooseDeviceTypeActivity);
        has("\"车载终端\"");
        phone.tap("有线定位器");
        assertTrue(phone.top() instanceof AddObdDeviceActivity);
        // Choosing 有线定位器 must pass deviceSecType 112 to the add screen.
        assertEquals("112", phone.top().getIntent().getStringExtra("deviceSecType"));
        phone.tap("saoma");
        // Camera.feed delivers the scanned code to the pending scan. After settling, the add
        // screen must be on top again with the id filled in.
        Camera.feed("860000000009777");
        phone.settle();
        assertTrue(phone.top() instanceof AddObdDeviceActivity);
        has("#deviceId \"860000000009777\"");
        phone.type("deviceName", "测试终端");
        phone.tap("insertDevice");
        has("toast: 添加成功");
        phone.back();
        assertTrue(phone.top() instanceof ObdDeviceListActivity);
        has("\"测试终端\"");
        // a second device, deleted after the shown one on the same list
        phone.tap("commit");
        phone.tap("有线定位器");
        phone.tap("saoma");
        Camera.feed("860000000009778");
        phone.settle();
        phone.type("deviceName", "备用终端");
        phone.tap("insertDevice");
        has("toast: 添加成功");
        phone.back();
        has("\"备用终端\"");
        // Tapping a device row switches to it. Back on the home card, the new device has no car,
        // so the plate slot shows 请绑定车辆 and 保养 refuses with the same toast.
        phone.tap("测试终端");
        has("toast: 已切换设备  测试终端");
        phone.back();
        has("#device_id \"860000000009777\"");
        has("#car_num \"请绑定车辆\"");
        phone.tap("保养");
        has("toast: 请绑定车辆");
        phone.tap("device_set");
        // Both added devices are deleted through their rows' obd_del buttons, leaving only the
        // first terminal, which the home card then shows again.
        tapInRow("测试终端", "obd_del");
        phone.tap("确认");
        has("toast: 删除成功");
        tapInRow("备用终端", "obd_del");
        phone.tap("确认");
        has("toast: 删除成功");
        assertTrue(phone.top() instanceof ObdDeviceListActivity);
        assertFalse(phone.screen().contains("测试终端"));
        phone.back();
        has("#device_id \"" + DEVICE + "\"");
    }

    @Test
    public void deviceDetailsAndItsCarContacts() {
        obd();
        // The details screen must show the terminal's name, plate and phone number. Its commit
        // button opens the contacts list with carId CAR001.
        phone.tap("详细");
        has("\"我的车载终端\"");
        has("\"A12345\"");
        has("\"13800000000\"");
        phone.tap("commit");
        assertTrue(phone.top() instanceof PersonListActivity);
        assertEquals("CAR001", phone.top().getIntent().getStringExtra("carId"));
    }

    @Test
    public void addCarThenSetDefaultDeleteItAndEditMaintenanceSettings() {
        obd();
        phone.tap("car_set");
        assertTrue(phone.top() instanceof CarAdministrationActivity);
        has("\"A12345\"");
        phone.tap("commit");
        assertTrue(phone.top() instanceof AddCarActivity);
        // The plate characters are entered by tapping keys rather than typing. 完成 is tapped once
        // all seven are in.
        phone.tap("etPlateNumber");
        for (String k : new String[]{"京", "B", "9", "8", "7", "6", "5"}) phone.tap(k);
        has("#etPlateNumber \"京B98765\"");
        phone.type("moveTel", "13900000009");
        phone.type("name", "测试车主");
        phone.tap("完成");
        phone.tap("addLogo");
        assertTrue(phone.top() instanceof AddCarLogoActivity);
        phone.tap("比亚迪");
        assertTrue(phone.top() instanceof AddCarActivity);
        has("#carName \"比亚迪\"");
        phone.tap("btnSubmit");
        assertTrue(phone.screen(), phone.top() instanceof CarAdministrationActivity);
        // The list shows the new car without its first character: 京B98765 appears as B98765,
        // matched as a whole quoted value.
        has("\"B98765\"");
        // the seed car stays the default: set it again, then delete the new car
        tapListRow("A12345");
        phone.tap("确定");
        has("toast: 已成功绑定车辆 A12345 为默认车辆");
        // car_set is a home-card control, so it is tapped again to reach the car list before
        // deleting the new car.
        phone.tap("car_set");
        tapInRow("B98765", "del");
        phone.tap("确定");
        has("toast: 删除成功");
        assertFalse(phone.screen().contains("B98765"));
        has("\"A12345\"");
        // maintenance parameters, prefilled from getCarSetUp
        tapInRow("A12345", "setCar");
        has("#initMile \"10000\"");
        has("#byMile \"5000\"");
        phone.tap("queren");
        has("toast: 设置成功");
    }

    @Test
    public void carMapShowsCarAndMeAndAWalkingRoute() {
        obd();
        phone.tap("找车");
        assertTrue(phone.top() instanceof CarMapActivity);
        // The car map may raise its own confirmation dialog before showing the car.
        if (phone.screen().contains("#button1 \"确认\"")) phone.tap("确认");
        has("#carNo \"A12345\"");
        // 找车 plans the walking route as soon as the phone's own position is known
        List<Overlay> o = overlays(phone.find("mapView"));
        // The route counts as present when any Polyline is among the stub map's overlays.
        assertTrue(o.toString(), o.stream().anyMatch(x -> x instanceof Polyline));
        // 定位 toggles between the car and the phone's own position
        phone.tap("dingwei");
        o = overlays(phone.find("mapView"));
        // The first dingwei tap must show a marker at exactly 45.76 with no route. The second must
        // swap to a marker within 0.01 of 45.756 and drop the 45.76 one.
        assertTrue(o.toString(), o.stream().anyMatch(x -> x instanceof Marker && ((Marker) x).getPosition().latitude == 45.76));
        assertFalse(o.stream().anyMatch(x -> x instanceof Polyline));
        phone.tap("dingwei");
        o = overlays(phone.find("mapView"));
        assertTrue(o.stream().anyMatch(x -> x instanceof Marker && Math.abs(((Marker) x).getPosition().latitude - 45.756) < 0.01));
        assertFalse(o.stream().anyMatch(x -> x instanceof Marker && ((Marker) x).getPosition().latitude == 45.76));
        phone.tap("zhaoche");
        o = overlays(phone.find("mapView"));
        // zhaoche restores the route and must leave exactly two markers on the map.
        assertTrue(o.stream().anyMatch(x -> x instanceof Polyline));
        assertEquals(2, o.stream().filter(x -> x instanceof Marker).count());
    }

    @Test
    public void daysTripsAndTrackReplay() {
        obd();
        phone.tap("行程");
        // Today shows 6.2KM with one trip from 08:00:00 to 08:20:00. left steps to the previous
        // day (12.8KM), and right comes back.
        has("#kilometre_tv \"6.2KM\"");
        has("#item_time \"08:00:00-08:20:00\"");
        phone.tap("left");
        has("#kilometre_tv \"12.8KM\"");
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);   // a phone whose decimal separator is a comma
        try {
            phone.tap("回放");   // yesterday's trip replays its own track
        } finally {
            // Restored in finally, so a failed tap cannot leave the comma-decimal locale set for
            // later tests in the same JVM.
            Locale.setDefault(locale);
        }
        assertTrue(overlays(phone.find("bmapView")).stream().anyMatch(x -> x instanceof Polyline));
        phone.back();
        phone.tap("right");
        has("#kilometre_tv \"6.2KM\"");
        phone.tap("回放");
        assertTrue(phone.top() instanceof LocusMapActivity);
        has("#trajectory_layout");
        View map = phone.find("bmapView");
        assertTrue(overlays(map).stream().anyMatch(x -> x instanceof Polyline));
        long markers = overlays(map).stream().filter(x -> x instanceof Marker).count();
        phone.tap("checkBox3");
        // checkBox3 must take exactly one marker off the replay map.
        assertEquals(markers - 1, overlays(map).stream().filter(x -> x instanceof Marker).count());
        phone.tap("button3");
        // One tap on button3 must change the speed label to 2 X. button is tapped, 1500 ms of
        // clock pass, then it is tapped again; the seek bar must have moved past 0.
        has("#button3 \"2 X\"");
        phone.tap("button");
        waitMs(1500);
        phone.tap("button");
        assertTrue(((android.widget.SeekBar) phone.find("seekBar")).getProgress() > 0);
        // range: the day before yesterday has no track; today has
        phone.tap("right_text");
        phone.tap("前天");
        phone.tap("preservation_btn");
        // For 前天 the range holds no track and a toast says so. Choosing 今天 brings the replay
        // layout back.
        has("toast: 该段时间没有历史轨迹");
        phone.tap("right_text");
        phone.tap("今天");
        phone.tap("preservation_btn");
        has("#trajectory_layout");
    }

    @Test
    public void sendEachDirectiveAndSeeThemInTheHistory() throws Exception {
        obd();
        phone.tap("指令");
        String[] labels = {"设置时间汇报间隔", "位置信息查询", "读取故障码", "设置超速阀值", "清空驾驶行程数据", "清空车辆数据",
                "重启指令", "设置疲劳驾驶", "短信透传", "清零故障码", "设备参数查询"};
        for (String label : labels) {
            phone.tap(label);
            String s = phone.screen();
            // Only some directive screens have these inputs, so each field is filled only when its
            // id appears in the dump. The values 30 and 4 come back later in the history detail.
            if (s.contains("#time_text ")) phone.type("time_text", "30");
            if (s.contains("#speed_text ")) phone.type("speed_text", "100");
            if (s.contains("#time_text2 ")) phone.type("time_text2", "4");
            if (s.contains("#sms_edit ")) {
                phone.type("sms_edit", "测试短信");
                phone.type("password_edit", PASSWORD);
            }
            if (label.equals("设置疲劳驾驶")) {
                // at a time from the picker
                phone.tap("send_later");
                phone.tap("send_time");
                phone.tap("确定");
            }
            phone.tap("yes");
            // The restart directive asks for one more confirmation before sending.
            if (label.equals("重启指令")) phone.tap("确认");
            has("toast: 指令发送成功");
        }
        // With the phone offline, the same send must end in the failure toast. online() is
        // restored before the history is opened.
        offline();                              // a directive that can't be sent says so
        phone.tap("位置信息查询");
        phone.tap("yes");
        has("toast: 指令发送失败");
        online();
        phone.tap("记录");
        assertTrue(phone.top() instanceof DirectiveListActivity);
        scrollTo("短信转发");
        scrollTo("疲劳驾驶设置");
        // The history row dated two days before today at 10:00:00 is found by scrolling. Its
        // xy_layout detail must show 30（秒） and 4（小时）.
        tapInRow(scrollTo(java.time.LocalDate.now().minusDays(2) + " 10:00:00"), "xy_layout");
        has("#sjjg_text \"30（秒）\"");
        has("#llsj_text \"4（小时）\"");
    }

    @Test
    public void detectionScoresFaultsAndASecondRunStartsAfresh() {
        obd();
        phone.tap("检测");
        // Detection runs twice, with 2100 ms of clock for each run. Both runs must give 90 and one
        // fault, and the result list must hold a single entry, so the second run replaces the
        // first instead of adding to it.
        for (int run = 0; run < 2; run++) {
            phone.tap("detection_btn");
            waitMs(2100);
            has("#testing_num \"健康评分： 90 分\"");
            has("#history_type \"1个故障\"");
        }
        assertEquals(1, ((android.support.v7.widget.RecyclerView) phone.find("recycler_view")).getAdapter().getItemCount());
        // Opening 燃油系统 reveals its fault text, reached by scrolling the same list.
        phone.tap("燃油系统");
        scrollTo("系统过稀（第1排）");
        phone.tap("检测历史");
        assertTrue(phone.top() instanceof TestingHistoryActivity);
        has("燃油系统");
    }

    @Test
    public void realTimeCarCondition() {
        obd();
        phone.tap("车况");
        assertTrue(phone.top() instanceof RealTimeCarCondition);
        has("车辆电瓶");
        has("12.6 V");
    }

    @Test
    public void maintenanceSummaryRecordsAndANewRecord() {
        obd();
        phone.tap("保养");
        // The maintenance summary shows the plate. baoyangjilu lists records, including one from
        // 示例汽修店.
        has("#carNo \"A12345\"");
        phone.tap("baoyangjilu");
        assertTrue(phone.top() instanceof CarMaintainListActivity);
        has("示例汽修店");
        phone.back();
        phone.tap("woyibaoyang");
        assertTrue(phone.top() instanceof AddCarMaintainActivity);
        // The new-record form opens with byMile 12345. 变速箱油 picks an item and the shop is typed
        // before saving.
        has("#byMile \"12345\"");
        phone.tap("变速箱油");
        phone.type("byShop", "测试修理厂");
        phone.tap("baocun");
        has("toast: 添加成功");
        // Saving returns to the summary, whose record list must then include the new shop and
        // item.
        assertTrue(phone.top() instanceof CarMaintain);
        phone.tap("baoyangjilu");
        has("测试修理厂");
        has("变速箱油");
        phone.back();
        // Two backs reach the home card, so that reopening 保养 must show byPreMile as 12345km.
        phone.back();
        phone.tap("保养");
        has("#byPreMile \"12345km\"");
    }

    @Test
    public void newsListOpensTheArticle() {
        // No obd() here: the news list is reached from the home screen's more control.
        login();
        while (phone.screen().contains("#button1 \"确认\"")) phone.tap("确认");
        phone.tap("more");
        assertTrue(phone.top() instanceof InformationListActivity);
        phone.tap("冬季燃气安全提示");
        assertTrue(phone.screen(), phone.top() instanceof WebActivity);
        // The article must open in WebActivity with a url extra containing news2.html.
        assertTrue(phone.top().getIntent().getStringExtra("url").contains("news2.html"));
    }
}
