package com.iot.obd.bean;

import com.iot.bean.AlertList;

import java.util.List;

/**
 * 报警列表 (getAlarmList returnObj): one page of alarms.
 */
public class Alert {

    private List<AlertList> list;

    public List<AlertList> getList() {
        return list;
    }

    public void setList(List<AlertList> list) {
        this.list = list;
    }
}
