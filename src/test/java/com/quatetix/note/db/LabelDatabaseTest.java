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
        label.setPath("Work");
        labels.insert(label);
        label.setPath("Home");
        labels.insert(label);
        NoteResult note = new NoteResult();
        note.setCoverUrl("Work");
        notes.insert(note);

        ArrayList<TaskInfo> all = labels.queryAllLabels();
        assertEquals(2, all.size());
        TaskInfo renamed = new TaskInfo();
        renamed.setPath("Office");
        labels.updateLabel(renamed, String.valueOf(all.get(0).getIndex()));
        assertEquals("Office", labels.queryAllLabels().get(0).getPath());
        assertEquals(1, notes.getNoteCountByLabel(labels.getLabelId("Office")));

        labels.deleteLabel(String.valueOf(all.get(1).getIndex()));
        all = labels.queryAllLabels();
        assertEquals(1, all.size());
        assertEquals("Office", all.get(0).getPath());
        notes.close();
        labels.close();
    }
}
