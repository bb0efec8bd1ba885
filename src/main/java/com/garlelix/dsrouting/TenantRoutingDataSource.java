/*
 * Routes each connection request to the pool of the tenant set in TenantContext for the calling
 * thread. Pools are built with DBCP from DataSourceConfig objects carried by Spring application
 * events, one per add event or a batch per load event. After each change the map is re-resolved
 * through afterPropertiesSet, so a newly added tenant becomes routable right away.
 */
package com.garlelix.dsrouting;

import com.garlelix.dsrouting.event.DataSourceAddEvent;
import com.garlelix.dsrouting.event.DataSourceLoadEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.dbcp.BasicDataSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

public class TenantRoutingDataSource extends AbstractRoutingDataSource implements ApplicationListener<ApplicationEvent> {

    public static final String BEAN_ID = "TenantRoutingDataSource";
    private final Logger logger = LoggerFactory.getLogger(TenantRoutingDataSource.class);

    /**
     * The same map is handed to the parent and kept here, so later puts into dataSources change
     * the parent's targets. This must be called before any event arrives, or afterPropertiesSet
     * finds no target map and fails.
     */
    public void setDataSources(Map<Object, Object> targetDataSources) {
        super.setTargetDataSources(targetDataSources);
        dataSources = targetDataSources;
    }

    private Map<Object, Object> dataSources = new HashMap<Object, Object>();


    @Override
    protected Object determineCurrentLookupKey() {
        // When no tenant is set on the thread, the key is null, which makes the parent fall back
        // to its default target data source if one is configured.
        return TenantContext.getTenant();
    }

    private BasicDataSource ds(String account) {
        BasicDataSource ds = new BasicDataSource();
        ds.setDriverClassName("oracle.jdbc.driver.OracleDriver");
        ds.setUrl("jdbc:oracle:thin:@203.0.113.10:1521:ORCL");
        ds.setUsername(account);
        ds.setPassword(account);
        ds.setInitialSize(0);
        ds.setMaxWait(10000);
        ds.setMaxActive(8);
        ds.setMinIdle(10);
        ds.setMaxIdle(20);
        ds.setLogAbandoned(true);
        ds.setRemoveAbandoned(true);
        ds.setValidationQuery("SELECT 1 FROM DUAL");
        return ds;
    }

    @Override
    public void onApplicationEvent(ApplicationEvent event) {
        if (event instanceof DataSourceAddEvent) {
            DataSourceConfig config = ((DataSourceAddEvent) event).getDataSourceConfig();
            logger.info("新增数据源：" + config.toString());

            // Putting a tenant key that is already present replaces its pool with the newly built
            // one.
            dataSources.put(config.getTenant(), buildBasicDataSource(config));
            afterPropertiesSet();

            logger.info("完成。");
        }

        if (event instanceof DataSourceLoadEvent) {
            List<DataSourceConfig> configs = ((DataSourceLoadEvent) event).getDataSourceConfigs();
            logger.info("加载数据源，共计" + configs.size() + "个...");
            for (DataSourceConfig config : configs) {
                dataSources.put(config.getTenant(), buildBasicDataSource(config));
            }
            afterPropertiesSet();

            logger.info("完成。");
        }
    }

    /**
     * Only the driver, URL, credentials and pool sizes come from config; abandoned-connection
     * logging and removal and the validation query are fixed for every tenant.
     */
    private BasicDataSource buildBasicDataSource(DataSourceConfig config) {
        BasicDataSource ds = new BasicDataSource();
        ds.setDriverClassName(config.getDriverClassName());
        ds.setUrl(config.getUrl());
        ds.setUsername(config.getUsername());
        ds.setPassword(config.getPassword());
        ds.setInitialSize(config.getInitialSize());
        ds.setMaxWait(config.getMaxWait());
        ds.setMaxActive(config.getMaxActive());
        ds.setMinIdle(config.getMinIdle());
        ds.setMaxIdle(config.getMaxIdle());
        ds.setLogAbandoned(true);
        ds.setRemoveAbandoned(true);
        ds.setValidationQuery("SELECT 1 FROM DUAL");
        return ds;
    }
}
