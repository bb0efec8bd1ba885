/*
 * Carries a list of DataSourceConfig through Spring's application events; the constructor sets
 * only the event source, so the list is null until setDataSourceConfigs is called.
 */
package com.garlelix.dsrouting.event;

import com.garlelix.dsrouting.DataSourceConfig;

import java.util.List;

import org.springframework.context.ApplicationEvent;

/**
 * 加载数据源事件，启动时携带全部已保存的数据源配置
 * 
 */
public class DataSourceLoadEvent extends ApplicationEvent {

  private static final long serialVersionUID = 1L;

  /**
   * 要加载的数据源配置信息
   * 
   */
  private List<DataSourceConfig> dataSourceConfigs;

  public DataSourceLoadEvent(Object source) {
    super(source);
  }

  /**
   * 获取要加载的数据源配置
   * 
   * @return 要加载的数据源配置信息
   */
  public List<DataSourceConfig> getDataSourceConfigs() {
    return dataSourceConfigs;
  }

  /**
   * 设置要加载的数据源配置
   * 
   * @param dataSourceConfigs 要加载的数据源配置信息
   */
  public void setDataSourceConfigs(List<DataSourceConfig> dataSourceConfigs) {
    // The caller's list is kept as given, not copied.
    this.dataSourceConfigs = dataSourceConfigs;
  }
}
