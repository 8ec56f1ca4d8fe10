/*
 * Holds the text fields that describe one device event (log id, handling result, group state,
 * state name, place, position, time and device name) through getter and setter pairs, on top of
 * whatever BaseResultBean carries. Being Serializable, it can be put into an Intent or Bundle as
 * an extra.
 */
package com.iot.fireControl.bean;

import java.io.Serializable;

public class Message extends BaseResultBean implements Serializable{
     
    /**
     * Fields are package-private and have no defaults, so each getter returns null until its
     * setter has run; happenTime is kept as plain text and is never parsed into a date.
     */
    String logId;String dealResult;
    String deviceGroupState;
    String stateName;
    String placeName;
    String devicePosition;
    String happenTime;
	String deviceName;//设备名称
 
	public String getDealResult() {
		return dealResult;
	}
	public void setDealResult(String dealResult) {
		this.dealResult = dealResult;
	}
    
    
    public String getLogId() {
		return logId;
	}
	public void setLogId(String logId) {
		this.logId = logId;
	}
	public String getDeviceGroupState() {
		return deviceGroupState;
	}
	public void setDeviceGroupState(String deviceGroupState) {
		this.deviceGroupState = deviceGroupState;
	}
	public String getStateName() {
		return stateName;
	}
	public void setStateName(String stateName) {
		this.stateName = stateName;
	}
	public String getPlaceName() {
		return placeName;
	}
	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}
	public String getDevicePosition() {
		return devicePosition;
	}
	public void setDevicePosition(String devicePosition) {
		this.devicePosition = devicePosition;
	}
	public String getHappenTime() {
		return happenTime;
	}
	public void setHappenTime(String happenTime) {
		this.happenTime = happenTime;
	}
	public String getDeviceName() {
		return deviceName;
	}
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}
 
    
   
 
}
