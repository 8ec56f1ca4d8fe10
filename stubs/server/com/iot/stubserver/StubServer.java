// Stand-in for the app's three back ends (the real platform cannot be reached): 8810 and 9091 over HTTPS
// (/iot/app/..., pages under /iot/iothtml/ and /iot/yinsiHtml/), 9090 over HTTPS for fire control (/xfyun/...),
// 8389 plain HTTP (pages). It keeps what the app sends in memory and answers each request
// from that store; what devices would report comes from seed.json beside this file, read once at start.
package com.iot.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    public static final int MAIN_PORT = 8810, OBD_PORT = 9091, FIRE_PORT = 9090, PAGE_PORT = 8389;
    public static final String KEYSTORE = "stubserver.p12", KEYSTORE_PASS = "stubpass", SEED = "seed.json";

    /** the store: table name -> rows */
    static final Map<String, List<JSONObject>> db = new HashMap<>();
    static final Map<String, String> vcodes = new HashMap<>();
    static final AtomicLong ids = new AtomicLong(1000);
    static final Map<String, Ep> APP = new HashMap<>(), FIRE = new HashMap<>();
    static Map<String, Ep> reg = APP;
    private static boolean started;
    private static final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();
    private static final List<HttpServer> servers = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("[stub] demo account: tel 13800000000, password demo1234");
        Thread.currentThread().join();
    }

    /** How many requests the stand-in is answering right now (the phone waits for them). */
    public static int inFlight() {
        return inFlight.get();
    }

    /** The code the last SMS to tel carried (as logged), while it is still unused; for tests. */
    public static String vcode(String tel) {
        synchronized (vcodes) { return vcodes.get(tel); }
    }

    /** A copy of the first stored row of table with key == value, or null; for tests. */
    public static JSONObject row(String table, String key, String value) {
        JSONObject r = find(table, key, value);
        return r == null ? null : copy(r);
    }

    /** Starts the four ports once per JVM; a port already in use (e.g. a stand-in started elsewhere) is skipped. */
    public static synchronized void start() throws Exception {
        if (started) return;
        File dir = locateDir();
        JSONObject seed = JSON.parseObject(new String(readAll(new FileInputStream(new File(dir, SEED))), StandardCharsets.UTF_8));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (String table : seed.keySet()) {
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : seed.getJSONArray(table)) rows.add((JSONObject) resolveDates(o));
            db.put(table, rows);
        }
        System.out.println("[stub] seeded " + db.size() + " tables from " + new File(dir, SEED) + " (today " + today + ")");
        table();
        SSLContext ssl = SSLContext.getInstance("TLS");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(new FileInputStream(new File(dir, KEYSTORE)), KEYSTORE_PASS.toCharArray());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, KEYSTORE_PASS.toCharArray());
        ssl.init(kmf.getKeyManagers(), null, null);
        for (int port : new int[]{MAIN_PORT, OBD_PORT, FIRE_PORT, PAGE_PORT}) {
            HttpServer s;
            try {
                if (port == PAGE_PORT) {
                    s = HttpServer.create(new InetSocketAddress(port), 0);
                } else {
                    HttpsServer hs = HttpsServer.create(new InetSocketAddress(port), 0);
                    hs.setHttpsConfigurator(new HttpsConfigurator(ssl));
                    s = hs;
                }
            } catch (BindException e) {
                System.out.println("[stub] port " + port + " already in use, left as it is");
                continue;
            }
            s.createContext("/", new Handler(port));
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            s.start();
            servers.add(s);
            System.out.println("[stub] listening on " + (port == PAGE_PORT ? "http" : "https") + "://127.0.0.1:" + port);
        }
        started = true;
    }

    /** Finds stubs/server: -Dstubserver.dir, else upwards from the working directory. */
    static File locateDir() {
        String p = System.getProperty("stubserver.dir");
        if (p != null) return new File(p);
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null; d = d.getParentFile()) {
            if (new File(d, SEED).isFile() && new File(d, KEYSTORE).isFile()) return d;
            File f = new File(d, "stubs/server");
            if (new File(f, SEED).isFile()) return f;
        }
        throw new IllegalStateException("stubs/server/" + SEED + " not found; set -Dstubserver.dir");
    }

    // ------------------------------------------------------------------ endpoint table
    static void table() {
        reg = APP;
        // account
        op("sendVcode", StubServer::sendVcode).open();
        op("checkLoginName", r -> find("users", "custName", r.s("loginName")) == null && find("users", "loginNo", r.s("loginName")) == null ? ok("用户名可用") : fail("用户名已存在")).open();
        op("register", StubServer::register).open();
        op("login", StubServer::login).open();
        op("resetPwd", StubServer::resetPwd).open();
        op("updatePassword", r -> {
            String old = first(r.p, "oldPwd", "oldpwd", "oldPassword"), pwd = first(r.p, "newpwd", "newPwd", "loginPwd", "password", "pwd");
            if (old != null && !old.equalsIgnoreCase(r.user.getString("loginPwd"))) return fail("原密码错误");
            if (pwd == null) return fail("请输入新密码");
            r.user.put("loginPwd", pwd);
            return ok("修改成功");
        });
        op("updateUser", r -> { merge(r.user, r.p, "custId", "token", "loginPwd", "loginNo", "tel", "custType", "loginType"); return ok("修改成功").fluentPut("responseObj", pub(r.user)); });
        op("deleteUser", r -> { rows("users").remove(r.user); return ok("账号已注销"); });
        obj("getVersion", "versions", "apkType").open();
        insert("insertAdvice", "advices", "id").def("inTime", "$now");
        op("loginCheck", r -> ok("已登录").fluentPut("responseObj", pub(r.user)));
        // home
        list("getNewsInfo", "news").open();
        list("getBanner", "banners").open();
        obj("getAdvertisement", "ads").open();
        op("getStatusDisplay", StubServer::statusDisplay);
        // devices
        op("selectEquipmentsByCustId", r -> ok("查询成功").fluentPut("responseList", withPlace(match("devices", r, "custId", "placeId", "deviceType"))));
        op("selectDeviceByDeviceType", r -> ok("查询成功").fluentPut("responseList", withPlace(match("devices", r, "custId", "deviceType"))));
        op("selectDeviceByPlaceId", r -> ok("查询成功").fluentPut("responseList", withPlace(match("devices", r, "custId", "placeId", "deviceType"))));
        op("selectDeviceNumByDeviceType", StubServer::deviceNum);
        list("selectDeviceType", "deviceTypes");
        list("selectProducer", "producers", "deviceSecType");
        op("insertDevice", StubServer::insertDevice);
        update("updateDevice", "devices", "deviceid", "deviceName", "installAddr", "placeId");
        delete("deleteDevice", "devices", "custId", "deviceId");
        op("checkIfImplement", StubServer::checkIfImplement);
        op("getDeviceDetails", r -> ok("查询成功").fluentPut("responseObj", own(r, "devices", "deviceid", r.s("deviceId"))));
        op("gasOperation", StubServer::gasOperation);
        op("openLock", StubServer::openLock);
        op("updatePushStatus", r -> deviceSet(r, "pushLevel", r.s("pushStatus"), "设置成功"));
        op("updateSosStatus", r -> { JSONObject d = own(r, "devices", "deviceid", r.s("deviceId")); return deviceSet(r, "sosStatus", d != null && "1".equals(d.getString("sosStatus")) ? "0" : "1", "设置成功"); });
        op("selectBraceletHistory", StubServer::braceletHistory);
        list("selectBraceletVersion", "braceletVersions", "deviceId");
        op("upgradeBraceletVersion", r -> own(r, "devices", "deviceid", r.s("deviceId")) == null ? fail("设备不存在") : ok("升级指令已下发"));
        // places and contacts
        op("selectSenceListMessage", StubServer::places);
        insert("insertSence", "places", "placeId").def("palceId", "$placeId").def("deviceNum", "0");
        update("updateSence", "places", "placeId|palceId", "placeName", "placeAddr", "latitude", "longitude", "regionCode", "remark", "manager", "managerPhone");
        delete("deleteSence", "places", "custId", "placeId");
        list("selectSencePerson", "persons", "placeId");
        list("selectSencePersonByCustId", "persons", "custId");
        insert("insertSencePerson", "persons", "id");
        delete("deleteSencePerson", "persons", "custId", "placeId", "personTel");
        list("getContacts", "persons", "carId");
        insert("addContacts", "persons", "id");
        delete("delContacts", "persons", "id");
        // geofences (bracelets)
        list("queryDeviceOperAreaByDeviceId", "fences", "deviceId");
        insert("insertDeviceOperArea", "fences", "id");
        delete("deleteDeviceOperAreaById", "fences", "id");
        // work orders
        op("createOrder", StubServer::createOrder);
        op("getOrderList", StubServer::orderList);
        op("updateOrder", r -> { JSONObject o = find("orders", "orderId", r.s("orderId")); if (o == null) return fail("工单不存在"); o.put("orderStatus", r.s("orderStatus")); o.put("approver", r.s("loginNo")); return ok("操作成功"); });
        // messages
        list("queryDeviceDate", "deviceMessages", "custId").desc("inDate");
        list("queryOperLog", "operLogs", "custId").desc("operTime");
        list("selectOperationInformation", "pushMessages", "custId").desc("inDate");
        op("selectMessageById", r -> { JSONObject m = find("deviceMessages", "id", r.s("id")); if (m == null) return fail("消息不存在"); JSONObject d = own(r, "devices", "deviceid", m.getString("deviceid")); JSONObject o = new JSONObject(); if (d != null) o.putAll(d); o.putAll(m); return ok("查询成功").fluentPut("responseObj", o); });
        // smart tasks
        list("getTaskList", "tasks", "custId", "znMode").into("returnList");
        op("getTaskDetails", r -> { JSONObject t = own(r, "tasks", "znId", r.s("znId")); return t == null ? fail("任务不存在") : ok("查询成功").fluentPut("responseObj", upper(t)); });
        insert("getCreateManual", "tasks", "znId").def("znMode", "3001"); // ManualAddActivity: 手动执行 (3001)
        op("executeManual", r -> { JSONObject t = own(r, "tasks", "znId", r.s("znId")); if (t == null) return fail("任务不存在"); log(r, t.getString("znName"), "执行任务"); return ok("执行成功"); });
        // enterprise sub-users (EnterpriseActivity)
        op("queryCustInfoByChnCode", r -> ok("查询成功").fluentPut("responseList", pubAll(match("users", r, "chnCode"))));
        op("addChnUser", r -> { if (find("users", "tel", r.s("tel")) != null) return fail("手机号已注册"); JSONObject u = copy(r.p); u.put("custId", "C" + ids.incrementAndGet()); u.put("loginNo", r.s("tel")); u.put("custType", "701"); rows("users").add(u); return ok("添加成功"); });
        delete("deleteCustInfo", "users", "custId");
        // move-car (挪车)
        list("getMoveCar", "moveCars", "custId");
        insert("addMoveCar", "moveCars", "ID");
        update("editMoveCar", "moveCars", "ID", "CAR_ID", "TEL", "REGION_CODE", "REGION_CODE_NAME", "carType");
        delete("delMoveCar", "moveCars", "custId", "ID");
        op("generateQrCode", r -> { JSONObject c = own(r, "moveCars", "ID", r.s("ID")); if (c == null) return fail("车辆不存在"); c.put("ERWM_URL", "https://localhost:8810/iot/iothtml/movecar.html?id=" + c.getString("ID")); c.put("DIM_URL", c.getString("ERWM_URL")); return ok("生成成功").fluentPut("responseObj", c); });
        list("getCarAbbreviation", "provinces");

        // ---- vehicle terminal (9091)
        op("getEquipment", StubServer::obdDevices);
        op("equipmentAdd", r -> { if (find("obdDevices", "deviceid", r.s("deviceid")) != null) return fail("设备已被绑定"); JSONObject d = store(r, "obdDevices", null); d.put("deviceStatus", "803"); d.put("deviceStatusName", "离线"); d.put("activeTime", now()); return ok("添加成功").fluentPut("responseObj", d); });
        delete("equipmentDel", "obdDevices", "custId", "deviceid");
        list("getBigSmallDevice", "obdTypes", "attrTypeId");
        list("getAutoLogos", "carLogos");
        op("getCar", StubServer::cars);
        insert("carAdd", "cars", "id").def("addTime", "$now");
        op("carDel", r -> { String id = first(r.p, "carId", "deviceid"); JSONObject c = own(r, "cars", "id", id); if (c == null) return fail("车辆不存在"); rows("cars").remove(c); for (JSONObject d : rows("obdDevices")) if (id.equals(d.getString("carId"))) d.remove("carId"); return ok("删除成功"); });
        op("editDeviceSelectedStatus", r -> { JSONObject d = own(r, "obdDevices", "deviceid", r.s("deviceid")); if (d == null || own(r, "cars", "id", r.s("carId")) == null) return fail("设备或车辆不存在"); d.put("carId", r.s("carId")); return ok("设置成功"); });
        obj("getCarSetUp", "carSetUps", "id");
        op("carSetUp", r -> { JSONObject s = find("carSetUps", "id", r.s("id")); if (s == null) rows("carSetUps").add(s = new JSONObject()); merge(s, r.p, "token", "custId"); return ok("设置成功"); });
        op("vehicleMaintenanceEcho", StubServer::maintenanceEcho);
        list("getMaintenanceRecord", "maintenance", "carId:id").desc("byTime");
        op("maintenanceMileageAdd", r -> { JSONObject m = store(r, "maintenance", "id"); JSONObject s = find("carSetUps", "id", r.s("carId")); if (s != null) { s.put("byPreMile", m.get("byMile")); s.put("byPreTime", m.get("byTime")); } return ok("添加成功"); });
        op("findTrajectory", StubServer::trajectory);
        op("getTripList", StubServer::trips);
        list("getAlarmList", "obdAlarms", "DEVICEID:deviceId").desc("warnTime").into("returnObj").wrap("list");
        op("getRealTimeCarCondition", r -> ok("查询成功").fluentPut("responseObj", match("carConditions", r, "deviceid")));
        list("historicalData", "detections", "DEVICEID:deviceid").desc("CHECK_TIME");
        list("getInstructions", "instructions", "deviceid").desc("downTime");
        for (String[] d : new String[][]{{"timeReportingInterval", "定时上报间隔设定"}, {"locationInformationQuery", "定位信息查询"}, {"readFaultCode", "读取故障码"},
                {"overspeedThreshold", "超速阈值设置"}, {"removeCarRoute", "清除车辆轨迹"}, {"removeCarMile", "清除车辆里程"}, {"restart", "重启"},
                {"fatigueDriving", "疲劳驾驶设置"}, {"shortMessageTransmission", "短信转发"}, {"doReads", "清除故障码"}, {"equipmentParameterQuery", "设备参数查询"},
                {"restoreFactorySettings", "恢复出厂设置"}, {"textInformationDelivery", "文本信息下发"}, {"temporaryPositionTrackingControl", "临时位置跟踪控制"},
                {"vehicleDetection", "车辆检测"}, {"removeTheAlarm", "解除报警"}}) {
            final String comm = d[1];
            op(d[0], r -> directive(r, comm));
        }
        list("findEnclosureList", "obdFences", "deviceId").into("returnList");
        insert("addEnclosure", "obdFences", "wLId");
        update("modifyEnclosureByWLId", "obdFences", "wLId", "name", "coreXY", "rMeter", "warnType", "areaType", "address");
        delete("removeEnclosure", "obdFences", "custId", "wLId");
        op("appNotificationStatus", r -> { JSONObject d = own(r, "obdDevices", "deviceid", r.s("deviceId")); return ok("查询成功").fluentPut("responseList", match("alertSettings", r, "CUSTID:custId")).fluentPut("smsCnt", d == null ? "0" : d.getString("smsCnt")).fluentPut("callCnt", d == null ? "0" : d.getString("callCnt")); });
        op("masterSwitchState", r -> { JSONObject d = own(r, "obdDevices", "deviceid", r.s("deviceId")); return d == null ? fail("设备不存在") : ok("查询成功").fluentPut("responseObj", new JSONObject().fluentPut("IS_APP", d.getString("IS_APP")).fluentPut("IS_SMS", d.getString("IS_SMS")).fluentPut("IS_CALL", d.getString("IS_CALL"))); });
        op("appAlarmSwitch", r -> obdSwitch(r, "IS_APP", "IsAPP"));
        op("messageAlarmSwitch", r -> obdSwitch(r, "IS_SMS", "IsSMS"));
        op("telAlarmSwitch", r -> obdSwitch(r, "IS_CALL", "IsCALL"));
        op("appAlarmSettings", r -> alarmSetting(r, "ISTZAPP", "IsTzAPP"));
        op("messageAlarmSettings", r -> alarmSetting(r, "ISTZSMS", "IsTzSMS"));
        op("telAlarmSettings", r -> alarmSetting(r, "ISTZCALL", "IsTzCALL"));
        op("getReceiveTel", StubServer::receiveTel);
        op("messageNumberSettings", r -> { r.user.put("receiveTel" + r.s("reType"), r.s("personId")); return ok("设置成功"); });
        op("getMileageStatistics", r -> ok("查询成功").fluentPut("responseObj", since(match("mileageStats", r, "custId"), "DAY", r.s("startTime"), true)));
        op("getOfflineStatistics", r -> ok("查询成功").fluentPut("responseObj", since(match("offlineStats", r, "custId"), "UPTIME", r.s("startTime"), true)));
        op("getStayStatistics", r -> ok("查询成功").fluentPut("responseObj", since(match("stayStats", r, "custId"), "UPTIME", r.s("startTime"), true)));
        for (String a : new String[]{"overspeedAnalysis", "powerOffAlarmStatistics", "rapidChangeAnalysis", "fuelConsumptionAnalysis", "fatigueDrivingAnalysis"}) {
            final String kind = a;
            op(a, r -> { List<JSONObject> l = new ArrayList<>(); for (JSONObject x : since(match("alarmStats", r, "custId", "typeId"), "WARNTIME", r.s("startTime"), false)) if (kind.equals(x.getString("kind"))) l.add(x); return ok("查询成功").fluentPut("returnObj", new JSONObject().fluentPut("list", page(r, l))); });
        }
        op("workingHoursStatistics", r -> workingHours(r, false));
        op("workingHoursStatisticsList", r -> workingHours(r, true));

        // ---- fire control (9090)
        reg = FIRE;
        op("sendVcode", StubServer::sendVcode).open();
        op("appLogin", StubServer::fireLogin).open();
        op("updatePass", StubServer::resetPwd).open();
        op("getVersion", r -> { JSONObject v = find("versions", "apkType", "1"); return fireOk("").fluentPutAll(v == null ? new JSONObject() : v); }).open();
        op("updateUser", r -> { JSONObject u = find("users", "loginNo", r.s("loginNo")); if (u == null) return fireFail("用户不存在"); u.put("custName", r.s("loginName")); return fireOk("修改成功"); });
        op("deleteUser", r -> { JSONObject u = find("users", "loginNo", r.s("loginNo")); if (u == null) return fireFail("用户不存在"); rows("users").remove(u); return fireOk("删除成功"); });
        insert("saveAddrvice", "advices", "id").def("inTime", "$now");
        op("getPlaceList", StubServer::firePlaces);
        op("addPlace", r -> { JSONObject p = store(r, "firePlaces", "placeId"); return fireOk("添加成功").fluentPut("placeId", p.getString("placeId")); });
        delete("deletePlace", "firePlaces", "telphone", "placeId");
        op("getDeviceList", StubServer::fireDevices);
        update("updateDevice", "fireDevices", "deviceId", "installAddr", "placeId", "placeName");
        op("addDevice", r -> { if (find("fireDevices", "deviceId", r.s("deviceId")) != null) return fireFail("设备已存在"); JSONObject d = store(r, "fireDevices", null); d.put("installAddr", r.s("deviceAddr")); d.put("deviceType", "烟感"); d.put("deviceStatus", "未激活"); d.put("installDate", now()); return fireOk("添加成功"); });
        delete("delDevice", "fireDevices", "telphone", "deviceId");
        op("ifFire", StubServer::ifFire);
        op("getMuffling", r -> { JSONObject d = find("fireDevices", "deviceId", r.s("deviceId")); if (d == null) return fireFail("设备不存在"); d.put("muffling", "1"); return fireOk("消音成功"); });
        list("getPersonList", "firePersons", "placeId").into("personList");
        op("getPersonHis", r -> { Map<String, JSONObject> m = new LinkedHashMap<>(); for (JSONObject p : rows("firePersons")) if (r.user.getString("tel").equals(p.getString("telphone"))) m.put(p.getString("personTel"), p); return fireOk("").fluentPut("getHisPerson", new ArrayList<>(m.values())); });
        insert("addPerson", "firePersons", "id");
        delete("delPerson", "firePersons", "telphone", "placeId", "personTel");
        list("getDeviceWarnInfoList", "fireMessages", "telphone", "type").desc("happenTime").into("getDeviceWarnInfoList");
        op("updateFireState", r -> { JSONObject m = find("fireMessages", "logId", r.s("id")); if (m == null) return fireFail("消息不存在"); m.put("dealResult", r.s("type")); m.put("stateName", "1".equals(r.s("type")) ? "真实火警" : "2".equals(r.s("type")) ? "误报" : "测试"); return fireOk("确认成功"); });
        list("getPushList", "firePush", "telphone").desc("in_date").into("getPushList");
    }

    // ------------------------------------------------------------------ generic endpoints
    interface Fn { JSONObject run(Req r); }

    static final class Ep {
        String kind, table, idKey, field, wrap, desc;
        String[] keys;
        Fn fn;
        boolean open, fire = reg == FIRE;
        final Map<String, Object> defs = new LinkedHashMap<>();
        Ep into(String f) { field = f; return this; }
        Ep wrap(String w) { wrap = w; return this; }
        Ep desc(String k) { desc = k; return this; }
        Ep def(String k, Object v) { defs.put(k, v); return this; }
        Ep open() { open = true; return this; }

        JSONObject run(Req r) {
            switch (kind) {
                case "list": {
                    List<JSONObject> l = match(table, r, keys);
                    if (desc != null) l.sort((a, b) -> String.valueOf(b.get(desc)).compareTo(String.valueOf(a.get(desc))));
                    Object v = page(r, l);
                    if (wrap != null) v = new JSONObject().fluentPut(wrap, v);
                    return (fire ? fireOk("") : ok("查询成功")).fluentPut(field != null ? field : "responseList", v);
                }
                case "obj": {
                    List<JSONObject> l = match(table, r, keys);
                    if (l.isEmpty()) return fire ? fireFail("暂无数据") : fail("暂无数据");
                    return (fire ? fireOk("") : ok("查询成功")).fluentPut(field != null ? field : "responseObj", l.get(0));
                }
                case "insert": {
                    JSONObject row = store(r, table, idKey);
                    for (Map.Entry<String, Object> e : defs.entrySet()) {
                        Object v = e.getValue();
                        if (v instanceof String && ((String) v).startsWith("$")) v = "$now".equals(v) ? now() : row.get(((String) v).substring(1));
                        if (!has(row, e.getKey())) row.put(e.getKey(), v);
                    }
                    return fire ? fireOk("添加成功") : ok("添加成功").fluentPut(field != null ? field : "responseObj", row);
                }
                case "update": {
                    String[] alt = idKey.split("\\|");
                    JSONObject row = own(r, table, alt[0], first(r.p, alt));
                    if (row == null) return fire ? fireFail("记录不存在") : fail("记录不存在");
                    for (String k : keys) if (r.p.containsKey(k) || get(r.p, k) != null) row.put(k, get(r.p, k));
                    return fire ? fireOk("修改成功") : ok("修改成功").fluentPut("responseObj", row);
                }
                case "delete": {
                    List<JSONObject> l = match(table, r, keys);
                    boolean given = false;
                    for (String k : keys) if (!k.equals("custId") && !k.equals("telphone") && has(r.p, k)) given = true;
                    if (!given || l.isEmpty()) return fire ? fireFail("记录不存在") : fail("记录不存在");
                    rows(table).removeAll(l);
                    return fire ? fireOk("删除成功") : ok("删除成功");
                }
                default:
                    return fn.run(r);
            }
        }
    }

    static Ep add(String kind, String name, String table, String... keys) {
        Ep e = new Ep();
        e.kind = kind; e.table = table; e.keys = keys;
        reg.put(name, e);
        return e;
    }

    /** rows of table whose keys equal the request's values ("rowKey:requestKey" when the names differ) */
    static Ep list(String name, String table, String... keys) { return add("list", name, table, keys); }
    static Ep obj(String name, String table, String... keys) { return add("obj", name, table, keys); }
    /** stores the request body as a new row, with a fresh id under idKey and the owner */
    static Ep insert(String name, String table, String idKey) { Ep e = add("insert", name, table); e.idKey = idKey; return e; }
    /** finds the caller's row by idKey ("a|b": sent as a or b) and copies the given fields from the request */
    static Ep update(String name, String table, String idKey, String... fields) { Ep e = add("update", name, table, fields); e.idKey = idKey; return e; }
    /** removes the caller's rows matching the keys (at least one key besides the owner must be sent) */
    static Ep delete(String name, String table, String... keys) { return add("delete", name, table, keys); }
    static Ep op(String name, Fn fn) { Ep e = add("op", name, null); e.fn = fn; return e; }

    static final class Req {
        String name;
        JSONObject p;
        JSONObject user;
        boolean fire;
        String s(String k) { Object v = get(p, k); return v == null ? null : String.valueOf(v); }
    }

    /** the owner's key on each table: custId for the main back ends, the owner's tel for fire control */
    static String ownerKey(String table) { return table.startsWith("fire") ? "telphone" : "custId"; }

    static String owner(Req r, String table) {
        if (r.user == null) return null;
        return table.startsWith("fire") ? r.user.getString("tel") : r.user.getString("custId");
    }

    static List<JSONObject> match(String table, Req r, String... keys) {
        List<JSONObject> out = new ArrayList<>();
        outer:
        for (JSONObject row : rows(table)) {
            for (String k : keys) {
                String rowKey = k.contains(":") ? k.substring(0, k.indexOf(':')) : k;
                String reqKey = k.contains(":") ? k.substring(k.indexOf(':') + 1) : k;
                String want = reqKey.equals(ownerKey(table)) || reqKey.equals("CUSTID") ? owner(r, table) : r.s(reqKey);
                if (want == null || want.isEmpty()) continue;
                Object have = get(row, rowKey);
                if (have == null || !want.equals(String.valueOf(have))) continue outer;
            }
            out.add(row);
        }
        return out;
    }

    static JSONObject store(Req r, String table, String idKey) {
        JSONObject row = copy(r.p);
        row.remove("token");
        if (idKey != null && !has(row, idKey)) row.put(idKey, String.valueOf(ids.incrementAndGet()));
        if (r.user != null) row.put(ownerKey(table), owner(r, table));
        rows(table).add(row);
        return row;
    }

    /** the caller's row of table with key == value */
    static JSONObject own(Req r, String table, String key, String value) {
        for (JSONObject row : rows(table)) {
            Object v = get(row, key);
            if (v != null && String.valueOf(v).equals(value)) {
                Object o = row.get(ownerKey(table));
                if (o == null || r.user == null || o.equals(owner(r, table))) return row;
            }
        }
        return null;
    }

    static List<JSONObject> page(Req r, List<JSONObject> l) {
        String p = r.s("page");
        if (p == null || p.isEmpty()) return l;
        int page = Math.max(1, Integer.parseInt(p.trim()));
        String size = first(r.p, "limit", "rows");
        int n = size == null || size.isEmpty() ? 10 : Integer.parseInt(size.trim());
        int from = Math.min(l.size(), (page - 1) * n);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + n)));
    }

    // ------------------------------------------------------------------ account
    static JSONObject sendVcode(Req r) {
        String tel = first(r.p, "tel", "telphone", "phoneNo");
        if (tel == null || tel.isEmpty()) return r.fire ? fireFail("请输入手机号") : fail("请输入手机号");
        String use = r.s("usingFor");
        if ("register".equals(use) && find("users", "tel", tel) != null) return fail("该手机号已注册");
        if ("resetPwd".equals(use) && find("users", "tel", tel) == null) return fail("该手机号未注册");
        String code = String.format("%06d", new Random().nextInt(1000000));
        synchronized (vcodes) { vcodes.put(tel, code); }
        System.out.println("[stub] SMS to " + tel + ": verification code " + code + (use == null ? "" : " (" + use + ")"));
        return r.fire ? fireOk("发送成功") : ok("验证码已发送");
    }

    static boolean checkVcode(String tel, String code) {
        synchronized (vcodes) {
            return code != null && code.equals(vcodes.get(tel)) && vcodes.remove(tel) != null;
        }
    }

    static JSONObject register(Req r) {
        String tel = first(r.p, "tel", "telphone", "loginNo");
        if (tel == null || tel.isEmpty()) return fail("请输入手机号");
        if (find("users", "tel", tel) != null) return fail("该手机号已注册");
        if (!checkVcode(tel, first(r.p, "vcode", "verificationCode", "code"))) return fail("验证码错误");
        JSONObject u = copy(r.p);
        u.remove("vcode");
        u.put("tel", tel);
        u.put("loginNo", tel);
        u.put("loginPwd", first(r.p, "loginPwd", "password", "passWord", "pwd", "md5Pwd"));
        u.put("custId", "C" + ids.incrementAndGet());
        if (!has(u, "custType")) u.put("custType", "701");
        if (!has(u, "loginType")) u.put("loginType", "301");
        rows("users").add(u);
        return ok("注册成功");
    }

    static JSONObject login(Req r) {
        String tel = first(r.p, "tel", "loginNo", "telphone");
        String pwd = first(r.p, "loginPwd", "password", "passWord", "pwd", "md5Pwd");
        JSONObject u = find("users", "tel", tel);
        if (u == null || pwd == null || !pwd.equalsIgnoreCase(u.getString("loginPwd"))) return fail("手机号或密码错误");
        u.put("token", UUID.randomUUID().toString().replace("-", ""));
        return ok("登录成功").fluentPut("responseObj", pub(u)).fluentPut("token", u.getString("token"));
    }

    static JSONObject fireLogin(Req r) {
        JSONObject u = find("users", "tel", r.s("telphone"));
        if (u == null || r.s("password") == null || !r.s("password").equalsIgnoreCase(u.getString("loginPwd"))) return fireFail("手机号或密码错误");
        u.put("token", UUID.randomUUID().toString().replace("-", ""));
        return fireOk("登录成功").fluentPutAll(pub(u));
    }

    static JSONObject resetPwd(Req r) {
        String tel = first(r.p, "tel", "phoneNo", "loginNo");
        JSONObject u = find("users", "tel", tel);
        if (u == null) return r.fire ? fireFail("该手机号未注册") : fail("该手机号未注册");
        if (!checkVcode(tel, first(r.p, "vcode", "verificationCode", "code"))) return r.fire ? fireFail("验证码错误") : fail("验证码错误");
        u.put("loginPwd", first(r.p, "loginPwd", "password", "passWord", "newPwd", "pwd", "md5Pwd"));
        u.remove("token");
        return r.fire ? fireOk("修改成功") : ok("密码重置成功");
    }

    /** a user as the app may see it: without the password hash */
    static JSONObject pub(JSONObject u) {
        JSONObject o = copy(u);
        o.remove("loginPwd");
        return o;
    }

    static List<JSONObject> pubAll(List<JSONObject> l) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject u : l) out.add(pub(u));
        return out;
    }

    // ------------------------------------------------------------------ main back end (8810)
    static List<JSONObject> withPlace(List<JSONObject> devices) {
        for (JSONObject d : devices) {
            JSONObject p = find("places", "placeId", d.getString("placeId"));
            if (p != null) d.put("placeName", p.getString("placeName"));
        }
        return devices;
    }

    static JSONObject places(Req r) {
        List<JSONObject> l = match("places", r, "custId");
        for (JSONObject p : l) {
            int n = 0;
            for (JSONObject d : rows("devices")) if (p.getString("placeId").equals(d.getString("placeId"))) n++;
            p.put("deviceNum", String.valueOf(n));
        }
        return ok("查询成功").fluentPut("responseList", l);
    }

    static JSONObject statusDisplay(Req r) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject d : withPlace(match("devices", r, "custId"))) {
            JSONObject p = find("places", "placeId", d.getString("placeId"));
            l.add(new JSONObject().fluentPut("DEVICEID", d.getString("deviceid")).fluentPut("DEVICE_TYPE", d.getString("deviceTypeName"))
                    .fluentPut("DEVICE_STATUS", d.getString("deviceStatus")).fluentPut("PLACE_NAME", d.getString("placeName"))
                    .fluentPut("PLACE_ADDR", p == null ? d.getString("installAddr") : p.getString("placeAddr")));
        }
        return ok("查询成功").fluentPut("responseList", l);
    }

    static JSONObject deviceNum(Req r) {
        Map<String, JSONObject> m = new LinkedHashMap<>();
        for (JSONObject d : match("devices", r, "custId")) {
            JSONObject c = m.get(d.getString("deviceType"));
            if (c == null) m.put(d.getString("deviceType"), c = new JSONObject().fluentPut("deviceTypeId", d.getString("deviceType"))
                    .fluentPut("deviceTypeName", d.getString("deviceTypeName")).fluentPut("deviceNum", 0));
            c.put("deviceNum", c.getIntValue("deviceNum") + 1);
        }
        return ok("查询成功").fluentPut("responseList", new ArrayList<>(m.values()));
    }

    static JSONObject insertDevice(Req r) {
        String id = first(r.p, "deviceId", "deviceid");
        if (id == null || id.isEmpty()) return fail("请输入设备编号");
        if (find("devices", "deviceid", id) != null) return fail("设备已被绑定");
        JSONObject d = store(r, "devices", null);
        d.remove("deviceId");
        d.put("deviceid", id);
        d.put("installAddr", first(r.p, "deviceAddr", "installAddr"));
        d.put("deviceStatus", "未激活");
        for (JSONObject t : rows("deviceTypes")) {
            if (t.getString("typeId").equals(d.getString("deviceType"))) {
                d.put("deviceTypeName", t.getString("typeName"));
                for (Object o : t.getJSONArray("subsets")) {
                    JSONObject s = (JSONObject) o;
                    if (s.getString("deviceSecType").equals(d.getString("deviceSecType"))) {
                        d.put("deviceSecTypeName", s.getString("pdName"));
                        d.put("deviceSecUrl", s.getString("iconUrl"));
                        d.put("deviceModel", s.getString("model"));
                    }
                }
            }
        }
        JSONObject prod = find("producers", "producerId", d.getString("producer"));
        return ok("添加成功").fluentPut("responseObj", new JSONObject().fluentPut("producerId", d.getString("producer"))
                .fluentPut("producerName", prod == null ? null : prod.getString("producerName")).fluentPut("deviceid", id));
    }

    /** canExecute for a lock: the device's own setting, overridden by the caller's latest work order on it */
    static String canExecute(Req r, JSONObject d) {
        String c = d.getString("canExecute") == null ? "1" : d.getString("canExecute");
        for (JSONObject o : rows("orders")) {
            if (d.getString("deviceid").equals(get(o, "deviceid")) && r.user.getString("tel").equals(o.getString("loginNo"))) {
                String s = o.getString("orderStatus");
                c = "801".equals(s) ? "-1" : "802".equals(s) ? "1" : c;
            }
        }
        return c;
    }

    static JSONObject checkIfImplement(Req r) {
        JSONObject d = own(r, "devices", "deviceid", r.s("deviceId"));
        if (d == null) return fail("设备不存在");
        withPlace(java.util.Collections.singletonList(d));
        List<JSONObject> points = new ArrayList<>();
        for (JSONObject t : rows("tracks")) if (d.getString("deviceid").equals(t.getString("deviceid"))) points.add(t);
        points.sort((a, b) -> b.getString("inDate").compareTo(a.getString("inDate")));
        return ok("查询成功").fluentPut("responseObj", d).fluentPut("responseList", points).fluentPut("canExecute", canExecute(r, d));
    }

    static JSONObject gasOperation(Req r) {
        JSONObject d = own(r, "devices", "deviceid", r.s("deviceId"));
        if (d == null) return fail("设备不存在");
        if ("未激活".equals(d.getString("deviceStatus")) || "离线".equals(d.getString("deviceStatus"))) return fail("设备" + d.getString("deviceStatus") + "，无法操作");
        String op = r.s("operation");
        if ("1030405".equals(op)) d.put("doorStatus", "1");
        else if ("1030406".equals(op)) d.put("doorStatus", "0");
        else if (!"1030407".equals(op)) return fail("未知操作");
        log(r, d.getString("deviceName"), "1030405".equals(op) ? "关阀" : "1030406".equals(op) ? "开阀" : "远程自检");
        return ok("操作成功");
    }

    static JSONObject openLock(Req r) {
        JSONObject d = own(r, "devices", "deviceid", r.s("deviceId"));
        if (d == null) return fail("设备不存在");
        if ("未激活".equals(d.getString("deviceStatus")) || "离线".equals(d.getString("deviceStatus"))) return fail("设备" + d.getString("deviceStatus"));
        if (!"1".equals(canExecute(r, d))) return fail("无开锁权限，请先申请工单");
        log(r, d.getString("deviceName"), "远程开锁");
        return ok("开锁成功");
    }

    static JSONObject deviceSet(Req r, String field, String value, String msg) {
        JSONObject d = own(r, "devices", "deviceid", r.s("deviceId"));
        if (d == null) return fail("设备不存在");
        d.put(field, value);
        return ok(msg);
    }

    static void log(Req r, String deviceName, String operType) {
        rows("operLogs").add(new JSONObject().fluentPut("custId", r.user.getString("custId")).fluentPut("deviceName", deviceName)
                .fluentPut("operTime", String.valueOf(System.currentTimeMillis())).fluentPut("operType", operType).fluentPut("custName", r.user.getString("custName")));
    }

    static JSONObject braceletHistory(Req r) {
        if (own(r, "devices", "deviceid", r.s("deviceId")) == null) return fail("设备不存在");
        String day;
        try {
            day = String.format("%04d-%02d-%02d", Integer.parseInt(r.s("year")), Integer.parseInt(r.s("month")), Integer.parseInt(r.s("day")));
        } catch (RuntimeException e) {
            return fail("日期错误");
        }
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject t : rows("tracks")) if (r.s("deviceId").equals(t.getString("deviceid")) && t.getString("inDate").startsWith(day)) l.add(t);
        l.sort((a, b) -> a.getString("inDate").compareTo(b.getString("inDate")));
        return ok("查询成功").fluentPut("responseList", l);
    }

    static JSONObject createOrder(Req r) {
        JSONObject d = own(r, "devices", "deviceid", first(r.p, "deviceid", "deviceId"));
        if (d == null) return fail("设备不存在");
        JSONObject o = store(r, "orders", "orderId");
        o.put("deviceid", d.getString("deviceid"));
        o.put("deviceName", d.getString("deviceName"));
        o.put("orderStatus", "801");
        o.put("createPerson", r.user.getString("tel"));
        o.put("createTime", now());
        if (!has(o, "loginNo")) o.put("loginNo", r.user.getString("tel"));
        return ok("工单已提交");
    }

    static JSONObject orderList(Req r) {
        boolean approver = "302".equals(r.user.getString("loginType"));
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : rows("orders")) {
            if (has(r.p, "orderStatus") && !r.s("orderStatus").equals(o.getString("orderStatus"))) continue;
            if (!(approver && r.user.getString("custId").equals(o.getString("custId"))) && !r.user.getString("tel").equals(o.getString("loginNo"))) continue;
            l.add(o);
        }
        l.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
        return ok("查询成功").fluentPut("responseList", page(r, l));
    }

    static JSONObject upper(JSONObject t) {
        JSONObject o = new JSONObject();
        for (Map.Entry<String, Object> e : t.entrySet()) o.put(e.getKey().toUpperCase(), e.getValue());
        return o;
    }

    // ------------------------------------------------------------------ vehicle terminal (9091)
    static JSONObject obdDevices(Req r) {
        List<JSONObject> l = match("obdDevices", r, "custId");
        String want = r.s("deviceid");
        if (want != null && !want.isEmpty()) {
            List<JSONObject> one = new ArrayList<>();
            for (JSONObject d : l) if (want.equals(d.getString("deviceid"))) one.add(d);
            if (!one.isEmpty()) { l.removeAll(one); one.addAll(l); l = one; }
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : l) {
            JSONObject o = copy(d);
            JSONObject car = d.getString("carId") == null ? null : find("cars", "id", d.getString("carId"));
            if (car != null) o.put("children", copy(car).fluentPut("isCurrentCar", "1"));
            out.add(o);
        }
        return ok("查询成功").fluentPut("responseList", out);
    }

    static JSONObject cars(Req r) {
        JSONObject d = own(r, "obdDevices", "deviceid", r.s("deviceid"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : match("cars", r, "custId")) {
            JSONObject o = copy(c);
            o.put("isCurrentCar", d != null && c.getString("id").equals(d.getString("carId")) ? "1" : "0");
            JSONObject logo = find("carLogos", "brandId", c.getString("carBrand"));
            if (logo != null) o.put("imageUrl", logo.getString("imageUrl"));
            out.add(o);
        }
        return ok("查询成功").fluentPut("responseList", out);
    }

    static JSONObject maintenanceEcho(Req r) {
        JSONObject car = own(r, "cars", "id", r.s("id"));
        if (car == null) return fail("请先设置默认车辆").fluentPut("returnCode", "4");
        JSONObject s = find("carSetUps", "id", car.getString("id"));
        JSONObject d = own(r, "obdDevices", "deviceid", r.s("deviceid"));
        if (s == null) return fail("请先完成保养设置").fluentPut("returnCode", "4");
        double total = d == null ? 0 : d.getDoubleValue("tatalMile");
        double remain = s.getDoubleValue("byPreMile") + s.getDoubleValue("byMile") - total;
        long days = 0;
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(s.getString("byPreTime")));
            c.add(Calendar.MONTH, s.getIntValue("byCycle"));
            days = (c.getTimeInMillis() - System.currentTimeMillis()) / 86400000L;
        } catch (Exception ignored) {
        }
        JSONObject logo = find("carLogos", "brandId", car.getString("carBrand"));
        JSONObject o = new JSONObject().fluentPut("imageUrl", logo == null ? null : logo.getString("imageUrl")).fluentPut("carNo", car.getString("carNo"))
                .fluentPut("remainingMileage", String.valueOf((long) remain)).fluentPut("daysRemaining", String.valueOf(days))
                .fluentPut("byPreMile", s.getString("byPreMile")).fluentPut("byPreTime", s.getString("byPreTime")).fluentPut("totalMileage", String.valueOf((long) total));
        return ok("查询成功").fluentPut("responseObj", o);
    }

    static JSONObject trajectory(Req r) {
        String from = r.s("startTime"), to = r.s("endTime");
        JSONObject locus = new JSONObject();
        locus.put("tDeviceLocationDataList", between(rows("obdPoints"), r.s("deviceId"), "upTime", from, to));
        locus.put("stayPoint", between(rows("stayPoints"), r.s("deviceId"), "startTime", from, to));
        locus.put("brakeCntAndUrgenSpeedUp", between(rows("harshEvents"), r.s("deviceId"), "warnTime", from, to));
        return ok("查询成功").fluentPut("returnObj", locus);
    }

    static List<JSONObject> between(List<JSONObject> rows, String deviceId, String timeKey, String from, String to) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject p : rows) {
            String t = p.getString(timeKey);
            if (!String.valueOf(deviceId).equals(p.getString("deviceid")) || t == null) continue;
            if (from != null && !from.trim().isEmpty() && t.compareTo(norm(from)) < 0) continue;
            if (to != null && !to.trim().isEmpty() && t.compareTo(norm(to)) > 0) continue;
            l.add(p);
        }
        l.sort((a, b) -> a.getString(timeKey).compareTo(b.getString(timeKey)));
        return l;
    }

    /** "2024/1/5 8:00:00", "2024-1-5" ... -> "2024-01-05 08:00:00" so times compare as text */
    static String norm(String t) {
        Matcher m = Pattern.compile("(\\d{4})\\D(\\d{1,2})\\D(\\d{1,2})(?:\\s+(\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?)?").matcher(t.trim());
        if (!m.find()) return t.trim();
        String s = String.format("%s-%02d-%02d", m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        if (m.group(4) == null) return s;
        return s + String.format(" %02d:%02d:%02d", Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5)), m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
    }

    static JSONObject trips(Req r) {
        String day = norm(String.valueOf(r.s("inTime")));
        List<JSONObject> l = new ArrayList<>();
        double mile = 0, oil = 0, dur = 0, cost = 0;
        for (JSONObject t : rows("trips")) {
            if (!String.valueOf(r.s("deviceId")).equals(t.getString("deviceid")) || !t.getString("startTime").startsWith(day)) continue;
            l.add(copy(t).fluentPut("startTime", t.getString("startTime").substring(11)).fluentPut("endTime", t.getString("endTime").substring(11))); // the app prefixes the day
            mile += t.getDoubleValue("mile");
            oil += t.getDoubleValue("oilConsume");
            dur += t.getDoubleValue("driveDuration");
            cost += t.getDoubleValue("cost");
        }
        l.sort((a, b) -> a.getString("startTime").compareTo(b.getString("startTime")));
        JSONObject trip = new JSONObject().fluentPut("mile", round(mile)).fluentPut("oilConsume", round(oil)).fluentPut("driveDuration", round(dur))
                .fluentPut("consumptionToday", round(cost)).fluentPut("tRouteInfoList", l);
        return ok("查询成功").fluentPut("returnObj", trip);
    }

    static String round(double v) { return String.valueOf(Math.round(v * 10) / 10.0); }

    static JSONObject directive(Req r, String comm) {
        JSONObject d = own(r, "obdDevices", "deviceid", first(r.p, "deviceid", "deviceId"));
        if (d == null) return fail("设备不存在");
        String pwd = r.s("loginPwd");
        if (pwd != null && !pwd.equalsIgnoreCase(r.user.getString("loginPwd"))) return fail("密码错误");
        JSONObject row = store(r, "instructions", "id");
        row.remove("loginPwd");
        row.put("deviceid", d.getString("deviceid"));
        row.put("commName", comm);
        row.put("commandStatus", "已下发");
        if (!has(row, "downTime")) row.put("downTime", now());
        return ok("指令发送成功");
    }

    static JSONObject obdSwitch(Req r, String field, String reqKey) {
        JSONObject d = own(r, "obdDevices", "deviceid", r.s("deviceId"));
        if (d == null) return fail("设备不存在");
        d.put(field, r.s(reqKey));
        return ok("设置成功");
    }

    /** the customer's contacts as ContactSelectionActivity reads them: ID, personTel, STATUS 2 = receives this reType's alarms */
    static JSONObject receiveTel(Req r) {
        List<String> chosen = java.util.Arrays.asList(String.valueOf(r.user.getString("receiveTel" + r.s("reType"))).split(","));
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject p : match("persons", r, "custId")) l.add(copy(p).fluentPut("ID", p.getString("id")).fluentPut("STATUS", chosen.contains(p.getString("id")) ? 2 : 1));
        return ok("查询成功").fluentPut("responseObj", l);
    }

    static JSONObject alarmSetting(Req r, String field, String reqKey) {
        JSONObject s = null;
        for (JSONObject a : match("alertSettings", r, "CUSTID:custId")) if (a.getString("WARNTYPEID").equals(r.s("warnTypeId"))) s = a;
        if (s == null) return fail("报警类型不存在");
        s.put(field, r.s(reqKey));
        return ok("设置成功");
    }

    /** rows whose time key is on/after start (sameDay: only that day) */
    static List<JSONObject> since(List<JSONObject> l, String key, String start, boolean sameDay) {
        if (start == null || start.trim().isEmpty()) return l;
        String s = norm(start);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : l) {
            String t = x.getString(key);
            if (t == null) continue;
            if (sameDay ? t.startsWith(s.substring(0, 10)) : t.compareTo(s) >= 0) out.add(x);
        }
        return out;
    }

    static JSONObject workingHours(Req r, boolean list) {
        List<JSONObject> l = between(rows("workRecords"), r.s("deviceId"), "startTime", r.s("startTime"), r.s("endTime"));
        if (list) return ok("查询成功").fluentPut("responseObj", new JSONObject().fluentPut("list", page(r, l)));
        JSONObject d = own(r, "obdDevices", "deviceid", r.s("deviceId"));
        double miles = 0; long secs = 0; // duration: whole seconds, as the app formats it (DateUtil.equipmentTime)
        for (JSONObject w : l) { miles += w.getDoubleValue("mile"); secs += w.getLongValue("duration"); }
        return ok("查询成功").fluentPut("responseObj", new JSONObject().fluentPut("MILES", round(miles)).fluentPut("DRIVEDURATIONS", secs)
                .fluentPut("IMEIS", d == null ? null : d.getString("imei")).fluentPut("DEVICENAMES", d == null ? null : d.getString("deviceName")));
    }

    // ------------------------------------------------------------------ fire control (9090)
    static final String[] FIRE_STATUS = {"", "火警", "故障", "正常", "离线", "未激活"};

    static JSONObject firePlaces(Req r) {
        List<JSONObject> l = match("firePlaces", r, "telphone");
        for (JSONObject p : l) {
            int[] n = new int[6];
            for (JSONObject d : rows("fireDevices")) if (p.getString("placeId").equals(d.getString("placeId"))) n[statusCode(d.getString("deviceStatus"))]++;
            int s = n[1] > 0 ? 1 : n[2] > 0 ? 2 : n[4] > 0 ? 4 : 3;
            p.put("statusp", String.valueOf(s));
            p.put("countStatus", String.valueOf(n[s]));
        }
        return fireOk("").fluentPut("getPlaceList", page(r, l));
    }

    static int statusCode(String label) {
        for (int i = 1; i < FIRE_STATUS.length; i++) if (FIRE_STATUS[i].equals(label)) return i;
        return 3;
    }

    static JSONObject fireDevices(Req r) {
        List<JSONObject> l = new ArrayList<>();
        String status = r.s("deviceStatus"), muhu = r.s("muhuId");
        for (JSONObject d : match("fireDevices", r, "telphone", "placeId")) {
            if (status != null && !status.isEmpty() && !String.valueOf(statusCode(d.getString("deviceStatus"))).equals(status)) continue;
            if (muhu != null && !muhu.isEmpty() && !d.getString("deviceId").contains(muhu)) continue;
            JSONObject p = find("firePlaces", "placeId", d.getString("placeId"));
            if (p != null) d.put("placeName", p.getString("placeName"));
            l.add(d);
        }
        return fireOk("").fluentPut("getDeviceList", page(r, l));
    }

    static JSONObject ifFire(Req r) {
        int[] n = new int[6];
        for (JSONObject d : match("fireDevices", r, "telphone")) n[statusCode(d.getString("deviceStatus"))]++;
        return fireOk("").fluentPut("isFire", n[1] > 0 ? "1" : n[2] > 0 ? "2" : n[4] > 0 ? "4" : "0");
    }

    // ------------------------------------------------------------------ envelopes and helpers
    static JSONObject ok(String msg) { return new JSONObject(true).fluentPut("returnCode", "1").fluentPut("returnMsg", msg); }
    static JSONObject fail(String msg) { return new JSONObject(true).fluentPut("returnCode", "0").fluentPut("returnMsg", msg); }
    static JSONObject fireOk(String msg) { return new JSONObject(true).fluentPut("isSuccess", "1").fluentPut("errorText", msg); }
    static JSONObject fireFail(String msg) { return new JSONObject(true).fluentPut("isSuccess", "0").fluentPut("errorText", msg); }

    static List<JSONObject> rows(String table) {
        List<JSONObject> l = db.get(table);
        if (l == null) db.put(table, l = new ArrayList<>());
        return l;
    }

    static JSONObject find(String table, String key, String value) {
        if (value == null) return null;
        for (JSONObject row : rows(table)) {
            Object v = get(row, key);
            if (v != null && String.valueOf(v).equals(value)) return row;
        }
        return null;
    }

    /** key lookup that ignores case (deviceId / deviceid, coreXY / coreXy) */
    static Object get(JSONObject o, String key) {
        if (o.containsKey(key)) return o.get(key);
        for (Map.Entry<String, Object> e : o.entrySet()) if (e.getKey().equalsIgnoreCase(key)) return e.getValue();
        return null;
    }

    static boolean has(JSONObject o, String key) {
        Object v = get(o, key);
        return v != null && !String.valueOf(v).isEmpty();
    }

    static String first(JSONObject o, String... keys) {
        for (String k : keys) if (has(o, k)) return String.valueOf(get(o, k));
        return null;
    }

    static JSONObject copy(JSONObject o) { return JSON.parseObject(o.toJSONString()); }

    static void merge(JSONObject into, JSONObject from, String... skip) {
        List<String> s = java.util.Arrays.asList(skip);
        for (Map.Entry<String, Object> e : from.entrySet()) if (!s.contains(e.getKey()) && e.getValue() != null) into.put(e.getKey(), e.getValue());
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** seed values "@-1d 08:30:00" become that time relative to today; "@-1d 08:30:00 ms" epoch millis */
    static Object resolveDates(Object o) {
        if (o instanceof JSONObject) {
            JSONObject j = (JSONObject) o;
            for (Map.Entry<String, Object> e : j.entrySet()) e.setValue(resolveDates(e.getValue()));
        } else if (o instanceof JSONArray) {
            JSONArray a = (JSONArray) o;
            for (int i = 0; i < a.size(); i++) a.set(i, resolveDates(a.get(i)));
        } else if (o instanceof String) {
            Matcher m = Pattern.compile("^@(-?\\d+)d(?: (\\d\\d:\\d\\d:\\d\\d))?( ms)?$").matcher((String) o);
            if (m.matches()) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DATE, Integer.parseInt(m.group(1)));
                String day = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
                if (m.group(2) == null) return day;
                String t = day + " " + m.group(2);
                if (m.group(3) == null) return t;
                try {
                    return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime());
                } catch (Exception e) {
                    return t;
                }
            }
        }
        return o;
    }

    static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            return b.toByteArray();
        } finally {
            in.close();
        }
    }

    static JSONObject user(String token) {
        return token == null || token.isEmpty() ? null : find("users", "token", token);
    }

    // ------------------------------------------------------------------ HTTP
    static final class Handler implements HttpHandler {
        final int port;
        Handler(int port) { this.port = port; }

        @Override
        public void handle(HttpExchange ex) throws IOException {
            inFlight.incrementAndGet();
            try {
                String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").trim();
                String name = path.substring(path.lastIndexOf('/') + 1).trim();
                if (path.startsWith("/iot/iothtml/") || path.startsWith("/iot/yinsiHtml/")) {
                    page(ex, name, ex.getRequestURI().getRawQuery());
                } else if (path.startsWith("/iot/app/") && port != FIRE_PORT && port != PAGE_PORT) {
                    send(ex, 200, "application/json", call(APP, name, ex, false));
                } else if (path.startsWith("/xfyun/") && port == FIRE_PORT) {
                    send(ex, 200, "application/json", call(FIRE, name, ex, true));
                } else {
                    send(ex, 404, "text/plain", "not found: " + path);
                }
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", String.valueOf(e));
            } finally {
                inFlight.decrementAndGet();
            }
        }

        String call(Map<String, Ep> eps, String name, HttpExchange ex, boolean fire) throws IOException {
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            Req r = new Req();
            r.name = name;
            r.fire = fire;
            try {
                r.p = body.startsWith("{") ? JSON.parseObject(body) : new JSONObject();
            } catch (RuntimeException e) {
                r.p = new JSONObject();
            }
            JSONObject out;
            Ep ep = eps.get(name);
            synchronized (db) {
                r.user = user(r.s("token"));
                if (ep == null) {
                    out = fire ? fireFail("接口不存在: " + name) : fail("接口不存在: " + name);
                } else if (!ep.open && r.user == null) {
                    out = fire ? new JSONObject().fluentPut("isSuccess", "2").fluentPut("errorText", "登录已超时，请重新登录") : fail("登录已失效，请重新登录");
                } else {
                    out = ep.run(r);
                }
            }
            String text = JSON.toJSONString(out, SerializerFeature.DisableCircularReferenceDetect);
            System.out.println("[stub] :" + port + " " + name + " " + body + " -> " + (text.length() > 300 ? text.substring(0, 300) + "..." : text));
            return text;
        }

        void page(HttpExchange ex, String name, String query) throws IOException {
            JSONObject pg = find("pages", "name", name);
            if (pg == null) {
                send(ex, 404, "text/html; charset=utf-8", "<html><body>404</body></html>");
                return;
            }
            String html = pg.getString("body");
            String deviceId = null;
            if (query != null) for (String kv : query.split("&")) if (kv.startsWith("deviceId=")) deviceId = URLDecoder.decode(kv.substring(9), "UTF-8");
            synchronized (db) {
                JSONObject d = deviceId == null ? null : find("devices", "deviceid", deviceId);
                Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(html);
                StringBuffer sb = new StringBuffer();
                while (m.find()) {
                    Object v = d == null ? null : get(d, m.group(1));
                    m.appendReplacement(sb, Matcher.quoteReplacement(v == null ? "-" : String.valueOf(v)));
                }
                m.appendTail(sb);
                html = sb.toString();
            }
            send(ex, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                    + pg.getString("title") + "</title></head><body><h3>" + pg.getString("title") + "</h3>" + html + "</body></html>");
        }

        static void send(HttpExchange ex, int code, String type, String text) throws IOException {
            byte[] b = text.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", type.contains("charset") ? type : type + "; charset=utf-8");
            ex.sendResponseHeaders(code, b.length);
            OutputStream out = ex.getResponseBody();
            out.write(b);
            out.close();
        }
    }
}
