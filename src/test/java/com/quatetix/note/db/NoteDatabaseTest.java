package com.quatetix.note.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quatetix.note.bean.NoteResult;
import com.quatetix.note.bean.TaskInfo;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoteDatabaseTest {

    private NoteDatabase db;

    @Before
    public void setUp() {
        db = new NoteDatabase(RuntimeEnvironment.getApplication());
        db.open();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * The note text goes in author and the label name in cover url; update time sets list order.
     */
    private void insert(String text, String label, long updateTime) {
        NoteResult note = new NoteResult();
        note.setAuthor(text);
        note.setCoverUrl(label);
        note.setUpdateTime(updateTime);
        db.insert(note);
    }

    @Test
    public void listsPagesSearchesAndDeletesNotes() {
        insert("buy apples", "Life", 1000);
        insert("team meeting", "Meeting", 2000);
        insert("call mum", "Life", 3000);

        assertEquals(3, db.getNoteCount());
        // Newest update first; the arguments are offset and count, so (2, 2) holds only the
        // oldest.
        ArrayList<NoteResult> page = db.queryNotes(0, 2);
        assertEquals("call mum", page.get(0).getAuthor());
        assertEquals("team meeting", page.get(1).getAuthor());
        assertEquals("buy apples", db.queryNotes(2, 2).get(0).getAuthor());

        // Search matches substrings: "apple" finds "buy apples".
        assertEquals(1, db.searchNotes("apple").size());
        assertTrue(db.searchNotes("pear").isEmpty());

        LabelDatabase labels = new LabelDatabase(RuntimeEnvironment.getApplication());
        labels.open();
        TaskInfo label = new TaskInfo();
        label.setName("Life");
        // The label is added after the notes, yet both "Life" notes count, since notes match the
        // label by name.
        String life = String.valueOf(labels.insert(label));
        labels.close();
        assertEquals(2, db.getNoteCountByLabel(life));
        // With these arguments the newest "Life" note comes back.
        ArrayList<NoteResult> lifePage = db.getNotesByLabel(life, 1, 1);
        assertEquals("call mum", lifePage.get(0).getAuthor());

        db.deleteNote(String.valueOf(lifePage.get(0).getCode()));
        assertNull(db.getNote(lifePage.get(0).getCode()));
        assertEquals(1, db.getNoteCountByLabel(life));
        assertEquals("buy apples", db.getNextNote(life, 1, 1).getAuthor());
        // Only one "Life" note is left, so asking with 2 gets null.
        assertNull(db.getNextNote(life, 2, 1));
    }
}
