/*
 * Checks the Room message table against an in-memory database built fresh for each test. Rooms are
 * inserted through the tertiary DAO, messages are written and read through the primary DAO, and
 * deleting a room through the tertiary DAO must remove that room's messages while another room's
 * stay.
 */
package com.sytazo.app.room.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;

import com.sytazo.app.models.Message;

import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The local database keeps each conversation's messages apart, replaces a message by id, and drops them with their room. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SytazoDatabaseTest {

    /**
     * A fresh database for each test, opened in open and closed in close, so no rows carry over
     * between tests.
     */
    private SytazoDatabase db;

    @Before
    public void open() {
        // allowMainThreadQueries lets the blocking calls below run on the test thread; the
        // in-memory data is gone once the database closes.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SytazoDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Every message has the same sender; only id, room, time and body vary between them.
     */
    private static Message message(String id, String roomId, long time, String body) {
        Message m = new Message();
        m.setId(id);
        m.setRoomId(roomId);
        m.setSenderId("u1");
        m.setBody(body);
        m.setCreated(new Date(time));
        return m;
    }

    @Test
    public void keepsMessagesPerRoom() {
        for (String id : new String[] {"r1", "r2"}) {
            // Both rooms are inserted before any message names them.
            com.sytazo.app.models.room.Room room = new com.sytazo.app.models.room.Room();
            room.setId(id);
            db.getTertiaryDao().insertRoomCompletable(room).blockingAwait();
        }
        db.getPrimaryDao().upsertMessage(message("m1", "r1", 1000, "first")).blockingAwait();
        db.getPrimaryDao().upsertMessage(message("m2", "r1", 2000, "second")).blockingAwait();
        db.getPrimaryDao().upsertMessage(message("m3", "r2", 1500, "elsewhere")).blockingAwait();
        // the same id again replaces the row
        db.getPrimaryDao().upsertMessage(message("m1", "r1", 1000, "first, edited")).blockingAwait();

        // blockingFirst takes the first list the observable emits, which holds the room's current
        // rows.
        List<Message> r1 = db.getPrimaryDao().observeByRoomId("r1").blockingFirst();
        // Two rows, not three: the second upsert of m1 replaced its row instead of adding one.
        assertEquals(2, r1.size());
        for (Message m : r1) {
            assertEquals("r1", m.getRoomId());
            // Only m1's body is checked, and it must be the edited one.
            if (m.getId().equals("m1")) assertEquals("first, edited", m.getBody());
        }

        db.getTertiaryDao().deleteRoomById("r1").blockingAwait();
        // Once r1 is deleted its messages are gone, while m3, which is in r2, still reads back.
        assertTrue(db.getPrimaryDao().observeByRoomId("r1").blockingFirst().isEmpty());
        assertEquals("elsewhere", db.getPrimaryDao().getMessageByIdFlow("m3").blockingFirst().get(0).getBody());
    }
}
