package com.valvidex.hiwork.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * Text that follows "我们在一起" in the annual report: "已经3年多了" for 3 years, "还不到1年" for
     * 0 (or a negative count). The number always sits three characters before the end
     * (two before the end for 0), where the report's highlight goes.
     */
    public static String getJoinTime(int years) {
        if (years <= 0) {
            return "还不到1年";
        }
        return "已经" + years + "年多了";
    }

    /**
     * Reads the whole stream as UTF-8 text and closes it (used for the bundled city list).
     */
    public static String toString(InputStream inputStream) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            inputStream.close();
        }
    }
}
