package com.garlelix.webui.service.tenantds;

import com.thor.commons.entity.OperateInfo;
import com.thor.commons.exception.ThorServiceException;

import java.util.List;

/**
 * 租户数据配置服务
 * 
 */
public interface TenantDSConfigService {

  /**
   * 保存TenantDSConfig，新增的配置随即添加为数据源
   * 
   * @param config TenantDSConfig
   * @param operInfo 操作人信息
   * @throws ThorServiceException
   */
  public void save(TenantDSConfig config, OperateInfo operInfo) throws ThorServiceException;

  /**
   * 获取全部TenantDSConfig
   * 
   * @return 返回全部TenantDSConfig,没有时返回空列表
   * @throws ThorServiceException
   */
  public List<TenantDSConfig> getAll() throws ThorServiceException;
}
