/*
 * Wraps a list of SuggestBean entries. The field is named Suggests but is reached through
 * getMessages and setMessages, and a null list comes back as a new empty ArrayList that is not
 * stored.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/***********************************************
 * description: 意见列表bean
 */
public class SuggestListBean implements Serializable {

    private List<SuggestBean> Suggests;

    public List<SuggestBean> getMessages() {
        return Suggests == null ? new ArrayList<>() : Suggests;
    }

    public void setMessages(List<SuggestBean> messages) {
        Suggests = messages;
    }

}
