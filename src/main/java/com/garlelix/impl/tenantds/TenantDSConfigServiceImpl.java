package com.garlelix.impl.tenantds;

import com.thor.commons.entity.OperateInfo;
import com.thor.commons.exception.ThorServiceException;
import com.thor.commons.util.Assert;
import com.thor.commons.util.StringUtil;
import com.garlelix.dao.tenantds.TenantDSConfigDao;
import com.garlelix.dsrouting.event.DataSourceAddEvent;
import com.garlelix.webui.service.tenantds.TenantDSConfig;
import com.garlelix.webui.service.tenantds.TenantDSConfigService;

import java.util.List;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 租户数据配置服务实现
 * 
 */
public class TenantDSConfigServiceImpl implements TenantDSConfigService, ApplicationContextAware {

  private ApplicationContext applicationContext;

  @Autowired
  private TenantDSConfigDao configDao;

  @Override
  public void save(TenantDSConfig config, OperateInfo operInfo) throws ThorServiceException {
    Assert.assertArgumentNotNull(config, "config");
    Assert.assertArgumentNotNull(operInfo, "operInfo");

    // 保存至数据库
    configDao.save(config, operInfo);

    // 添加数据源
    if (StringUtil.isNullOrBlank(config.getUuid())) {
      // Published only after the DAO save returns without throwing, and only if the uuid is still
      // blank afterwards. A null DsConfig makes the event constructor throw.
      applicationContext.publishEvent(new DataSourceAddEvent(config.getDsConfig()));
    }
  }

  @Override
  public List<TenantDSConfig> getAll() throws ThorServiceException {
    return configDao.getAll();
  }

  @Override
  public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
    // Set by the container. save needs it to be non-null before it can publish the event.
    this.applicationContext = applicationContext;
  }
}
