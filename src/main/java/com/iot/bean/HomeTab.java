/*
 * Defines a tab as an id and a name, and supplies the fixed list of four tabs.
 */
package com.iot.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeTab {
    private String id;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Builds a new ArrayList on each call, so a caller that edits the list does not change later
     * results. The ids run "1" to "4" in list order.
     */
    public static List<HomeTab> getData(){
        List<HomeTab> mlist = new ArrayList<>();
        HomeTab homeTab1 = new HomeTab();
        homeTab1.setId("1");
        homeTab1.setName("首页");
        mlist.add(homeTab1);
        HomeTab homeTab2 = new HomeTab();
        homeTab2.setId("2");
        homeTab2.setName("我的设备");
        mlist.add(homeTab2);
        HomeTab homeTab3 = new HomeTab();
        homeTab3.setId("3");
        homeTab3.setName("设备类型");
        mlist.add(homeTab3);
        HomeTab homeTab4 = new HomeTab();
        homeTab4.setId("4");
        homeTab4.setName("场所列表");
        mlist.add(homeTab4);
        return mlist;
    }
}
