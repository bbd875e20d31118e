/*
 * Holds a list of poem strings; getPoems returns a new empty list when none was set, and that list
 * is not stored.
 */
package com.valvidex.hiwork.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PoemsBean implements Serializable {
    private List<String> Poems;

    public List<String> getPoems() {
        if (null == Poems) return new ArrayList<>();
        return Poems;
    }

    public void setPoems(List<String> poems) {
        Poems = poems;
    }
}
