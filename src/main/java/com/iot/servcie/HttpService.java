/*
 * Sends JSON POST requests on one shared OkHttpClient and hands each result back on the main
 * thread. okHttpPost turns the params into a JSON object, adds the saved custId and token, swaps
 * in the configured host, may show a progress dialog, and enqueues the call. OkHttp's background
 * callback reads the body and parses it into a BaseBean. It then posts to the main-thread handler,
 * which dismisses the dialog and calls onSuccess or onFail when a callback is given. The returned
 * Call lets the caller cancel.
 */
package com.iot.servcie;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.iot.R;
import com.iot.bean.BaseBean;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求类：以 JSON 提交参数，应答解析为 BaseBean，回调在主线程执行
 */
public class HttpService {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Created on the first request and shared by every HttpService, so the certificate and
     * timeouts chosen then apply to all later calls.
     */
    private static OkHttpClient client;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Activity activity;

    public interface CallBack {
        void onSuccess(BaseBean bean);

        void onFail(IOException e);
    }

    private HttpService(Activity activity) {
        this.activity = activity;
    }

    public static HttpService createHttpService(Activity activity) {
        return new HttpService(activity);
    }

    /**
     * 服务器地址取自资源 server_host：保留协议、端口和路径，只换主机
     */
    public static String toServerHost(Context context, String url) {
        if (context == null || url == null) {
            return url;
        }
        String host = context.getString(R.string.server_host).trim();
        // The regex takes the scheme and then the host up to the first slash, colon, question mark
        // or hash. So with server_host B, a url with scheme https, host A, port 8443 and path /api
        // keeps all of that except A, which becomes B. An empty resource, or a url not starting
        // with http or https, comes back unchanged.
        return host.isEmpty() ? url : url.replaceFirst("^(?i)(https?://)[^/:?#]*", "$1" + host);
    }

    /**
     * POST 请求，params 为 Map、实体类或 null；showLoading 为 true 时显示加载框
     */
    public Call okHttpPost(String url, Object params, boolean showLoading, final CallBack callBack) {
        // 参数转为 JSON，补上登录时保存的 custId 和 token
        JSONObject body = params == null ? new JSONObject() : JSON.parseObject(JSON.toJSONString(params));
        SharedPreferences sp = activity.getSharedPreferences("firecontrol", Activity.MODE_PRIVATE);
        for (String key : new String[]{"custId", "token"}) {
            String value = sp.getString(key, null);
            // A saved value is added only if a Map params lacks the key entirely, even as null,
            // and the body has no non-null value for it, so caller-supplied ids win.
            if (value != null && !(params instanceof Map && ((Map) params).containsKey(key)) && body.get(key) == null) {
                body.put(key, value);
            }
        }
        // No dialog is made while the activity is finishing; dismiss accepts the resulting null.
        final SweetAlertDialog dialog = showLoading && !activity.isFinishing() ? new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE) : null;
        if (dialog != null) {
            dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            dialog.setTitleText("加载中...");
            dialog.setCancelable(false);
            dialog.show();
        }
        Request request = new Request.Builder()
                .url(toServerHost(activity, url))
                .post(RequestBody.create(JSON_TYPE, body.toJSONString()))
                .build();
        Call call = getClient(activity).newCall(request);
        // Both callbacks run on an OkHttp worker thread, so all UI work and callback calls are
        // posted to handler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss(dialog);
                        if (callBack != null) {
                            callBack.onFail(e);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BaseBean bean = null;
                IOException error = null;
                try {
                    // The body is read before the status is checked so error responses are
                    // consumed too; the finally block closes the response on every path.
                    String text = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) {
                        error = new IOException("HTTP " + response.code());
                    } else {
                        // JSON that fastjson cannot map throws a RuntimeException, which is caught
                        // below and wrapped, so the caller sees parse errors only through onFail.
                        bean = JSON.parseObject(text, BaseBean.class);
                        if (bean == null) {
                            error = new IOException("empty response");
                        }
                    }
                } catch (IOException e) {
                    error = e;
                } catch (RuntimeException e) {
                    error = new IOException("bad response", e);
                } finally {
                    response.close();
                }
                final BaseBean result = bean;
                final IOException fail = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss(dialog);
                        // The dialog is dismissed before this check, so a request without a
                        // callback still clears its loading box.
                        if (callBack == null) {
                            return;
                        }
                        if (fail != null) {
                            callBack.onFail(fail);
                        } else {
                            callBack.onSuccess(result);
                        }
                    }
                });
            }
        });
        return call;
    }

    private void dismiss(SweetAlertDialog dialog) {
        // Skips a dialog that was never made, is already closed, or belongs to a finishing
        // activity.
        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }

    /**
     * 只信任 raw 中打包的证书（与 PostManager 相同）；主机名由 OkHttp 自己按证书核对
     */
    private static synchronized OkHttpClient getClient(Context context) {
        // synchronized lets concurrent first calls build only one client; the context is read only
        // on that first call, to load the certificate.
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS);
            try {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                InputStream in = context.getResources().openRawResource(R.raw.telecomiot);
                Certificate ca;
                try {
                    ca = cf.generateCertificate(in);
                } finally {
                    in.close();
                }
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null, null);
                keyStore.setCertificateEntry("ca", ca);
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(keyStore);
                TrustManager[] trustManagers = tmf.getTrustManagers();
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, trustManagers, null);
                // The factory was initialised with a key store holding only the one certificate
                // from raw, so its first manager checks server chains against that certificate
                // alone.
                builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            client = builder.build();
        }
        return client;
    }
}
