/*
 * A ViewPager subclass whose two constructors only pass their arguments on, so it behaves exactly
 * like ViewPager.
 */
package com.iot.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 设备页顶部的状态轮播
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
