/*
 * Carries a message string and, optionally, the id of its producer; neither field gets a default,
 * so either getter may return null.
 */
package com.iot.bean;

public class MessageEvent {
    private String producerId;
    private String message;

    /**
     * Leaves producerId null; only the two-argument constructor or the setter fills it.
     */
    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(String message, String producerId) {
        this.message = message;
        this.producerId = producerId;
    }

    public String getProducerId() {
        return producerId;
    }

    public void setProducerId(String producerId) {
        this.producerId = producerId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
