/*
 * Drives screens that are opened straight from an Intent rather than from a menu, filling each
 * intent with the extras that screen's code reads. Checks what the screens show and, where it
 * matters, what the stub server stored. Helpers build the intent from name/value pairs, find the
 * list row holding a text, and make short time-based suffixes so names, ids and phone numbers
 * differ between runs. Another helper inserts a device for the test through the app's own
 * HttpService. Each test logs in first, then walks one flow: a smart task, a device deletion, an
 * enterprise user, a watch, a tow car, a time range or a bracelet rename.
 */
package com.iot;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.PopupMenu;
import android.widget.TimePicker;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.iot.bean.BaseBean;
import com.iot.bean.Device;
import com.iot.servcie.HttpService;
import com.iot.stubserver.StubServer;
import com.iot.ui.activity.AddCarActivity;
import com.iot.ui.activity.BraceletDataActivite;
import com.iot.ui.activity.CarQRCodeActivity;
import com.iot.ui.activity.EnterpriseActivity;
import com.iot.ui.activity.ManualAddActivity;
import com.iot.ui.activity.TimePickerActivity;
import com.iot.ui.activity.WatchActivity;
import com.iot.ui.activity.ZNManualActivity;
import com.iot.ui.activity.ZNManualDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens that no menu opens: started by intent with the extras their code reads. */
public class IntentOnlyScreensTest extends AppTest {

    /**
     * Extras come as name/value pairs, so an even count is required: an odd count makes extras[i +
     * 1] throw ArrayIndexOutOfBoundsException. The component is set by package and class name, and
     * the activity phone.start returns is handed back.
     */
    private Activity start(Class<?> cls, String... extras) {
        Intent intent = new Intent().setClassName("com.iot", cls.getName());
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return phone.start(intent);
    }

    /** The list row (child of a RecyclerView) holding the text. */
    private View row(String text) {
        // Climbs from the view showing the text up to the ancestor whose parent is the
        // RecyclerView, which is the row's item view. Callers can then reach sibling controls in
        // that row with findViewById.
        View v = phone.find(text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static String unique() {
        // Keeps the last eight digits of System.nanoTime; for example, 123456789012 gives
        // "56789012".
        return String.valueOf(System.nanoTime() % 100000000L);
    }

    /** A device of this test's own, bound to the demo account through the app's own HttpService. */
    private String ownDevice(String type, String name) {
        // The id is built from "99", the type and the suffix; for example, "99" + "109" +
        // "56789012" gives "9910956789012".
        String id = "99" + type + unique();
        Map<String, String> p = new HashMap<>();
        p.put("deviceId", id);
        p.put("deviceType", type);
        p.put("deviceName", name);
        // The status, heart rate and step count are stored with the device; the watch test reads
        // 72 and 4321 back from its tiles.
        p.put("deviceStatus", "正常");
        p.put("heartRate", "72");
        p.put("stepCnt", "4321");
        // The callback asserts a return code of "1" and turns a network failure into an
        // AssertionError, so a failed insert fails the calling test.
        HttpService.createHttpService(phone.top()).okHttpPost("https://x:8810/iot/app/insertDevice", p, false, new HttpService.CallBack() {
            public void onSuccess(BaseBean bean) {
                assertEquals("1", bean.getReturnCode());
            }

            public void onFail(IOException e) {
                throw new AssertionError(e);
            }
        });
        phone.settle();
        return id;
    }

    @Test
    public void smartTaskIsCreatedListedRunAndShown() {
        login();
        // The task list is opened directly with a znMode extra, and tapping right_layout must open
        // the add form.
        start(ZNManualActivity.class, "znMode", "3001");
        phone.tap("right_layout");
        assertTrue(phone.top() instanceof ManualAddActivity);
        // A unique task name lets the later row lookup, the tap on the name and the server query
        // all hit only this run's task.
        String name = "任务" + unique();
        phone.type("zn_name", name);
        phone.type("zn_remark", "测试备注");
        phone.tap("add");                       // device picker
        // The tapped device's name must be copied into the form's deviceName field.
        phone.tap("老人手环");
        assertEquals("老人手环", ((TextView) phone.find("deviceName")).getText().toString());
        phone.tap("czbtn_add");                 // command picker for the device's type (103)
        phone.tap("开启SOS");
        phone.tap("sure_btn");
        assertTrue(phone.screen().contains("开启SOS"));
        phone.tap("push_layout");               // notice type: the pre-checked APP push
        phone.tap("sure_btn");
        assertEquals("APP推送", ((TextView) phone.find("push_text")).getText().toString());
        phone.tap("sure_btn");                  // getCreateManual, back to the list
        assertTrue(phone.top() instanceof ZNManualActivity);

        // The status control is clicked inside the row found by the task's name, so only this task
        // is executed.
        row(name).findViewById(R.id.deviceStatus).performClick();   // executeManual
        phone.settle();
        assertEquals("执行成功", ShadowToast.getTextOfLatestToast());

        phone.tap(name);                        // getTaskDetails
        assertTrue(phone.top() instanceof ZNManualDetailsActivity);
        assertEquals(name, ((TextView) phone.find("zn_name")).getText().toString());
        assertEquals("APP推送", ((TextView) phone.find("push_text")).getText().toString());
        String screen = phone.screen();
        assertTrue(screen, screen.contains("开启SOS"));
        phone.tap("cz_add");                    // the picker's result reaches the details screen too
        phone.tap("关闭SOS");
        phone.tap("sure_btn");
        assertTrue(phone.top() instanceof ZNManualDetailsActivity);
        assertTrue(phone.screen().contains("关闭SOS"));

        start(ManualAddActivity.class);          // a device's operation is dropped when another device is picked
        String name2 = "任务" + unique();
        phone.type("zn_name", name2);
        phone.tap("add");
        phone.tap("老人手环");
        phone.tap("czbtn_add");
        phone.tap("开启SOS");
        phone.tap("sure_btn");
        // device_add reopens the device picker. After switching to 儿童手表 and saving, the stored
        // task's command, read straight from the stub server's tasks table, must be null.
        phone.tap("device_add");
        phone.tap("儿童手表");
        phone.tap("sure_btn");
        assertNull(StubServer.row("tasks", "znName", name2).getString("command"));
    }

    @Test
    public void taskDevicePickerDeletesADevice() {
        login();
        // A unique name makes both the row lookup and the final check that the name is gone refer
        // only to this device.
        String name = "删除" + unique();
        ownDevice("107", name);
        start(ManualAddActivity.class);
        phone.tap("add");
        RecyclerView list = (RecyclerView) phone.find("recycler_view");
        // The new device is expected at the end of the picker list, so the list is scrolled there
        // and settled before its row is looked up. The delete button is found two levels above the
        // name's text view.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        phone.settle();
        ((View) phone.find(name).getParent().getParent()).findViewById(R.id.del_btn).performClick();
        phone.tap("确定");                       // deleteDevice, then the picker reloads
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        // After the picker reloads, the deleted device's name no longer appears on screen.
        assertFalse(phone.screen().contains(name));
    }

    @Test
    public void enterpriseUserIsAddedAndListed() {
        login();
        start(EnterpriseActivity.class);
        phone.tap("commit");
        // For example, "137" + "56789012" makes an 11-digit number that is new each run, so 添加
        // creates a fresh user.
        String tel = "137" + unique();
        phone.type("tel", tel);
        phone.type("loginPwd", "abc123");
        phone.type("custName", "员工" + tel);
        // Success is shown in a dialog whose 确定 returns to the list, where the new user's name
        // must appear.
        phone.tap("添加");
        assertTrue(phone.screen().contains("创建成功!"));
        phone.tap("确定");
        assertTrue(phone.screen().contains("员工" + tel));
        phone.tap("commit");                    // the form opens empty again
        assertEquals("", ((TextView) phone.find("tel")).getText().toString());
        assertEquals("", ((TextView) phone.find("loginPwd")).getText().toString());
        assertEquals("", ((TextView) phone.find("custName")).getText().toString());
    }

    @Test
    public void watchTilesShowTheDeviceAndDeleteRemovesIt() {
        login();
        // The device carries heart rate 72 and step count 4321, which the tiles below must show.
        String id = ownDevice("109", "测试手表");
        Activity watch = start(WatchActivity.class, "deviceId", id);
        // button3 fills watchtext1 with the heart rate and button6 replaces it with the step
        // count.
        phone.tap("button3");
        assertEquals("72", ((TextView) phone.find("watchtext1")).getText().toString());
        phone.tap("button6");
        assertEquals("4321", ((TextView) phone.find("watchtext1")).getText().toString());
        phone.tap("commit");                    // the menu: 删除
        // The remove item is chosen by calling the latest popup's click listener directly through
        // its Robolectric shadow, with the menu item found by id.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.id_remove_item));
        phone.settle();
        phone.tap("确定");                       // confirm
        assertTrue(phone.screen().contains("设备已删除!"));
        phone.tap("确定");
        // Once the deletion message is acknowledged, the watch screen is finishing or already
        // destroyed.
        assertTrue(watch.isFinishing() || watch.isDestroyed());
        // Reopening with the same id must now give the 设备不存在 toast.
        start(WatchActivity.class, "deviceId", id);
        assertEquals("设备不存在", ShadowToast.getTextOfLatestToast());
    }

    /** Fills the tow-car add form with a 轿车 A12345 and sends it (addMoveCar). */
    private void addTowCar() {
        // carType "addCar" opens the add form; the same activity takes "myCar" with an id for a
        // car that already exists.
        start(AddCarActivity.class, "carType", "addCar");
        phone.tap("car_spinner");
        phone.tap("轿车");
        phone.type("car_platenumber", "A12345");
        phone.type("car_phone", "13912345678");
        phone.tap("addcar_btn");
    }

    @Test
    public void towCarIsAddedEditedGivenQrCodeAndDeleted() throws Exception {
        login();
        addTowCar();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("A12345", ((TextView) phone.find("mycar_platenumber")).getText().toString());
        phone.tap("right_text");                // 修改 -> 保存
        phone.type("mycar_platenumber", "B54321");
        phone.tap("right_text");                // editMoveCar
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        phone.tap("addqa_code");                // generateQrCode
        assertTrue(phone.top() instanceof CarQRCodeActivity);
        // The car's id is read from qr_id with its 编号： label stripped.
        String carId = ((TextView) phone.find("qr_id")).getText().toString().replace("编号：", "");
        // The QR image's pixels go through an RGB luminance source and a hybrid binarizer into the
        // ZXing QR reader. The decoded text must contain id=<carId>.
        Bitmap qr = ((BitmapDrawable) ((ImageView) phone.find("qr_code")).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        assertTrue(url, url.contains("id=" + carId));

        // Reopens the saved car as myCar, with extras matching its stored plate, type 1901, region
        // 110000 and phone.
        start(AddCarActivity.class, "carType", "myCar", "id", carId, "CAR_ID", "B54321", "CAR_type", "1901",
                "REGION_CODE", "110000", "tel", "13912345678");
        phone.tap("right_text");                // the saved type and region stay when only the phone changes
        phone.type("my_car_phone", "13987654321");
        phone.tap("right_text");
        // Only the phone was retyped, so the stub server's row must show the new TEL with carType
        // and REGION_CODE unchanged.
        JSONObject car = StubServer.row("moveCars", "ID", carId);
        assertEquals("13987654321", car.getString("TEL"));
        assertEquals("1901", car.getString("carType"));
        assertEquals("110000", car.getString("REGION_CODE"));
        phone.tap("register");                  // delMoveCar
        assertEquals("车辆信息已删除", ShadowToast.getTextOfLatestToast());
        // Deleting the same id a second time must give 记录不存在.
        start(AddCarActivity.class, "carType", "myCar", "id", carId);
        phone.tap("register");
        assertEquals("记录不存在", ShadowToast.getTextOfLatestToast());

        addTowCar();                            // a car just added can be deleted
        phone.tap("register");
        assertEquals("车辆信息已删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void timePickerTakesTimesAndRepeatDays() {
        login();
        start(TimePickerActivity.class);
        // One timepicker serves both fields: it sets the start time first, then the end time after
        // end_time_layout is tapped.
        TimePicker picker = (TimePicker) phone.find("timepicker");
        picker.setHour(9);
        picker.setMinute(5);
        // The time is shown zero-padded, so hour 9 and minute 5 read "09:05".
        assertEquals("09:05", ((TextView) phone.find("start_time_text")).getText().toString());
        phone.tap("end_time_layout");
        picker.setHour(8);
        picker.setMinute(0);
        assertEquals("08:00", ((TextView) phone.find("end_time_text")).getText().toString());
        // The end time 08:00 lies before the start time 09:05, so saving is refused with a toast.
        phone.tap("right_text");                // end before start
        assertEquals("请选择开始时间以后的结束时间", ShadowToast.getTextOfLatestToast());
        phone.tap("choose_days_layout");
        phone.tap("星期一");
        phone.tap("星期二");
        phone.tap("确定");
        // The chosen days are joined with 、 in the order tapped.
        assertEquals("星期一、星期二", ((TextView) phone.find("days_checked")).getText().toString());
    }

    @Test
    public void olderBraceletDataScreenRenamesTheBracelet() {
        login();
        String id = ownDevice("103", "旧名手环");
        // The bracelet extra is a JSON string in which deviceid and imei both carry the new id and
        // deviceName carries the old name.
        start(BraceletDataActivite.class, "bracelet",
                "{\"deviceid\":\"" + id + "\",\"deviceName\":\"旧名手环\",\"imei\":\"" + id + "\"}");
        phone.type("deviceName", "新名手环");
        phone.tap("commit");                    // updateDevice over HTTPS
        assertEquals("修改成功~!", ShadowToast.getTextOfLatestToast());
        // A one-slot array holds the result because the anonymous callback can only capture
        // effectively final locals.
        final String[] name = new String[1];
        Map<String, String> p = new HashMap<>();
        p.put("deviceId", id);
        // The stored name is read back through checkIfImplement, whose response is parsed as a
        // Device.
        HttpService.createHttpService(phone.top()).okHttpPost("https://x:8810/iot/app/checkIfImplement", p, false, new HttpService.CallBack() {
            public void onSuccess(BaseBean bean) {
                name[0] = ((Device) bean.getResponseObj(Device.class)).getDeviceName();
            }

            // A failed read leaves name[0] null, so the assertion below fails.
            public void onFail(IOException e) {
            }
        });
        phone.settle();
        assertEquals("新名手环", name[0]);
    }
}
