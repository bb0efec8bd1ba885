/*
 * Rebuilds the service-level TenantDSConfig from a loaded PTenantDSConfig entity, the reverse of
 * PTenantDSConfigConverter, by copying the flat pool columns into the nested dsConfig object.
 * TenantDSConfigDaoImpl uses its single getInstance instance for every read.
 */
package com.garlelix.dao.tenantds;

import com.garlelix.webui.service.tenantds.TenantDSConfig;

import org.springframework.core.convert.converter.Converter;

public class TenantDSConfigConverter implements Converter<PTenantDSConfig, TenantDSConfig> {

    private static TenantDSConfigConverter instance;

    public synchronized static TenantDSConfigConverter getInstance() {
        if (instance == null) {
            instance = new TenantDSConfigConverter();
        }

        return instance;
    }

    private TenantDSConfigConverter() {
    }

    @Override
    public TenantDSConfig convert(PTenantDSConfig source) {
        // Null passes straight through, so an em.find miss in the DAO comes back to the caller as
        // null.
        if (source == null) {
            return null;
        }

        TenantDSConfig target = new TenantDSConfig();
        target.inject(source);
        target.setTenant(source.getTenant());
        // Every line from here calls getDsConfig() without a null check, so it needs a freshly
        // constructed TenantDSConfig to already hold a non-null dsConfig, unlike the reverse
        // converter, which checks for one.
        target.getDsConfig().setDriverClassName(source.getDriverClassName());
        target.getDsConfig().setInitialSize(source.getInitialSize());
        target.getDsConfig().setLogAbandoned(source.isLogAbandoned());
        target.getDsConfig().setMaxActive(source.getMaxActive());
        target.getDsConfig().setMaxIdle(source.getMaxIdle());
        target.getDsConfig().setMaxWait(source.getMaxWait());
        target.getDsConfig().setMinIdle(source.getMinIdle());
        target.getDsConfig().setPassword(source.getPassword());
        target.getDsConfig().setRemoveAbandoned(source.isRemoveAbandoned());
        target.getDsConfig().setTestWhileIdle(source.isTestWhileIdle());
        target.getDsConfig().setTimeBetweenEvictionRunsMillis(source.getTimeBetweenEvictionRunsMillis());
        target.getDsConfig().setUrl(source.getUrl());
        target.getDsConfig().setUsername(source.getUsername());
        target.getDsConfig().setValidationQuery(source.getValidationQuery());

        return target;
    }
}
