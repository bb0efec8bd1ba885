/*
 * Command-line run through the tenant data source flow. It starts the Spring context, loads the
 * stored config for the tenant in the first argument or builds a new one, and overwrites its
 * driver, URL, username and password from the next four arguments. It then saves the config
 * through TenantDSConfigService and prints every stored config. Finally, with that tenant set in
 * TenantContext, it opens one connection from the routing bean and prints its catalog. With fewer
 * than five arguments it fails with ArrayIndexOutOfBoundsException.
 */
package com.garlelix.example;

import com.garlelix.dao.tenantds.TenantDSConfigDao;
import com.garlelix.dsrouting.TenantContext;
import com.garlelix.dsrouting.TenantRoutingDataSource;
import com.garlelix.webui.service.tenantds.TenantDSConfig;
import com.garlelix.webui.service.tenantds.TenantDSConfigService;
import com.thor.commons.entity.OperateInfo;

import java.sql.Connection;
import java.util.Date;

import javax.sql.DataSource;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Saves one tenant's connection settings, lists every stored config and prints the database that
 * a connection as that tenant reaches.
 *
 * Arguments: tenant driverClassName url username password
 */
public class TenantDSExample {

    public static void main(String[] args) throws Exception {
        try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml")) {
            // Reusing the stored config keeps its uuid, so saving updates that row instead of
            // adding one, and pool settings other than the four below keep their stored values.
            TenantDSConfig config = context.getBean(TenantDSConfigDao.class).getByTenant(args[0]);
            if (config == null) {
                // A new config starts with DataSourceConfig's default pool settings.
                config = new TenantDSConfig();
                config.setTenant(args[0]);
            }
            config.getDsConfig().setDriverClassName(args[1]);
            config.getDsConfig().setUrl(args[2]);
            config.getDsConfig().setUsername(args[3]);
            config.getDsConfig().setPassword(args[4]);
            TenantDSConfigService service = context.getBean(TenantDSConfigService.class);
            service.save(config, new OperateInfo("example", new Date()));

            for (TenantDSConfig stored : service.getAll()) {
                System.out.println("config " + stored.getUuid() + ": " + stored.getDsConfig());
            }

            // The routing bean picks its target from TenantContext, so the tenant must be set
            // before getConnection; the finally clears it even when the connection fails, so it
            // does not stay set for later code.
            TenantContext.setTenant(args[0]);
            try (Connection connection = context.getBean(TenantRoutingDataSource.BEAN_ID, DataSource.class)
                    .getConnection()) {
                System.out.println("tenant " + args[0] + " reaches database " + connection.getCatalog());
            } finally {
                TenantContext.clear();
            }
        }
    }
}
