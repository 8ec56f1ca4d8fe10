/*
 * Pairs an id with a display name, and the static getData returns a fixed three-entry list with
 * ids "801", "802" and "803" in that order.
 */
package com.iot.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderTab {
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
     * A new list and new objects are made per call; the variable is pointed at a new instance
     * before each add, so the three entries stay distinct objects.
     */
    public static List<OrderTab> getData() {
        List<OrderTab> data = new ArrayList<>();
        OrderTab orderTab = new OrderTab();
        orderTab.setId("801");
        orderTab.setName("待审核");
        data.add(orderTab);
        orderTab = new OrderTab();
        orderTab.setId("802");
        orderTab.setName("审核通过");
        data.add(orderTab);
        orderTab = new OrderTab();
        orderTab.setId("803");
        orderTab.setName("审核未通过");
        data.add(orderTab);
        return data;
    }

}
