/*
 * Sends JSON requests to a fire-monitoring backend and turns each reply into a BaseResultBean.
 * Each endpoint method builds a String map or takes a bean, serializes it with the shared Gson,
 * and passes it to sendPost. It then parses the reply text with JSONObject and maps its top-level
 * fields onto BaseResultBean, sometimes attaching a list or value read from a named key. sendPost
 * rewrites the URL through HttpService.toServerHost and picks a TLS or plain connection by whether
 * the result contains "https". For TLS, getSSLContext trusts only the certificate packaged as a
 * raw resource. Any transport failure becomes the string "error", which JSONObject rejects, so
 * callers get null and must check for it.
 */
package com.iot.fireControl.service;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iot.R;
import com.iot.fireControl.bean.AppVersion;
import com.iot.fireControl.bean.BaseResultBean;
import com.iot.fireControl.bean.Device;
import com.iot.fireControl.bean.Message;
import com.iot.fireControl.bean.Person;
import com.iot.fireControl.bean.Place;
import com.iot.fireControl.bean.PushHistory;
import com.iot.fireControl.bean.User;
import com.iot.fireControl.util.Tool;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONObject;

/**
 *  @descripttion 消防服务器请求管理类
 */
public class PostManager {
    /**
     * Log tag for the response-code line that sendPost prints on the TLS path.
     */
    private static final String TAG = "PostManager";
    /**
     * One Gson instance serves every method, both to write request bodies and to map replies; Gson
     * keeps no per-call state, so the static methods can share it.
     */
    private static Gson gson = new Gson();
    private static Context context;


    /**
     * description: 修改员工信息
     */
    public static BaseResultBean UPDATE_USER(String loginNo, String loginName, Context context, String token) {
        // Map keys become the JSON field names the server reads, so renaming a key changes the
        // request; the token travels inside the body, not in a header.
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("loginNo", loginNo);
        maps.put("loginName", loginName);
        maps.put("token", token);
        // sendPost returns either the body text or "error"; the latter makes the JSONObject
        // constructor throw, so a failed request makes this method return null.
        String result = sendPost("https://203.0.113.10:9090/xfyun/updateUser", gson.toJson(maps).toString(), context);
        BaseResultBean iotBaseResultBean = null;
        try {
            // Parsing into JSONObject first rejects non-JSON text before Gson runs; the object is
            // turned back into a string so Gson fills BaseResultBean from the reply's top-level
            // fields.
            JSONObject _jsonObject = new JSONObject(result);
            iotBaseResultBean = gson
                    .fromJson(_jsonObject.toString(), BaseResultBean.class);
        } catch (Exception e) {
            // Failures are only printed; the method still returns, with null whenever the failure
            // came before Gson assigned the bean.
            e.printStackTrace();
        }
        return iotBaseResultBean;
    }

    /**
     * 功能简述：删除员工用户
     */
    public static BaseResultBean DELETE_USER(String loginNo, Context context, String token) {
        // Same shape as UPDATE_USER without loginName: the account is named by loginNo and sent
        // with the token.
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("loginNo", loginNo);
        maps.put("token", token);
        String result = sendPost("https://203.0.113.10:9090/xfyun/deleteUser", gson.toJson(maps).toString(), context);
        BaseResultBean iotBaseResultBean = null;
        try {
            JSONObject _jsonObject = new JSONObject(result);
            iotBaseResultBean = gson
                    .fromJson(_jsonObject.toString(), BaseResultBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return iotBaseResultBean;
    }

    /**
     * description: 获取验证码
     */
    public static BaseResultBean SEND_VCODE(String telphone, Context context) {
        // Unlike most methods here, no token is added; the body holds only the phone number.
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("telphone", telphone);
        String result = sendPost("https://203.0.113.10:9090/xfyun/sendVcode", gson.toJson(maps).toString(), context);
        BaseResultBean iotBaseResultBean = null;
        try {
            JSONObject _jsonObject = new JSONObject(result);
            iotBaseResultBean = gson
                    .fromJson(_jsonObject.toString(), BaseResultBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iotBaseResultBean;
    }


    /**
     * 功能简述：登录
     */
    public static BaseResultBean USER_LOGON(User user, Context context) {
        // The whole User bean is the body, so every non-null field it declares is sent; Gson
        // leaves null fields out by default.
        String result = sendPost("https://203.0.113.10:9090/xfyun/userLogon", gson.toJson(user).toString(), context);
        BaseResultBean iotBaseResultBean = null;
        try {
            JSONObject _jsonObject = new JSONObject(result);
            iotBaseResultBean = gson
                    .fromJson(_jsonObject.toString(), BaseResultBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iotBaseResultBean;
    }

    /**
     * 功能简述：App修改密码
     */
    public static BaseResultBean UPDATE_PASS(String phoneNo, String passWord, String vcode, Context context, String token) {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("phoneNo", phoneNo);
        // The body carries the output of Tool.MD5 instead of the raw argument; APP_LOGIN does the
        // same, so the two must stay in step or a changed password would no longer match at login.
        maps.put("passWord", Tool.MD5(passWord));
        maps.put("vcode", vcode);
        maps.put("token", token);
        String result = sendPost("https://203.0.113.10:9090/xfyun/updatePass", gson.toJson(maps).toString(), context);
        BaseResultBean iotBaseResultBean = null;
        try {
            JSONObject _jsonObject = new JSONObject(result);
            iotBaseResultBean = gson
                    .fromJson(_jsonObject.toString(), BaseResultBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iotBaseResultBean;
    }

    /**
     * description: 应用登录接口
     */
    public static BaseResultBean APP_LOGIN(String telphone, String password, Context context, String isNew) {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("telphone", telphone);
        // Hashed with Tool.MD5 exactly as in UPDATE_PASS before it is placed in the map.
        maps.put("password", Tool.MD5(password));
        maps.put("isNew", isNew);
        String result = sendPost("https://203.0.113.10:9090/xfyun/appLogin", gson.toJson(maps).toString(), context);
        BaseResultBean iotBaseResultBean = null;
        try {
            JSONObject _jsonObject = new JSONObject(result);
            iotBaseResultBean = gson
                    .fromJson(_jsonObject.toString(), BaseResultBean.class);
            // The same top-level object is mapped a second time onto User, so the user fields
            // arrive beside the status fields in one reply; the User then becomes the bean's data.
            User userInfo = gson.fromJson(_jsonObject.toString(), User.class);
            iotBaseResultBean.setData(userInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iotBaseResultBean;
    }

    /**
     * 功能简述：App获取场所列表
     */
    public static BaseResultBean GET_PLACE_LIST(String telphone, String page, String rows, Context context, String token) {
        // page and rows are passed through as strings for paging on the server; nothing here
        // checks them.
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("telphone", telphone);
        maps.put("page", page);
        maps.put("rows", rows);
        maps.put("token", token);
        String result = sendPost("https://203.0.113.10:9090/xfyun/getPlaceList", gson.toJson(maps).toString(), context);
        BaseResultBean iotBaseResultBean = null;
        try {
            JSONObject _jsonObject = new JSONObject(result);
            iotBaseResultBean = gson
                    .fromJson(_jsonObject.toString(), BaseResultBean.class);

            // Places are read from the key "getPlaceList"; if that key is missing, getString
            // throws after the bean was assigned, so the caller gets a bean whose list was never
            // set rather than null.
            List placeList = gson.fromJson(_jsonObject.getString("getPlaceList"), new TypeToken<List<Place>>() {
            }.getType());
            if (iotBaseResultBean != null){
                iotBaseResultBean.setList(placeList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iotBaseResultBean;
    }

    /**
     * description: APP添加场所接口
     */
    public static BaseResultBean ADD_PLACE(Place place, Context context) {
        // The Place bean is serialized directly as the body, as with USER_LOGON.
        String result = sendPost("https://203.0.113.10:9090/xfyun/addPlace", gson.toJson(place).toString(), context);
        BaseResultBean iotBaseResultBean = null;
        try {
            JSONObject _jsonObject = new JSONObject(result);
            iotBaseResultBean = gson
                    .fromJson(_jsonObject.toString(), BaseResultBean.class);
            // The new place id is read from "placeId" and stored as the bean's data; a reply
            // without that key throws here and returns the bean with no data.
            String placeId = _jsonObject.getString("placeId");
            iotBaseResultBean.setData(placeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iotBaseResultBean;
    }

    /**
     * description: 功能简述：APP获取用户设备列表
     */
    public static BaseResultBean GET_DEVICE_LIST(String deviceStatus, String muhuId, String telphone,  String placeId, String page, String rows, Context context, String token) {
        // telphone, token, page and rows are always put; each filter below is added only when
        // non-null and non-empty. For example, deviceStatus "" with placeId "12" sends telphone,
        // token, placeId, page and rows, and no deviceStatus key.
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("telphone", telphone);
        maps.put("token", token);
        if (deviceStatus != null && !deviceStatus.equals("")){
            maps.put("deviceStatus", deviceStatus);
        }
        if (muhuId != null && !muhuId.equals("")){
            maps.put("muhuId", muhuId);
        }
        if (placeId != null && !placeId.equals("")){
            maps.put("placeId", placeId);
        }
        maps.put("page", page);
        maps.put("rows", rows);
        String result = sendPost("https://203.0.113.10:9090/xfyun/getDeviceList", gson.toJson(maps).toString(), context);
        BaseResultBean iotBaseResultBean = null;
        try {
            JSONObject _jsonObject = new JSONObject(result);
            iotBaseResultBean = gson
                    .fromJson(_jsonObject.toString(), BaseResultBean.class);
            // Devices are read from "getDeviceList"; a missing key behaves as in GET_PLACE_LIST,
            // leaving the bean without a list.
            List deviceList = gson.fromJson(_jsonObject.getString("getDeviceList"), new TypeToken<List<Device>>() {
            }.getType());
            if (iotBaseResultBean != null){
                iotBaseResultBean.setList(deviceList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iotBaseResultBean;
    }

    /**
     * 修改设备
     */
    public static BaseResultBean UPDATE_DEVICE(Device device, Context context) {
        // Sends the whole Device bean; only the reply's top-level status fields are kept.
        String result = sendPost("https://203.0.113.10:9090/xfyun/updateDevice", gson.toJson(device).toString(), context);
        BaseResultBean iotBaseResultBean = null;
        try {
            JSONObject _jsonObject = new JSONObject(result);
            iotBaseResultBean = gson
                    .fromJson(_jsonObject.toString(), BaseResultBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return iotBaseResultBean;
    }


    /**
     * description: APP添加设备接口
     */
    public static BaseResultBean ADD_DEVICE(String deviceId, String deviceAddr, String placeId, String producer, Context context, String token) {
        // None of the five body fields is validated here; deviceId and producer together name the
        // device, as in DEL_DEVICE and GET_MUFFLING.
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("deviceId", deviceId);
        maps.put("deviceAddr", deviceAddr);
        maps.put("placeId", placeId);
        maps.put("producer", producer);
        maps.put("token", token);
        String result = sendPost("https://203.0.113.10:9090/xfyun/addDevice", gson.toJson(maps).toString(), context);
        BaseResultBean iotBaseResultBean = null;
        try {
            JSONObject _jsonObject = new JSONObject(result);
            iotBaseResultBean = gson
                    .fromJson(_jsonObject.toString(), BaseResultBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iotBaseResultBean;
    }

    /**
     * 功能简述：APP删除场所
     */
    public static BaseResultBean DEL_PLACE(String placeId, Context context, String token) {
        // Only the place id and token are sent; nothing beyond the status fields is read back.
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("placeId", placeId);
        maps.put("token", token);
        String result = sendPost("https://203.0.113.10:9090/xfyun/deletePlace", gson.toJson(maps).toString(), context);
        BaseResultBean iotBaseResultBean = null;
        try {
            JSONObject _jsonObject = new JSONObject(result);
            iotBaseResultBean = gson
                    .fromJson(_jsonObject.toString(), BaseResultBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iotBaseResultBean;
    }


    /**
     * 功能简述：App平台探测火警
     */
    public static BaseResultBean IF_FIRE(String phoneNo, Context context, String token) {
        // Only the phone number and token are sent; the answer comes back as a separate key read
        // below.
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("phoneNo", phoneNo);
        maps.put("token", token);
        String result = sendPost("https://203.0.113.10:9090/xfyun/ifFire", gson.toJson(maps).toString(), context);
        BaseResultBean iotBaseResultBean = null;
        try {
            JSONObject _jsonObject = new JSONObject(result);
            iotBaseResultBean = gson
                    .fromJson(_jsonObject.toString(), BaseResultBean.class);
            // The flag is read from "isFire" and stored as the data string unchanged, so callers
            // must compare the string themselves; a missing key leaves the bean without data.
            String isFire = _jsonObject.getString("isFire");
            iotBaseResultBean.setData(isFire);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iotBaseResultBean;
    }

    /**
     * 功能简述：APP删除设备
     */
    public static BaseResultBean DEL_DEVICE(String deviceId, String producer, Context context, String token) {
        // The device is named by deviceId plus producer, the same pair ADD_DEVICE and GET_MUFFLING
        // send.
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("deviceId", deviceId);
        maps.put("producer", producer);
        maps.put("token", token);
        String result = sendPost("https://203.0.113.10:9090/xfyun/delDevice", gson.toJson(maps).toString(), context);
        BaseResultBean iotBaseResultBean = null;
        try {
            JSONObject _jsonObject = new JSONObject(result);
            iotBaseResultBean = gson
                    .fromJson(_jsonObject.toString(), BaseResultBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return iotBaseResultBean;
    }

    /**
     * description: App保存建议
     */
    public static BaseResultBean Save_Addrvice(String loginNo, String content, String version, Context context, String token) {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("loginNo", loginNo);
        maps.put("content", content);
        maps.put("version", version);
        // appType is the only body value in this class that is fixed rather than taken from an
        // argument.
        maps.put("appType", "1");
        maps.put("token", token);
        String result = sendPost("https://203.0.113.10:9090/xfyun/saveAddrvice", gson.toJson(maps).toString(), context);
        BaseResultBean iotBaseResultBean = null;
        try {
            JSONObject _jsonObject = new JSONObject(result);
            iotBaseResultBean = gson
                    .fromJson(_jsonObject.toString(), BaseResultBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iotBaseResultBean;
    }

    /**
     * 功能简述：App获取设备告警消息列表
     */
    public static BaseResultBean GET_MESSAGE(String telphone, String type, String page, String rows,
                                             Context context, String token) {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("telphone", telphone);
        maps.put("type", type);
        maps.put("page", page);
        maps.put("rows", rows);
        maps.put("token", token);
        String result = sendPost("https://203.0.113.10:9090/xfyun/getDeviceWarnInfoList", gson.toJson(maps).toString(),
                context);
        BaseResultBean iotBaseResultBean = null;
        try {
            JSONObject _jsonObject = new JSONObject(result);
            iotBaseResultBean = gson
                    .fromJson(_jsonObject.toString(), BaseResultBean.class);
            // Warning entries are read from "getDeviceWarnInfoList"; a missing key leaves the bean
            // without a list.
            List messageList = gson.fromJson(_jsonObject.getString("getDeviceWarnInfoList"), new TypeToken<List<Message>>() {
            }.getType());
            if (iotBaseResultBean != null){
                iotBaseResultBean.setList(messageList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iotBaseResultBean;
    }

    /**
     * 功能简述：App获取负责人列表
     */
    public static BaseResultBean GET_PERSON(String placeId, Context context, String token) {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("placeId", placeId);
        maps.put("token", token);
        String result = sendPost("https://203.0.113.10:9090/xfyun/getPersonList", gson.toJson(maps).toString(), context);
        BaseResultBean iotBaseResultBean = null;
        try {
            JSONObject _jsonObject = new JSONObject(result);
            iotBaseResultBean = gson
                    .fromJson(_jsonObject.toString(), BaseResultBean.class);
            // Here the key is "personList", not the endpoint name as in the other list methods, so
            // it must match the server's reply exactly.
            List personList = gson.fromJson(_jsonObject.getString("personList"), new TypeToken<List<Person>>() {
            }.getType());
            if (iotBaseResultBean != null){
                iotBaseResultBean.setList(personList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iotBaseResultBean;
    }

    /**
     * description: App获取负责人历史列表
     */
    public static BaseResultBean GET_PERSON_HIS(String personTel, Context context, String token) {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("personTel", personTel);
        maps.put("token", token);
        String result = sendPost("https://203.0.113.10:9090/xfyun/getPersonHis", gson.toJson(maps).toString(), context);
        BaseResultBean iotBaseResultBean = null;
        try {
            JSONObject _jsonObject = new JSONObject(result);
            iotBaseResultBean = gson
                    .fromJson(_jsonObject.toString(), BaseResultBean.class);
            // History entries come under "getHisPerson" and are mapped to the same Person type as
            // the current list.
            List personList = gson.fromJson(_jsonObject.getString("getHisPerson"), new TypeToken<List<Person>>() {
            }.getType());
            if (iotBaseResultBean != null){
                iotBaseResultBean.setList(personList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iotBaseResultBean;
    }

    /**
     * description: 添加负责人接口
     */
    public static BaseResultBean ADD_PERSON(String personName, String personTel, String placeId, Context context, String token) {
        // The place id, name, phone number and token form the body; the reply's status fields are
        // all that is kept.
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("placeId", placeId);
        maps.put("personName", personName);
        maps.put("personTel", personTel);
        maps.put("token", token);
        String result = sendPost("https://203.0.113.10:9090/xfyun/addPerson", gson.toJson(maps).toString(), context);
        BaseResultBean iotBaseResultBean = null;
        try {
            JSONObject _jsonObject = new JSONObject(result);
            iotBaseResultBean = gson
                    .fromJson(_jsonObject.toString(), BaseResultBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iotBaseResultBean;
    }

    /**
     * 功能简述：App删除负责人接口
     */
    public static BaseResultBean DEL_PERSON(String personTel, String placeId, Context context, String token) {
        // The person is named by phone number within a place, so both values are needed to pick
        // the entry.
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("placeId", placeId);
        maps.put("personTel", personTel);
        maps.put("token", token);
        String result = sendPost("https://203.0.113.10:9090/xfyun/delPerson", gson.toJson(maps).toString(), context);
        BaseResultBean iotBaseResultBean = null;
        try {
            JSONObject _jsonObject = new JSONObject(result);
            iotBaseResultBean = gson
                    .fromJson(_jsonObject.toString(), BaseResultBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iotBaseResultBean;
    }

    /**
     * description： App平台更新火警处理状态
     */
    public static BaseResultBean UPDATE_FIRE_STATE(String id, String type, Context context, String token) {
        // id and type are passed through as strings without checks; only status fields are read
        // back.
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("id", id);
        maps.put("type", type);
        maps.put("token", token);
        String result = sendPost("https://203.0.113.10:9090/xfyun/updateFireState", gson.toJson(maps).toString(), context);
        BaseResultBean iotBaseResultBean = null;
        try {
            JSONObject _jsonObject = new JSONObject(result);
            iotBaseResultBean = gson
                    .fromJson(_jsonObject.toString(), BaseResultBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iotBaseResultBean;
    }

    /**
     * description: App平台查询设备免打扰状态
     */
    public static BaseResultBean GET_MUFFLING(String deviceId, String producer, Context context, String token) {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("deviceId", deviceId);
        maps.put("producer", producer);
        maps.put("token", token);
        String result = sendPost("https://203.0.113.10:9090/xfyun/getMuffling", gson.toJson(maps).toString(), context);
        BaseResultBean iotBaseResultBean = null;
        try {
            JSONObject _jsonObject = new JSONObject(result);
            // Nothing beyond BaseResultBean's own fields is extracted, so any state the reply
            // carries is visible only through those fields.
            iotBaseResultBean = gson
                    .fromJson(_jsonObject.toString(), BaseResultBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iotBaseResultBean;
    }

    /**
     * 功能简述：APP获取当前版本信息
     */
    public static BaseResultBean GET_VERSION(Context context) {
        PostManager.context = context != null ? context.getApplicationContext() : null;
        Map<String, String> maps = new HashMap<String, String>();
        // The map is never filled, so the body is the empty JSON object "{}".
        String result = sendPost("https://203.0.113.10:9090/xfyun/getVersion", gson.toJson(maps).toString(), context);
        BaseResultBean iotBaseResultBean = null;
        try {
            JSONObject _jsonObject = new JSONObject(result);
            iotBaseResultBean = gson
                    .fromJson(_jsonObject.toString(), BaseResultBean.class);
            // Version details are mapped from the same top-level object onto AppVersion and stored
            // as the bean's data.
            AppVersion version = gson.fromJson(_jsonObject.toString(), AppVersion.class);
            iotBaseResultBean.setData(version);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iotBaseResultBean;
    }

    /**
     * description: APP获取推送列表
     */
    public static BaseResultBean GET_PUSHLIST(String phoneNo, Context context, String token) {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("phoneNo", phoneNo);
        maps.put("token", token);
        String result = sendPost("https://203.0.113.10:9090/xfyun/getPushList", gson.toJson(maps).toString(),
                context);
        BaseResultBean iotBaseResultBean = null;
        try {
            JSONObject _jsonObject = new JSONObject(result);
            iotBaseResultBean = gson
                    .fromJson(_jsonObject.toString(), BaseResultBean.class);
            // Push entries are read from "getPushList"; a missing key leaves the bean without a
            // list.
            List pushList = gson.fromJson(_jsonObject.getString("getPushList"), new TypeToken<List<PushHistory>>() {
            }.getType());
            if (iotBaseResultBean != null){
                iotBaseResultBean.setList(pushList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iotBaseResultBean;
    }

    /**
     * description: 发送请求类（封装了https和http）
     */
    public static String sendPost(String urlString, String params, Context context) {
        // The URL is first passed through HttpService.toServerHost; the string it returns, not the
        // argument, is what gets opened and what decides the branch below.
        urlString = com.iot.servcie.HttpService.toServerHost(context, urlString);
        PrintWriter out = null;
        BufferedReader in = null;
        String result = "";
        // Any URL containing "https" anywhere takes the TLS branch; a null URL goes to the plain
        // branch.
        if (urlString != null && urlString.contains("https")) {
            try {
                URL url = new URL(urlString);
                HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
                // A new SSLContext is built on every TLS call, re-reading the packaged
                // certificate. If getSSLContext returned null, this line throws
                // NullPointerException, the generic catch below prints it, and the empty result
                // becomes "error".
                urlConnection.setSSLSocketFactory(getSSLContext(context).getSocketFactory());
                // The verifier only delegates to the platform default, so the hostname must still
                // match the server certificate.
                urlConnection.setHostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                });
                urlConnection.setRequestProperty("Connection", "Keep-Alive");
                urlConnection
                        .setRequestProperty(
                                "User-Agent",
                                "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
                urlConnection.setRequestProperty("Charset", "UTF-8");
                urlConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                urlConnection.setRequestProperty("accept", "application/json");
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);
                // Both the connect and read waits are capped at 20 seconds; a timeout raises
                // SocketTimeoutException and the method returns "error".
                urlConnection.setConnectTimeout(20000);
                urlConnection.setReadTimeout(20000);
                out = new PrintWriter(urlConnection.getOutputStream());
                out.print(params);
                out.flush();
                // The first getResponseCode sends the request and waits for the status; the second
                // call reuses that cached code for the log line.
                urlConnection.getResponseCode();
                Log.i(TAG, "code：" + urlConnection.getResponseCode());
                in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                // getInputStream, called just above, throws IOException for HTTP statuses of 400
                // and up, which the IOException catch turns into "error".
                String line;
                // readLine drops line breaks, so a multi-line reply is joined into one string;
                // JSON parsing is unaffected because breaks between tokens are only whitespace.
                while ((line = in.readLine()) != null) {
                    result += line;
                }
            } catch (SocketTimeoutException e) {
                // SocketTimeoutException is an IOException, so Java requires this catch to come
                // before the next one; both paths return "error".
                e.printStackTrace();
                return "error";
            } catch (IOException e) {
                e.printStackTrace();
                return "error";
            } catch (Exception e) {
                // Any other exception, such as a runtime error raised by the platform, is only
                // printed; control reaches the end, where an empty result becomes "error" and a
                // partial one is returned as is.
                e.printStackTrace();
            } finally {
                // The finally block runs on every path, including the early "error" returns, and
                // closes the writer before the reader.
                try {
                    if (out != null) {
                        out.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            try {
                // The plain branch uses the base URLConnection and sets no timeouts, so the
                // platform defaults apply.
                URL url = new URL(urlString);
                URLConnection conn = url.openConnection();
                // 发送POST请求必须设置如下两行
                conn.setDoOutput(true);
                conn.setDoInput(true);
                // Caching is turned off so each POST reaches the server instead of a stored reply.
                conn.setUseCaches(false);
                conn.setRequestProperty("Connection", "Keep-Alive");
                conn.setRequestProperty("Charset", "UTF-8");
                conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                conn.setRequestProperty("accept", "application/json");
                // Getting the output stream opens the connection; the request is complete once the
                // flushed body is followed by getInputStream below.
                out = new PrintWriter(conn.getOutputStream());
                out.print(params);
                out.flush();
                in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String line;
                while ((line = in.readLine()) != null) {
                    result += line;
                }
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                return "error";
            } catch (IOException e) {
                e.printStackTrace();
                return "error";
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        // An empty body, from an empty reply or a swallowed exception, is reported as "error", so
        // callers never receive an empty string from this method.
        if (result != null && !result.equals("")) {
            return result;
        } else {
            return "error";
        }
    }

    /**
     * 功能简述：获取SSLContext类
     */
    public static SSLContext getSSLContext(Context context) {
        // Returns null when any step fails, such as a null context, a missing resource or an
        // unparsable certificate, because every exception is caught and only printed.
        SSLContext sslContext = null;
        try {
            // 以 raw 中打包的证书作为信任锚构建 TrustManager
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            // raw 中的证书须与服务器证书一致
            InputStream caInput = context.getResources().openRawResource(R.raw.telecomiot);
            Certificate ca;
            try {
                // The finally block closes the resource stream even when the certificate cannot be
                // parsed.
                ca = cf.generateCertificate(caInput);
            } finally {
                caInput.close();
            }
            // A new key store of the default type is loaded empty, with no source and no password,
            // and then holds only the one packaged certificate under the alias "ca".
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);
            // Trust managers built from this store accept only chains that lead to that
            // certificate, in place of the system trust roots, for connections using this context.
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            sslContext = SSLContext.getInstance("TLS");
            // No key managers and the default random source are passed, so the client presents no
            // certificate of its own.
            sslContext.init(null, tmf.getTrustManagers(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sslContext;
    }

}
