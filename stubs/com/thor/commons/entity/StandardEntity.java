// Stand-in for the outside framework com.thor.*, which cannot be had: the service-side base of a
// stored object, carrying its uuid and its create and last-modify info.
package com.thor.commons.entity;

import com.thor.commons.jpa.entity.PStandardEntity;

public class StandardEntity {

    private String uuid;
    private OperateInfo createInfo;
    private OperateInfo lastModifyInfo;

    public String getUuid() {
        return uuid;
    }

    public OperateInfo getCreateInfo() {
        return createInfo;
    }

    public OperateInfo getLastModifyInfo() {
        return lastModifyInfo;
    }

    /**
     * Copies the uuid and both operate infos from the stored entity.
     */
    public void inject(PStandardEntity source) {
        uuid = source.getUuid();
        createInfo = source.getCreateInfo() == null ? null : source.getCreateInfo().toOperateInfo();
        lastModifyInfo = source.getLastModifyInfo() == null ? null : source.getLastModifyInfo().toOperateInfo();
    }
}
