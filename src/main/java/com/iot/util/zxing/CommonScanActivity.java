/*
 * Shows a scan hint that matches the requested mode, asks for camera permission, and once it is
 * granted opens the camera with this activity as the code listener. The first decoded code goes
 * back to the caller as the activity's result, and a denial shows a toast and finishes. The camera
 * is closed when a code arrives and again on destroy.
 */
package com.iot.util.zxing;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.iot.stub.Camera;
import com.iot.ui.activity.BaseActivity;

/**
 * 扫码：打开相机（需相机权限），扫到码后以 resultCode 9090 返回，extra "deviceId" 为码的内容
 */
public class CommonScanActivity extends BaseActivity implements Camera.OnCodeListener {
    public static final int RESULT_SCAN = 9090;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** 0x100 条码，0x200 二维码，768 两者 */
    private int scanMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scanMode = getIntent().getIntExtra("ScanMode", 768);
        TextView hint = new TextView(this);
        hint.setGravity(Gravity.CENTER);
        hint.setBackgroundColor(Color.BLACK);
        hint.setTextColor(Color.WHITE);
        hint.setText(scanMode == 0x100 ? "将条码放入框内，即可自动扫描"
                : scanMode == 0x200 ? "将二维码放入框内，即可自动扫描" : "将二维码/条码放入框内，即可自动扫描");
        setContentView(hint);
        CommonScanActivityPermissionsDispatcher.cameraWithCheck(this);
    }

    /**
     * 有相机权限：打开相机开始扫码
     */
    void camera() {
        Camera.open(this);
    }

    /**
     * 相机权限被拒绝
     */
    void showRecordDenied() {
        Toast.makeText(this, "因应用没有赋予相机权限，此功能不可用", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onCode(String code) {
        // Posting to the main looper runs the result and finish on the UI thread whatever thread
        // calls onCode; a second code posted before the activity goes sees isFinishing() and does
        // nothing, so only the first code becomes the result.
        handler.post(() -> {
            if (isFinishing()) {
                return;
            }
            Camera.close(this);
            setResult(RESULT_SCAN, new Intent().putExtra("deviceId", code));
            finish();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the grant results lets the dispatcher act on the answer to the request
        // started in onCreate.
        CommonScanActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        Camera.close(this);
        super.onDestroy();
    }
}
