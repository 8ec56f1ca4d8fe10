/*
 * Holds a device id, type and status together with the place name and address, all strings; every
 * getter returns "" instead of null so display code needs no null checks, while setters keep null
 * as given.
 */
package com.iot.bean;

public class StatusBean extends BaseBean {
	/**
	 * Package-access fields can be read directly from within com.iot.bean, which skips the
	 * empty-string default of the getters.
	 */
	String DEVICEID;
	String DEVICE_TYPE;
	String DEVICE_STATUS;
	String PLACE_NAME;
	String PLACE_ADDR;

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

	public String getDEVICEID() {
		return DEVICEID==null?"":DEVICEID;
	}

	public void setDEVICEID(String DEVICEID) {
		this.DEVICEID = DEVICEID;
	}

	public String getDEVICE_TYPE() {
		return DEVICE_TYPE==null?"":DEVICE_TYPE;
	}

	public void setDEVICE_TYPE(String DEVICE_TYPE) {
		this.DEVICE_TYPE = DEVICE_TYPE;
	}

	public String getDEVICE_STATUS() {
		return DEVICE_STATUS==null?"":DEVICE_STATUS;
	}

	public void setDEVICE_STATUS(String DEVICE_STATUS) {
		this.DEVICE_STATUS = DEVICE_STATUS;
	}

}
