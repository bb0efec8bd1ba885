/*
 * Builds a persistable PTenantDSConfig from a service-level TenantDSConfig for
 * TenantDSConfigDaoImpl.save, flattening the nested dsConfig object onto the entity's own columns.
 * One shared instance is handed out through getInstance.
 */
package com.garlelix.dao.tenantds;

import com.garlelix.webui.service.tenantds.TenantDSConfig;

import org.springframework.core.convert.converter.Converter;

public class PTenantDSConfigConverter implements Converter<TenantDSConfig, PTenantDSConfig> {

    private static PTenantDSConfigConverter instance;

    /**
     * Lazily creates the single instance; synchronized stops two first callers from each creating
     * one.
     */
    public synchronized static PTenantDSConfigConverter getInstance() {
        if (instance == null) {
            instance = new PTenantDSConfigConverter();
        }

        return instance;
    }

    private PTenantDSConfigConverter() {
    }

    @Override
    public PTenantDSConfig convert(TenantDSConfig source) {
        if (source == null) {
            return null;
        }

        PTenantDSConfig target = new PTenantDSConfig();
        // The setters below run after inject, so for any field that both touch, the value read
        // from the source's own getters is the one that stays.
        target.inject(source);
        target.setTenant(source.getTenant());
        // Without a dsConfig the entity keeps its field initializers, and driverClassName, url,
        // username and password stay null.
        if (source.getDsConfig() != null) {
            target.setDriverClassName(source.getDsConfig().getDriverClassName());
            target.setInitialSize(source.getDsConfig().getInitialSize());
            target.setLogAbandoned(source.getDsConfig().isLogAbandoned());
            target.setMaxActive(source.getDsConfig().getMaxActive());
            target.setMaxIdle(source.getDsConfig().getMaxIdle());
            target.setMaxWait(source.getDsConfig().getMaxWait());
            target.setMinIdle(source.getDsConfig().getMinIdle());
            target.setPassword(source.getDsConfig().getPassword());
            target.setRemoveAbandoned(source.getDsConfig().isRemoveAbandoned());
            target.setTestWhileIdle(source.getDsConfig().isTestWhileIdle());
            target.setTimeBetweenEvictionRunsMillis(source.getDsConfig().getTimeBetweenEvictionRunsMillis());
            target.setUrl(source.getDsConfig().getUrl());
            target.setUsername(source.getDsConfig().getUsername());
            target.setValidationQuery(source.getDsConfig().getValidationQuery());
        }

        return target;
    }
}
