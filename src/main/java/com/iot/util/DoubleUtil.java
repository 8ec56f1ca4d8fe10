/*
 * Adds and multiplies doubles through BigDecimal values built from each number's decimal string;
 * both are instance methods.
 */
package com.iot.util;

import java.math.BigDecimal;

/**
 * Exact double arithmetic (through BigDecimal), so 0.1 + 0.2 gives 0.3.
 */
public class DoubleUtil {

    /**
     * 加法
     */
    public Double add(double v1, double v2) {
        // Double.toString gives "0.1" rather than the binary expansion, so the sum is exact before
        // it is converted back.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 乘法
     */
    public Double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }
}
