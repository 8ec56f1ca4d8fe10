/*
 * Holds an id, a name and a remark as strings; each getter returns "" in place of null, while the
 * setters store exactly what they are given.
 */
package com.iot.bean;

public class RenWuListBean extends BaseBean {
	String  znId;//任务id
	String  znName;//任务名称
	String  remark;//任务描述

	public String getZnName() {
		return znName==null?"":znName;
	}

	public void setZnName(String znName) {
		this.znName = znName;
	}

	public String getRemark() {
		return remark==null?"":remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getZnId() {
		return znId==null?"":znId;
	}

	public void setZnId(String znId) {
		this.znId = znId;
	}
}
