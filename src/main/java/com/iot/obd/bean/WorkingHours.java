/*
 * Acts as a group row for BaseExpandableRecyclerViewAdapter, with WorkingHoursList entries as its
 * children. Mileage, IMEI and device name are stored as strings, and drive duration is stored as a
 * double. Child lookups follow the same rules as VehicleBean.
 */
package com.iot.obd.bean;

import com.iot.obd.adapter.BaseExpandableRecyclerViewAdapter;

import java.util.List;

public class WorkingHours implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<WorkingHoursList> {

    private String MILES;
    private String IMEIS;
    /**
     * A primitive double that reads 0.0 until set, unlike the string-typed MILES.
     */
    private double DRIVEDURATIONS;
    private String DEVICENAMES;


    public String getMILES() {
        return MILES;
    }

    public void setMILES(String MILES) {
        this.MILES = MILES;
    }

    public String getIMEIS() {
        return IMEIS;
    }

    public void setIMEIS(String IMEIS) {
        this.IMEIS = IMEIS;
    }

    public double getDRIVEDURATIONS() {
        return DRIVEDURATIONS;
    }

    public void setDRIVEDURATIONS(double DRIVEDURATIONS) {
        this.DRIVEDURATIONS = DRIVEDURATIONS;
    }

    public String getDEVICENAMES() {
        return DEVICENAMES;
    }

    public void setDEVICENAMES(String DEVICENAMES) {
        this.DEVICENAMES = DEVICENAMES;
    }

    private List<WorkingHoursList> list;

    public List<WorkingHoursList> getList() {
        return list;
    }

    public void setList(List<WorkingHoursList> list) {
        this.list = list;
    }

    @Override
    public int getChildCount() {
        // Requires setList to have received a non-null list first.
        return list.size();
    }

    @Override
    public WorkingHoursList getChildAt(int childIndex) {
        // Past-the-end indexes give null. For example, with 2 entries, index 2 returns null and
        // index 1 returns the second entry.
        return list.size() <= childIndex ? null : list.get(childIndex);
    }

    @Override
    public boolean isExpandable() {
        return getChildCount() > 0 ? true : false;
    }
}
