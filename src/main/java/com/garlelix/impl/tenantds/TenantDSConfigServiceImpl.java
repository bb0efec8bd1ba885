/*
 * Stores tenant data source configurations and hands them to the routing layer as Spring
 * application events. save writes the config through the DAO, then publishes a DataSourceAddEvent
 * with its DataSourceConfig if the config's uuid is null or blank after the save. On each context
 * refresh, all stored configs are gathered into one DataSourceLoadEvent. Both paths publish
 * through the ApplicationContext that Spring injects via setApplicationContext.
 */
package com.garlelix.impl.tenantds;

import com.thor.commons.entity.OperateInfo;
import com.thor.commons.exception.ThorServiceException;
import com.thor.commons.util.Assert;
import com.thor.commons.util.StringUtil;
import com.garlelix.dao.tenantds.TenantDSConfigDao;
import com.garlelix.dsrouting.DataSourceConfig;
import com.garlelix.dsrouting.event.DataSourceAddEvent;
import com.garlelix.dsrouting.event.DataSourceLoadEvent;
import com.garlelix.webui.service.tenantds.TenantDSConfig;
import com.garlelix.webui.service.tenantds.TenantDSConfigService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;

/**
 * 租户数据配置服务实现
 * 
 */
public class TenantDSConfigServiceImpl
    implements TenantDSConfigService, ApplicationContextAware, ApplicationListener<ContextRefreshedEvent> {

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
      // The DataSourceConfig is both event source and payload; ApplicationEvent rejects a null
      // source, so a config without dsConfig throws here after the row is already saved.
      DataSourceAddEvent event = new DataSourceAddEvent(config.getDsConfig());
      event.setDataSourceConfig(config.getDsConfig());
      applicationContext.publishEvent(event);
    }
  }

  @Override
  public List<TenantDSConfig> getAll() throws ThorServiceException {
    return configDao.getAll();
  }

  /**
   * 启动时加载全部已保存的数据源
   * 
   */
  @Override
  public void onApplicationEvent(ContextRefreshedEvent event) {
    List<DataSourceConfig> configs = new ArrayList<DataSourceConfig>();
    // ContextRefreshedEvent can arrive more than once, and each time every stored config is loaded
    // again.
    for (TenantDSConfig config : configDao.getAll()) {
      configs.add(config.getDsConfig());
    }
    DataSourceLoadEvent loadEvent = new DataSourceLoadEvent(this);
    loadEvent.setDataSourceConfigs(configs);
    applicationContext.publishEvent(loadEvent);
  }

  @Override
  public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
    this.applicationContext = applicationContext;
  }
}
