/*
 * Walks the main app after login: home news and module tiles, the device tab's banner and
 * dashboard, devices by type and by place, adding devices by form or scanned code, places with a
 * map point and remarks, and contacts of a place or a car. These screens use RecyclerViews, so
 * rows are found by scrolling each visible RecyclerView one position at a time and checking the
 * screen dump for the quoted label. Picker dialogs are ListViews tapped through their item click,
 * and popup menus are tapped by the title of a menu id. Tests that add devices, places or contacts
 * delete them again through the same screens.
 */
package com.iot;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.iot.obd.activity.InformationListActivity;
import com.iot.stub.Camera;
import com.iot.stubserver.StubServer;
import com.iot.ui.activity.AddDeviceActivity;
import com.iot.ui.activity.BraceletActivity;
import com.iot.ui.activity.DetailsActivity;
import com.iot.ui.activity.DeviceListActivity;
import com.iot.ui.activity.GasActivity;
import com.iot.ui.activity.HistoricalContactsActivity;
import com.iot.ui.activity.InsertDeviceActivity;
import com.iot.ui.activity.MainActivity;
import com.iot.ui.activity.PersonListActivity;
import com.iot.ui.activity.PlaceActivity;
import com.iot.ui.activity.PlaceListActivity;
import com.iot.ui.activity.SHActivity;
import com.iot.ui.activity.SJDetailsActivity;
import com.iot.ui.activity.WebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, devices and places, each job from MainActivity after login. */
public class HomeTest extends AppTest {

    /** Logs in and answers MainActivity's two permission notes. */
    private void home() {
        // Keeps tapping the confirm button while a dialog's button1 shows it, so however many
        // notes appear after login are all answered.
        login();
        while (phone.screen().contains("#button1 \"确认\"")) phone.tap("确认");
    }

    private void devicesTab() {
        home();
        // Most tests below begin on this tab.
        phone.tap("设备");
    }

    /** Taps the row showing this text, scrolling the lists on screen until it shows. */
    private void tapRow(String text) {
        phone.tap(scrollTo(text));
    }

    /**
     * The label must appear quoted in the dump, so only an exact whole text matches, not part of a
     * longer label. Otherwise every window root is searched for visible RecyclerViews, each
     * scrolled to every position in turn, settling and re-checking after each step; it returns at
     * the first hit and throws with the dump when none shows the text.
     */
    private String scrollTo(String text) {
        if (phone.screen().contains("\"" + text + "\"")) return text;
        for (View root : phone.roots()) {
            for (RecyclerView rv : lists(root, new ArrayList<>())) {
                // The adapter may be null before a list is filled, and both adapter and count are
                // read again each pass.
                for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
                    rv.scrollToPosition(i);
                    phone.settle();
                    if (phone.screen().contains("\"" + text + "\"")) return text;
                }
            }
        }
        throw new AssertionError("no row '" + text + "'\n" + phone.screen());
    }

    /**
     * A presence check built on scrollTo: true when some visible list can be scrolled to show the
     * text, false when scrollTo gives up; the lists stay scrolled where the search stopped.
     */
    private boolean lists(String text) {
        try {
            scrollTo(text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /**
     * Collects RecyclerViews depth-first into out, skipping hidden subtrees so lists under GONE or
     * INVISIBLE containers are not scrolled; a RecyclerView's own children are visited too, so
     * nested lists are found.
     */
    private static List<RecyclerView> lists(View v, List<RecyclerView> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** Taps an entry of a ListView (a picker dialog's list). */
    private void tapItem(String text) {
        // Climbs from the view found for the text until its parent is a ListView, which makes v
        // the row; a text outside any ListView climbs past the root and fails with a cast error.
        View v = phone.find(text);
        while (!(v.getParent() instanceof ListView)) v = (View) v.getParent();
        ListView list = (ListView) v.getParent();
        // The position comes from the list itself, and performItemClick runs the dialog's item
        // listener as a tap would.
        int pos = list.getPositionForView(v);
        list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        phone.settle();
    }

    /** Taps the delete button of the list row showing this name (the swipe menu is open on the stand-in). */
    private void deleteRow(String name) {
        // scrollTo first brings the row into view so find can reach the label; the row is taken as
        // the label's grandparent, so this relies on that layout nesting to reach del_btn.
        scrollTo(name);
        View row = (View) phone.find(name).getParent().getParent();
        row.findViewById(R.id.del_btn).performClick();
        phone.settle();
    }

    private void menu(int itemId) {
        // Entries are named by menu id and tapped by whatever title that id carries in the latest
        // popup menu.
        phone.tap(String.valueOf(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(itemId).getTitle()));
    }

    /** Adds a device through the + menu of the devices tab: type, product, id, name, address, place. */
    private void addGasDetector(String id, String name) {
        phone.tap("addImageView");
        phone.tap("添加设备");
        assertTrue(phone.top() instanceof AddDeviceActivity);
        phone.tap("燃气报警器");
        phone.tap("家用燃气报警器");
        assertTrue(phone.top() instanceof InsertDeviceActivity);
        phone.type("deviceId", id);
        phone.type("deviceName", name);
        phone.type("deviceAddr", "哈尔滨市南岗区测试街9号");
        phone.tap("placeId");
        tapItem("示例仓库");
        phone.tap("insertDevice");
        // The screen dump is the failure message, so a rejected insert shows what the form said.
        assertTrue(phone.screen(), phone.top() instanceof AddDeviceActivity);
        phone.back();
    }

    @Test
    public void homeTabOpensNewsMoreModulesAndProducts() {
        home();
        assertTrue(phone.screen().contains("冬季燃气安全提示"));
        phone.tap("物联网平台新功能上线");
        assertTrue(phone.screen(), phone.top() instanceof WebActivity);
        // The news item opens WebActivity with the article address in its url extra.
        assertTrue(phone.top().getIntent().getStringExtra("url").contains("news1.html"));
        phone.back();
        phone.tap("more");
        assertTrue(phone.top() instanceof InformationListActivity);
        phone.back();
        phone.tap("挪车");
        // The move-car tile shows a not-yet-open toast instead of a screen.
        assertTrue(phone.screen().contains("toast: 挪车功能暂未开放"));
        phone.tap("燃气卫士");
        assertTrue(phone.top() instanceof SHActivity);
        assertEquals("可燃气体探测器", ((TextView) phone.find("title")).getText().toString());
        ImageView picture = (ImageView) ((ViewGroup) phone.find("image_vp")).getChildAt(0);
        // The pager's first image is identified by the resource it was created from, through
        // Robolectric's shadow of its drawable.
        assertEquals(R.mipmap.product_rq, shadowOf(picture.getDrawable()).getCreatedFromResId());
        phone.back();
        assertNotNull(phone.find("banner"));
        phone.tap("标准产品");
        // The standard products entry is checked by the palce_btn id appearing in the dump.
        assertTrue(phone.screen().contains("#palce_btn"));
    }

    @Test
    public void devicesTabShowsStatusBannerAndRefreshes() {
        devicesTab();
        assertTrue(phone.screen().contains("#notice_text \"哈尔滨市南岗区示例路1号\""));
        phone.tap("我的设备");
        ((SmartRefreshLayout) phone.find("refreshLayout")).autoRefresh();
        phone.settle();
        assertEquals(0, ((ViewPager) phone.find("viewpager")).getCurrentItem());
        assertTrue(lists("老人手环"));
    }

    @Test
    public void dashboardShowsThePickedDeviceAndKeepsIt() throws Exception {
        devicesTab();
        // Picking a device from add_show returns to MainActivity, whose dashboard shows that
        // device's data, here a step count of 1208.
        phone.tap("add_show");
        tapRow("儿童手表");
        assertTrue(phone.top() instanceof MainActivity);
        assertTrue(phone.screen(), phone.screen().contains("#step_cnt \"1208\""));
        phone.tap("info");
        // The details differ by device: heart rate 88 for the watch, 76 for the bracelet.
        assertTrue(phone.screen(), phone.screen().contains("#heartRate \"88\""));
        phone.back();
        phone.tap("更换默认设备");
        tapRow("老人手环");
        phone.tap("info");
        assertTrue(phone.screen(), phone.screen().contains("#heartRate \"76\""));
        phone.back();
        phone.tap("更换默认设备");
        tapRow("厨房燃气报警器");
        assertTrue(phone.screen(), phone.screen().contains("厨房燃气报警器"));
        phone.tap("更换默认设备");
        tapRow("路口井盖");
        assertTrue(phone.screen(), phone.screen().contains("IMEI:860000000000111"));
        phone.back();
        devicesTab();
        // After back and a fresh login the dashboard still shows the manhole cover's IMEI, so the
        // picked device is kept.
        assertTrue(phone.screen(), phone.screen().contains("IMEI:860000000000111"));
        phone.tap("更换默认设备");
        offline();                              // a device that can't be loaded says so
        tapRow("老人手环");
        // With offline() in effect the device cannot be loaded and the latest toast carries the
        // failure text.
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myDevicesOpenEachDeviceScreenByType() {
        devicesTab();
        phone.tap("我的设备");
        // Each pair is a device name and the screen its row must open; bracelet and watch share
        // one screen, gas alarm and door sensor another.
        Object[][] routes = {{"老人手环", BraceletActivity.class}, {"儿童手表", BraceletActivity.class},
                {"厨房燃气报警器", GasActivity.class}, {"仓库门磁", GasActivity.class},
                {"路口井盖", SJDetailsActivity.class}, {"仓库门锁", DetailsActivity.class}};
        for (Object[] r : routes) {
            tapRow((String) r[0]);
            // The device name is the assertion message, so a failing route names its row.
            assertEquals((String) r[0], r[1], phone.top().getClass());
            if (phone.screen().contains("\"确认\"")) phone.tap("确认");   // the bracelets' health note
            phone.back();
        }
    }

    @Test
    public void devicesByTypeCountThenList() {
        devicesTab();
        phone.tap("设备类型");
        tapRow("燃气报警器");
        assertTrue(phone.top() instanceof DeviceListActivity);
        assertTrue(phone.screen().contains("厨房燃气报警器"));
        // The list is filtered to the chosen type, so a bracelet must not appear.
        assertFalse(phone.screen().contains("老人手环"));
    }

    @Test
    public void deletedDeviceIsGoneFromEveryList() {
        devicesTab();
        // Two devices are added so both delete paths are tried: the row's delete button in the
        // type list, and the remove entry in the device screen's menu.
        addGasDetector("860000000077001", "待删除燃气报警器1");
        addGasDetector("860000000077004", "待删除燃气报警器2");
        phone.tap("设备类型");
        tapRow("燃气报警器");
        deleteRow("待删除燃气报警器1");
        phone.tap("确定");
        assertTrue(phone.screen().contains("toast: 删除成功！"));
        assertFalse(lists("待删除燃气报警器1"));
        tapRow("待删除燃气报警器2");
        assertTrue(phone.top() instanceof GasActivity);
        phone.tap("commit");
        // commit opens a popup menu whose remove entry, once confirmed, deletes the device and
        // returns to the type list.
        menu(R.id.id_remove_item);
        phone.tap("确定");
        assertTrue(phone.top() instanceof DeviceListActivity);
        assertFalse(lists("待删除燃气报警器2"));
        phone.back();
        ((SmartRefreshLayout) phone.find("refreshLayout")).autoRefresh();
        phone.settle();
        phone.tap("我的设备");
        assertTrue(lists("厨房燃气报警器"));
        assertFalse(lists("待删除燃气报警器1") || lists("待删除燃气报警器2"));
    }

    @Test
    public void addedDeviceLists() {
        home();
        phone.tap("home_saoma");
        phone.tap("燃气报警器");
        phone.tap("家用燃气报警器");
        phone.tap("saoma");
        phone.tap("确认");
        Camera.feed("860000000077002");
        phone.settle();
        assertTrue(phone.top() instanceof InsertDeviceActivity);
        // The fed code fills the device id on the insert form.
        assertEquals("860000000077002", ((TextView) phone.find("deviceId")).getText().toString());
        phone.type("deviceName", "扫码燃气报警器");
        phone.type("deviceAddr", "哈尔滨市南岗区测试街1号");
        phone.tap("placeId");
        tapItem("示例小区1号楼");
        phone.tap("insertDevice");
        // After the first insert the test goes on to a positioning bracelet; once its notice is
        // confirmed, the location field shows a city name.
        phone.tap("手环");
        phone.tap("定位手环");
        phone.tap("确认");
        assertTrue(((TextView) phone.find("location")).getText().toString().contains("哈尔滨市"));
        phone.type("deviceId", "860000000077003");
        phone.type("deviceName", "测试手环");
        phone.type("deviceAddr", "-");
        phone.type("start_time", "07:00");
        phone.type("end_time", "21:00");
        phone.tap("insertDevice");
        // Bracelets carry a start and end time, stored in the server row as entered.
        assertEquals("07:00", StubServer.row("devices", "deviceid", "860000000077003").getString("startTime"));
        assertEquals("21:00", StubServer.row("devices", "deviceid", "860000000077003").getString("endTime"));
        phone.back();
        phone.tap("设备");
        phone.tap("我的设备");
        assertTrue(lists("扫码燃气报警器"));
        assertTrue(lists("测试手环"));
        phone.tap("设备类型");
        // Each added device is removed again through its type's list so the demo data stays as
        // before.
        for (String[] added : new String[][]{{"燃气报警器", "扫码燃气报警器"}, {"手环", "测试手环"}}) {
            tapRow(added[0]);
            deleteRow(added[1]);
            phone.tap("确定");
            phone.back();
        }
    }

    @Test
    public void newUserWithoutPlaceIsAskedToCreateOneWhenAddingADevice() {
        // A fresh personal account has no places, so the place picker offers to create one instead
        // of listing any.
        String tel = "13700007007";
        phone.launch();
        phone.tap("register");
        phone.tap("geren");
        phone.type("tel", tel);
        phone.tap("verificationButton");
        phone.type("verification", StubServer.vcode(tel));
        phone.type("password1", "abc123");
        phone.type("password2", "abc123");
        phone.type("email", tel + "@localhost");
        phone.type("address", "哈尔滨市南岗区");
        phone.type("custName", "用户" + tel);
        phone.tap("checkBox");
        phone.tap("upData");
        login(tel, "abc123");
        while (phone.screen().contains("#button1 \"确认\"")) phone.tap("确认");
        phone.tap("home_saoma");
        phone.tap("燃气报警器");
        phone.tap("家用燃气报警器");
        phone.tap("placeId");
        assertTrue(phone.screen().contains("暂无所属场所，请添加场所！"));
        phone.tap("添加场所");
        assertTrue(phone.top() instanceof PlaceListActivity);
        // commit on the place list opens the new place form; after saving, the follow-up dialog is
        // dismissed and back returns to the insert form, whose picker now lists the new place.
        phone.tap("commit");
        phone.tap("确认");
        phone.type("place_name", "新用户的家");
        phone.type("place_addr", "哈尔滨市南岗区新街1号");
        phone.tap("commit");
        phone.tap("取消");
        phone.back();
        phone.tap("placeId");
        tapItem("新用户的家");
        phone.type("deviceId", "860000000077005");
        phone.type("deviceName", "新用户燃气报警器");
        phone.type("deviceAddr", "厨房");
        phone.tap("insertDevice");
        phone.back();
        phone.tap("设备");
        phone.tap("我的设备");
        assertTrue(lists("新用户燃气报警器"));
    }

    @Test
    public void placesAddViewEditAndPopupSelect() {
        devicesTab();
        phone.tap("palce_btn");
        phone.tap("示例仓库");
        TextView tapped = (TextView) phone.find("示例仓库");
        // The tapped place in the popup is coloured with R.color.blue, compared with the resource
        // value.
        assertEquals(RuntimeEnvironment.getApplication().getResources().getColor(R.color.blue), tapped.getCurrentTextColor());
        assertEquals(0, ((ViewPager) phone.find("viewpager")).getCurrentItem());
        phone.tap("top_layout");
        assertTrue(phone.top() instanceof PlaceListActivity);
        phone.tap("commit");
        assertTrue(phone.top() instanceof PlaceActivity);
        ((TextureMapView) phone.find("mapView")).getMap().performMapClick(new LatLng(45.75, 126.63));
        phone.settle();
        phone.type("place_name", "测试场所");
        phone.type("place_addr", "测试地址1号");
        phone.type("remark", "备注一");
        phone.tap("commit");
        phone.tap("取消");
        assertTrue(phone.top() instanceof PlaceListActivity);
        tapRow("测试场所");
        assertEquals("备注一", ((TextView) phone.find("remark")).getText().toString());
        // The region code is kept so the check after editing proves that changing name and remark
        // leaves it unchanged.
        String region = ((TextView) phone.find("region_code")).getText().toString();
        assertFalse(region.isEmpty());
        phone.tap("编辑");
        phone.type("place_name", "测试场所改");
        phone.type("remark", "备注二");
        phone.tap("commit");
        phone.back();
        tapRow("测试场所改");
        assertEquals("备注二", ((TextView) phone.find("remark")).getText().toString());
        assertEquals(region, ((TextView) phone.find("region_code")).getText().toString());
        phone.back();
        // The renamed place is deleted again from the place list.
        deleteRow("测试场所改");
        phone.back();
        phone.tap("场所列表");
        tapRow("示例小区1号楼");
        // A place from the 场所列表 tab opens its details on PlaceActivity.
        assertTrue(phone.top() instanceof PlaceActivity);
    }

    @Test
    public void devicesOfAPlace() {
        devicesTab();
        phone.tap("场所列表");
        tapRow("示例仓库");
        phone.tap("device");
        assertTrue(phone.top() instanceof DeviceListActivity);
        assertTrue(lists("仓库门磁"));
        // Only the place's own devices are listed, so the bracelet must be absent.
        assertFalse(lists("老人手环"));
    }

    @Test
    public void placeContactsAddDeleteAndReAddFromHistory() {
        devicesTab();
        phone.tap("场所列表");
        tapRow("示例仓库");
        phone.tap("person");
        assertTrue(phone.top() instanceof PersonListActivity);
        assertTrue(phone.screen().contains("李四"));
        phone.tap("commit");
        // Contacts are added through the commit popup's add entry and re-added through its history
        // entry.
        menu(R.id.id_add_contacts);
        phone.type("name", "赵六");
        phone.type("tel", "13900000006");
        phone.tap("ok");
        assertTrue(lists("赵六"));
        phone.tap("commit");
        menu(R.id.id_history_contacts);
        assertTrue(phone.top() instanceof HistoricalContactsActivity);
        tapRow("张三");
        phone.tap("添加");
        assertTrue(phone.top() instanceof PersonListActivity);
        assertTrue(lists("张三"));
        // Both added contacts are deleted and the contact that was there before must remain.
        for (String name : new String[]{"赵六", "张三"}) {
            deleteRow(name);
            assertFalse(lists(name));
        }
        assertTrue(lists("李四"));
    }

    @Test
    public void carContactsListAddDelete() {
        home();
        // PersonListActivity is started directly with a carId extra and then lists that car's
        // contacts.
        phone.start(new Intent(RuntimeEnvironment.getApplication(), PersonListActivity.class).putExtra("carId", "CAR001"));
        assertTrue(phone.screen().contains("王五"));
        phone.tap("commit");
        menu(R.id.id_add_contacts);
        phone.type("name", "钱七");
        phone.type("tel", "13900000007");
        phone.tap("ok");
        assertTrue(lists("钱七"));
        deleteRow("钱七");
        assertFalse(lists("钱七"));
        assertTrue(lists("王五"));
    }
}
