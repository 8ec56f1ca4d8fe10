package com.iot;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.iot.phone.Phone;
import com.iot.servcie.HttpService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

/** Tests drive the app as its user does, through the phone stand-in, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The demo account of the server stand-in's seed. */
    protected static final String TEL = "13800000000", PASSWORD = "demo1234";

    protected Phone phone;

    @Before
    public void startPhone() {
        phone = new Phone();
    }

    /** From here to the test's end every request of the app's HttpService fails, as with no network. */
    protected void offline() throws Exception {
        setClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("no network");
        }).build());
    }

    /** HttpService builds its own client again at the next request. */
    @After
    public void online() throws Exception {
        setClient(null);
    }

    private static void setClient(OkHttpClient client) throws Exception {
        Field f = HttpService.class.getDeclaredField("client");
        f.setAccessible(true);
        f.set(null, client);
    }

    /** Starts the app and logs in through the login screen's own fields and button. */
    protected void login(String tel, String password) {
        phone.launch();
        phone.type("tel", tel);
        phone.type("password", password);
        if (!((CheckBox) phone.find("checkBox")).isChecked()) {
            phone.tap("checkBox");
        }
        phone.tap("logIn");
    }

    protected void login() {
        login(TEL, PASSWORD);
    }

    /** Taps the view with this id inside the list row that shows this text. */
    protected void tapInRow(String text, String id) {
        View v = phone.find(text);
        while (!(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof ListView)) {
            v = (View) v.getParent();
        }
        int want = v.getResources().getIdentifier(id, "id", "com.iot");
        View target = Phone.find(v, x -> x.getId() == want);
        if (target == null) throw new AssertionError("no " + id + " in row " + text);
        target.performClick();
        phone.settle();
    }
}
