/*
 * Holds one place record as strings: its name, address, contact fields, coordinates and counts of
 * device types, fire alarms, faults and offline devices. Every getter turns null into the empty
 * string, while setters store values unchanged, null included.
 */
package com.iot.bean;

public class Place2 extends BaseBean{
/**
 * The field and its accessors use the spelling PALCE_ID, unlike the PLACE_ prefix of the other
 * fields, so any code that maps values by property name must match that spelling.
 */
String PALCE_ID;//场所id
	String PLACE_NAME;//场所名称
	String DEVICECOUNT;//设备类型数
	String FULL_NAME;//场所负责人
	String PLACE_ADDR;//场所地址
	String REMARK;//场所描述
	/**
	 * Coordinates are kept as strings; a caller needing numbers must parse them, and an unset
	 * value comes back as "", which Double.parseDouble rejects with NumberFormatException.
	 */
	String LONGITUDE;//经度
	String LATITUDE;//纬度
	String CUST_NAME;
	String TEL;//场所电话
	/**
	 * The counts are strings as well, so summing or comparing them needs a parse, and an unset
	 * count reads as "" rather than "0".
	 */
	String FIREALARMCOUNT;//火警数
	String FAULTCOUNT;//故障数
	String OFFLINECOUNT;//离线数


	public String getTEL() {
		return TEL==null?"":TEL;
	}

	public void setTEL(String TEL) {
		this.TEL = TEL;
	}

	public String getCUST_NAME() {
		return CUST_NAME==null?"":CUST_NAME;
	}

	public void setCUST_NAME(String CUST_NAME) {
		this.CUST_NAME = CUST_NAME;
	}

	public String getPALCE_ID() {
		return PALCE_ID==null?"":PALCE_ID;
	}

	public void setPALCE_ID(String PALCE_ID) {
		this.PALCE_ID = PALCE_ID;
	}

	public String getPLACE_NAME() {
		return PLACE_NAME==null?"":PLACE_NAME;
	}

	public void setPLACE_NAME(String PLACE_NAME) {
		this.PLACE_NAME = PLACE_NAME;
	}

	public String getPLACE_ADDR() {
		return PLACE_ADDR==null?"":PLACE_ADDR;
	}

	public void setPLACE_ADDR(String PLACE_ADDR) {
		this.PLACE_ADDR = PLACE_ADDR;
	}

	public String getREMARK() {
		return REMARK==null?"":REMARK;
	}

	public void setREMARK(String REMARK) {
		this.REMARK = REMARK;
	}

	public String getLONGITUDE() {
		return LONGITUDE==null?"":LONGITUDE;
	}

	public void setLONGITUDE(String LONGITUDE) {
		this.LONGITUDE = LONGITUDE;
	}

	public String getLATITUDE() {
		return LATITUDE==null?"":LATITUDE;
	}

	public void setLATITUDE(String LATITUDE) {
		this.LATITUDE = LATITUDE;
	}

	public String getFULL_NAME() {
		return FULL_NAME==null?"":FULL_NAME;
	}

	public void setFULL_NAME(String FULL_NAME) {
		this.FULL_NAME = FULL_NAME;
	}

	public String getDEVICECOUNT() {
		return DEVICECOUNT==null?"":DEVICECOUNT;
	}

	public void setDEVICECOUNT(String DEVICECOUNT) {
		this.DEVICECOUNT = DEVICECOUNT;
	}

	public String getFIREALARMCOUNT() {
		return FIREALARMCOUNT==null?"":FIREALARMCOUNT;
	}

	public void setFIREALARMCOUNT(String FIREALARMCOUNT) {
		this.FIREALARMCOUNT = FIREALARMCOUNT;
	}

	public String getFAULTCOUNT() {
		return FAULTCOUNT==null?"":FAULTCOUNT;
	}

	public void setFAULTCOUNT(String FAULTCOUNT) {
		this.FAULTCOUNT = FAULTCOUNT;
	}

	public String getOFFLINECOUNT() {
		return OFFLINECOUNT==null?"":OFFLINECOUNT;
	}

	public void setOFFLINECOUNT(String OFFLINECOUNT) {
		this.OFFLINECOUNT = OFFLINECOUNT;
	}
}
