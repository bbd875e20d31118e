/*
 * Does double arithmetic through BigDecimal values built from each double's decimal string, so
 * add(0.1, 0.2) returns 0.3 rather than 0.30000000000000004.
 */
package com.valvidex.hiwork.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {

    public static Double add(Double d1,Double d2){
        BigDecimal b1 = new BigDecimal(d1.toString());
        BigDecimal b2 = new BigDecimal(d2.toString());
        return b1.add(b2).doubleValue();
    }

    public static Double sub(Double d1,Double d2){
        BigDecimal b1 = new BigDecimal(d1.toString());
        BigDecimal b2 = new BigDecimal(d2.toString());
        return b1.subtract(b2).doubleValue();
    }

    public static Double mul(Double d1,Double d2){
        BigDecimal b1 = new BigDecimal(d1.toString());
        BigDecimal b2 = new BigDecimal(d2.toString());
        return b1.multiply(b2).doubleValue();
    }

    /**
     * Rounds the quotient to two places, half up, so 2.0 / 3.0 gives 0.67; a zero divisor throws
     * ArithmeticException.
     */
    public static Double divide(Double d1,Double d2){
        BigDecimal b1 = new BigDecimal(d1.toString());
        BigDecimal b2 = new BigDecimal(d2.toString());
        return b1.divide(b2, 2, RoundingMode.HALF_UP).doubleValue();
    }
}
