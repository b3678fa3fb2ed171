/*
 * Maps GirlMsgRewardBean objects to rows of GIRL_MSG_REWARD_BEAN, keyed by the text column
 * RECE_USERID. Properties fixes the column order 0 to 3. bindValues writes the fields at
 * parameters 1 to 4 in that order, and readEntity reads them at offset+0 to offset+3, so both must
 * change together with the CREATE TABLE statement. String binding and reading go through
 * ConversationBeanDao helpers. The key is the entity's own string and not the SQLite rowid.
 */
package com.jaldaro.app.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jaldaro.app.bean.db.GirlMsgRewardBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GIRL_MSG_REWARD_BEAN", in the shape greenDAO generates (written by hand).
 */
public class GirlMsgRewardBeanDao extends AbstractDao<GirlMsgRewardBean, String> {

    public static final String TABLENAME = "GIRL_MSG_REWARD_BEAN";

    /**
     * Properties of entity GirlMsgRewardBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position that the read offsets use; true marks the
         * primary key; the last argument is the SQL column name.
         */
        public final static Property Rece_userid = new Property(0, String.class, "rece_userid", true, "RECE_USERID");
        /**
         * Primitive long, matching the INTEGER NOT NULL column, so it is read with getLong and has
         * no null case.
         */
        public final static Property Star_time = new Property(1, long.class, "star_time", false, "STAR_TIME");
        public final static Property End_time = new Property(2, long.class, "end_time", false, "END_TIME");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
    }

    public GirlMsgRewardBeanDao(DaoConfig config) {
        super(config);
    }

    public GirlMsgRewardBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint makes a CREATE on an existing table fail instead of being skipped.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GIRL_MSG_REWARD_BEAN\" (" + //
                "\"RECE_USERID\" TEXT PRIMARY KEY NOT NULL ," + // 0: rece_userid
                "\"STAR_TIME\" INTEGER NOT NULL ," + // 1: star_time
                "\"END_TIME\" INTEGER NOT NULL ," + // 2: end_time
                "\"CONTENT\" TEXT);"); // 3: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GIRL_MSG_REWARD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GirlMsgRewardBean entity) {
        // The prepared statement is reused across entities; clearing first resets every parameter
        // to NULL so no value from the previous entity remains.
        stmt.clearBindings();
        // SQL parameters are 1-based, so property 0 binds at index 1 and property 3 at index 4.
        ConversationBeanDao.bindString(stmt, 1, entity.getRece_userid());
        stmt.bindLong(2, entity.getStar_time());
        stmt.bindLong(3, entity.getEnd_time());
        ConversationBeanDao.bindString(stmt, 4, entity.getContent());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GirlMsgRewardBean entity) {
        // Adapts the raw Android statement so both overloads share the single binding routine
        // above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block; offset is where that block starts in
        // the cursor row.
        return ConversationBeanDao.readString(cursor, offset + 0);
    }

    @Override
    public GirlMsgRewardBean readEntity(Cursor cursor, int offset) {
        GirlMsgRewardBean entity = new GirlMsgRewardBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GirlMsgRewardBean entity, int offset) {
        // With offset 4, rece_userid is read from column 4, the two times from columns 5 and 6,
        // and content from column 7.
        entity.setRece_userid(ConversationBeanDao.readString(cursor, offset + 0));
        entity.setStar_time(cursor.getLong(offset + 1));
        entity.setEnd_time(cursor.getLong(offset + 2));
        entity.setContent(ConversationBeanDao.readString(cursor, offset + 3));
    }

    @Override
    protected final String updateKeyAfterInsert(GirlMsgRewardBean entity, long rowId) {
        // The primary key is text, so the rowId SQLite returns is ignored and the entity's own key
        // is kept.
        return entity.getRece_userid();
    }

    @Override
    public String getKey(GirlMsgRewardBean entity) {
        // A null entity yields a null key; hasKey below reads the entity directly, so it needs a
        // non-null entity.
        return entity != null ? entity.getRece_userid() : null;
    }

    @Override
    public boolean hasKey(GirlMsgRewardBean entity) {
        return entity.getRece_userid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets update() be used with this DAO.
        return true;
    }
}
