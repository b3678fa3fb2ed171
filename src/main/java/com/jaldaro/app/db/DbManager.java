/*
 * Holds the app's single DaoSession for the local database and hands out the two DAO singletons.
 * init must run before any DAO call. It opens the database, adds the IS_VIP column to the
 * conversation table when it is absent, and only then builds the session. If any of these steps
 * throws, the error is logged and no session is set.
 */
package com.jaldaro.app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.jaldaro.app.db.gen.DaoMaster;
import com.jaldaro.app.db.gen.DaoSession;

public class DbManager {
    private DaoSession daoSession;
    private static DbManager instance;
    private DbManager() {

    }
    public static DbManager getInstance() {
        if (instance == null) {
            instance = new DbManager();
        }
        return instance;
    }

    public void init(Context context) {
        try {
            SQLiteDatabase db = new DaoMaster.DevOpenHelper(context, "moyu.db")
                .getWritableDatabase();

            // 升级兼容：老用户的会话表可能没有 IS_VIP 列
            ensureConversationVipColumn(db);

            DaoMaster daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();
        } catch (Exception e) {
            Log.e("DbManager", "init fail", e);
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    private void ensureConversationVipColumn(SQLiteDatabase db) {
        db.beginTransaction();
        boolean hasColumn = false;
        try {
            try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"CONVERSATION_BEAN\")", null)) {
                int nameIndex = cursor.getColumnIndexOrThrow("name");
                while (cursor.moveToNext()) {
                    String columnName = cursor.getString(nameIndex);
                    if ("IS_VIP".equalsIgnoreCase(columnName)) {
                        hasColumn = true;
                        break;
                    }
                }
            }

            if (!hasColumn) {
                db.execSQL("ALTER TABLE \"CONVERSATION_BEAN\" ADD COLUMN \"IS_VIP\" INTEGER DEFAULT 0");
            }

            // Setting success before endTransaction makes it commit. If the query or the ALTER
            // throws, endTransaction runs without this flag and rolls back, and the exception
            // reaches init's catch.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public DataDao getConversationDataDao(){
        return DataDao.getInstance();
    }

    public GirlMsgRewardDataDao getGrilMsgRewardDataDao(){
        return GirlMsgRewardDataDao.getInstance();
    }
}
