/*
 * Holds one vendor entry, an id and a display name, plus BaseBean's fields.
 */
package com.iot.bean;

/**
 * 厂商（selectProducer 列表项）
 */
public class ResponseInsertDevice extends BaseBean {
    private String producerId;
    private String producerName;

    public String getProducerId() {
        return producerId;
    }

    public void setProducerId(String producerId) {
        this.producerId = producerId;
    }

    public String getProducerName() {
        return producerName;
    }

    public void setProducerName(String producerName) {
        this.producerName = producerName;
    }
}
