/*
 * Holds one device record as string fields, read back through getters that turn an unset or null
 * field into the empty string, so callers can render or compare values without null checks.
 * Setters store whatever they get, null included, and the null-to-empty mapping happens only on
 * read.
 */
package com.iot.bean;

public class MaanualDetailsBean extends BaseBean {
	/**
	 * The fields have package access, so any class in com.iot.bean can read or write them directly
	 * and so bypass the empty-string mapping done by the getters.
	 */
	String DEVICEID;//设备编号
	String DEVICETYPENAME;//设备名称
	String ZNID;//区域id
	String DEVICETYPE;//设备类型ID
	String TSTYPE;//终端类型id
	String COMMAND;
	String ZNNAME;
	String REMARK;
	String ICONURL;

	public String getDEVICEID() {
		return DEVICEID==null?"":DEVICEID;
	}

	public void setDEVICEID(String DEVICEID) {
		this.DEVICEID = DEVICEID;
	}

	public String getDEVICETYPENAME() {
		return DEVICETYPENAME==null?"":DEVICETYPENAME;
	}

	public void setDEVICETYPENAME(String DEVICETYPENAME) {
		this.DEVICETYPENAME = DEVICETYPENAME;
	}

	public String getZNID() {
		return ZNID==null?"":ZNID;
	}

	public void setZNID(String ZNID) {
		this.ZNID = ZNID;
	}

	public String getDEVICETYPE() {
		return DEVICETYPE==null?"":DEVICETYPE;
	}

	public void setDEVICETYPE(String DEVICETYPE) {
		this.DEVICETYPE = DEVICETYPE;
	}

	public String getTSTYPE() {
		return TSTYPE==null?"":TSTYPE;
	}

	public void setTSTYPE(String TSTYPE) {
		this.TSTYPE = TSTYPE;
	}

	public String getCOMMAND() {
		return COMMAND==null?"":COMMAND;
	}

	public void setCOMMAND(String COMMAND) {
		this.COMMAND = COMMAND;
	}

	public String getZNNAME() {
		return ZNNAME==null?"":ZNNAME;
	}

	public void setZNNAME(String ZNNAME) {
		this.ZNNAME = ZNNAME;
	}

	public String getREMARK() {
		return REMARK==null?"":REMARK;
	}

	public void setREMARK(String REMARK) {
		this.REMARK = REMARK;
	}

	public String getICONURL() {
		return ICONURL==null?"":ICONURL;
	}

	public void setICONURL(String ICONURL) {
		this.ICONURL = ICONURL;
	}
}
