package com.lanletix.platform.ui.ui_pdaplatform.entity;

import android.content.Context;

import java.io.Serializable;

/**
 * Generic answer of a FreeUI request, read by Gson: a success flag, the server's message and the
 * payload of type T (for example a list, as in FreeUI_BaseActivity.loadSuccess).
 */
public class FreeUI_BaseEntity<T> implements Serializable {
    private boolean success;
    private String message;
    /**
     * Payload filled by Gson from the "data" key.
     */
    private T data;

    /**
     * A missing "success" key reads as false, so an answer without the flag counts as a failure.
     * The context is the screen asking; the flag alone decides, and the caller shows the message
     * on failure (see FreeUI_BaseActivity.loadSuccess).
     */
    public boolean isSuccess(Context context) {
        return success;
    }

    /**
     * Never returns null; an absent message reads as "".
     */
    public String getMessage() {
        return message == null ? "" : message;
    }
}
