// Stand-in for the outside framework com.thor.*, which cannot be had: base of the DAOs, holding the
// container's shared EntityManager.
package com.thor.dao;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

public class BasicDao {

    @PersistenceContext
    protected EntityManager em;
}
