// Stand-in for the outside framework com.thor.*, which cannot be had: the mapped base of an entity,
// with a uuid generated on persist and its create and last-modify info.
package com.thor.commons.jpa.entity;

import com.thor.commons.entity.StandardEntity;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import org.hibernate.annotations.GenericGenerator;

@MappedSuperclass
public abstract class PStandardEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    private String uuid;
    private POperateInfo createInfo;
    private POperateInfo lastModifyInfo;

    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    @Column(name = "uuid", length = 36)
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Embedded
    @AttributeOverrides({
            @AttributeOverride(name = "operator", column = @Column(name = "createOperator", length = 128)),
            @AttributeOverride(name = "time", column = @Column(name = "createTime"))})
    public POperateInfo getCreateInfo() {
        return createInfo;
    }

    public void setCreateInfo(POperateInfo createInfo) {
        this.createInfo = createInfo;
    }

    @Embedded
    @AttributeOverrides({
            @AttributeOverride(name = "operator", column = @Column(name = "lastModifyOperator", length = 128)),
            @AttributeOverride(name = "time", column = @Column(name = "lastModifyTime"))})
    public POperateInfo getLastModifyInfo() {
        return lastModifyInfo;
    }

    public void setLastModifyInfo(POperateInfo lastModifyInfo) {
        this.lastModifyInfo = lastModifyInfo;
    }

    /**
     * Copies the uuid and both operate infos from the service object.
     */
    public void inject(StandardEntity source) {
        uuid = source.getUuid();
        createInfo = POperateInfo.newInstance(source.getCreateInfo());
        lastModifyInfo = POperateInfo.newInstance(source.getLastModifyInfo());
    }
}
