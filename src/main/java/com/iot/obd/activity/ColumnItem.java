package com.iot.obd.activity;

/**
 * One icon cell of the OBD home grid: which function it opens, its drawable and its title.
 */
public class ColumnItem {

    public enum Name {
        ZHILING, XINGCHENG, JIANCE, CHEKUANG, XIANGXI, WEILAN, GUIJI, DAOHANG, BAOYANG
    }

    private Name name;
    private int pic;
    private String title;

    public ColumnItem(Name name, int pic, String title) {
        this.name = name;
        this.pic = pic;
        this.title = title;
    }

    public Name getName() {
        return name;
    }

    public int getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }
}
