/*
 * Checks that the launcher opens the login screen, that the demo account reaches MainActivity, and
 * that a wrong password keeps the login screen and shows a toast.
 */
package com.iot;

import com.iot.ui.activity.LoginActivity;
import com.iot.ui.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {
    @Test
    public void launcherIsTheLoginScreen() {
        assertTrue(phone.launch() instanceof LoginActivity);
    }

    @Test
    public void demoAccountLogsIn() {
        login();
        assertTrue(phone.top() instanceof MainActivity);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        login(TEL, "wrong-password");
        assertTrue(phone.top() instanceof LoginActivity);
        // Only that a toast is present is checked, since its text comes from the server.
        assertTrue(phone.screen().contains("toast: "));
    }
}
