/*
 * Serializable list item carrying an int id, a group name, a type and a comma-separated string of
 * ability names, which CustomAbilityPicker.setData splits to build its second-level entries.
 */
package com.valvidex.hiwork.knowledgeMap.bean;

import java.io.Serializable;

public class DownListBean implements Serializable {

    private int id;
    /** 以逗号分隔的能力名称 */
    private String abilityName;
    private String abilityType;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAbilityName() {
        // A null value reads as the single name 无, so the picker shows one entry instead of an
        // empty column.
        return abilityName == null ? "无" : abilityName;
    }

    public void setAbilityName(String abilityName) {
        this.abilityName = abilityName;
    }

    public String getAbilityType() {
        return abilityType == null ? "" : abilityType;
    }

    public void setAbilityType(String abilityType) {
        this.abilityType = abilityType;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
