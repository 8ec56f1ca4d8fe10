package com.iot.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iot.R;

/**
 * Shows one web page: the "url" extra is loaded in the WebView and the "title" extra is shown in
 * the header. Links open inside the same WebView.
 */
public class WebActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.wb)
    WebView wb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        String titleText = getIntent().getStringExtra("title");
        title.setText(titleText == null ? "" : titleText);

        WebSettings settings = wb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Keeps link taps inside this WebView instead of handing them to a browser.
        wb.setWebViewClient(new WebViewClient());

        loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * The one place a page is loaded. Some callers send no "url" extra; then nothing is loaded.
     */
    private void loadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        wb.loadUrl(com.iot.servcie.HttpService.toServerHost(this, url));
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
