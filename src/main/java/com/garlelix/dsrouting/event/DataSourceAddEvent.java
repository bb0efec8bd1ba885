package com.garlelix.dsrouting.event;

import com.garlelix.dsrouting.DataSourceConfig;

import org.springframework.context.ApplicationEvent;

/**
 * 新增数据源事件
 * 
 */
public class DataSourceAddEvent extends ApplicationEvent {

  private static final long serialVersionUID = -4103969187638911175L;

  /**
   * 新增的数据源配置信息
   * 
   */
  private DataSourceConfig dataSourceConfig;

  /**
   * Create a new ApplicationEvent.
   *
   * @param source the object on which the event initially occurred (never {@code null})
   */
  public DataSourceAddEvent(Object source) {
    // Source must not be null, or EventObject throws IllegalArgumentException. This constructor
    // leaves dataSourceConfig null until the setter is called.
    super(source);
  }

  /**
   * 获取新增数据源 配置
   * 
   * @return 新增的数据源配置信息
   */
  public DataSourceConfig getDataSourceConfig() {
    return dataSourceConfig;
  }

  /**
   * 设置新增数据源 配置
   * 
   * @param dataSourceConfig 新增的数据源配置信息
   */
  public void setDataSourceConfig(DataSourceConfig dataSourceConfig) {
    this.dataSourceConfig = dataSourceConfig;
  }
}
