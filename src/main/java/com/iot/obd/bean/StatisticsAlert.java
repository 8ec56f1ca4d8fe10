package com.iot.obd.bean;

import com.iot.bean.StatisticsAlertList;

import java.util.List;

/**
 * 报警统计 (returnObj of the statistics requests): one page of rows.
 */
public class StatisticsAlert {

    private List<StatisticsAlertList> list;

    public List<StatisticsAlertList> getList() {
        return list;
    }

    public void setList(List<StatisticsAlertList> list) {
        this.list = list;
    }
}
