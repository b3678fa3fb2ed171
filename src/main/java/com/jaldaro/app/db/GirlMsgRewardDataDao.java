/*
 * Singleton access to the GirlMsgRewardBean table through DbManager's session, keyed by a string
 * receiver user id. insert acts as an upsert by calling queryOne first. The int overload of
 * queryOne converts its argument to that string key, so both forms read the same row.
 */
package com.jaldaro.app.db;

import com.jaldaro.app.bean.db.GirlMsgRewardBean;

public class GirlMsgRewardDataDao {
    private static GirlMsgRewardDataDao dataDao;

    private GirlMsgRewardDataDao() {

    }

    public static GirlMsgRewardDataDao getInstance(){
        if (dataDao == null){
            dataDao = new GirlMsgRewardDataDao();
        }
        return dataDao;
    }

    /**
     * Returns true only on the insert branch. When a row with the same rece_userid already exists,
     * it is updated and the method returns false, which it also returns on any exception.
     */
    public boolean insert(GirlMsgRewardBean girlMsgRewardBean){
        try {
            if (queryOne(girlMsgRewardBean.getRece_userid()) == null) {
                DbManager.getInstance().getDaoSession().getGirlMsgRewardBeanDao().insert(girlMsgRewardBean);
                return true;
            }else {
                DbManager.getInstance().getDaoSession().getGirlMsgRewardBeanDao().update(girlMsgRewardBean);
            }
        }catch (Exception e){}
        return false;
    }

    public GirlMsgRewardBean queryOne(String userId){
        try {
            return DbManager.getInstance().getDaoSession().getGirlMsgRewardBeanDao().load(userId);
        }catch (Exception e){
            return null;
        }

    }

    /**
     * Converts the number to its decimal text, for example 42 becomes the key "42".
     */
    public GirlMsgRewardBean queryOne(int userId) {
        return queryOne(String.valueOf(userId));
    }

    public boolean deleteById(String id){
        try {
            DbManager.getInstance().getDaoSession().getGirlMsgRewardBeanDao().deleteByKey(String.valueOf(id));
            return true;
        }catch (Exception e){}
        return false;
    }
    public boolean clear() {
        try {
            DbManager.getInstance().getDaoSession().getGirlMsgRewardBeanDao().deleteAll();
            return true;
        } catch (Exception e) {

        }
        return false;
    }
}
