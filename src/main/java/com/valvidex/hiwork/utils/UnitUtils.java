package com.valvidex.hiwork.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 单位换算
 */
public class UnitUtils {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * Byte count as text in the largest unit that keeps the number at least 1, with at most two
     * decimals: 512 gives "512B", 1536 gives "1.5KB", 10485760 gives "10MB". Negative counts give
     * "0B".
     */
    public String ByteUnitChange(long size) {
        if (size <= 0) {
            return "0B";
        }
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        BigDecimal decimal = new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return decimal.toPlainString() + UNITS[unit];
    }
}
