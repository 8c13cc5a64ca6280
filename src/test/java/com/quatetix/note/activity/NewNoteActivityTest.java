package com.quatetix.note.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Layout;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;

import aurora.lib.app.AuroraAlertDialog;

import com.quatetix.note.bean.NoteResult;
import com.quatetix.note.db.NoteDatabase;
import com.quatetix.note.util.BooleanPrefs;
import com.quatetix.note.widget.BaseSpan;
import com.quatetix.note.widget.SpanType;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cc.skdogier.qaoisdfg.R;

/**
 * The note editor: saving on leave and by autosave, tags shown as spans, lists and indent on
 * Enter, and taps and long presses on tags.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewNoteActivityTest {

    /**
     * A picture tag as it is stored. Its span must end exactly at this string's length.
     */
    private static final String PICTURE = "[image::::1file:///sdcard/MemoPad/photo/a.jpg::::]";

    private NoteDatabase db;

    @Before
    public void setUp() {
        db = new NoteDatabase(RuntimeEnvironment.getApplication());
        db.open();
    }

    @After
    public void tearDown() {
        db.close();
        // The setting would outlast this test, so it is put back off for the next one.
        BooleanPrefs.setIndentEnabled(false);
    }

    /** Opens the editor as the note list does: note_type 0 with the note, or a new note. */
    private ActivityController<NewNoteActivity> open(NoteResult note) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewNoteActivity.class);
        Bundle bundle = new Bundle();
        // note_type 1 with a null note opens a new note. 0 with a note opens that note for
        // editing.
        bundle.putInt("note_type", note == null ? 1 : 0);
        bundle.putParcelable("note_obj", note);
        intent.putExtras(bundle);
        ActivityController<NewNoteActivity> controller = Robolectric.buildActivity(NewNoteActivity.class, intent)
                .setup().visible();
        long deadline = System.currentTimeMillis() + 5000;
        // An existing note loads behind a loading dialog, so this idles until the dialog closes,
        // giving up after 5 s. A new note skips the wait.
        while (note != null && controller.get().loadingDialog.isShowing() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private NoteResult storedNote(String content) {
        NoteResult note = new NoteResult();
        note.setAuthor(content);
        note.setCode((int) db.insert(note));
        return note;
    }

    /**
     * Only ACTION_DOWN is sent, so the editor must act on the key going down.
     */
    private static void key(NewNoteActivity activity, int keyCode) {
        activity.contentEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    private static void type(NewNoteActivity activity, String text) {
        // Inserts at the cursor directly rather than by keys, so no Enter or list handling runs.
        activity.contentEdit.getText().insert(activity.contentEdit.getSelectionStart(), text);
    }

    @Test
    public void newNoteIsSavedWhenLeftAndAutosaveStoresEdits() {
        ActivityController<NewNoteActivity> controller = open(null);
        type(controller.get(), "Buy stamps");
        // Leaving the editor is what stores the new note. Nothing saves it by hand.
        controller.pause().stop().destroy();
        ArrayList<NoteResult> notes = db.queryNotes(0, 10);
        assertEquals(1, notes.size());
        assertEquals("Buy stamps", notes.get(0).getAuthor());

        controller = open(notes.get(0));
        type(controller.get(), " and envelopes");
        // Autosave runs on saveThread's looper. Advancing that looper 10 s lets its delayed save
        // run.
        shadowOf(NewNoteActivity.saveThread.getLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("Buy stamps and envelopes", db.getNote(notes.get(0).getCode()).getAuthor());
        // The autosave updated the same row rather than adding a new one.
        assertEquals(1, db.getNoteCount());
    }

    @Test
    public void pictureAndChecklistOpenAsSpansAndKeepTheirTags() {
        // Tags 43 and 44 are the two checklist states. Only the text after 44 gets a
        // ForegroundColorSpan.
        String content = PICTURE + "\n[image::::43::::]milk\n[image::::44::::]bread";
        ActivityController<NewNoteActivity> controller = open(storedNote(content));
        Editable text = controller.get().contentEdit.getText();
        assertEquals(content, text.toString());
        BaseSpan[] spans = text.getSpans(0, text.length(), BaseSpan.class);
        // Three tags give three spans, and the picture span covers its whole tag.
        assertEquals(3, spans.length);
        assertEquals(SpanType.Type_Picture, spans[0].getType());
        assertEquals(PICTURE.length(), text.getSpanEnd(spans[0]));
        assertEquals(SpanType.Type_Check, spans[2].getType());
        ForegroundColorSpan[] greyed = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, greyed.length);
        assertEquals("bread", text.subSequence(text.getSpanStart(greyed[0]), text.getSpanEnd(greyed[0])).toString());

        type(controller.get(), "\nbutter");
        // pause() alone saves the note.
        controller.pause();
        NoteResult saved = db.queryNotes(0, 1).get(0);
        assertEquals(content + "\nbutter", saved.getAuthor());
        assertEquals(1, saved.getPageCount());
    }

    @Test
    public void enterContinuesAndEndsNumberedList() {
        NewNoteActivity activity = open(null).get();
        activity.findViewById(R.id.btn_list_number).performClick();
        assertEquals(1, activity.listMode);
        type(activity, "one");
        key(activity, KeyEvent.KEYCODE_ENTER);
        Editable text = activity.contentEdit.getText();
        // Enter after a numbered line starts the next line with the same tag 41. Its number comes
        // from its position, here 2.
        assertEquals("[image::::41::::]one\n[image::::41::::]", text.toString());
        assertEquals(2, BaseSpan.listNumber(text, text.toString().lastIndexOf("[image")));

        // Enter on an empty numbered line removes its tag and leaves list mode.
        key(activity, KeyEvent.KEYCODE_ENTER);
        assertEquals("[image::::41::::]one\n", activity.contentEdit.getText().toString());
        assertEquals(0, activity.listMode);
        assertFalse(activity.findViewById(R.id.btn_list_number).isSelected());
    }

    @Test
    public void enterIndentsWhenTheSettingIsOn() {
        BooleanPrefs.setIndentEnabled(true);
        NewNoteActivity activity = open(null).get();
        type(activity, "Dear Ann,");
        key(activity, KeyEvent.KEYCODE_ENTER);
        // With indent on, Enter adds eight spaces after the newline.
        assertEquals("Dear Ann,\n        ", activity.contentEdit.getText().toString());
    }

    private static AuroraAlertDialog longPressPicture(NewNoteActivity activity) {
        Layout layout = activity.contentEdit.getLayout();
        float x = activity.contentEdit.getTotalPaddingLeft() + 5;
        float y = activity.contentEdit.getTotalPaddingTop() + layout.getLineBottom(0) / 2;
        long now = SystemClock.uptimeMillis();
        activity.contentEdit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A second of idle passes the long-press timeout before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.contentEdit.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, x, y, 0));
        return (AuroraAlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void longPressOnPictureAsksBeforeRemovingItsTag() {
        NewNoteActivity activity = open(storedNote(PICTURE + "\nSea")).get();

        AuroraAlertDialog dialog = longPressPicture(activity);
        assertTrue(dialog.isShowing());
        // The negative button leaves the text alone. The positive one removes the tag but keeps
        // the newline after it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PICTURE + "\nSea", activity.contentEdit.getText().toString());

        longPressPicture(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\nSea", activity.contentEdit.getText().toString());
    }

    @Test
    public void deleteAfterSoundGroupDropsItsLastRecordingThenAsks() {
        // Two recordings in one tag. The first delete right after the tag drops the last one with
        // no dialog. The second, with only one left, shows a dialog and turns deleteKeyEnabled
        // off.
        String group = "[image::::5/s/a.wav&1&A;/s/b.wav&1&B::::]";
        NewNoteActivity activity = open(storedNote(group + "\nx")).get();
        activity.contentEdit.setSelection(group.length());
        key(activity, KeyEvent.KEYCODE_DEL);
        assertEquals("[image::::5/s/a.wav&1&A::::]\nx", activity.contentEdit.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AuroraAlertDialog);

        key(activity, KeyEvent.KEYCODE_DEL);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.deleteKeyEnabled);
    }

    private static void tap(NewNoteActivity activity, int line) {
        Layout layout = activity.contentEdit.getLayout();
        float x = activity.contentEdit.getTotalPaddingLeft() + 5;
        // Aims at the left edge of the line, halfway down it.
        float y = activity.contentEdit.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2;
        long now = SystemClock.uptimeMillis();
        activity.contentEdit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up only 50 ms apart keep this a tap, not a long press.
        activity.contentEdit.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapOnChecklistBoxTogglesItem() {
        NewNoteActivity activity = open(storedNote("Shop\n[image::::43::::]milk")).get();
        tap(activity, 1);
        Editable text = activity.contentEdit.getText();
        assertEquals("Shop\n[image::::44::::]milk", text.toString());
        // Toggling 43 to 44 greys the item's text.
        assertEquals(1, text.getSpans(0, text.length(), ForegroundColorSpan.class).length);
        tap(activity, 1);
        assertEquals("Shop\n[image::::43::::]milk", activity.contentEdit.getText().toString());
    }
}
