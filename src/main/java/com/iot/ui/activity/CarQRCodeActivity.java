/*
 * Shows a QR code for the url passed in the intent, with the record id as 编号. onCreate reads both
 * extras, sizes the code to two thirds of the screen width and draws it with createQRCode. When
 * the url is empty or cannot be encoded, the screen stays open with an empty image.
 */
package com.iot.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.iot.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 挪车二维码: encodes the "url" extra (the server's ERWM_URL) as a QR code and shows it. The "id"
 * extra is the tow-car record it belongs to.
 */
public class CarQRCodeActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.qr_code)
    ImageView qrCode;
    @BindView(R.id.qr_id)
    TextView qrId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_qrcode);
        ButterKnife.bind(this);
        title.setText("挪车二维码");
        String id = getIntent().getStringExtra("id");
        // A missing id leaves the label blank rather than showing the prefix alone.
        qrId.setText(id == null ? "" : "编号：" + id);

        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, "二维码地址为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Two thirds of the screen width, for example 720 for 1080 pixels; 600 is used only if
        // that comes out as zero or less.
        int size = getResources().getDisplayMetrics().widthPixels * 2 / 3;
        Bitmap bitmap = createQRCode(url, size > 0 ? size : 600);
        if (bitmap != null) {
            qrCode.setImageBitmap(bitmap);
        }
    }

    /**
     * Black modules on white, size x size pixels. Returns null if the text cannot be encoded.
     */
    private Bitmap createQRCode(String text, int size) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A margin of 1 keeps a quiet zone one module wide instead of the encoder's default of 4.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
            // The bitmap takes the matrix's own size rather than size, since the encoder returns a
            // larger matrix when size is too small for the code.
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major index: with width 720, the module at x 3, y 2 lands at 2 * 720 + 3
                    // = 1443.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }
}
