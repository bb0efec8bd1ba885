package com.garlelix;

import com.garlelix.webui.service.tenantds.TenantDSConfig;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Starts the project's applicationContext.xml over an in-memory H2 main database of the given name,
 * which outlives the context so that a new context sees the same rows.
 */
public class H2Context {

    public static ClassPathXmlApplicationContext start(String mainDatabase) {
        System.setProperty("jdbc.driverClassName", "org.h2.Driver");
        System.setProperty("jdbc.url", url(mainDatabase));
        System.setProperty("jdbc.username", "sa");
        System.setProperty("jdbc.password", "");
        return new ClassPathXmlApplicationContext("applicationContext.xml");
    }

    public static String url(String database) {
        return "jdbc:h2:mem:" + database + ";DB_CLOSE_DELAY=-1";
    }

    /** A new config whose pool reaches the in-memory H2 database of the given name. */
    public static TenantDSConfig config(String tenant, String database) {
        TenantDSConfig config = new TenantDSConfig();
        config.setTenant(tenant);
        config.getDsConfig().setDriverClassName("org.h2.Driver");
        config.getDsConfig().setUrl(url(database));
        config.getDsConfig().setUsername("sa");
        config.getDsConfig().setPassword("");
        return config;
    }
}
