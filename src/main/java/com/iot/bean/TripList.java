/*
 * Describes one trip segment: start and end time, mileage, fuel use, speeds, driving type and
 * score, counts of sudden braking, acceleration and turns, and an image path. All values are
 * strings, and every accessor passes them through unchanged, so unset fields read as null.
 */
package com.iot.bean;

/**
 * 行程信息
 */
public class TripList {
    private String startTime; //开始时间
    private String endTime; //结束时间
    private String mile;//里程
    private String oilConsume;  //油耗
    /**
     * Speeds, mileage and score are strings; sorting or averaging trips needs a numeric parse, and
     * a null from an unset field makes Double.parseDouble throw NullPointerException.
     */
    private String highSpeed; //最高车速
    private String avgSpeed; //平均车速
    private String driveType; //驾驶类型

    private String driveScore; //驾驶得分
    private String uniform_speed; //匀速
    /**
     * brake and brakeCnt are separate fields with separate accessors; setting one leaves the other
     * unchanged.
     */
    private String brake; //急刹

    /**
     * imageUrl and urgenSpeedUp are declared after their accessors; Java lets a method use a field
     * declared later in the class, so this placement has no effect on behaviour.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    private String imageUrl; //图片路径

    public String getUrgenSpeedUp() {
        return urgenSpeedUp;
    }

    public void setUrgenSpeedUp(String urgenSpeedUp) {
        this.urgenSpeedUp = urgenSpeedUp;
    }

    private String urgenSpeedUp; //急加速
    private String brakeCnt; //急转的次数

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMile() {
        return mile;
    }

    public void setMile(String mile) {
        this.mile = mile;
    }

    public String getOilConsume() {
        return oilConsume;
    }

    public void setOilConsume(String oilConsume) {
        this.oilConsume = oilConsume;
    }

    public String getHighSpeed() {
        return highSpeed;
    }

    public void setHighSpeed(String highSpeed) {
        this.highSpeed = highSpeed;
    }

    public String getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(String avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public String getDriveType() {
        return driveType;
    }

    public void setDriveType(String driveType) {
        this.driveType = driveType;
    }

    public String getDriveScore() {
        return driveScore;
    }

    public void setDriveScore(String driveScore) {
        this.driveScore = driveScore;
    }

    public String getUniform_speed() {
        return uniform_speed;
    }

    public void setUniform_speed(String uniform_speed) {
        this.uniform_speed = uniform_speed;
    }

    public String getBrake() {
        return brake;
    }

    public void setBrake(String brake) {
        this.brake = brake;
    }

    public String getBrakeCnt() {
        return brakeCnt;
    }

    public void setBrakeCnt(String brakeCnt) {
        this.brakeCnt = brakeCnt;
    }

}
