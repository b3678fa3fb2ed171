/*
 * Builds one DAO per entity for a single session and registers each under its entity class. Each
 * DAO gets a clone of the DaoConfig that DaoMaster registered, with the identity scope this
 * session asks for. The getters hand out these instances, which live as long as the session.
 */
package com.jaldaro.app.db.gen;

import com.jaldaro.app.bean.db.ConversationBean;
import com.jaldaro.app.bean.db.GirlMsgRewardBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAOs of one session (greenDAO shape, written by hand).
 */
public class DaoSession extends AbstractDaoSession {

    private final ConversationBeanDao conversationBeanDao;
    private final GirlMsgRewardBeanDao girlMsgRewardBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Clones the shared config before initIdentityScope, so this session's scope is set on its
        // own copy and not on the master's config; an unregistered DAO class makes get return null
        // and the clone call throw.
        DaoConfig conversationBeanDaoConfig = daoConfigMap.get(ConversationBeanDao.class).clone();
        conversationBeanDaoConfig.initIdentityScope(type);
        DaoConfig girlMsgRewardBeanDaoConfig = daoConfigMap.get(GirlMsgRewardBeanDao.class).clone();
        girlMsgRewardBeanDaoConfig.initIdentityScope(type);

        conversationBeanDao = new ConversationBeanDao(conversationBeanDaoConfig, this);
        girlMsgRewardBeanDao = new GirlMsgRewardBeanDao(girlMsgRewardBeanDaoConfig, this);

        // Maps each entity class to its DAO so AbstractDaoSession's generic methods, which take
        // only an entity, can find the right DAO.
        registerDao(ConversationBean.class, conversationBeanDao);
        registerDao(GirlMsgRewardBean.class, girlMsgRewardBeanDao);
    }

    public ConversationBeanDao getConversationBeanDao() {
        return conversationBeanDao;
    }

    public GirlMsgRewardBeanDao getGirlMsgRewardBeanDao() {
        return girlMsgRewardBeanDao;
    }
}
