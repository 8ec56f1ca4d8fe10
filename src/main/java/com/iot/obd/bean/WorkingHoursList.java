/*
 * Wraps the drives of one page; the getter returns the stored list itself, so adding to the
 * returned list changes this object too.
 */
package com.iot.obd.bean;

import java.util.List;

/**
 * 工作时长列表 (workingHoursStatisticsList responseObj): one page of drives.
 */
public class WorkingHoursList {

    private List<WorkingList> list;

    public List<WorkingList> getList() {
        return list;
    }

    public void setList(List<WorkingList> list) {
        this.list = list;
    }

    /**
     * 一次行驶: start, stop, duration (seconds) and mileage (km).
     */
    public static class WorkingList {

        private String startTime;
        private String stopTime;
        /**
         * Kept as a double, while the row adapter truncates it to whole seconds before formatting.
         */
        private double duration;
        /**
         * Mileage is text, shown as given without number formatting, and may be null.
         */
        private String mile;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStopTime() {
            return stopTime;
        }

        public void setStopTime(String stopTime) {
            this.stopTime = stopTime;
        }

        public double getDuration() {
            return duration;
        }

        public void setDuration(double duration) {
            this.duration = duration;
        }

        public String getMile() {
            return mile;
        }

        public void setMile(String mile) {
            this.mile = mile;
        }
    }
}
