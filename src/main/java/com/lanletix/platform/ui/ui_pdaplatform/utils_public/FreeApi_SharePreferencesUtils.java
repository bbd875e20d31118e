/*
 * Reads and writes single values in named private SharedPreferences files, opening the file by
 * name on each call, so no state is kept between calls. Setters save through commit and do not
 * pass its success result back. Getters fall back to a fixed default for each type when the key is
 * missing. Objects are stored by Java-serializing them and turning the bytes into an uppercase hex
 * string with bytesToHexString. They are read back through StringToBytes and deserialization.
 */
package com.lanletix.platform.ui.ui_pdaplatform.utils_public;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * PackageName : com.lanletix.platform.ui.ui_pdaplatform.utils_public
 */
public class FreeApi_SharePreferencesUtils {

    public static void setSharePre(String fileName, String key, String value, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit rather than apply: the value is on disk when this returns, but the calling thread
        // blocks until then.
        editor.commit();
    }

    public static void setSharePre(String fileName, String key, float value, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    public static String getSharePre(String fileName, String key, String defaultValue, Context context) {
        SharedPreferences prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return prefs.getString(key, defaultValue);
    }

    public static String getSharePre(String fileName, String key, Context context) {
        SharedPreferences prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // A missing key yields the empty string, so callers cannot tell it apart from a stored
        // empty value.
        return prefs.getString(key, "");
    }

    public static float getSharePreFloat(String fileName, String key, Context context) {
        SharedPreferences prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return prefs.getFloat(key, 0.0f);
    }

    public static long getSharePreLong(String fileName, String key, Context context) {
        SharedPreferences prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    public static boolean getSharePreBoolean(String fileName, String key, Context context) {
        SharedPreferences prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    public static boolean getSharePreBoolean(String fileName, String key, boolean defaultValue, Context context) {
        SharedPreferences prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, defaultValue);
    }

    public static int getSharePreInt(String fileName, String key, Context context) {
        SharedPreferences prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // The default is -1, unlike the 0 of the long and float getters, so a stored -1 reads the
        // same as an absent key; a key stored as another type makes getInt throw
        // ClassCastException.
        return prefs.getInt(key, -1);
    }

    public static void setSharePre(String fileName, String key, boolean value, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void setSharePre(String fileName, String key, int value, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void setSharePre(String fileName, String key, long value, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * writeObject throws NotSerializableException, an IOException, if the object graph holds a
     * part that is not serializable; the commit is then never reached. The stored hex text has
     * twice as many characters as there are bytes.
     */
    public static void saveSerializableObject(Context context, String configFileName, String key,
                                              Object saveObject) throws IOException {
        SharedPreferences.Editor sp = context.getSharedPreferences(
                configFileName, Context.MODE_PRIVATE).edit();
        // 创建字节输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 创建对象输出流，并封装字节流
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        // 将对象写入字节流
        oos.writeObject(saveObject);
        // 将字节流编码成十六进制字符串
        String objectVal = bytesToHexString(baos.toByteArray());
        sp.putString(key, objectVal);
        sp.commit();
    }

    /**
     * Null in gives null and an empty array gives "", e.g. bytes {10, -1} become "0AFF".
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        if (bytes.length == 0) {
            return "";
        }
        StringBuffer str = new StringBuffer(bytes.length);
        String tempStr = null;
        for (int i = 0; i < bytes.length; ++i) {
            // Masking with 0xFF reads the signed byte as 0..255, so -1 gives "ff" rather than
            // "ffffffff".
            tempStr = Integer.toHexString(bytes[i] & 0xFF);
            // Values below 16 give one digit, so a leading 0 keeps every byte at exactly two
            // characters, which StringToBytes relies on.
            if (tempStr.length() < 2) {
                str.append(0);
            }
            str.append(tempStr.toUpperCase());
        }
        return str.toString();
    }

    /**
     * Returns null when the key is absent, its value is empty, or anything fails. That includes
     * text StringToBytes rejects (its null buffer makes the stream constructor throw) and a class
     * not found while reading.
     */
    public static Object getSerializableObject(Context context, String configFileName, String key) {
        try {
            SharedPreferences sp = context.getSharedPreferences(configFileName,
                    Context.MODE_PRIVATE);
            if (sp.contains(key)) {
                String objectVal = sp.getString(key, "");
                if (TextUtils.isEmpty(objectVal)) {
                    return null;
                }
                byte[] buffer = StringToBytes(objectVal);
                /** 将字节数组转换为输入流 */
                ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
                /** 将输入流转换为对象流 */
                ObjectInputStream ois = new ObjectInputStream(bais);
                /** 读对象 */
                Object obj = ois.readObject();
                return obj;
            }
        } catch (Exception localException) {
        }
        return null;
    }


    /**
     * Inverse of bytesToHexString: trims and uppercases the input, then reads two digits per byte,
     * e.g. "0aff" becomes {10, -1}. Returns null for an odd length or any character outside 0-9
     * and A-F.
     */
    public static byte[] StringToBytes(String paramString) {
        byte[] arrayOfByte;
        paramString = paramString.toUpperCase().trim();
        int i = paramString.length();
        if (i % 2 != 0) {
            return null;
        }
        arrayOfByte = new byte[i / 2];
        // j moves two places per pass, once in the loop header and once at charAt(++j), so after
        // the second digit j is odd and j / 2 is the byte's index, e.g. j = 3 fills index 1.
        for (int j = 0; ; j++) {
            if (j >= paramString.length()) {
                return arrayOfByte;
            }
            int k;
            int m;
            k = paramString.charAt(j);
            if (k >= 48 && k <= 57) {
                k -= 48;
            } else if (k >= 65 && k <= 70) {
                k = k - 65 + 10;
            } else {
                return null;
            }
            // The first digit is the high half of the byte; adding the low digit gives 0..255, and
            // the cast to byte wraps 255 to -1.
            m = k * 16;
            k = paramString.charAt(++j);
            if (k >= 48 && k <= 57) {
                k -= 48;
            } else if (k >= 65 && k <= 70) {
                k = k - 65 + 10;
            } else {
                return null;
            }
            arrayOfByte[j / 2] = (byte) (m + k);
        }

    }
}
