// Stand-in for the phone: the app runs in Robolectric, which is its host here. This class plays the
// phone's activity manager (starts what the app starts, delivers results, finishes) and its user
// (types, taps, reads the screen). The phone shell and the tests drive the app through it.
package com.iot.phone;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v4.widget.SwipeRefreshLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.iot.servcie.HttpService;
import com.iot.stubserver.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

public class Phone {
    /** Where the phone stands: Harbin, as the app's default city. */
    public static final double LATITUDE = 45.756, LONGITUDE = 126.642;

    private static class Screen {
        ActivityController<? extends Activity> controller;
        Intent requestIntent;
        boolean forResult;
    }

    private final List<Screen> stack = new ArrayList<>();
    private int toastsSeen;

    public Phone() {
        try {
            StubServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_CONTACTS",
                "android.permission.WRITE_CONTACTS", "android.permission.READ_PHONE_STATE");
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(LATITUDE);
        here.setLongitude(LONGITUDE);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Starts the manifest's launcher activity, as tapping the app's icon does. */
    public Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts an activity as the system would for this intent, then waits for the screen to settle. */
    public Activity start(Intent intent) {
        push(intent, false);
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    private void push(Intent intent, boolean forResult) {
        try {
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).controller.pause().stop();
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Screen s = new Screen();
            s.requestIntent = intent;
            s.forResult = forResult;
            s.controller = Robolectric.buildActivity(cls, intent);
            stack.add(s);
            try {
                s.controller.setup();
            } catch (RuntimeException e) {
                stack.remove(s);
                throw e;
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main thread until the app's requests have come back and nothing more is queued; starts
     * the activities the app asked for and closes those that finished, handing results back.
     */
    public void settle() {
        long quietSince = System.currentTimeMillis(), last = quietSince;
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || requests() > 0;
            // the phone's clock goes on as real time does
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            busy |= navigate();
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 300) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The app's requests still on their way: HttpService's calls, background tasks, and those the server is answering. */
    private static int requests() {
        int n = StubServer.inFlight();
        try {
            Field f = HttpService.class.getDeclaredField("client");
            f.setAccessible(true);
            OkHttpClient client = (OkHttpClient) f.get(null);
            if (client != null) n += client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (AsyncTask.THREAD_POOL_EXECUTOR instanceof ThreadPoolExecutor) {
            n += ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount();
        }
        return n;
    }

    private boolean navigate() {
        boolean moved = false;
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null) {
            if (next.intent.getComponent() == null) {
                System.out.println("(the phone would hand this to another app: " + next.intent + ")");
                continue;
            }
            push(next.intent, next.requestCode >= 0);
            moved = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen s = stack.get(i);
            if (!s.controller.get().isFinishing()) continue;
            ShadowActivity done = shadowOf(s.controller.get());
            stack.remove(i);
            if (i == stack.size()) {
                s.controller.pause();
            }
            s.controller.stop().destroy();
            if (s.forResult && i > 0) {
                shadowOf(stack.get(i - 1).controller.get()).receiveResult(s.requestIntent, done.getResultCode(), done.getResultIntent());
            }
            if (i == stack.size() && !stack.isEmpty()) {
                stack.get(stack.size() - 1).controller.restart().resume();
            }
            moved = true;
        }
        return moved;
    }

    /** The views the user sees on top: the top activity's last shown dialog or popup, then the activity's window. */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        PopupWindow p = popup();
        if (p != null) roots.add(p.getContentView());
        for (Dialog d : dialogs()) roots.add(d.getWindow().getDecorView());
        if (top() != null) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** The top activity's shown dialogs, the last shown first. */
    private List<Dialog> dialogs() {
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && onTop(d.getContext())) dialogs.add(0, d);
        }
        return dialogs;
    }

    /** The top activity's shown popup window, or null. */
    private PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() && p.getContentView() != null && onTop(p.getContentView().getContext()) ? p : null;
    }

    /** Finds a shown view by its id name, or else by its text. */
    public View find(String key) {
        for (View root : roots()) {
            View v = find(root, x -> key.equals(idName(x)));
            if (v == null) v = find(root, x -> x instanceof TextView && key.equals(String.valueOf(((TextView) x).getText())));
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no view '" + key + "' on the screen");
    }

    /** The first shown view at or under v that matches. */
    public static View find(View v, Predicate<View> match) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (match.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), match);
                if (f != null) return f;
            }
        }
        return null;
    }

    public void type(String key, String text) {
        ((TextView) find(key)).setText(text);
        settle();
    }

    /** Taps a view (a touch down and up at its centre); where the view takes no taps, the nearest parent that does. */
    public void tap(String key) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        if (menu != null && shadowOf(menu).isShowing()) {
            for (int i = 0; i < menu.getMenu().size(); i++) {
                MenuItem item = menu.getMenu().getItem(i);
                if (key.equals(String.valueOf(item.getTitle()))) {
                    menu.dismiss();
                    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
                    settle();
                    return;
                }
            }
        }
        View v = find(key);
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                // a row of a list: the list takes the tap for that row
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            v = (View) v.getParent();
        }
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Lets the given time pass on the phone, as a user who waits. */
    public void pass(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            settle();
        }
    }

    /** Pulls a list down to refresh it. */
    public void pull(String key) throws Exception {
        View v = find(key);
        if (v instanceof SmartRefreshLayout) {
            ((SmartRefreshLayout) v).autoRefresh();
        } else {
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout) v).setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(v)).onRefresh();
        }
        settle();
    }

    /** Pulls a list up for its next page. */
    public void more(String key) {
        ((SmartRefreshLayout) find(key)).autoLoadMore();
        settle();
    }

    /** Taps a map at a point. */
    public void tapMap(String key, double latitude, double longitude) throws Exception {
        View v = find(key);
        ((BaiduMap) v.getClass().getMethod("getMap").invoke(v)).performMapClick(new LatLng(latitude, longitude));
        settle();
    }

    /** Drags a seek bar's thumb to a value. */
    public void slide(String key, int value) {
        SeekBar bar = (SeekBar) find(key);
        float track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float x = bar.getPaddingLeft() + track * (value - bar.getMin()) / (bar.getMax() - bar.getMin());
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        settle();
    }

    /** Sets the date picker that is shown (month 1-12). */
    public void date(int year, int month, int day) {
        for (View root : roots()) {
            DatePicker picker = (DatePicker) find(root, x -> x instanceof DatePicker);
            if (picker != null) {
                picker.updateDate(year, month - 1, day);
                settle();
                return;
            }
        }
        throw new IllegalArgumentException("no date picker on the screen");
    }

    /** Presses back: it closes a shown popup menu, popup window or dialog first, and only then the activity. */
    public void back() {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        List<Dialog> dialogs = dialogs();
        if (menu != null && shadowOf(menu).isShowing()) {
            menu.dismiss();
        } else if (popup() != null) {
            popup().dismiss();
        } else if (!dialogs.isEmpty()) {
            dialogs.get(0).onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        settle();
    }

    /** Scrolls a list or scroll view by about its height, as a user's swipe does; up scrolls back towards its start. */
    public void scroll(String key, boolean up) {
        View v = null;
        for (View root : roots()) {
            // a pager keeps its other pages beside the one on the screen
            v = find(root, x -> key.equals(idName(x)) && x.getGlobalVisibleRect(new Rect()));
            if (v != null) break;
        }
        if (v == null) v = find(key);
        int dy = (up ? -1 : 1) * v.getHeight() * 4 / 5;
        if (v instanceof AbsListView) {
            ((AbsListView) v).scrollListBy(dy);
        } else {
            v.scrollBy(0, dy);   // RecyclerView, ScrollView, NestedScrollView
        }
        settle();
    }

    /** Whether a window with this context belongs to the activity on top (or to no activity). */
    private boolean onTop(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return !(c instanceof Activity) || c == top();
    }

    /** The screen as text: each shown view with its id name and text; then new toasts. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        if (top() != null) sb.append("[").append(top().getClass().getSimpleName()).append("]\n");
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        if (menu != null && shadowOf(menu).isShowing()) {
            sb.append("menu:");
            for (int i = 0; i < menu.getMenu().size(); i++) {
                sb.append(" \"").append(menu.getMenu().getItem(i).getTitle()).append('"');
            }
            sb.append('\n');
        }
        for (View root : roots()) {
            print(root, 0, sb);
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            sb.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return sb.toString();
    }

    private void print(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        String text = v instanceof TextView ? String.valueOf(((TextView) v).getText()) : "";
        if (v instanceof EditText && text.isEmpty() && ((EditText) v).getHint() != null) {
            text = "(" + ((EditText) v).getHint() + ")";
        }
        if (id != null || !text.isEmpty()) {
            for (int i = 0; i < depth; i++) sb.append("  ");
            sb.append(v.getClass().getSimpleName());
            if (id != null) sb.append(" #").append(id);
            if (!text.isEmpty()) sb.append(" \"").append(text.replace('\n', ' ')).append('"');
            if (v instanceof CompoundButton) sb.append(((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
            sb.append('\n');
            depth++;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), depth, sb);
            }
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() >>> 24 == 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Saves what the user sees on top as a PNG. */
    public void shot(File file) throws Exception {
        View root = roots().get(0);
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
