/*
 * Holds one condition string; getCondition returns null if it was never set.
 */
package com.iot.bean;

public class TestBean extends BaseBean {
    String condition;

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }
}
