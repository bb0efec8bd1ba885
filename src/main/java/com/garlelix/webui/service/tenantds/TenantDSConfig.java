/*
 * Service-side tenant data source config: the uuid and operate infos of StandardEntity plus one
 * DataSourceConfig created with the object and never replaced.
 */
package com.garlelix.webui.service.tenantds;

import com.garlelix.dsrouting.DataSourceConfig;
import com.thor.commons.entity.StandardEntity;

/**
 * 租户数据源配置
 * 
 */
public class TenantDSConfig extends StandardEntity {

  /**
   * 数据源配置，新建时即有；租户保存在其中，路由数据源以它为键
   * 
   */
  private final DataSourceConfig dsConfig = new DataSourceConfig();

  /**
   * @return 租户uuid
   */
  public String getTenant() {
    return dsConfig.getTenant();
  }

  /**
   * @param tenant 租户uuid
   */
  public void setTenant(String tenant) {
    dsConfig.setTenant(tenant);
  }

  /**
   * @return 数据源配置
   */
  public DataSourceConfig getDsConfig() {
    // Returns the held object itself, so changes made through it change this config.
    return dsConfig;
  }
}
