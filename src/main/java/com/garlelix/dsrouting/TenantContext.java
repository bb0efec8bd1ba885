/*
 * Keeps the tenant per thread for TenantRoutingDataSource to route on; clear removes it so that a
 * reused thread starts without one.
 */
package com.garlelix.dsrouting;

public class TenantContext {
    private final static ThreadLocal<String> currentTenant = new ThreadLocal<String>();

    public static void setTenant(String tenant) {
        currentTenant.set(tenant);
    }

    public static String getTenant() {
        return currentTenant.get();
    }

    public static void clear() {
        currentTenant.remove();
    }
}
