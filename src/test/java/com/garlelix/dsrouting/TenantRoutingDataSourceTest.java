/*
 * Checks over H2 in-memory databases that the routing bean connects to the database saved for the
 * current tenant, falls back to the main database when no tenant or an unknown one is set, and
 * loads stored configs again after a restart. Each test starts its own context with a distinct
 * main database name, and stop clears the tenant and closes the context.
 */
package com.garlelix.dsrouting;

import static org.junit.Assert.assertEquals;

import com.garlelix.H2Context;
import com.garlelix.webui.service.tenantds.TenantDSConfigService;
import com.thor.commons.entity.OperateInfo;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class TenantRoutingDataSourceTest {

    private ClassPathXmlApplicationContext context;

    @After
    public void stop() {
        // Clearing here keeps a tenant set by databaseOf from carrying over into the next test.
        TenantContext.clear();
        context.close();
    }

    private void saveTenantsAAndB(String prefix) {
        TenantDSConfigService service = context.getBean(TenantDSConfigService.class);
        service.save(H2Context.config("A", prefix + "a"), new OperateInfo("alice", new Date()));
        service.save(H2Context.config("B", prefix + "b"), new OperateInfo("alice", new Date()));
    }

    /** The database that a connection from the routing bean reaches with the given tenant set. */
    private String databaseOf(String tenant) throws SQLException {
        TenantContext.setTenant(tenant);
        try (Connection connection = context.getBean(TenantRoutingDataSource.BEAN_ID, DataSource.class)
                .getConnection()) {
            // H2 reports the catalog as the database name in upper case, so the database named
            // routing1a reads back as ROUTING1A.
            return connection.getCatalog();
        }
    }

    @Test
    public void savedTenantsReachTheirOwnDatabases() throws SQLException {
        context = H2Context.start("routing_main1");
        saveTenantsAAndB("routing1");
        assertEquals("ROUTING1A", databaseOf("A"));
        assertEquals("ROUTING1B", databaseOf("B"));
    }

    @Test
    public void noTenantOrUnknownTenantReachesMainDatabase() throws SQLException {
        context = H2Context.start("routing_main2");
        saveTenantsAAndB("routing2");
        assertEquals("ROUTING_MAIN2", databaseOf(null));
        assertEquals("ROUTING_MAIN2", databaseOf("C"));
    }

    @Test
    public void restartLoadsStoredPools() throws SQLException {
        context = H2Context.start("routing_main3");
        saveTenantsAAndB("routing3");
        // DB_CLOSE_DELAY=-1 in the URLs keeps the in-memory rows after this close, so the new
        // context can reach A and B only through configs it loads from the store.
        context.close();

        context = H2Context.start("routing_main3");
        assertEquals("ROUTING3A", databaseOf("A"));
        assertEquals("ROUTING3B", databaseOf("B"));
    }
}
