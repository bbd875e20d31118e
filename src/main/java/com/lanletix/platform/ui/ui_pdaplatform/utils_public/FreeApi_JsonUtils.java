package com.lanletix.platform.ui.ui_pdaplatform.utils_public;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * PackageName : com.lanletix.platform.ui.ui_pdaplatform.utils_public
 */
public class FreeApi_JsonUtils {

    /**
     * Gson JSON of the object; null gives "null".
     */
    public static String ObjToString(Object object) {
        return new Gson().toJson(object);
    }

    /**
     * Parses json into the given type, for example a TypeToken's List type; the caller casts the
     * result. Null, empty or malformed text gives null.
     */
    public static Object StringToObj(String json, Type type) {
        if (json == null || json.length() == 0) return null;
        try {
            return new Gson().fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
