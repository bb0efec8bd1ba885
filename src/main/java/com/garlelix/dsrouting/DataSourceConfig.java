/*
 * Holds one tenant's JDBC driver, URL, credentials and connection-pool settings as a plain mutable
 * bean, with the pool defaults given by the field initialisers. TenantDSConfig creates one
 * instance together with itself and hands it out through getDsConfig. The service tests save every
 * field and read each one back unchanged.
 */
package com.garlelix.dsrouting;

/**
 * One tenant's connection-pool settings, keyed by its tenant. The defaults are those of the stored
 * entity PTenantDSConfig.
 */
public class DataSourceConfig {

    private String tenant;// 租户uuid，路由数据源以它为键

    /**
     * driverClassName, url, username and password start as null and have no defaults; a config
     * saved with a null url is refused, as TenantDSConfigServiceTest checks.
     */
    private String driverClassName;
    private String url;
    private String username;
    private String password;
    private boolean removeAbandoned = true;// 是否移除超时未归还的连接
    private boolean logAbandoned = false;
    private boolean testWhileIdle = true;
    /**
     * 60000 ms is one minute between eviction runs.
     */
    private long timeBetweenEvictionRunsMillis = 60000;
    private String validationQuery = "select 1";
    /**
     * No setter checks a range, so initialSize, maxWait, maxActive, minIdle and maxIdle pass
     * through as given, and nothing here keeps minIdle at or below maxIdle or maxIdle at or below
     * maxActive; the defaults 1, 8 and 200 do keep that order.
     */
    private int initialSize = 0;
    private int maxWait = -1;
    private int maxActive = 200;
    private int minIdle = 1;
    private int maxIdle = 8;

    public String getTenant() {
        return tenant;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

    public String getDriverClassName() {
        return driverClassName;
    }

    public void setDriverClassName(String driverClassName) {
        this.driverClassName = driverClassName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isRemoveAbandoned() {
        return removeAbandoned;
    }

    public void setRemoveAbandoned(boolean removeAbandoned) {
        this.removeAbandoned = removeAbandoned;
    }

    public boolean isLogAbandoned() {
        return logAbandoned;
    }

    public void setLogAbandoned(boolean logAbandoned) {
        this.logAbandoned = logAbandoned;
    }

    public boolean isTestWhileIdle() {
        return testWhileIdle;
    }

    public void setTestWhileIdle(boolean testWhileIdle) {
        this.testWhileIdle = testWhileIdle;
    }

    public long getTimeBetweenEvictionRunsMillis() {
        return timeBetweenEvictionRunsMillis;
    }

    public void setTimeBetweenEvictionRunsMillis(long timeBetweenEvictionRunsMillis) {
        this.timeBetweenEvictionRunsMillis = timeBetweenEvictionRunsMillis;
    }

    public String getValidationQuery() {
        return validationQuery;
    }

    public void setValidationQuery(String validationQuery) {
        this.validationQuery = validationQuery;
    }

    public int getInitialSize() {
        return initialSize;
    }

    public void setInitialSize(int initialSize) {
        this.initialSize = initialSize;
    }

    public int getMaxWait() {
        return maxWait;
    }

    public void setMaxWait(int maxWait) {
        this.maxWait = maxWait;
    }

    public int getMaxActive() {
        return maxActive;
    }

    public void setMaxActive(int maxActive) {
        this.maxActive = maxActive;
    }

    public int getMinIdle() {
        return minIdle;
    }

    public void setMinIdle(int minIdle) {
        this.minIdle = minIdle;
    }

    public int getMaxIdle() {
        return maxIdle;
    }

    public void setMaxIdle(int maxIdle) {
        this.maxIdle = maxIdle;
    }

    /**
     * For the log; the password is left out.
     */
    @Override
    public String toString() {
        // Besides the password, this also leaves out the validation query and the abandoned,
        // idle-test and eviction settings, so two configs that differ only there print alike; null
        // fields print as the text null.
        return "DataSourceConfig[tenant=" + tenant + ", driverClassName=" + driverClassName + ", url=" + url
                + ", username=" + username + ", initialSize=" + initialSize + ", maxActive=" + maxActive
                + ", minIdle=" + minIdle + ", maxIdle=" + maxIdle + ", maxWait=" + maxWait + "]";
    }
}
