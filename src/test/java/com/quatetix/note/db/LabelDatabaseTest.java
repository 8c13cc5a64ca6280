package com.quatetix.note.db;

import static org.junit.Assert.assertEquals;

import com.quatetix.note.bean.NoteResult;
import com.quatetix.note.bean.TaskInfo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LabelDatabaseTest {

    @Test
    public void insertsRenamesAndDeletesLabels() {
        LabelDatabase labels = new LabelDatabase(RuntimeEnvironment.getApplication());
        labels.open();
        NoteDatabase notes = new NoteDatabase(RuntimeEnvironment.getApplication());
        notes.open();
        TaskInfo label = new TaskInfo();
        label.setName("Work");
        labels.insert(label);
        label.setName("Home");
        // The same object inserted with a new name adds a second label row.
        labels.insert(label);
        NoteResult note = new NoteResult();
        // A note names its label in the cover url field.
        note.setCoverUrl("Work");
        notes.insert(note);

        ArrayList<TaskInfo> all = labels.queryAllLabels();
        assertEquals(2, all.size());
        TaskInfo renamed = new TaskInfo();
        renamed.setName("Office");
        labels.updateLabel(renamed, String.valueOf(all.get(0).getId()));
        assertEquals("Office", labels.queryAllLabels().get(0).getName());
        // The note filed under "Work" counts under "Office" after the rename.
        assertEquals(1, notes.getNoteCountByLabel(labels.getLabelId("Office")));

        labels.deleteLabel(String.valueOf(all.get(1).getId()));
        all = labels.queryAllLabels();
        // Deleting by id removes only that label.
        assertEquals(1, all.size());
        assertEquals("Office", all.get(0).getName());
        notes.close();
        labels.close();
    }
}
