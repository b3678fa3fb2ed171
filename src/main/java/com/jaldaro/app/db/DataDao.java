/*
 * Singleton wrapper over the conversation table, reached through DbManager's DAO session. Writes
 * and deletes catch any exception and report false, so a failed write, or a session that is null
 * because DbManager.init failed or never ran, shows up only as a false result. The two queries are
 * not wrapped and let such exceptions reach the caller.
 */
package com.jaldaro.app.db;

import com.jaldaro.app.bean.db.ConversationBean;

import java.util.List;

public class DataDao {
    private static DataDao dataDao;

    private DataDao() {

    }

    /**
     * Creates the single instance on the first call and returns it on every later call.
     */
    public static DataDao getInstance(){
        if (dataDao == null){
            dataDao = new DataDao();
        }
        return dataDao;
    }

    public boolean add(ConversationBean conversationBean){
        try {
            DbManager.getInstance().getDaoSession().getConversationBeanDao().insert(conversationBean);
            return true;
        }catch (Exception e){}
        return false;
    }

    public boolean addAll(List<ConversationBean> conversationBeans){
        try {
            // insertInTx writes the whole list in one transaction, so a failure part way through
            // leaves none of the list stored and returns false.
            DbManager.getInstance().getDaoSession().getConversationBeanDao().insertInTx(conversationBeans);
            return true;
        }catch (Exception e){}
        return false;
    }

    public boolean update(ConversationBean conversationBean){
        try {
            DbManager.getInstance().getDaoSession().getConversationBeanDao().update(conversationBean);
            return true;
        }catch (Exception e){}
        return false;
    }

    /**
     * insertOrReplace overwrites a row with the same key, whereas add's plain insert fails on a
     * duplicate key and so returns false.
     */
    public boolean addOne(ConversationBean conversationBean){
        try {
            DbManager.getInstance().getDaoSession().getConversationBeanDao().insertOrReplace(conversationBean);
            return true;
        }catch (Exception e){}
        return false;
    }

    public List<ConversationBean> queryAll(){
        return DbManager.getInstance().getDaoSession().getConversationBeanDao().loadAll();
    }

    /**
     * Loads by primary key and returns null when no row has that key.
     */
    public ConversationBean queryOne(String userId){
        return DbManager.getInstance().getDaoSession().getConversationBeanDao().load(userId);
    }

    public boolean deleteById(String id){
        try {
            DbManager.getInstance().getDaoSession().getConversationBeanDao().deleteByKey(id);
            return true;
        }catch (Exception e){}
        return false;
    }
    public boolean clear() {
        try {
            DbManager.getInstance().getDaoSession().getConversationBeanDao().deleteAll();
            return true;
        } catch (Exception e) {

        }
        return false;
    }
}
