/*
 * Drives the fire-control screens end to end, from login and the home grid tile through places,
 * devices, contacts, messages and the mine tab, checking both what the screens show and the rows
 * the stub server holds afterwards. Lists are read by asking each ListView's adapter to build
 * every row and flattening the visible TextViews of that row into space-separated text, so
 * assertions match strings such as name, address and status joined by spaces. Several tests change
 * server data and then delete what they added, so the shared demo data stays as other tests
 * expect.
 */
package com.iot;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.iot.fireControl.activity.DeviceInfoActivity;
import com.iot.fireControl.activity.DeviceListActivity;
import com.iot.fireControl.activity.FireMainActivity;
import com.iot.fireControl.activity.HistoryPersonActivity;
import com.iot.fireControl.activity.NewDeviceActivity;
import com.iot.fireControl.activity.NewPlaceActivity;
import com.iot.fireControl.activity.PersonActivity;
import com.iot.fireControl.activity.PlaceInfoActivity;
import com.iot.fireControl.activity.PlaceListActivty;
import com.iot.fireControl.adapter.PlaceListAdapterS;
import com.iot.stub.Camera;
import com.iot.stubserver.StubServer;
import com.iot.ui.activity.LoginActivity;
import com.iot.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The fire-control module, entered from the home grid (智慧烟感). */
public class FireTest extends AppTest {

    /**
     * Most tests start here; the assertion stops a test at once if the grid tile did not open
     * FireMainActivity, instead of tapping ids on the wrong screen.
     */
    private void openFire() {
        login();
        phone.tap("智慧烟感");
        assertTrue(phone.top() instanceof FireMainActivity);
    }

    /** The text of each row of a shown list, as its adapter draws it, one row a line. */
    private String rows(String list) {
        // getView is called with a null convertView, so each row is inflated fresh from the
        // adapter's data whether or not the ListView has laid it out or scrolled it into view.
        ListView lv = (ListView) phone.find(list);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lv.getCount(); i++) {
            // Each TextView in a row ends with a space and each row with a newline, so a row with
            // type, address and status reads "type address status \n" and the whole string can be
            // matched exactly.
            sb.append(text(lv.getAdapter().getView(i, null, lv))).append('\n');
        }
        return sb.toString();
    }

    /**
     * Flattens a view tree depth-first into the texts of its visible TextViews; an INVISIBLE or
     * GONE view adds nothing and neither do its children. Buttons are TextViews, so their labels
     * count too, which is why a device row ends with its delete label.
     */
    private static String text(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Taps the row of a list that shows text; or, with child, that view inside the row. */
    private void tapRow(String list, String text, String child) {
        ListView lv = (ListView) phone.find(list);
        for (int i = 0; i < lv.getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            // Matching is by substring of the flattened row, so the first row containing the text
            // wins; a name that is part of a longer name hits whichever row comes first.
            if (!text(row).contains(text)) continue;
            if (child == null) {
                // performItemClick runs the ListView's item click listener with the fresh row, its
                // position and the adapter's id, as a touch on the row would.
                lv.performItemClick(row, i, lv.getAdapter().getItemId(i));
            } else {
                // The child is found by its resource-id name in the app package, and it must be
                // visible in that row, so a control the row hides fails the assertion rather than
                // being clicked.
                View c = row.findViewById(row.getResources().getIdentifier(child, "id", "com.iot"));
                assertEquals(View.VISIBLE, c.getVisibility());
                // performClick runs the child's own click listener, not the list's item click.
                c.performClick();
            }
            // Only the first matching row is tapped; the method returns right after settling.
            phone.settle();
            return;
        }
        // With no match, the error lists the text of every row so the failure shows what the list
        // held.
        throw new AssertionError("no row '" + text + "' in " + list + ":\n" + rows(list));
    }

    /** Pulls a SwipeRefreshLayout down, as the user's swipe would end. */
    private void pull(String id) throws Exception {
        // SwipeRefreshLayout keeps its listener in the private field mListener with no public
        // getter, so it is read by reflection and onRefresh is called directly; this skips the
        // gesture and spinner but runs the refresh code the screen registered. If the field is
        // absent, getDeclaredField throws and the test errors.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(phone.find(id))).onRefresh();
        phone.settle();
    }

    /**
     * The cast fails if the id names a view that is not a TextView.
     */
    private String shown(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    // 1. overall alarm state in the home tab's header, pull to refresh
    @Test
    public void homeHeaderShowsTheAlarmStateAndRefreshes() throws Exception {
        openFire();
        assertEquals("火警", shown("state_tv"));   // the demo account has a detector in alarm
        ((TextView) phone.find("state_tv")).setText("");
        // The header was blanked just before, so seeing the alarm state again proves the pull
        // re-fetched and redrew it rather than the old text staying.
        pull("srl");
        assertEquals("火警", shown("state_tv"));
    }

    // 2. places with status counts (home, place list, device tab's left pane) and a place's details
    @Test
    public void placesShowStatusCountsAndDetails() {
        openFire();
        // Home rows read place name, address, then each status with its count in brackets.
        assertTrue(rows("data_lv").contains("示例商场 哈尔滨市道里区示例街18号 火警(1)"));
        phone.tap("place_list_layout");
        assertTrue(phone.top() instanceof PlaceListActivty);
        assertTrue(rows("data_lv").contains("示例办公楼 哈尔滨市南岗区示例路9号 故障(1)"));
        tapRow("data_lv", "示例办公楼", null);
        assertTrue(phone.top() instanceof PlaceInfoActivity);
        assertEquals("哈尔滨市,南岗区", shown("place_region"));
        assertEquals("哈尔滨市南岗区示例路9号", shown("place_addr"));
        // Two backs leave the details and the place list; sb_layout then opens the device tab,
        // with places on the left in data_lv and the chosen place's devices on the right in
        // data_lv2.
        phone.back();
        phone.back();
        phone.tap("sb_layout");
        tapRow("data_lv", "示例办公楼", null);
        assertEquals("示例办公楼", shown("title3"));
        assertTrue(rows("data_lv2").contains("三楼机房 故障"));
        tapRow("data_lv2", "三楼机房", null);
        phone.back();                           // the places reload: the first is shown and highlighted
        assertEquals(0, ((PlaceListAdapterS) ((ListView) phone.find("data_lv")).getAdapter()).getSelectPos());
    }

    // 3. add a place (name, address, map point, region), then its contacts; delete it
    @Test
    public void addPlaceWithMapPointThenContactsThenDeleteIt() {
        openFire();
        phone.tap("add_btn");
        phone.tap("add_cs");
        assertTrue(phone.top() instanceof NewPlaceActivity);
        phone.tap("确认");                          // location notice: the own position comes in
        assertEquals("哈尔滨市,南岗区", shown("place_region"));
        ((MapView) phone.find("mapView")).getMap().performMapClick(new LatLng(45.77, 126.61));
        // performMapClick sends the tap to the map's click listener; after settling, the region
        // shown follows the tapped point instead of the own position read first.
        phone.settle();
        assertEquals("哈尔滨市,道里区", shown("place_region"));
        phone.type("place_name", "测试新场所");
        phone.type("place_addr", "哈尔滨市道里区测试街1号");
        phone.tap("ok");
        // The saved record is looked up by name: its region code holds the shown city and district
        // text and its latitude the tapped point, 45.77 here.
        JSONObject p = StubServer.row("firePlaces", "placeName", "测试新场所");
        assertEquals("哈尔滨市,道里区", p.getString("regionCode"));
        assertEquals("45.77", p.getString("latitude"));
        phone.tap("添加");                          // 是否添加联系人？
        assertTrue(phone.top() instanceof PersonActivity);
        phone.tap("add_person");
        phone.type("name", "新联系人");
        phone.type("tel", "13911110001");
        phone.tap("ok");
        assertTrue(rows("data_lv").contains("新联系人 13911110001"));
        // Back leaves the contacts screen for a list in data_lv whose rows include the new place
        // with a del control.
        phone.back();
        tapRow("data_lv", "测试新场所", "del");
        phone.tap("确认");
        assertTrue(phone.screen().contains("toast: 删除成功"));
        assertFalse(rows("data_lv").contains("测试新场所"));
        // Deletion is checked both on screen and in the server table, so the place is gone from
        // the data other tests share.
        assertNull(StubServer.row("firePlaces", "placeName", "测试新场所"));
    }

    // 4. devices: browse by status and search, per place; add (camera), view and edit, delete; mute
    @Test
    public void devicesBrowseAddEditDeleteAndMute() {
        openFire();
        tapRow("data_lv", "示例商场", null);
        assertTrue(phone.top() instanceof DeviceListActivity);
        // Device rows read type, install address and status.
        assertTrue(rows("data_lv").contains("烟感 一楼大厅 火警"));
        phone.tap("正常");
        // The status filter narrows the list; the exact match proves a single device is left.
        assertEquals("烟感 二楼走廊 正常 删除 \n", rows("data_lv"));
        phone.tap("add_btn");
        phone.tap("add_sb");
        assertTrue(phone.top() instanceof NewDeviceActivity);
        phone.tap("sao");
        phone.tap("确认");                          // camera notice
        assertTrue(Camera.feed("YGT0901"));
        // After the camera notice is confirmed and a code is fed to the scanner, the code fills
        // device_code.
        phone.settle();
        assertEquals("YGT0901", shown("device_code"));
        phone.type("install_addr", "五楼仓库");
        phone.tap("place");
        // sub_listview is the picker list opened by the place and producer fields; entries are
        // picked by shown name.
        tapRow("sub_listview", "示例商场", null);
        phone.tap("producer");
        tapRow("sub_listview", "海信", null);
        phone.tap("ok");
        assertTrue(phone.top() instanceof DeviceListActivity);
        phone.tap("未激活");
        phone.type("input", "YGT09");
        // The not-activated filter plus part of the code in the search field leaves exactly the
        // new device, under its typed address.
        assertEquals("烟感 五楼仓库 未激活 删除 \n", rows("data_lv"));
        tapRow("data_lv", "五楼仓库", null);
        assertTrue(phone.top() instanceof DeviceInfoActivity);
        phone.tap("edit");
        phone.type("install_addr", "六楼仓库");
        phone.tap("place_layout");
        tapRow("sub_listview", "示例办公楼", null);
        // The same edit control first enters edit mode and, tapped again, submits the change.
        phone.tap("edit");
        assertTrue(phone.screen().contains("toast: 修改成功"));
        // Moving the device to the office building changes placeId in its server row to the value
        // this test expects for that place.
        assertEquals("FP02", StubServer.row("fireDevices", "deviceId", "YGT0901").getString("placeId"));
        phone.back();
        phone.back();
        phone.tap("sb_layout");
        tapRow("data_lv", "示例办公楼", null);
        // The device is deleted under its new place in the device tab's right pane, which also
        // shows the move reached that list.
        tapRow("data_lv2", "六楼仓库", "del");
        phone.tap("确认");
        assertTrue(phone.screen().contains("toast: 删除成功"));
        assertNull(StubServer.row("fireDevices", "deviceId", "YGT0901"));
        tapRow("data_lv", "示例商场", null);
        // The mute control on an alarming device's row sets its muffling field to "1" in the
        // server row.
        tapRow("data_lv2", "一楼大厅", "mute");
        assertTrue(phone.screen().contains("toast: 消音成功"));
        assertEquals("1", StubServer.row("fireDevices", "deviceId", "YG0001").getString("muffling"));
    }

    // 5. a place's contacts: list, add, delete; contact history re-adds
    @Test
    public void contactsListAddDeleteAndHistoryReAdds() {
        openFire();
        phone.tap("place_list_layout");
        tapRow("data_lv", "示例商场", null);
        phone.tap("person");
        assertTrue(phone.top() instanceof PersonActivity);
        assertTrue(rows("data_lv").contains("赵六 13900000004"));
        phone.tap("add_person");
        phone.type("name", "临时联系人");
        phone.type("tel", "13911110002");
        phone.tap("ok");
        assertTrue(rows("data_lv").contains("临时联系人 13911110002"));
        // Delete asks for confirmation, after which the contact list reloads without the row.
        tapRow("data_lv", "临时联系人", "del");
        phone.tap("确认");
        assertFalse(rows("data_lv").contains("临时联系人"));
        phone.tap("history_person");
        assertTrue(phone.top() instanceof HistoryPersonActivity);
        assertTrue(rows("data_lv").contains("孙七 13900000005"));
        // A tapped history row selects that earlier contact, and ok adds it back to the place.
        tapRow("data_lv", "孙七", null);
        phone.tap("ok");
        assertTrue(phone.screen().contains("toast: 添加成功"));
        phone.back();
        assertTrue(rows("data_lv").contains("孙七 13900000005"));
        tapRow("data_lv", "孙七", "del");              // leave the place's contacts as found
        phone.tap("确认");
        assertFalse(rows("data_lv").contains("孙七"));
    }

    // 6. alarm messages, confirming one as a real alarm (the list reloads)
    @Test
    public void alarmMessagesListAndConfirmOne() {
        openFire();
        phone.tap("xx_layout");
        // The whole list text is kept and used as the assertion message, so a failure shows which
        // messages were listed.
        String before = rows("data_lv");
        assertTrue(before, before.contains("示例办公楼 三楼机房"));
        // check opens a dialog whose isture button marks the alarm as real; the server row's
        // dealResult becomes "1" and the reloaded row shows the real-alarm text after the device
        // code.
        tapRow("data_lv", "三楼机房", "check");
        phone.tap("isture");
        assertTrue(phone.screen().contains("toast: 确认成功"));
        assertEquals("1", StubServer.row("fireMessages", "logId", "L002").getString("dealResult"));
        assertTrue(rows("data_lv").contains("YG0003 真实火警"));
    }

    // 7. push history in the message tab
    @Test
    public void pushHistoryShowsInTheMessageTab() {
        openFire();
        phone.tap("xx_layout");
        // push_tab switches the message tab's list to push records, each showing the number and
        // channel.
        phone.tap("push_tab");
        assertTrue(rows("data_lv").contains("13800000000 APP"));
    }

    // 8. the mine tab: profile, feedback, version, password with a code, logout; delete the account
    @Test
    public void mineTabProfileFeedbackVersionPasswordLogoutAndDelete() {
        // A fresh account is registered so that changing its password and deleting it leave the
        // demo account untouched.
        String tel = "13766660011";
        register(tel, "abc12345");
        login(tel, "abc12345");
        phone.tap("智慧烟感");
        phone.tap("wd_layout");
        phone.type("login_name_et", "消防员甲");
        phone.tap("update_user_btn");
        assertEquals("消防员甲", shown("user_name"));
        phone.type("advice_et", "烟感很好用");
        phone.tap("advice_btn");
        assertNotNull(StubServer.row("advices", "content", "烟感很好用"));
        phone.tap("check_version_btn");
        assertTrue(phone.screen().contains("toast: 已是最新版本"));
        phone.tap("send_vcode_btn");
        // The code is read from the stub server for the same number the send button asked a code
        // for.
        phone.type("vcode_et", StubServer.vcode(tel));
        phone.type("new_pass_et", "xyz12345");
        phone.tap("update_pass_btn");
        assertTrue(phone.screen().contains("toast: 修改成功"));
        phone.tap("logout_btn");
        phone.tap("确认");
        assertTrue(phone.top() instanceof LoginActivity);
        // Logging in with the new password proves the change reached the server.
        login(tel, "xyz12345");
        assertTrue(phone.top() instanceof MainActivity);
        phone.tap("智慧烟感");
        phone.tap("wd_layout");
        phone.tap("delete_user_btn");
        phone.tap("确认");
        assertTrue(phone.top() instanceof LoginActivity);
        // Deleting the account removes its user row from the server, not just the local session.
        assertNull(StubServer.row("users", "tel", tel));
    }

    /**
     * Fills the registration form, including the channel code and the password twice, fetches the
     * verification code from the stub server, ticks the agreement and submits; the email and
     * customer name are built from the number so each registration differs.
     */
    private void register(String tel, String password) {
        phone.launch();
        phone.tap("register");
        phone.type("chnCode", "C0001");
        phone.type("tel", tel);
        phone.type("custName", "fire" + tel);
        phone.type("email", tel + "@example.com");
        phone.type("password1", password);
        phone.type("password2", password);
        phone.tap("verificationButton");
        phone.type("verification", StubServer.vcode(tel));
        phone.tap("checkBox");
        phone.tap("upData");
        assertTrue(phone.top() instanceof LoginActivity);
    }

    // 9. the "add" popup opens the new place and new device screens
    @Test
    public void addPopupOpensNewPlaceAndNewDevice() {
        openFire();
        phone.tap("add_btn");
        phone.tap("add_cs");
        assertTrue(phone.top() instanceof NewPlaceActivity);
        phone.tap("确认");   // location notice
        // Back closes the new place screen so the add popup can be opened again.
        phone.back();
        phone.tap("add_btn");
        phone.tap("add_sb");
        assertTrue(phone.top() instanceof NewDeviceActivity);
    }

    // 10. an expired session (isSuccess "2") goes back to the login screen
    @Test
    public void expiredSessionReturnsToLogin() {
        openFire();
        // Overwriting the stored token in the firecontrol preferences makes the next request, sent
        // when the place list opens, be rejected as an expired session; commit writes
        // synchronously, so the change is in place before the tap.
        RuntimeEnvironment.getApplication().getSharedPreferences("firecontrol", Context.MODE_PRIVATE)
                .edit().putString("token", "expired").commit();
        phone.tap("place_list_layout");
        assertTrue(phone.screen().contains("toast: 登录已超时，请重新登录"));
        assertTrue(phone.top() instanceof LoginActivity);
    }
}
