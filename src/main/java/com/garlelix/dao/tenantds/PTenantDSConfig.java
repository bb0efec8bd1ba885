/*
 * Persists one tenant's JDBC connection-pool settings as a row of TTenantDSConfig, adding a tenant
 * column with a non-unique index to the columns inherited from PStandardEntity. The mapping
 * annotations sit on the getters, so JPA reads and writes the row through the getter/setter pairs
 * rather than the fields. PTenantDSConfigConverter fills it from the service-level TenantDSConfig
 * before saving, and TenantDSConfigConverter copies it back after loading.
 */
package com.garlelix.dao.tenantds;

import com.thor.commons.jpa.entity.PStandardEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.Index;

@Entity
@Table(name = "TTenantDSConfig")
@org.hibernate.annotations.Table(appliesTo = "TTenantDSConfig", indexes = {
        @Index(name = "idx_TTenantDSConfig_1", columnNames = {"tenant"})})
public class PTenantDSConfig extends PStandardEntity {

    private static final long serialVersionUID = 8637980386416065072L;
    // Tenant key searched by TenantDSConfigDaoImpl.getByTenant; the index on it does not enforce
    // uniqueness, so several rows may share one tenant.
    private String tenant;

    private String driverClassName;
    private boolean removeAbandoned = true;// 是否移除超时未归还的连接
    private boolean logAbandoned = false;
    private boolean testWhileIdle = true;
    // These initializers are the values a new entity starts with, and they are what gets saved
    // when the converter receives a source without a dsConfig; for example, 60000 ms is one minute
    // between eviction runs.
    private long timeBetweenEvictionRunsMillis = 60000;
    private String validationQuery = "select 1";
    private int initialSize = 0;
    private int maxWait = -1;
    private int maxActive = 200;
    private int minIdle = 1;
    private int maxIdle = 8;

    // Because the column mapping sits on this getter, renaming a getter or its setter changes or
    // breaks the mapped property, and the other columns follow the same rule.
    @Column(name = "tenant", length = 128, nullable = false)
    public String getTenant() {
        return tenant;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

    @Column(name = "driverClassName", length = 128, nullable = false)
    public String getDriverClassName() {
        return driverClassName;
    }

    public void setDriverClassName(String driverClassName) {
        this.driverClassName = driverClassName;
    }

    @Column(name = "removeAbandoned", nullable = false)
    public boolean isRemoveAbandoned() {
        return removeAbandoned;
    }

    public void setRemoveAbandoned(boolean removeAbandoned) {
        this.removeAbandoned = removeAbandoned;
    }

    @Column(name = "logAbandoned", nullable = false)
    public boolean isLogAbandoned() {
        return logAbandoned;
    }

    public void setLogAbandoned(boolean logAbandoned) {
        this.logAbandoned = logAbandoned;
    }

    @Column(name = "testWhileIdle", nullable = false)
    public boolean isTestWhileIdle() {
        return testWhileIdle;
    }

    public void setTestWhileIdle(boolean testWhileIdle) {
        this.testWhileIdle = testWhileIdle;
    }

    @Column(name = "timeBetweenEvictionRunsMillis", nullable = false)
    public long getTimeBetweenEvictionRunsMillis() {
        return timeBetweenEvictionRunsMillis;
    }

    public void setTimeBetweenEvictionRunsMillis(long timeBetweenEvictionRunsMillis) {
        this.timeBetweenEvictionRunsMillis = timeBetweenEvictionRunsMillis;
    }

    // Stored length is capped at 128 characters, the same as the other string columns here.
    @Column(name = "validationQuery", length = 128, nullable = false)
    public String getValidationQuery() {
        return validationQuery;
    }

    public void setValidationQuery(String validationQuery) {
        this.validationQuery = validationQuery;
    }

    @Column(name = "initialSize", nullable = false)
    public int getInitialSize() {
        return initialSize;
    }

    public void setInitialSize(int initialSize) {
        this.initialSize = initialSize;
    }

    @Column(name = "maxWait", nullable = false)
    public int getMaxWait() {
        return maxWait;
    }

    public void setMaxWait(int maxWait) {
        this.maxWait = maxWait;
    }

    @Column(name = "maxActive", nullable = false)
    public int getMaxActive() {
        return maxActive;
    }

    public void setMaxActive(int maxActive) {
        this.maxActive = maxActive;
    }

    @Column(name = "minIdle", nullable = false)
    public int getMinIdle() {
        return minIdle;
    }

    public void setMinIdle(int minIdle) {
        this.minIdle = minIdle;
    }

    @Column(name = "maxIdle", nullable = false)
    public int getMaxIdle() {
        return maxIdle;
    }

    public void setMaxIdle(int maxIdle) {
        this.maxIdle = maxIdle;
    }

    // The connection fields are declared down here but are mapped like the others through their
    // annotated getters, each as a non-null column of at most 128 characters.
    private String url;
    private String username;
    private String password;

    @Column(name = "url", length = 128, nullable = false)
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Column(name = "username", length = 128, nullable = false)
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    // The password reaches the column exactly as the setter receives it, because nothing in this
    // class transforms it.
    @Column(name = "password", length = 128, nullable = false)
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
