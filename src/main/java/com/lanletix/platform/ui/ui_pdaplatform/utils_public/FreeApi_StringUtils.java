package com.lanletix.platform.ui.ui_pdaplatform.utils_public;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * PackageName : com.lanletix.platform.ui.ui_pdaplatform.utils_public
 */
public class FreeApi_StringUtils {

    /**
     * True for null, "" and text made only of whitespace, e.g. "  ". "null" is ordinary text and
     * gives false.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Reads the whole stream as UTF-8 and closes it. A null stream or a read error gives "".
     */
    public static String getString(InputStream inputStream) {
        if (inputStream == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        try {
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
    }
}
