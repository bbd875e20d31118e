package com.valvidex.hiwork.bean;

import java.io.Serializable;

/**
 * One line of the value-score tips pop on the opportunity details screen: a chosen value-score
 * option and the score it gives. title is the category (e.g. 客户类型), content the chosen option,
 * subContent the chosen sub-option ("" for the one-level categories customerType and
 * customerPopular) and value the score. Built locally, never parsed from JSON.
 */
public class ValueScoreTipsBean implements Serializable {

    private String title;
    private String content;
    private String subContent;
    private String value;

    public ValueScoreTipsBean(String title, String content, String subContent, String value) {
        this.title = title;
        this.content = content;
        this.subContent = subContent;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSubContent() {
        return subContent;
    }

    public String getValue() {
        return value;
    }
}
