/*
 * Serializable pair of sort column and sort direction, set together through the constructor and
 * read back with null mapped to an empty string.
 */
package com.valvidex.hiwork.knowledgeMap.bean;

import java.io.Serializable;

public class OrderBy implements Serializable {
    private String column;//排序的列
    private String direction;//排序方式

    /**
     * Both arguments are stored as given; null is only replaced on read.
     */
    public OrderBy(String column, String direction) {
        this.column = column;
        this.direction = direction;
    }

    public String getColumn() {
        return column == null ? "" : column;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public String getDirection() {
        return direction == null ? "" : direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
}
