/*
 * Holds three string fields with plain accessors; each getter returns null for a field that was
 * never set, with no empty-string default.
 */
package com.iot.bean;

public class QrCodeBean {
	private String ERWM_URL;//二维码编号
	private String DIM_URL;//列表图片路径
	private String ID;//终端编号

	public String getDIM_URL() {
		return DIM_URL;
	}

	public void setDIM_URL(String DIM_URL) {
		this.DIM_URL = DIM_URL;
	}

	public String getID() {
		return ID;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public String getERWM_URL() {
		return ERWM_URL;
	}

	public void setERWM_URL(String ERWM_URL) {
		this.ERWM_URL = ERWM_URL;
	}
}
