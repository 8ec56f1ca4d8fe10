/*
 * Holds one location report from a device: ids and types, raw position strings, decoded double
 * coordinates, time stamps and wearable readings such as heart rate, temperature, battery, SOS and
 * wear state. For every string field except pointTxt, the setter turns null into "" and the getter
 * does too, so those getters never return null. The double longitude and latitude are set
 * independently of ns and ew; nothing in this class converts between them.
 */
package com.iot.bean;

/**
 * 定位点
 */
public class TrackPoint extends BaseBean {
    private String id;      //主键
    private String deviceid;//设备ID
    private String deviceType;  //常规用户（3）   高级用户（4）
    private String deviceSecType;
    private String producer;
    private String deviceStatus;
    /**
     * pointTxt is the one string field without null handling: its setter stores null as given and
     * its getter returns it.
     */
    private String pointTxt;

    /**
     * ns and ew stay as the raw scaled strings; for instance "31230000" divided by 10^6 gives
     * 31.23 degrees, a step this class leaves to its callers.
     */
    private String ns;  //北纬 以Degree为单位乘以10^6，正值表示北纬，负值表示南纬。
    private String ew;  //东经 以Degree为单位乘以10^6，正值表示东经，负值表示西经。
    /**
     * Primitive doubles default to 0.0, so a point built with the no-argument constructor and
     * never given coordinates reads as 0.0, 0.0 rather than as missing; check status or ns and ew
     * before trusting these values.
     */
    private double longitude;
    private double latitude;
    /**
     * time and inDate are stored as the strings given, with no parsing or validation here.
     */
    private String time;  //时间（设备发送的时间）
    private String inDate;  //入库时间
    private String msgid;  // 0x7F0A
    /**
     * status, lowElectric, sos, powerOff and pickOff hold the code strings described beside them;
     * compare them as strings, for example "01".equals(getSos()), and expect "" when a value was
     * never set.
     */
    private String status;  //位置定位有效性 ；0：无效；1：有效
    private String heartRate;  //心率 次/分
    private String temperature;  //体温
    private String lowElectric;  //低电状态   00 正常 01 低电报警
    private String sos;  //SOS 00 正常 01 SOS报警的开关状态
    private String powerOff;  //关机电量 00 还有电 01 电池无电
    private String pickOff;  //取下状态 00 在佩戴的状态 01 卡锁被打开，已取下的状
    private String airPressure;  //气压数据
    private String warnId;  //0x0200告警ID
    private String signalStren;  //信号强度
    private String stepCnt;  //步数
    private String sosCommand;  //sos开关指令0x80开启0x81关闭

    private String baseStationCnt;  // 基站个数
    private String wifiCnt;  // wifi个数
    private String electricValue;  // 电量值

    public String getPointTxt() {
        return pointTxt;
    }

    public void setPointTxt(String pointTxt) {
        this.pointTxt = pointTxt;
    }

    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        // Normalising on write as well as on read means the field itself holds "" after
        // setId(null), so code reading the field directly inside the class does not see null
        // either.
        this.id = id==null?"":id;
    }

    public String getDeviceid() {
        return deviceid==null?"":deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid==null?"":deviceid;
    }

    public String getDeviceType() {
        return deviceType==null?"":deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType==null?"":deviceType;
    }

    public String getDeviceSecType() {
        return deviceSecType==null?"":deviceSecType;
    }

    public void setDeviceSecType(String deviceSecType) {
        this.deviceSecType = deviceSecType==null?"":deviceSecType;
    }

    public String getProducer() {
        return producer==null?"":producer;
    }

    public void setProducer(String producer) {
        this.producer = producer==null?"":producer;
    }

    public String getDeviceStatus() {
        return deviceStatus==null?"":deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus==null?"":deviceStatus;
    }

    public String getInDate() {
        return inDate==null?"":inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate==null?"":inDate;
    }

    public String getMsgid() {
        return msgid==null?"":msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid==null?"":msgid;
    }

    public String getWarnId() {
        return warnId==null?"":warnId;
    }

    public void setWarnId(String warnId) {
        this.warnId = warnId==null?"":warnId;
    }

    public String getHeartRate() {
        return heartRate==null?"":heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate==null?"":heartRate;
    }

    public String getTemperature() {
        return temperature==null?"":temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature==null?"":temperature;
    }

    public String getLowElectric() {
        return lowElectric==null?"":lowElectric;
    }

    public void setLowElectric(String lowElectric) {
        this.lowElectric = lowElectric==null?"":lowElectric;
    }

    public String getSos() {
        return sos==null?"":sos;
    }

    public void setSos(String sos) {
        this.sos = sos==null?"":sos;
    }

    public String getPowerOff() {
        return powerOff==null?"":powerOff;
    }

    public void setPowerOff(String powerOff) {
        this.powerOff = powerOff==null?"":powerOff;
    }

    public String getPickOff() {
        return pickOff==null?"":pickOff;
    }

    public void setPickOff(String pickOff) {
        this.pickOff = pickOff==null?"":pickOff;
    }

    public String getAirPressure() {
        return airPressure==null?"":airPressure;
    }

    public void setAirPressure(String airPressure) {
        this.airPressure = airPressure==null?"":airPressure;
    }

    /**
     * Only the coordinate getters and getPointTxt lack the empty-string fallback; the coordinates
     * are primitives and so can never be null.
     */
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getNs() {
        return ns==null?"":ns;
    }

    public void setNs(String ns) {
        this.ns = ns==null?"":ns;
    }

    public String getEw() {
        return ew==null?"":ew;
    }

    public void setEw(String ew) {
        this.ew = ew==null?"":ew;
    }

    public String getStatus() {
        return status==null?"":status;
    }

    public void setStatus(String status) {
        this.status = status==null?"":status;
    }

    public String getTime() {
        return time==null?"":time;
    }

    public void setTime(String time) {
        this.time = time==null?"":time;
    }

    /**
     * Leaves every string field null until it is set; the getters, except getPointTxt, still
     * report those as "".
     */
    public TrackPoint() {
    }

    /**
     * Arguments come latitude first, then longitude, the reverse of the field declaration order;
     * swapping them at a call site silently moves the point elsewhere.
     */
    public TrackPoint(double latitude, double longitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getBaseStationCnt() {
        return baseStationCnt==null?"":baseStationCnt;
    }

    public void setBaseStationCnt(String baseStationCnt) {
        this.baseStationCnt = baseStationCnt==null?"":baseStationCnt;
    }

    public String getWifiCnt() {
        return wifiCnt==null?"":wifiCnt;
    }

    public void setWifiCnt(String wifiCnt) {
        this.wifiCnt = wifiCnt==null?"":wifiCnt;
    }

    public String getElectricValue() {
        return electricValue==null?"":electricValue;
    }

    public void setElectricValue(String electricValue) {
        this.electricValue = electricValue==null?"":electricValue;
    }

    public String getSignalStren() {
        return signalStren==null?"":signalStren;
    }

    public void setSignalStren(String signalStren) {
        this.signalStren = signalStren==null?"":signalStren;
    }

    public String getStepCnt() {
        return stepCnt==null?"":stepCnt;
    }

    public void setStepCnt(String stepCnt) {
        this.stepCnt = stepCnt==null?"":stepCnt;
    }

    public String getSosCommand() {
        return sosCommand==null?"":sosCommand;
    }

    public void setSosCommand(String sosCommand) {
        this.sosCommand = sosCommand==null?"":sosCommand;
    }
}
