/*
 * Maps ConversationBean objects to and from rows of the CONVERSATION_BEAN SQLite table through
 * greenDAO's AbstractDao, keyed by the text column IM_ACCOUNT. Properties gives each column its
 * ordinal, Java type and name, and createTable builds the columns in that same order. bindValues
 * writes an entity into insert and update statements, and readEntity reads a cursor row back. All
 * four share one column order, so adding or moving a field means changing each of them together.
 */
package com.jaldaro.app.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jaldaro.app.bean.db.ConversationBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONVERSATION_BEAN", in the shape greenDAO generates (written by hand).
 */
public class ConversationBeanDao extends AbstractDao<ConversationBean, String> {

    public static final String TABLENAME = "CONVERSATION_BEAN";

    /**
     * Properties of entity ConversationBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks im_account as the primary key; each ordinal matches the column's
         * position in createTable and its cursor offset in readEntity.
         */
        public final static Property Im_account = new Property(0, String.class, "im_account", true, "IM_ACCOUNT");
        public final static Property User_id = new Property(1, int.class, "user_id", false, "USER_ID");
        public final static Property Nick_name = new Property(2, String.class, "nick_name", false, "NICK_NAME");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property Remark_name = new Property(4, String.class, "remark_name", false, "REMARK_NAME");
        public final static Property Age = new Property(5, int.class, "age", false, "AGE");
        public final static Property Gender = new Property(6, int.class, "gender", false, "GENDER");
        public final static Property City = new Property(7, String.class, "city", false, "CITY");
        public final static Property Self_intro = new Property(8, String.class, "self_intro", false, "SELF_INTRO");
        public final static Property Rich_value = new Property(9, String.class, "rich_value", false, "RICH_VALUE");
        public final static Property User_tag = new Property(10, String.class, "user_tag", false, "USER_TAG");
        public final static Property Reward_img = new Property(11, String.class, "reward_img", false, "REWARD_IMG");
        public final static Property Is_vip = new Property(12, int.class, "is_vip", false, "IS_VIP");
    }

    public ConversationBeanDao(DaoConfig config) {
        super(config);
    }

    public ConversationBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Java int fields map to INTEGER NOT NULL columns and String fields to nullable TEXT,
        // which matches readEntity using getInt for the former and readString for the latter.
        db.execSQL("CREATE TABLE " + constraint + "\"CONVERSATION_BEAN\" (" + //
                "\"IM_ACCOUNT\" TEXT PRIMARY KEY NOT NULL ," + // 0: im_account
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: user_id
                "\"NICK_NAME\" TEXT," + // 2: nick_name
                "\"AVATAR\" TEXT," + // 3: avatar
                "\"REMARK_NAME\" TEXT," + // 4: remark_name
                "\"AGE\" INTEGER NOT NULL ," + // 5: age
                "\"GENDER\" INTEGER NOT NULL ," + // 6: gender
                "\"CITY\" TEXT," + // 7: city
                "\"SELF_INTRO\" TEXT," + // 8: self_intro
                "\"RICH_VALUE\" TEXT," + // 9: rich_value
                "\"USER_TAG\" TEXT," + // 10: user_tag
                "\"REWARD_IMG\" TEXT," + // 11: reward_img
                "\"IS_VIP\" INTEGER NOT NULL );"); // 12: is_vip
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONVERSATION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConversationBean entity) {
        // The statement is reused between entities and bindString skips nulls, so clearing first
        // makes a null string bind as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        // Statement indexes start at 1, so each index is the property ordinal plus one; for
        // example, is_vip, ordinal 12, binds at 13.
        bindString(stmt, 1, entity.getIm_account());
        stmt.bindLong(2, entity.getUser_id());
        bindString(stmt, 3, entity.getNick_name());
        bindString(stmt, 4, entity.getAvatar());
        bindString(stmt, 5, entity.getRemark_name());
        stmt.bindLong(6, entity.getAge());
        stmt.bindLong(7, entity.getGender());
        bindString(stmt, 8, entity.getCity());
        bindString(stmt, 9, entity.getSelf_intro());
        bindString(stmt, 10, entity.getRich_value());
        bindString(stmt, 11, entity.getUser_tag());
        bindString(stmt, 12, entity.getReward_img());
        stmt.bindLong(13, entity.getIs_vip());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ConversationBean entity) {
        // The raw SQLite statement is wrapped so that both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    static String readString(Cursor cursor, int index) {
        // Checking isNull first makes a NULL column read as a Java null, without relying on what
        // getString does for NULL.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the row's first column; offset lets the entity's columns start later in a
        // wider cursor.
        return readString(cursor, offset + 0);
    }

    @Override
    public ConversationBean readEntity(Cursor cursor, int offset) {
        ConversationBean entity = new ConversationBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ConversationBean entity, int offset) {
        entity.setIm_account(readString(cursor, offset + 0));
        // getInt suits the NOT NULL int columns; each offset follows the Property ordinal.
        entity.setUser_id(cursor.getInt(offset + 1));
        entity.setNick_name(readString(cursor, offset + 2));
        entity.setAvatar(readString(cursor, offset + 3));
        entity.setRemark_name(readString(cursor, offset + 4));
        entity.setAge(cursor.getInt(offset + 5));
        entity.setGender(cursor.getInt(offset + 6));
        entity.setCity(readString(cursor, offset + 7));
        entity.setSelf_intro(readString(cursor, offset + 8));
        entity.setRich_value(readString(cursor, offset + 9));
        entity.setUser_tag(readString(cursor, offset + 10));
        entity.setReward_img(readString(cursor, offset + 11));
        entity.setIs_vip(cursor.getInt(offset + 12));
    }

    @Override
    protected final String updateKeyAfterInsert(ConversationBean entity, long rowId) {
        // The key is the text account, not the SQLite row id, so rowId is ignored and the entity's
        // own account is kept as its key.
        return entity.getIm_account();
    }

    @Override
    public String getKey(ConversationBean entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getIm_account() : null;
    }

    @Override
    public boolean hasKey(ConversationBean entity) {
        // A null account means the entity has no key yet.
        return entity.getIm_account() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
