/*
 * Event payload that pairs an integer type code with an optional text message. The constants name
 * the type codes 0 through 23, each with a distinct value, so a receiver can switch on getType to
 * tell events apart. The message reads as an empty string when it was never set.
 */
package com.valvidex.hiwork.bean;

public class EventMessageBean {
    /**
     * A new code must not reuse an existing value, because events are told apart only by this
     * number.
     */
    public static final int EVENT_USER_INFO = 0;
    public static final int EVENT_HIBI_CHANGE = 1;
    public static final int EVENT_REFRESH_WORKC_CHAIN = 2;//刷新流程链列表
    public static final int EVENT_COMMENT_ACTION = 3;//评论成功
    public static final int EVENT_CHANGE_ACTION = 4;//切换记录
    public static final int EVENT_POST_FEEDBACK_SUCCESS = 5;//发送反馈成功
    public static final int EVENT_USER_INFO_ERROR = 6;//错误信息回调
    public static final int EVENT_HISHOP_GOODS_CHANGE = 7;//刷新信息
    public static final int EVENT_HISHOP_ALL_ORDER_CANCEL = 8;//所有订单取消
    public static final int EVENT_HISHOP_ALL_ORDER_CONFIRM = 9;
    public static final int EVENT_HISHOP_OTHER_ORDER_CHANGE = 10;//订单状态改变
    public static final int EVENT_REFRESH_NEXT_WEEK_PLAN = 11;
    public static final int EVENT_SUBMIT_WEEK_SUCCESS = 12;
    public static final int EVENT_REFRESH_WEEK_SHEET = 13;
    public static final int EVENT_REQUEST_DELETE_FOLDER = 14;
    public static final int EVENT_REQUEST_CHANGE_FOLDER = 15;
    public static final int EVENT_REQUEST_CHANGE_FOLDER_MEMBER = 16;
    public static final int EVENT_HSI_COMMENT_SUCCESS = 17;
    public static final int EVENT_FILE_HSI_COMMENT_SUCCESS = 18;
    public static final int EVENT_FILE_HSI_REPLY_COMMENT_SUCCESS = 19;
    public static final int EVENT_EDIT_AUTHORITY_SUCCESS = 20;
    public static final int EVENT_HIS_CHANGE = 21;
    public static final int EVENT_EMPLOYEE_DETAILS_INFO = 22;
    public static final int EVENT_EMPLOYEE_DETAILS_TIME = 23;
    /**
     * Holds one of the EVENT_ constants; nothing checks the value, so any int is accepted.
     */
    private int type;
    private String message;

    /**
     * Only the type is set here; an event that needs text must also call setMessage.
     */
    public EventMessageBean(int type) {
        this.type=type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return null == message ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
