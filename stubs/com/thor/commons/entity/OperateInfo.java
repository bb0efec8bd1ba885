// Stand-in for the outside framework com.thor.*, which cannot be had: who did an operation, and when.
package com.thor.commons.entity;

import java.util.Date;

public class OperateInfo {

    private final String operator;
    private final Date time;

    public OperateInfo(String operator, Date time) {
        this.operator = operator;
        this.time = time;
    }

    public String getOperator() {
        return operator;
    }

    public Date getTime() {
        return time;
    }
}
