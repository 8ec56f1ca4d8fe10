package com.iot;

import android.widget.CheckBox;

import com.iot.phone.Phone;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
