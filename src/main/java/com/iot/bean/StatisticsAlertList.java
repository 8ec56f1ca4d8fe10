/*
 * Holds one statistics row: an int row id plus string fields for a result code, device, warning
 * type, counts, plate number, mileage and fuel use. Getters return fields exactly as stored, so
 * any unset string comes back null, not "".
 */
package com.iot.bean;

public class StatisticsAlertList {
	/**
	 * A primitive int, so a row whose id was never set reads as 0 rather than null.
	 */
	private int ROW_ID;//id
	/**
	 * RESULT and WARNTYPE are kept as string codes; compare them as strings, for example
	 * "1".equals(getRESULT()), because Integer.parseInt on an unset, null field throws
	 * NumberFormatException.
	 */
	private String RESULT;// 结果 （0失败 1成功 2云盒在线数 3非云盒在线数 4设备在线数  5设备在线次数 6异常车辆 7自定义时间段在线设备数 8自定义时间段在线次数 9自定义时间段异常车辆数 10 发动机转速  11 发动机温度 12 维护状态数）
	private String DEVICEID;// 设备号
	private String WARNTYPE;// 警告类型（设备警告 97 安全防护 96 网络接入 95 取电 94 拔出云盒  93  取摄像头 92 点火后45秒未发车 91 转速）
	private String SPEED;// 超速次数
	private String OVERDRIVECNT;// 超时长次数
	private String WARNTIME;// 疲劳 （疲劳值）
	private String WARNOUT;// 其他（故障码）
	private String CARNO;// 车牌号
	private String MILE;//里程 （里程数）
	private String OILCONSUME;//平均油耗

	public int getROW_ID() {
		return ROW_ID;
	}

	public void setROW_ID(int rOW_ID) {
		this.ROW_ID = rOW_ID;
	}

	public String getRESULT() {
		return RESULT;
	}

	public void setRESULT(String RESULT) {
		this.RESULT = RESULT;
	}

	public String getWARNTYPE() {
		return WARNTYPE;
	}

	public void setWARNTYPE(String WARNTYPE) {
		this.WARNTYPE = WARNTYPE;
	}

	public String getSPEED() {
		return SPEED;
	}

	public void setSPEED(String SPEED) {
		this.SPEED = SPEED;
	}

	public String getOVERDRIVECNT() {
		return OVERDRIVECNT;
	}

	public void setOVERDRIVECNT(String OVERDRIVECNT) {
		this.OVERDRIVECNT = OVERDRIVECNT;
	}

	public String getWARNTIME() {
		return WARNTIME;
	}

	public void setWARNTIME(String WARNTIME) {
		this.WARNTIME = WARNTIME;
	}

	public String getWARNOUT() {
		return WARNOUT;
	}

	public void setWARNOUT(String WARNOUT) {
		this.WARNOUT = WARNOUT;
	}

	public String getCARNO() {
		return CARNO;
	}

	public void setCARNO(String CARNO) {
		this.CARNO = CARNO;
	}

	public String getDEVICEID() {
		return DEVICEID;
	}

	public void setDEVICEID(String DEVICEID) {
		this.DEVICEID = DEVICEID;
	}

	public String getMILE() {
		return MILE;
	}

	public void setMILE(String MILE) {
		this.MILE = MILE;
	}

	public String getOILCONSUME() {
		return OILCONSUME;
	}

	public void setOILCONSUME(String OILCONSUME) {
		this.OILCONSUME = OILCONSUME;
	}
}
