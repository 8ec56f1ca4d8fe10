/*
 * Serves as a group row for BaseExpandableRecyclerViewAdapter, with a list of Children as its
 * child rows. The scalar fields carry one check record: fault-code count and code, check time,
 * position and related ids. The three overridden methods answer the adapter's questions from the
 * children list alone. setChildren must therefore receive a non-null list before the adapter asks
 * for counts.
 */
package com.iot.obd.bean;

import com.iot.obd.adapter.BaseExpandableRecyclerViewAdapter;

import java.util.List;

public class VehicleBean implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<Children> {

    /**
     * An int that reads 0 until set. It is not derived from DTC_CODE or from the children.
     */
    private int DTC_NUM;

    private String ATTR_VALUE;

    private String CHECK_ID;
    private String DEVICEID;
    private String CHECK_TIME;
    private String DTC_CODE;
    private String GROUPS;

    private String IN_TIME;
    private String LATITUDE;
    private String LONGITUDE;
    private String LOG_ID;

    private String SCOPES_ID;

    private String IS_COMM;

    public int getDTC_NUM() {
        return DTC_NUM;
    }

    public void setDTC_NUM(int DTC_NUM) {
        this.DTC_NUM = DTC_NUM;
    }

    public String getCHECK_ID() {
        return CHECK_ID;
    }

    public void setCHECK_ID(String CHECK_ID) {
        this.CHECK_ID = CHECK_ID;
    }

    public String getDEVICEID() {
        return DEVICEID;
    }

    public void setDEVICEID(String DEVICEID) {
        this.DEVICEID = DEVICEID;
    }

    public String getCHECK_TIME() {
        return CHECK_TIME;
    }

    public void setCHECK_TIME(String CHECK_TIME) {
        this.CHECK_TIME = CHECK_TIME;
    }

    public String getDTC_CODE() {
        return DTC_CODE;
    }

    public void setDTC_CODE(String DTC_CODE) {
        this.DTC_CODE = DTC_CODE;
    }

    public String getGROUPS() {
        return GROUPS;
    }

    public void setGROUPS(String GROUPS) {
        this.GROUPS = GROUPS;
    }

    /**
     * Stored separately from the children list and never updated here when that list changes. It
     * can differ from getChildCount().
     */
    private int childrenSize;

    public int getChildrenSize() {
        return childrenSize;
    }

    public void setChildrenSize(int childrenSize) {
        this.childrenSize = childrenSize;
    }

    public String getIN_TIME() {
        return IN_TIME;
    }

    public void setIN_TIME(String IN_TIME) {
        this.IN_TIME = IN_TIME;
    }

    private List<Children> children;

    public List<Children> getChildren() {
        return children;
    }

    public void setChildren(List<Children> children) {
        this.children = children;
    }

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public void setLONGITUDE(String LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    public String getLATITUDE() {
        return LATITUDE;
    }

    public void setLATITUDE(String LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public String getLOG_ID() {
        return LOG_ID;
    }

    public void setLOG_ID(String LOG_ID) {
        this.LOG_ID = LOG_ID;
    }

    /**
     * Reads the list size directly, so the list must already be set.
     */
    @Override
    public int getChildCount() {
        return children.size();
    }

    @Override
    public Children getChildAt(int childIndex) {
        // Returns null for an index at or past the end rather than throwing. For example, with 3
        // children, index 2 gives the third child and index 3 gives null. A negative index still
        // reaches List.get.
        return children.size() <= childIndex ? null : children.get(childIndex);
    }

    @Override
    public boolean isExpandable() {
        // True only when at least one child exists. An empty list yields 0 children and a
        // non-expandable group.
        return getChildCount() > 0 ? true : false;
    }

    public String getATTR_VALUE() {
        return ATTR_VALUE;
    }

    public void setATTR_VALUE(String ATTR_VALUE) {
        this.ATTR_VALUE = ATTR_VALUE;
    }

    public String getSCOPES_ID() {
        return SCOPES_ID;
    }

    public void setSCOPES_ID(String SCOPES_ID) {
        this.SCOPES_ID = SCOPES_ID;
    }

    public String getIS_COMM() {
        return IS_COMM;
    }

    public void setIS_COMM(String IS_COMM) {
        this.IS_COMM = IS_COMM;
    }
}
