/*
 * Pairs an id with a display name, and the static getData supplies the fixed set of three tab
 * entries used as a list source.
 */
package com.iot.bean;

import java.util.ArrayList;
import java.util.List;

public class MessageTab {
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
     * Builds a fresh ArrayList on every call with ids "1", "2" and "3" in that order, so a caller
     * may reorder or edit the returned list without affecting later calls.
     */
    public static List<MessageTab> getData() {
        List<MessageTab> data = new ArrayList<>();
        MessageTab messageTab = new MessageTab();
        messageTab.setId("1");
        messageTab.setName("设备消息");
        data.add(messageTab);
        messageTab = new MessageTab();
        messageTab.setId("2");
        messageTab.setName("操作消息");
        data.add(messageTab);
        messageTab = new MessageTab();
        messageTab.setId("3");
        messageTab.setName("推送历史");
        data.add(messageTab);
        return data;
    }

}
