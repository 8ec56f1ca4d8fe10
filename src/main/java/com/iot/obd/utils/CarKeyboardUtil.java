/*
 * Builds a button panel for typing a plate into one EditText and places it in the activity's view
 * tree once, in the constructor. After that, showKeyboard and hideKeyboard only toggle its
 * visibility. Every key press goes through onKey, which edits the text at the cursor and then
 * rebuilds the panel whenever the field's emptiness no longer matches the current mode.
 * hideSoftInputMethod and hideSystemKeyBroad keep the system keyboard away, but nothing here calls
 * them itself.
 */
package com.iot.obd.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.iot.R;

/**
 * Plate number keyboard. It takes the place of the layout's keyboard_view with a panel of buttons:
 * province abbreviations while the plate is empty, then letters and digits (no I or O) plus the
 * special plate characters 港/澳/学/警/挂. "删除" deletes before the cursor, "完成" closes it.
 */
public class CarKeyboardUtil {

    private static final String[] PROVINCE_ROWS = {
            "京津渝沪冀晋辽吉黑苏",
            "浙皖闽赣鲁豫鄂湘粤琼",
            "川贵云陕甘青蒙桂宁新",
            "藏"};
    private static final String[] LETTER_ROWS = {
            "1234567890",
            "QWERTYUP港澳",
            "ASDFGHJKL学",
            "ZXCVBNM警挂"};
    private static final String KEY_SWITCH_LETTER = "ABC";
    private static final String KEY_SWITCH_PROVINCE = "省份";
    private static final String KEY_DELETE = "删除";
    private static final String KEY_DONE = "完成";

    private Activity mActivity;
    private EditText mEditText;
    /**
     * The button panel; it stays in the view tree and is shown or hidden.
     */
    private LinearLayout mPanel;
    /**
     * Starts true to match the first build in the constructor; buildKeys is the only place it
     * changes.
     */
    private boolean isProvince = true;

    public CarKeyboardUtil(Activity activity, EditText editText) {
        mActivity = activity;
        mEditText = editText;
        mPanel = new LinearLayout(activity);
        mPanel.setOrientation(LinearLayout.VERTICAL);
        mPanel.setBackgroundColor(Color.rgb(0xD1, 0xD5, 0xDB));
        mPanel.setVisibility(View.GONE);
        View keyboardView = activity.findViewById(R.id.keyboard_view);
        // With a keyboard_view placeholder, the panel goes right after it in the same parent and
        // the placeholder is hidden. Without one, the panel is added to the content root, pinned
        // to the bottom.
        if (keyboardView != null && keyboardView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) keyboardView.getParent();
            keyboardView.setVisibility(View.GONE);
            parent.addView(mPanel, parent.indexOfChild(keyboardView) + 1,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(mPanel, params);
        }
        buildKeys(true);
    }

    /**
     * Builds the keys of one mode: provinces, or letters and digits.
     */
    private void buildKeys(boolean province) {
        isProvince = province;
        // Old keys are removed first, so switching modes replaces the rows instead of stacking
        // them.
        mPanel.removeAllViews();
        String[] rows = province ? PROVINCE_ROWS : LETTER_ROWS;
        for (int i = 0; i < rows.length; i++) {
            LinearLayout row = newRow();
            for (int j = 0; j < rows[i].length(); j++) {
                addKey(row, String.valueOf(rows[i].charAt(j)), 1);
            }
            // Only the last row gets the three command keys, each weighted 2 against 1 for a
            // character. In letter mode that row is 9 characters plus 6, so each character gets
            // 1/15 of the width; in province mode 藏 alone plus 6 gets 1/7.
            if (i == rows.length - 1) {
                addKey(row, province ? KEY_SWITCH_LETTER : KEY_SWITCH_PROVINCE, 2);
                addKey(row, KEY_DELETE, 2);
                addKey(row, KEY_DONE, 2);
            }
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(mActivity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        mPanel.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        return row;
    }

    private void addKey(LinearLayout row, final String key, float weight) {
        Button button = new Button(mActivity);
        button.setText(key);
        button.setTextSize(14);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setMinHeight(0);
        button.setMinimumHeight(0);
        button.setPadding(0, 0, 0, 0);
        button.setAllCaps(false);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKey(key);
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight);
        params.setMargins(dp(2), dp(2), dp(2), dp(2));
        row.addView(button, params);
    }

    private void onKey(String key) {
        Editable editable = mEditText.getText();
        // getSelectionStart returns -1 when the field has no cursor; clamped to 0, an insert then
        // goes to the start of the text and a delete does nothing.
        int start = Math.max(mEditText.getSelectionStart(), 0);
        if (KEY_DONE.equals(key)) {
            hideKeyboard();
            return;
        } else if (KEY_SWITCH_LETTER.equals(key)) {
            buildKeys(false);
            return;
        } else if (KEY_SWITCH_PROVINCE.equals(key)) {
            buildKeys(true);
            return;
        } else if (KEY_DELETE.equals(key)) {
            if (editable != null && editable.length() > 0 && start > 0) {
                editable.delete(start - 1, start);
            }
        } else if (editable != null) {
            // The EditText's InputFilter (length cap) applies to this insert.
            editable.insert(start, key);
        }
        // Provinces for the first character, letters and digits after it.
        boolean wantProvince = mEditText.getText().length() == 0;
        // Example: deleting the last remaining character leaves length 0, so the province keys
        // come back.
        if (wantProvince != isProvince) {
            buildKeys(wantProvince);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 2 dp at density 1.75 is 3.5, plus 0.5 gives 4.0, which the
        // cast keeps as 4.
        return (int) (value * mActivity.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Closes the system soft keyboard if it is open for this EditText.
     */
    public void hideSystemKeyBroad(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Keeps the system soft keyboard from opening when the plate field gets focus; the field keeps
     * its cursor.
     */
    public void hideSoftInputMethod() {
        // Both are needed: the window mode keeps the system keyboard hidden when the window opens,
        // and the EditText flag stops focus from opening it later.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mEditText.setShowSoftInputOnFocus(false);
    }

    public boolean isShow() {
        return mPanel.getVisibility() == View.VISIBLE;
    }

    public void showKeyboard() {
        // Rebuilds only when the mode does not fit the current text, so showing a panel that
        // already matches keeps its buttons.
        boolean wantProvince = mEditText.getText().length() == 0;
        if (wantProvince != isProvince) {
            buildKeys(wantProvince);
        }
        mPanel.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        mPanel.setVisibility(View.GONE);
    }
}
