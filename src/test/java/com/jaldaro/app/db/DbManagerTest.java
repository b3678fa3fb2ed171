/*
 * Writes conversation rows and letter-reward rows through the DAOs that DbManager hands out, then
 * re-initialises the manager and reads the rows back. Every test initialises the manager first,
 * and reopen repeats that call between each write and the reads after it. Conversations are keyed
 * by im_account and rewards by the receiving user.
 */
package com.jaldaro.app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jaldaro.app.bean.db.ConversationBean;
import com.jaldaro.app.bean.db.GirlMsgRewardBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local database behind the chat list: conversations by im_account, letter rewards by user. */
@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {

    @Before
    public void open() {
        DbManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /** A new session has empty caches, so what follows is read back from the database file. */
    private void reopen() {
        DbManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    private static ConversationBean conversation(String imAccount, int userId, String nick, int vip) {
        ConversationBean bean = new ConversationBean();
        bean.setIm_account(imAccount);
        bean.setUser_id(userId);
        bean.setNick_name(nick);
        bean.setIs_vip(vip);
        return bean;
    }

    @Test
    public void storesAndReadsConversations() {
        DataDao dao = DbManager.getInstance().getConversationDataDao();
        // addOne with a new im_account succeeds.
        assertTrue(dao.addOne(conversation("im_7", 7, "Ann", 1)));
        // add with an im_account that is already stored returns false. The reads below still find
        // the first nick and vip, so the stored row is unchanged.
        assertFalse(dao.add(conversation("im_7", 7, "Bea", 0)));
        assertTrue(dao.addOne(conversation("im_8", 8, "Cleo", 0)));
        reopen();

        // The values written before reopen must come back from the database.
        ConversationBean read = dao.queryOne("im_7");
        assertEquals(7, read.getUser_id());
        assertEquals("Ann", read.getNick_name());
        assertEquals(1, read.getIs_vip());
        // Two distinct accounts were added, so exactly two rows remain, and an account that was
        // never added reads as null.
        assertEquals(2, dao.queryAll().size());
        assertNull(dao.queryOne("im_9"));

        read.setNick_name("Dora");
        // update rewrites the row with the same im_account, so after reopening the new nick is
        // read.
        assertTrue(dao.update(read));
        // Deleting im_8 leaves only the im_7 row, which the count after reopening checks.
        assertTrue(dao.deleteById("im_8"));
        reopen();
        assertEquals("Dora", dao.queryOne("im_7").getNick_name());
        assertEquals(1, dao.queryAll().size());
    }

    @Test
    public void storesAndReadsGirlMsgReward() {
        GirlMsgRewardDataDao dao = DbManager.getInstance().getGrilMsgRewardDataDao();
        GirlMsgRewardBean reward = new GirlMsgRewardBean();
        reward.setRece_userid("42");
        reward.setStar_time(5000);
        reward.setEnd_time(5600);
        // The content is stored as given, format placeholder included.
        reward.setContent("%d");
        assertTrue(dao.insert(reward));
        reward.setEnd_time(5900);
        assertFalse(dao.insert(reward)); // the second insert of a user updates the row
        reopen();

        GirlMsgRewardBean read = dao.queryOne(42);
        // The start time keeps its first value, 5000, while the end time takes the 5900 from the
        // second insert, so the row was updated in place.
        assertEquals(5000, read.getStar_time());
        assertEquals(5900, read.getEnd_time());
        assertEquals("%d", read.getContent());
        // The row is deleted by the receiving user's id as a string, and after reopening it no
        // longer reads back.
        assertTrue(dao.deleteById("42"));
        reopen();
        assertNull(dao.queryOne("42"));
    }
}
