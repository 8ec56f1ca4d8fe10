/*
 * Drives the account flows through the phone helper: registering personal and enterprise accounts,
 * logging in, remembered credentials, the lockout after failed logins, password reset and change,
 * profile edits, deletion and logout, plus the web pages, update check, location city and contacts
 * entry reached from the login and mine screens. Assertions read the screen's views, the app's
 * shared preferences and the server's rows through StubServer.row. Tests that change an account's
 * password, profile or existence first register a fresh number from newTel, so the seeded demo
 * account keeps its password and profile.
 */
package com.iot;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.provider.ContactsContract;
import android.support.design.widget.TabLayout;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.iot.bean.UserData;
import com.iot.stubserver.StubServer;
import com.iot.ui.activity.AboutActivity;
import com.iot.ui.activity.AcountManageActivity;
import com.iot.ui.activity.LoginActivity;
import com.iot.ui.activity.MainActivity;
import com.iot.ui.activity.WebActivity;
import com.iot.util.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs, from the login screen on. */
public class AccountTest extends AppTest {
    /**
     * Static, so one counter serves every test instance of a run; seeding it from the clock gives
     * each run its own block: at 1234567 s, 1234567 % 100000 is 34567, times 100 is 3456700, and
     * the first newTel pads 3456701 to eight digits after the 139 prefix.
     */
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.currentTimeMillis() / 1000 % 100000) * 100);

    private final Context app = RuntimeEnvironment.getApplication();

    /** A tel no other test uses. */
    private static String newTel() {
        return "139" + String.format("%08d", SEQ.incrementAndGet());
    }

    private String text(String key) {
        return String.valueOf(((TextView) phone.find(key)).getText());
    }

    /** Registers an account through the register screen, reading the code the server would text. */
    private void register(String tel, String password, boolean enterprise) {
        phone.launch();
        phone.tap("register");
        phone.tap(enterprise ? "qiye" : "geren");
        if (enterprise) phone.type("chnCode", "QY01");
        phone.type("tel", tel);
        // The code is read from StubServer only after verificationButton is tapped, the step that
        // asks for it.
        phone.tap("verificationButton");
        phone.type("verification", StubServer.vcode(tel));
        phone.type("password1", password);
        phone.type("password2", password);
        phone.type("email", tel + "@localhost");
        phone.type("address", "哈尔滨市南岗区");
        phone.type("custName", "用户" + tel);
        phone.tap("checkBox");
        phone.tap("upData");
        assertTrue(phone.screen(), phone.top() instanceof LoginActivity);
    }

    /** Logs in and answers the first-start dialogs (storage, then contacts). */
    private void loginAndAccept(String tel, String password) {
        login(tel, password);
        phone.tap("确认");
        phone.tap("确认");
    }

    private String tabs() {
        // Casts the top activity, so this must run while MainActivity is in front.
        TabLayout tabs = ((MainActivity) phone.top()).findViewById(R.id.tablayout);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab's label sits in its custom view's tv; joining with spaces and trimming the
            // last one gives strings such as the five-tab one asserted below.
            sb.append(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv)).getText()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void loginStoresTheUserAndSetsTheAliasAndTabs() {
        login();
        UserData user = SharedPreferenceUtil.getUserData(app);
        assertEquals(TEL, user.getLoginNo());
        // Equality alone would also pass if both tokens were null, which the next assertion rules
        // out.
        assertEquals(user.getToken(), app.getSharedPreferences("firecontrol", 0).getString("token", null));
        assertNotNull(user.getToken());
        assertEquals(TEL, app.getSharedPreferences("jpush", 0).getString("alias", null));
        assertEquals("首页 设备 工单 消息 我的", tabs());
    }

    @Test
    public void emptyFieldsShowErrorsAndThreeFailuresLockTheButton() {
        phone.launch();
        // Each empty field gets its own error, tel first, and password only once tel is filled.
        phone.tap("logIn");
        assertEquals("不能为空", String.valueOf(((TextView) phone.find("tel")).getError()));
        phone.type("tel", TEL);
        phone.tap("logIn");
        assertEquals("不能为空", String.valueOf(((TextView) phone.find("password")).getError()));
        phone.type("password", "wrong-password");
        phone.tap("checkBox");
        // The empty-field taps above are expected not to count as failures: after two wrong
        // passwords the button is still enabled, and the third locks it with a toast naming three
        // tries.
        phone.tap("logIn");
        phone.tap("logIn");
        assertTrue(phone.find("logIn").isEnabled());
        phone.tap("logIn");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("3次"));
        assertFalse(phone.find("logIn").isEnabled());
        assertTrue(phone.top() instanceof LoginActivity);
    }

    @Test
    public void rememberedPasswordAndAgreementPrefillTheForm() {
        phone.launch();
        assertEquals("", text("password"));
        assertFalse(((CompoundButton) phone.find("checkBox")).isChecked());
        // The switch is turned on before login() fills and submits the form, and login() ticks
        // checkBox itself because it is unchecked here; the second launch then finds both
        // remembered.
        phone.tap("passwordSwitch");
        login();
        assertTrue(phone.top() instanceof MainActivity);
        phone.launch();
        assertEquals(TEL, text("tel"));
        assertEquals(PASSWORD, text("password"));
        assertTrue(((CompoundButton) phone.find("passwordSwitch")).isChecked());
        assertTrue(((CompoundButton) phone.find("checkBox")).isChecked());
    }

    @Test
    public void registeredPersonalAndEnterpriseAccountsLogIn() {
        String personal = newTel(), enterprise = newTel();
        register(personal, "abc123", false);
        register(enterprise, "abc123", true);
        // Personal accounts get four tabs without 工单 while enterprise accounts get five, and the
        // channel code typed at registration is kept on the server row.
        login(personal, "abc123");
        assertEquals("首页 设备 消息 我的", tabs());
        login(enterprise, "abc123");
        assertEquals("首页 设备 工单 消息 我的", tabs());
        assertEquals("QY01", StubServer.row("users", "tel", enterprise).getString("chnCode"));
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() {
        String tel = newTel();
        register(tel, "abc123", false);
        // register() ends on the login screen, so the reset link is tapped there, and the reset
        // reuses the code flow of registration.
        phone.tap("zhaohuimima");
        phone.type("tel", tel);
        phone.tap("verificationButton");
        phone.type("verification", StubServer.vcode(tel));
        phone.type("password1", "xyz789");
        phone.type("password2", "xyz789");
        phone.tap("upData");
        assertTrue(phone.top() instanceof LoginActivity);
        // The old password must now fail and leave the login screen on top before the new one is
        // tried.
        login(tel, "abc123");
        assertTrue(phone.top() instanceof LoginActivity);
        login(tel, "xyz789");
        assertTrue(phone.top() instanceof MainActivity);
    }

    /** The page on top was asked for at the server host and the server stand-in serves it. */
    private void assertPage(String title, String path) throws Exception {
        assertTrue(phone.top() instanceof WebActivity);
        assertEquals(title, text("title"));
        // Reading the last loaded URL from the WebView's shadow checks the request the app made,
        // and the fetch below checks that the server answers it.
        String url = shadowOf((WebView) phone.find("wb")).getLastLoadedUrl();
        assertEquals("https://127.0.0.1:8810" + path, url);
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        // load(null, null) initialises an empty key store, which setCertificateEntry needs, so the
        // only certificate trusted for this fetch is the app's bundled raw resource.
        ks.load(null, null);
        try (InputStream in = app.getResources().openRawResource(R.raw.telecomiot)) {
            ks.setCertificateEntry("ca", CertificateFactory.getInstance("X.509").generateCertificate(in));
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, tmf.getTrustManagers(), null);
        HttpsURLConnection c = (HttpsURLConnection) new URL(url).openConnection();
        c.setSSLSocketFactory(ssl.getSocketFactory());
        assertEquals(200, c.getResponseCode());
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
            // The \A delimiter makes the whole response body a single token, which must contain a
            // body tag.
            assertTrue(s.useDelimiter("\\A").next().contains("<body>"));
        }
        phone.back();
    }

    @Test
    public void pagesOpenFromLoginRegisterAboutAndMine() throws Exception {
        phone.launch();
        phone.tap("fwxy");
        assertPage("示例科技服务协议", "/iot/yinsiHtml/iot_xieyi.htm");
        // Each assertPage ends with a back, so register is tapped on the login screen and the
        // privacy link on the register screen; the back below then leaves register for login.
        phone.tap("register");
        phone.tap("yszc");
        assertPage("示例科技隐私政策", "/iot/yinsiHtml/iot_yinsi.htm");
        phone.back();
        loginAndAccept(TEL, PASSWORD);
        phone.tap("我的");
        phone.tap("book");
        assertPage("使用手册", "/iot/iothtml/manual.html");
        phone.tap("about");
        phone.tap("question_layout");
        assertPage("常见问题", "/iot/yinsiHtml/iot_qa.htm");
        phone.tap("update_info");
        assertPage("历史版本", "/iot/iothtml/version.html?apkType=1");
    }

    @Test
    public void updateCheckSaysUpToDateOrOffersTheDownload() throws Exception {
        login();
        // The first 确认 answers the storage dialog, after which the startup update check reports no
        // newer version; the second answers the contacts dialog.
        phone.tap("确认");
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        phone.tap("确认");
        phone.tap("我的");
        // Setting the installed versionCode to 0 through the package manager's shadow makes the
        // version on offer newer, so the update button offers a download and 立即更新 enqueues exactly
        // one request.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        phone.tap("update");
        phone.tap("立即更新");
        assertEquals(1, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        assertEquals("正在后台下载新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeTabShowsTheCurrentCity() {
        Location shanghai = new Location(LocationManager.GPS_PROVIDER);
        shanghai.setLatitude(31.238);
        shanghai.setLongitude(121.491);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, shanghai);
        loginAndAccept(TEL, PASSWORD);
        // The city name for the Shanghai fix is kept in shared preferences before the home tab
        // shows it.
        assertEquals("上海市", SharedPreferenceUtil.isCity(app));
        // the first fix comes after the home tab is drawn; the tab shows it when it loads again
        phone.tap("我的");
        phone.tap("首页");
        assertEquals("上海市", text("home_city"));
    }

    @Test
    public void alarmNumberIsAddedToTheContacts() {
        loginAndAccept(TEL, PASSWORD);
        String name = null, number = null;
        // Only inserts into the contacts data table are read; the MIME type tells name rows from
        // phone rows, and when several match, the last one wins.
        for (ShadowContentResolver.InsertStatement s : shadowOf(app.getContentResolver()).getInsertStatements()) {
            if (!ContactsContract.Data.CONTENT_URI.equals(s.getUri())) continue;
            String type = s.getContentValues().getAsString(ContactsContract.Data.MIMETYPE);
            if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(type)) {
                name = s.getContentValues().getAsString(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME);
            } else if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(type)) {
                number = s.getContentValues().getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER);
            }
        }
        assertEquals("示例科技报警电话", name);
        assertEquals("02000000000", number);
    }

    @Test
    public void aboutShowsTheVersionAndKeepsFeedback() {
        loginAndAccept(TEL, PASSWORD);
        phone.tap("我的");
        phone.tap("about");
        assertTrue(phone.top() instanceof AboutActivity);
        assertEquals("1", text("version"));
        // A fresh number makes the feedback text unique, so the server row looked up by that text
        // is this submission.
        String advice = "反馈" + newTel();
        phone.tap("feed_back");
        phone.type("editText", advice);
        phone.tap("提交反馈");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", StubServer.row("advices", "adDesc", advice).getString("apkType"));
    }

    @Test
    public void editedProfileIsShownAndKept() {
        String tel = newTel();
        register(tel, "abc123", false);
        loginAndAccept(tel, "abc123");
        phone.tap("我的");
        phone.tap("acount_manage");
        phone.tap("update_user");
        phone.type("custName", "新名字");
        phone.tap("upData");
        assertTrue(phone.top() instanceof AcountManageActivity);
        phone.back();
        // The mine screen masks the name's first character, so 新名字 is shown as *名字 while the
        // server keeps the full name.
        assertEquals("*名字", text("custName"));
        assertEquals("新名字", StubServer.row("users", "tel", tel).getString("custName"));
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneDoesNot() {
        String tel = newTel();
        register(tel, "abc123", false);
        loginAndAccept(tel, "abc123");
        phone.tap("我的");
        phone.tap("acount_manage");
        phone.tap("update_password");
        phone.type("oldPassword", "abc123");
        phone.type("password1", "new456");
        phone.type("password2", "new456");
        phone.tap("upData");
        assertTrue(phone.top() instanceof AcountManageActivity);
        login(tel, "abc123");
        assertTrue(phone.top() instanceof LoginActivity);
        login(tel, "new456");
        assertTrue(phone.top() instanceof MainActivity);
    }

    @Test
    public void deletedAccountCannotLogIn() {
        String tel = newTel();
        register(tel, "abc123", false);
        loginAndAccept(tel, "abc123");
        phone.tap("我的");
        phone.tap("acount_manage");
        phone.tap("delect_acount");
        phone.tap("确认");
        // Deletion clears the stored user locally and removes the server row, and the same
        // credentials then stay on the login screen.
        assertTrue(phone.top() instanceof LoginActivity);
        assertNull(SharedPreferenceUtil.getUserData(app));
        assertNull(StubServer.row("users", "tel", tel));
        login(tel, "abc123");
        assertTrue(phone.top() instanceof LoginActivity);
    }

    @Test
    public void logoutReturnsToLoginWithTheActivitiesCleared() {
        loginAndAccept(TEL, PASSWORD);
        // The main activity is kept so it can be checked as destroyed after logout, showing the
        // stack was cleared rather than covered.
        Activity main = phone.top();
        phone.tap("我的");
        phone.tap("tuichu");
        phone.tap("确认");
        assertTrue(phone.top() instanceof LoginActivity);
        assertTrue(main.isDestroyed());
        // With the stack cleared, backing out of the login screen leaves no activity at all.
        phone.back();
        assertNull(phone.top());
    }
}
