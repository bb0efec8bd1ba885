/*
 * Tests TenantDSConfigService and TenantDSConfigDao against a fresh context per test. Save first
 * creates a config, then updates it by uuid while keeping the create info. getAll lists every
 * saved config, or an empty list when there are none. The DAO lookups by uuid and by tenant return
 * every pool setting, or null for a missing key. Save rejects null arguments and a config without
 * a URL, and leaves nothing stored.
 */
package com.garlelix.impl.tenantds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garlelix.H2Context;
import com.garlelix.dao.tenantds.TenantDSConfigDao;
import com.garlelix.webui.service.tenantds.TenantDSConfig;
import com.garlelix.webui.service.tenantds.TenantDSConfigService;
import com.thor.commons.entity.OperateInfo;

import java.util.Date;
import java.util.List;

import javax.persistence.PersistenceException;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class TenantDSConfigServiceTest {

    @Rule
    public TestName name = new TestName();
    private ClassPathXmlApplicationContext context;
    private TenantDSConfigService service;
    private TenantDSConfigDao dao;

    @Before
    public void start() {
        // Naming the main database after the test method gives each test its own in-memory
        // database, so rows saved by one test, which DB_CLOSE_DELAY=-1 keeps after close, are not
        // seen by another.
        context = H2Context.start("service_" + name.getMethodName());
        service = context.getBean(TenantDSConfigService.class);
        dao = context.getBean(TenantDSConfigDao.class);
    }

    @After
    public void stop() {
        context.close();
    }

    @Test
    public void saveCreatesThenUpdatesKeepingCreateInfo() {
        service.save(H2Context.config("t1", "db1"), new OperateInfo("alice", new Date(1000)));
        // The list holds only this config because this test's database starts empty.
        TenantDSConfig stored = service.getAll().get(0);
        assertNotNull(stored.getUuid());
        assertEquals("alice", stored.getCreateInfo().getOperator());
        assertEquals("alice", stored.getLastModifyInfo().getOperator());

        stored.getDsConfig().setMaxActive(50);
        // stored carries the uuid given at creation, so this save updates that row; the checks
        // below expect create info to stay alice at 1000 ms while last-modify info moves to bob at
        // 2000 ms.
        service.save(stored, new OperateInfo("bob", new Date(2000)));
        List<TenantDSConfig> all = service.getAll();
        assertEquals(1, all.size());
        assertEquals(stored.getUuid(), all.get(0).getUuid());
        assertEquals(50, all.get(0).getDsConfig().getMaxActive());
        assertEquals("alice", all.get(0).getCreateInfo().getOperator());
        assertEquals(1000, all.get(0).getCreateInfo().getTime().getTime());
        assertEquals("bob", all.get(0).getLastModifyInfo().getOperator());
        assertEquals(2000, all.get(0).getLastModifyInfo().getTime().getTime());
    }

    @Test
    public void getAllListsEveryConfigAndEmptyWhenNone() {
        assertTrue(service.getAll().isEmpty());
        service.save(H2Context.config("t1", "db1"), new OperateInfo("alice", new Date()));
        service.save(H2Context.config("t2", "db2"), new OperateInfo("alice", new Date()));
        assertEquals(2, service.getAll().size());
    }

    @Test
    public void getAndGetByTenantReturnEveryPoolSettingOrNull() {
        // Every pool setting is moved off its DataSourceConfig default (true to false, 60000 to
        // 5000, 200 to 20 and so on), so a field that is not stored or not read back would come
        // back as its default and fail.
        TenantDSConfig config = H2Context.config("t1", "db1");
        config.getDsConfig().setRemoveAbandoned(false);
        config.getDsConfig().setLogAbandoned(true);
        config.getDsConfig().setTestWhileIdle(false);
        config.getDsConfig().setTimeBetweenEvictionRunsMillis(5000);
        config.getDsConfig().setValidationQuery("select 2");
        config.getDsConfig().setInitialSize(2);
        config.getDsConfig().setMaxWait(3000);
        config.getDsConfig().setMaxActive(20);
        config.getDsConfig().setMinIdle(3);
        config.getDsConfig().setMaxIdle(4);
        service.save(config, new OperateInfo("alice", new Date()));

        TenantDSConfig byTenant = dao.getByTenant("t1");
        TenantDSConfig byUuid = dao.get(byTenant.getUuid());
        // Both lookups must give identical values; the tenant is checked through TenantDSConfig
        // and through its DataSourceConfig, which hold it in one field.
        for (TenantDSConfig found : new TenantDSConfig[] {byTenant, byUuid}) {
            assertEquals("t1", found.getTenant());
            assertEquals("t1", found.getDsConfig().getTenant());
            assertEquals("org.h2.Driver", found.getDsConfig().getDriverClassName());
            assertEquals(H2Context.url("db1"), found.getDsConfig().getUrl());
            assertEquals("sa", found.getDsConfig().getUsername());
            assertEquals("", found.getDsConfig().getPassword());
            assertEquals(false, found.getDsConfig().isRemoveAbandoned());
            assertEquals(true, found.getDsConfig().isLogAbandoned());
            assertEquals(false, found.getDsConfig().isTestWhileIdle());
            assertEquals(5000, found.getDsConfig().getTimeBetweenEvictionRunsMillis());
            assertEquals("select 2", found.getDsConfig().getValidationQuery());
            assertEquals(2, found.getDsConfig().getInitialSize());
            assertEquals(3000, found.getDsConfig().getMaxWait());
            assertEquals(20, found.getDsConfig().getMaxActive());
            assertEquals(3, found.getDsConfig().getMinIdle());
            assertEquals(4, found.getDsConfig().getMaxIdle());
        }

        // Null, blank and unknown keys give null, not an exception.
        assertNull(dao.get(null));
        assertNull(dao.get(" "));
        assertNull(dao.get("unknown"));
        assertNull(dao.getByTenant(""));
        assertNull(dao.getByTenant("unknown"));
    }

    @Test
    public void saveRefusesNullArgumentsAndConfigWithoutUrl() {
        try {
            service.save(null, new OperateInfo("alice", new Date()));
            fail();
        } catch (IllegalArgumentException e) {
            // expected
        }
        try {
            service.save(H2Context.config("t1", "db1"), null);
            fail();
        } catch (IllegalArgumentException e) {
            // expected
        }
        // A null URL is not caught by an argument check; it surfaces as PersistenceException
        // instead of IllegalArgumentException.
        TenantDSConfig noUrl = H2Context.config("t1", "db1");
        noUrl.getDsConfig().setUrl(null);
        try {
            service.save(noUrl, new OperateInfo("alice", new Date()));
            fail();
        } catch (PersistenceException e) {
            // expected
        }
        // None of the three refused saves left a row behind.
        assertTrue(service.getAll().isEmpty());
    }
}
