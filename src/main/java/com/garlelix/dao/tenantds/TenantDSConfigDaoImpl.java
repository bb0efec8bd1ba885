/*
 * Reads and writes PTenantDSConfig rows through the EntityManager em from BasicDao. Reads return
 * TenantDSConfig objects converted by TenantDSConfigConverter, while save converts the other way
 * with PTenantDSConfigConverter.
 */
package com.garlelix.dao.tenantds;

import com.thor.commons.entity.OperateInfo;
import com.thor.commons.exception.ThorServiceException;
import com.thor.commons.jpa.entity.POperateInfo;
import com.thor.commons.util.Assert;
import com.thor.commons.util.ConverterUtil;
import com.thor.commons.util.StringUtil;
import com.thor.dao.BasicDao;
import com.thor.trans.ThorTX;
import com.garlelix.webui.service.tenantds.TenantDSConfig;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Query;

public class TenantDSConfigDaoImpl extends BasicDao implements TenantDSConfigDao {

    @Override
    public TenantDSConfig get(String uuid) throws ThorServiceException {
        // A blank id short-circuits to null, and an unknown id also yields null, because em.find
        // and the converter both pass null along.
        if (StringUtil.isNullOrBlank(uuid)) {
            return null;
        }

        PTenantDSConfig config = em.find(PTenantDSConfig.class, uuid);
        return TenantDSConfigConverter.getInstance().convert(config);
    }

    @Override
    public TenantDSConfig getByTenant(String tenantUuid) throws ThorServiceException {
        if (StringUtil.isNullOrBlank(tenantUuid)) {
            return null;
        }

        Query query = em
                .createQuery("from " + PTenantDSConfig.class.getName() + " o where o.tenant = :tenantUuid");
        query.setParameter("tenantUuid", tenantUuid);
        // The tenant column is not unique and the query has no ordering, so when several rows
        // match, the one returned is whichever the database lists first.
        List<PTenantDSConfig> configs = query.getResultList();
        if (configs.isEmpty()) {
            return null;
        }

        PTenantDSConfig config = configs.get(0);
        return TenantDSConfigConverter.getInstance().convert(config);
    }

    @Override
    public List<TenantDSConfig> getAll() throws ThorServiceException {
        Query query = em
                .createQuery("from " + PTenantDSConfig.class.getName());
        List<PTenantDSConfig> configs = query.getResultList();
        // An empty result gets a fresh list, so callers never receive null.
        if (configs.isEmpty()) {
            return new ArrayList<>();
        }

        return ConverterUtil.convert(configs, TenantDSConfigConverter.getInstance());
    }

    @ThorTX
    @Override
    public void save(TenantDSConfig config, OperateInfo operInfo) throws ThorServiceException {
        Assert.assertArgumentNotNull(config, "config");
        Assert.assertArgumentNotNull(operInfo, "operInfo");
        PTenantDSConfig pConfig = PTenantDSConfigConverter.getInstance().convert(config);
        // Modify info is stamped on every save. A null uuid means the row was never stored, so it
        // also gets create info and is inserted; otherwise it is merged as an update.
        pConfig.setLastModifyInfo(POperateInfo.newInstance(operInfo));
        if (pConfig.getUuid() == null) {
            pConfig.setCreateInfo(POperateInfo.newInstance(operInfo));
            em.persist(pConfig);
        } else {
            em.merge(pConfig);
        }
        // Flushing sends the SQL now, so constraint errors, such as a null in a non-nullable
        // column, surface inside this call.
        em.flush();
    }
}
