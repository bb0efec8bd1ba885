package com.garlelix.dao.tenantds;

import com.thor.commons.entity.OperateInfo;
import com.thor.commons.exception.ThorServiceException;
import com.garlelix.webui.service.tenantds.TenantDSConfig;

import java.util.List;

/**
 * Reads return null for a missing record and never throw for it. getAll returns an empty list
 * rather than null. save both inserts and updates.
 */
public interface TenantDSConfigDao {
    /**
     * 根据uuid获取TenantDSConfig
     *
     * @param uuid TenantDSConfig的uuid
     * @return 返回找到的TenantDSConfig,找不到返回null
     * @throws ThorServiceException
     */
    public TenantDSConfig get(String uuid) throws ThorServiceException;

    /**
     * 根据租户uuid获取TenantDSConfig
     *
     * @param tenantUuid 租户uuid
     * @return 返回找到的TenantDSConfig,找不到返回null
     * @throws ThorServiceException
     */
    public TenantDSConfig getByTenant(String tenantUuid) throws ThorServiceException;

    /**
     * 获取全部TenantDSConfig
     *
     * @return 返回全部TenantDSConfig,没有时返回空列表
     * @throws ThorServiceException
     */
    public List<TenantDSConfig> getAll() throws ThorServiceException;

    /**
     * 保存TenantDSConfig
     *
     * @param tenantDSConfig TenantDSConfig
     * @param operInfo       操作人信息
     * @throws ThorServiceException
     */
    public void save(TenantDSConfig tenantDSConfig, OperateInfo operInfo) throws ThorServiceException;
}
