// Stand-in for the outside framework com.thor.*, which cannot be had: the stored form of an
// OperateInfo, embedded in an entity; the entity names its columns.
package com.thor.commons.jpa.entity;

import com.thor.commons.entity.OperateInfo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Embeddable
public class POperateInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    private String operator;
    private Date time;

    public static POperateInfo newInstance(OperateInfo info) {
        if (info == null) {
            return null;
        }
        POperateInfo result = new POperateInfo();
        result.setOperator(info.getOperator());
        result.setTime(info.getTime());
        return result;
    }

    public OperateInfo toOperateInfo() {
        return new OperateInfo(operator, time);
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    @Temporal(TemporalType.TIMESTAMP)
    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
