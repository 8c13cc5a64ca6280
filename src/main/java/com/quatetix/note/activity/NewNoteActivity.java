package com.quatetix.note.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import aurora.lib.app.AuroraActivity;
import aurora.lib.app.AuroraAlertDialog;
import aurora.lib.app.AuroraAlertDialogBuilder;

import com.analytics.agent.StatsReporter;
import com.quatetix.note.activity.picbrowser.PictureViewActivity;
import com.quatetix.note.alarm.NoteAlarmReceiver;
import com.quatetix.note.bean.NoteResult;
import com.quatetix.note.bean.TaskInfo;
import com.quatetix.note.db.LabelDatabase;
import com.quatetix.note.db.NoteDatabase;
import com.quatetix.note.ui.ImageTagUtil;
import com.quatetix.note.ui.LoadingDialog;
import com.quatetix.note.ui.OnSpanLongClickListener;
import com.quatetix.note.ui.SpanActionListener;
import com.quatetix.note.ui.TagChangeListener;
import com.quatetix.note.util.AppPaths;
import com.quatetix.note.util.DeviceUtil;
import com.quatetix.note.util.FileUtil;
import com.quatetix.note.util.PreferenceUtil;
import com.quatetix.note.widget.BaseSpan;
import com.quatetix.note.widget.NoteEditText;
import com.quatetix.note.widget.SoundSpan;
import com.quatetix.resources.util.DensityUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cc.skdogier.qaoisdfg.R;

/**
 * The note editor. Started with the extra "note_type": 0 opens the note given as "note_obj",
 * anything else starts a new note. The text keeps its tags ("[image::::...::::]"), which the editor
 * shows as spans; the note is saved every 10 seconds and when the screen is left.
 */
public class NewNoteActivity extends AuroraActivity implements View.OnClickListener,
        DialogInterface.OnDismissListener {

    /**
     * The ticked and the unticked mark must stay the same length, since toggleCheckItem swaps one
     * for the other by that length.
     */
    private static final String CHECKED_TAG = "[image::::44::::]";

    private static final String UNCHECKED_TAG = "[image::::43::::]";

    /**
     * Request codes 101 and 104 are answered in onActivityResult whatever their result code; these
     * are answered only on RESULT_OK.
     */
    private static final int REQUEST_TAKE_PHOTO = 105;

    private static final int REQUEST_SELECT_PHOTO = 106;

    private static final int REQUEST_TAKE_VIDEO = 107;

    private static final int REQUEST_SELECT_VIDEO = 108;

    private static final int REQUEST_CROP_IMAGE = 109;

    private static final int REQUEST_REMINDER = 110;

    /** The thread that the automatic saves run on, shared by the editors that are open. */
    static HandlerThread saveThread;

    /**
     * Null until the first editor starts the save thread.
     */
    static Handler saveHandler;

    Context context;

    /** The text field. */
    NoteEditText contentEdit;

    /** The note's text with its spans, built off the main thread while the note loads. */
    volatile CharSequence noteText;

    /** The note being edited; null for a new note until its first save. */
    NoteResult noteData;

    LoadingDialog loadingDialog;

    boolean deleteKeyEnabled = true;

    boolean inCheckList;

    boolean keyboardShown;

    /** 1 while the cursor is in a numbered list, 2 in a bulleted one, else 0. */
    int listMode;

    String pendingDeleteType;

    /** Run once, shortly after the next size change of the editor (the keyboard closing). */
    Runnable pendingRunnable;

    Handler uiHandler;

    int defaultBottomPadding;

    View editToolbar;

    View recordButton;

    String clickedImageType;

    String clickedSource;

    BaseSpan clickedSpan;

    int clickedSpanEnd;

    int clickedX;

    int clickedY;

    /** 4 while the picture menu is the one that shows, else 0. */
    int menuMode;

    SoundSpan playingSoundSpan;

    LabelDatabase labelDao;

    List<TaskInfo> labels;

    AuroraAlertDialog labelDialog;

    private NoteDatabase noteDb;

    private AutoSaveRunnable autoSave;

    private SpanActionListener spanClickHandler;

    private OnSpanLongClickListener spanLongClickHandler;

    private TagChangeListener tagChangeHandler;

    private View numberButton;

    private View bulletButton;

    private View checkButton;

    /** The text as last saved. */
    private String savedContent = "";

    /** The file that the camera or the crop is asked to write, until its result comes. */
    private File mediaFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        uiHandler = new Handler();
        showMenu(R.layout.new_note_activity);
        getAuroraActionBar().setTitle(R.string.new_note_title);
        setMenuCallback(new ActionMenuListener(this));
        showNormalMenu(R.menu.new_note_menu);

        contentEdit = (NoteEditText) findViewById(R.id.note_content);
        editToolbar = findViewById(R.id.edit_toolbar);
        recordButton = findViewById(R.id.btn_record);
        numberButton = findViewById(R.id.btn_list_number);
        bulletButton = findViewById(R.id.btn_list_bullet);
        checkButton = findViewById(R.id.btn_check_list);
        numberButton.setOnClickListener(this);
        bulletButton.setOnClickListener(this);
        checkButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);

        spanClickHandler = new SpanActionHandler(this);
        spanLongClickHandler = new SpanLongClickListener(this);
        tagChangeHandler = new ImageTagStateListener(this);
        contentEdit.setSpanListeners(spanClickHandler, spanLongClickHandler, tagChangeHandler);
        contentEdit.setSizeChangeListener(new KeyboardVisibilityListener(this));
        contentEdit.setOnKeyListener(new EditorKeyListener(this));
        contentEdit.setOnFocusChangeListener(new VisibilityFocusListener(this));
        contentEdit.addTextChangedListener(new ImageTagTextWatcher(this));
        // The editor's own bottom padding, read before anything changes it.
        defaultBottomPadding = contentEdit.getPaddingBottom();

        noteDb = new NoteDatabase(this);
        noteDb.open();
        labelDao = new LabelDatabase(this);
        labelDao.open();

        loadingDialog = LoadingDialog.create(this, false);
        loadingDialog.setMessage(getString(R.string.new_note_loading));
        loadingDialog.setOnDismissListener(this);
        Bundle extras = getIntent().getExtras();
        // Only note_type 0 opens a stored note; a missing extra reads as -1 and starts a new one.
        if (extras != null && extras.getInt("note_type", -1) == 0) {
            noteData = extras.getParcelable("note_obj");
            // Saves compare against the stored text, so opening and leaving a note unchanged
            // writes nothing.
            savedContent = noteData.getAuthor();
            // A stored note is set up in onDismiss, once the loading dialog closes; a new note has
            // nothing to load, so its setup is posted at once.
            new NewNoteHandler(this).startLoading();
        } else {
            uiHandler.post(new EditorSetupRunnable(this));
        }

        // Only the first editor starts the thread; later ones post to the same one.
        if (saveThread == null) {
            saveThread = new HandlerThread("note_save");
            saveThread.start();
            saveHandler = new Handler(saveThread.getLooper());
        }
        autoSave = new AutoSaveRunnable(this);
        // The first automatic save comes after 10000 ms (10 seconds).
        saveHandler.postDelayed(autoSave, 10000L);
    }

    /**
     * The loading dialog closes once the note's text is in the editor.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        uiHandler.post(new EditorSetupRunnable(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving on every pause covers leaving for the camera, gallery, recorder or reminder
        // screen as well as closing.
        saveNote();
    }

    @Override
    protected void onDestroy() {
        // Drops posted setup and padding work, so none of it runs after the views are gone.
        uiHandler.removeCallbacksAndMessages(null);
        if (saveHandler != null) {
            // Only this editor's pending save is removed; the shared thread stays for other
            // editors.
            saveHandler.removeCallbacks(autoSave);
            // Posted to the save thread, so it runs after any message already in that queue.
            saveHandler.post(new StopHandlerThreadRunnable(this));
        }
        // The same lock that saveNote holds, so a save under way on the save thread ends before
        // the store closes.
        synchronized (this) {
            noteDb.close();
        }
        labelDao.close();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Playback state is cleared, and the record button released, even when the result is not
        // RESULT_OK.
        if (requestCode == 104 && playingSoundSpan != null) {
            playingSoundSpan.setPlaying(false);
            contentEdit.updateSpan(playingSoundSpan);
            playingSoundSpan = null;
        } else if (requestCode == 101) {
            recordButton.setSelected(false);
            // A recording is added only with RESULT_OK and a data intent.
            if (resultCode == RESULT_OK && data != null) {
                addRecording(data.getStringExtra("url"), data.getLongExtra("duration", 0));
            }
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
        case REQUEST_TAKE_PHOTO:
            // The camera wrote to mediaFile, named before it started; a null mediaFile adds
            // nothing.
            insertMediaTag("1", mediaFile);
            break;
        case REQUEST_TAKE_VIDEO:
            insertMediaTag("2", mediaFile);
            break;
        case REQUEST_SELECT_PHOTO:
            insertMediaTag("1", copyPickedMedia(data.getData(), AppPaths.photoDir, ".jpg"));
            PreferenceUtil.putInt("gallery_times", PreferenceUtil.getInt("gallery_times") + 1);
            StatsReporter.onEvent(this, "gallery_times");
            break;
        case REQUEST_SELECT_VIDEO:
            insertMediaTag("2", copyPickedMedia(data.getData(), AppPaths.videoDir, ".mp4"));
            break;
        case REQUEST_REMINDER:
            // Missing extras read as status 0 and time 0, which clears the reminder.
            saveReminder(data.getIntExtra("reminder_status", 0), data.getLongExtra("reminder_time", 0L));
            break;
        case REQUEST_CROP_IMAGE:
            // The cropped copy takes the place of the picture that was cropped.
            Editable text = contentEdit.getText();
            // The tapped tag ends at clickedSpanEnd; its start is the last "[image::::" before
            // that end, e.g. a tag spanning 12 to 40 is searched for back from 39 and found at 12.
            int tagStart = text.toString().lastIndexOf("[image::::", clickedSpanEnd - 1);
            text.replace(tagStart, clickedSpanEnd,
                    buildTagSpannable("[image::::1" + Uri.fromFile(mediaFile) + "::::]"));
            break;
        default:
            break;
        }
    }

    /**
     * Adds a recording ("url&amp;duration&amp;shortFileName") to the note's sound group, or starts
     * the group at the cursor.
     */
    void addRecording(String path, long duration) {
        String name = new File(path).getName();
        // e.g. /x/rec_01.m4a with duration 3000 gives "/x/rec_01.m4a&3000&rec_01".
        String entry = path + "&" + duration + "&" + name.substring(0, name.lastIndexOf('.'));
        Editable text = contentEdit.getText();
        // Only the first sound group is extended; the recordings in it are separated by ';'.
        Matcher group = Pattern.compile("\\[image::::5(.*?)::::\\]").matcher(text);
        if (group.find()) {
            // The spans of the old group go first, so only the rebuilt group's spans remain on it.
            for (BaseSpan old : text.getSpans(group.start(), group.end(), BaseSpan.class)) {
                text.removeSpan(old);
            }
            // e.g. "[image::::5a&1&a::::]" plus "b&2&b" becomes "[image::::5a&1&a;b&2&b::::]".
            text.replace(group.start(), group.end(),
                    buildTagSpannable("[image::::5" + group.group(1) + ";" + entry + "::::]"));
        } else {
            // getSelectionStart is -1 with no cursor; the group then goes at the start of the
            // text.
            text.insert(Math.max(0, contentEdit.getSelectionStart()),
                    buildTagSpannable("[image::::5" + entry + "::::]"));
        }
    }

    /**
     * Puts the tag of a picture (type "1") or video ("2") file at the cursor, on a line of its own.
     */
    private void insertMediaTag(String type, File file) {
        // Also reached with a failed gallery copy.
        if (file == null) {
            return;
        }
        Editable text = contentEdit.getText();
        int start = Math.max(contentEdit.getSelectionStart(), 0);
        SpannableStringBuilder item = new SpannableStringBuilder();
        // A newline goes in front only when the cursor is mid-line, and one always follows, so the
        // tag sits on a line of its own.
        if (start > 0 && text.charAt(start - 1) != '\n') {
            item.append("\n");
        }
        item.append(buildTagSpannable("[image::::" + type + Uri.fromFile(file) + "::::]"));
        item.append("\n");
        // Any selected text is replaced by the tag.
        text.replace(start, Math.max(contentEdit.getSelectionEnd(), start), item);
    }

    /**
     * Copies a picture or video picked in the gallery into the note's folder; null when it cannot
     * be read.
     */
    private File copyPickedMedia(Uri uri, File dir, String suffix) {
        // Each copy gets a fresh random name, so picking the same item twice gives two files.
        File file = newMediaFile(dir, suffix);
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            try {
                // null also when writeStreamToFile reports a failure.
                return FileUtil.writeStreamToFile(in, file) ? file : null;
            } finally {
                // The stream closes on every path, a failed write included.
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    private static File newMediaFile(File dir, String suffix) {
        // The folder is made on demand; the UUID name keeps files from clashing.
        dir.mkdirs();
        return new File(dir, UUID.randomUUID() + suffix);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // The menu key brings the note's menu back after the picture menu.
        if (menuMode != 0) {
            menuMode = 0;
            showNormalMenu(R.menu.new_note_menu);
        }
        return super.onMenuOpened(featureId, menu);
    }

    /**
     * Stores the text when it changed since the last save: a new note is inserted, an opened one
     * updated, with its plain text and its picture, video and recording counts.
     */
    synchronized void saveNote() {
        // Called from onPause on the main thread and by the automatic saves on the save thread;
        // synchronized keeps the two from writing at once.
        String content = contentEdit.getText().toString();
        // Unchanged text writes nothing, not even the update time.
        if (content.equals(savedContent)) {
            return;
        }
        long now = System.currentTimeMillis();
        NoteResult note = noteData != null ? noteData : new NoteResult();
        note.setAuthor(content);
        // The text with every tag removed, then trimmed, e.g. "[image::::1a.jpg::::]\nhi " gives
        // "hi".
        note.setSummary(DeviceUtil.replaceAll(content,
                new String[][] { { "\\[image::::(.*?)::::\\]", "" } }).trim());
        // Counts of pictures, videos (type 2 tags) and recordings go in setPageCount, setLevel and
        // setScore.
        note.setPageCount(DeviceUtil.getImagePaths(content).size());
        note.setLevel(DeviceUtil.findMatches(content, "\\[image::::2(.*?)::::\\]").size());
        int sounds = 0;
        for (String names : DeviceUtil.findMatches(content, "\\[image::::5(.*?)::::\\]")) {
            // Each ';'-separated entry of every sound group counts once, e.g. "a&1&a;b&2&b" adds
            // 2.
            sounds += names.split(";").length;
        }
        note.setScore(sounds);
        note.setUpdateTime(now);
        if (noteData == null) {
            // A new note gets a random UUID as its title, and its creation time in endTime.
            note.setTitle(UUID.randomUUID().toString());
            note.setEndTime(now);
            // The row id becomes the note's code, the key later used for deletes and alarms.
            note.setCode((int) noteDb.insert(note));
            // From here on later saves update this row instead of inserting another.
            noteData = note;
            PreferenceUtil.putInt("add_times", PreferenceUtil.getInt("add_times") + 1);
            StatsReporter.onEvent(this, "add_times");
        } else {
            noteDb.update(note);
        }
        // Set only after the write, so a write that throws leaves the text to be saved next time.
        savedContent = content;
        setResult(RESULT_OK);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.btn_list_number:
            // Type 4 with markers 1, 2 and 3 gives "[image::::41::::]", "[image::::42::::]" and
            // "[image::::43::::]"; the last is UNCHECKED_TAG, so the check button adds an unticked
            // item.
            insertListItem("1", 4, false);
            break;
        case R.id.btn_list_bullet:
            insertListItem("2", 4, false);
            break;
        case R.id.btn_check_list:
            insertListItem("3", 4, false);
            break;
        case R.id.btn_record:
            // With the keyboard up, the recorder opens once the keyboard has gone.
            if (keyboardShown) {
                pendingRunnable = new StartRecordRunnable(this);
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
            } else {
                new StartRecordRunnable(this).run();
            }
            break;
        default:
            break;
        }
    }

    /**
     * With newLine, Enter in a list: a new line starts with the mark ("[image::::" + type +
     * marker + "::::]"), or, on an item with no text, the mark goes and the list ends. Without it,
     * the mark of the cursor's line is switched on, or off when the line has one of its kind.
     */
    void insertListItem(String marker, int type, boolean newLine) {
        Editable text = contentEdit.getText();
        String content = text.toString();
        int cursor = contentEdit.getSelectionStart();
        int lineStart = ImageTagUtil.findTagStart(content, cursor);
        int lineEnd = ImageTagUtil.findTagEnd(content, cursor);
        String line = content.substring(lineStart, lineEnd);
        String tag = "[image::::" + type + marker + "::::]";
        // Any mark of the list family counts, cut to the new tag's length, which all list marks
        // share (17 characters).
        String lineTag = line.startsWith("[image::::4") && line.length() >= tag.length()
                ? line.substring(0, tag.length()) : null;
        if (newLine) {
            // Enter on an item holding only its mark ends the list: the mark goes, and no new line
            // is added.
            if (line.equals(lineTag)) {
                text.delete(lineStart, lineEnd);
                return;
            }
            SpannableStringBuilder item = new SpannableStringBuilder("\n");
            item.append(buildTagSpannable(tag));
            // A selection, if any, is replaced; the cursor goes after the new mark.
            text.replace(cursor, contentEdit.getSelectionEnd(), item);
            contentEdit.setSelection(cursor + item.length());
            return;
        }
        if (lineTag != null) {
            // The line's old mark always goes; a mark of another kind then takes its place, while
            // one of the same kind is left off, which switches the list off.
            text.delete(lineStart, lineStart + lineTag.length());
        }
        // A ticked item counts as a checklist item too, so the check button switches off ticked
        // and unticked items alike.
        boolean sameKind = tag.equals(lineTag) || ("3".equals(marker)
                && (CHECKED_TAG.equals(lineTag) || UNCHECKED_TAG.equals(lineTag)));
        if (!sameKind) {
            text.insert(lineStart, buildTagSpannable(tag));
        }
    }

    private CharSequence buildTagSpannable(String tag) {
        return ImageTagUtil.buildSpannable(context, tag, getSpanMaxWidth(), getSpanClickHandler(),
                getSpanLongClickHandler(), null);
    }

    /**
     * Ticks or unticks the checklist item whose mark starts at start; a ticked item's text is
     * greyed.
     */
    void toggleCheckItem(int start) {
        Editable text = contentEdit.getText();
        String content = text.toString();
        int end = ImageTagUtil.findTagEnd(content, start);
        String line = content.substring(start, end);
        // Any line that does not start with the ticked mark gets it.
        String mark = line.startsWith(CHECKED_TAG) ? UNCHECKED_TAG : CHECKED_TAG;
        // The old colour spans go first, so the look of the old state does not stay on the rebuilt
        // line.
        for (ForegroundColorSpan span : text.getSpans(start, end, ForegroundColorSpan.class)) {
            text.removeSpan(span);
        }
        text.replace(start, end, ImageTagUtil.buildSpannable(context,
                mark + line.substring(mark.length()), getSpanMaxWidth(), getSpanClickHandler(),
                getSpanLongClickHandler(), null));
    }

    /**
     * Asks whether to delete the tag that ends at endOffset; for a recording group, source and
     * index name the one recording.
     */
    boolean showDeleteDialog(String type, int endOffset, String source, int index) {
        int message = R.string.dialog_delete_mark_message;
        // Types 1 and 6 are both asked about as pictures; any type without its own message gets
        // the generic one.
        if ("1".equals(type) || "6".equals(type)) {
            message = R.string.dialog_delete_picture_message;
        } else if ("2".equals(type)) {
            message = R.string.dialog_delete_video_message;
        } else if ("5".equals(type)) {
            message = R.string.dialog_delete_sound_message;
        }
        new AuroraAlertDialogBuilder(this)
                .setTitle(R.string.dialog_delete_tag_title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok,
                        new ImageTagRemoveListener(this, endOffset, type, source, index))
                .setNegativeButton(android.R.string.cancel, new ClickResetListener(this))
                .setOnDismissListener(new DismissResetListener(this))
                .show();
        // Always true, whatever the type.
        return true;
    }

    void onDeleteDialogDismissed() {
        pendingDeleteType = null;
    }

    /**
     * Drops the last recording of a group without asking.
     */
    void removeLastGroupItem(Editable editable, BaseSpan group, BaseSpan last) {
        last.setDeleted(true);
        // Run as if OK had been pressed; no dialog is shown.
        new ImageTagRemoveListener(this, editable.getSpanEnd(group), "5", null, -1)
                .onClick(null, DialogInterface.BUTTON_POSITIVE);
    }

    void refreshListButtons() {
        numberButton.setSelected(listMode == 1);
        bulletButton.setSelected(listMode == 2);
        checkButton.setSelected(inCheckList);
    }

    /**
     * Puts the cursor at the end of the text.
     */
    void restoreEditorState() {
        contentEdit.setSelection(contentEdit.getText().length());
    }

    void refreshViews() {
        editToolbar.setVisibility(contentEdit.hasFocus() ? View.VISIBLE : View.GONE);
        refreshListButtons();
    }

    void hidePopupMenu() {
        if (getMenuPopup() != null && getMenuPopup().isShowing()) {
            dismissMenus();
        }
    }

    void showImageMenu() {
        showNormalMenu(R.menu.new_note_image_menu);
        showPopupMenu();
    }

    void updateBottomPadding() {
        uiHandler.post(new PaddingUpdater(this));
    }

    /**
     * The width the text takes, which pictures and recordings fill.
     */
    int getContentWidth() {
        int width = contentEdit.getWidth();
        // Before the first layout the width is 0, so the screen width is used, e.g. 1080 less 32 +
        // 32 padding gives 1016.
        if (width == 0) {
            width = DensityUtil.getScreenSize(this)[0];
        }
        return width - contentEdit.getTotalPaddingLeft() - contentEdit.getTotalPaddingRight();
    }

    int getSpanMaxWidth() {
        return getContentWidth();
    }

    int getImageWidth() {
        return getContentWidth();
    }

    int getImageHeight() {
        // 4:3, with integer division, e.g. 1016 wide gives 762 high.
        return getContentWidth() * 3 / 4;
    }

    int getTextLineHeight() {
        return contentEdit.getLineHeight();
    }

    SpanActionListener getSpanClickHandler() {
        return spanClickHandler;
    }

    OnSpanLongClickListener getSpanLongClickHandler() {
        return spanLongClickHandler;
    }

    TagChangeListener getTagChangeHandler() {
        return tagChangeHandler;
    }

    // The menu's actions for pictures and video, labels, reminders and sharing as a picture, and
    // the labels picked for the note; the screens they lead to fill them in.

    void takePhoto() {
        // Named before the camera starts, since onActivityResult reads the path from mediaFile
        // rather than from the result.
        mediaFile = newMediaFile(AppPaths.photoDir, ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mediaFile));
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /**
     * Opens the gallery: kind 0 picks a picture, 1 a video.
     */
    void selectMedia(int kind) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any kind other than 0 is taken as video.
        intent.setType(kind == 0 ? "image/*" : "video/*");
        startActivityForResult(intent, kind == 0 ? REQUEST_SELECT_PHOTO : REQUEST_SELECT_VIDEO);
    }

    void takeVideo() {
        mediaFile = newMediaFile(AppPaths.videoDir, ".mp4");
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mediaFile));
        startActivityForResult(intent, REQUEST_TAKE_VIDEO);
    }

    // The picture menu's actions work on the picture tapped last (clickedSource, clickedSpanEnd).

    void cropImage() {
        // The cropped copy goes to a new file; onActivityResult swaps its tag in for the tapped
        // one.
        mediaFile = newMediaFile(AppPaths.cropDir, ".jpg");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.parse(clickedSource), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mediaFile));
        startActivityForResult(intent, REQUEST_CROP_IMAGE);
    }

    /**
     * Opens the picture browser over the note's pictures at the tapped one.
     */
    void viewImage() {
        Intent intent = new Intent(this, PictureViewActivity.class);
        intent.putExtra("url", clickedSource);
        // The whole text goes along, so the browser can page through all of the note's pictures.
        intent.putExtra("content", contentEdit.getText().toString());
        startActivity(intent);
    }

    void removeImage() {
        // Removes without asking.
        new ImageTagRemoveListener(this, clickedSpanEnd, clickedImageType, clickedSource, -1)
                .onClick(null, DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * The label dialog: every label, checked when the note carries it, and last a row that adds a
     * new label. OK gives the note the first two checked.
     */
    void addLabel() {
        labels = labelDao.queryAllLabels();
        ArrayList<CharSequence> labelNames = new ArrayList<CharSequence>();
        ArrayList<Boolean> checkedStates = new ArrayList<Boolean>();
        for (TaskInfo label : labels) {
            labelNames.add(label.getName());
            // A note carries at most two labels, in coverUrl and downloadUrl; a label is checked
            // when its name matches either. A new note has none checked.
            checkedStates.add(noteData != null && (label.getName().equals(noteData.getCoverUrl())
                    || label.getName().equals(noteData.getDownloadUrl())));
        }
        // The add row comes last, so its index equals labels.size().
        labelNames.add(getString(R.string.note_add_label));
        checkedStates.add(false);
        labelDialog = new AuroraAlertDialogBuilder(this)
                .setTitle(R.string.note_choose_label)
                .setMultiChoiceItems(labelNames, checkedStates,
                        new LabelPickerCallback(this, checkedStates, labelNames))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok,
                        new LabelPairClickListener(this, checkedStates, labelNames))
                .create();
        labelDialog.show();
    }

    /**
     * Stores the labels ("" for none) on the note; a new note is stored now, even without text.
     */
    synchronized void applyLabels(String first, String second) {
        if (noteData == null) {
            // null matches no text, so the save below stores even an empty new note, and noteData
            // is set before it is used.
            savedContent = null;
        }
        saveNote();
        noteData.setCoverUrl(first);
        noteData.setDownloadUrl(second);
        // The labels are written in a second update after the save.
        noteDb.update(noteData);
        setResult(RESULT_OK);
        PreferenceUtil.putInt("tag_times", PreferenceUtil.getInt("tag_times") + 1);
        StatsReporter.onEvent(this, "tag_times");
    }

    void addReminder() {
        Intent intent = new Intent(this, AddOrEditReminderActivity.class);
        // A new note passes no extras, so the reminder screen opens as an add.
        if (noteData != null) {
            intent.putExtra("reminder_status", noteData.getStatus());
            intent.putExtra("reminder_time", noteData.getStartTime());
        }
        startActivityForResult(intent, REQUEST_REMINDER);
    }

    /**
     * Keeps the reminder that the reminder screen hands back (a new note is stored now, even
     * without text) and sets or cancels its alarm.
     */
    synchronized void saveReminder(int status, long time) {
        if (noteData == null) {
            // As in applyLabels, null forces the save below, so noteData exists to hold the
            // reminder.
            savedContent = null;
        }
        saveNote();
        noteData.setStatus(status);
        noteData.setStartTime(time);
        noteDb.update(noteData);
        setResult(RESULT_OK);
        // Status 1 sets the alarm (action 1); anything else cancels it (action 2).
        NoteAlarmReceiver.updateAlarm(noteData.getCode(), status == 1 ? 1 : 2);
        // Counted only when a reminder is switched on.
        if (status == 1) {
            PreferenceUtil.putInt("reminder_times", PreferenceUtil.getInt("reminder_times") + 1);
            StatsReporter.onEvent(this, "reminder_times");
        }
    }

    void generatePicture() {
        PreferenceUtil.putInt("share_times", PreferenceUtil.getInt("share_times") + 1);
        StatsReporter.onEvent(this, "share_times");
        // Run on the pool executor, so the picture does not wait behind other AsyncTasks, which by
        // default run one at a time.
        new PictureGenerateTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
    }

    /**
     * Draws the laid-out view into a PNG under AppPaths.pictureDir.
     *
     * @return the picture's path; null without a view, or when it fails, with the error text in
     *         result
     */
    static String generatePictureUrl(NewNoteActivity activity, TextView view, TextHolder result) {
        if (view == null) {
            return null;
        }
        try {
            // A view not laid out yet is 0 wide; createBitmap rejects that, and the catch reports
            // it as a failure.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            AppPaths.pictureDir.mkdirs();
            // The time in the name keeps pictures from overwriting one another.
            File file = new File(AppPaths.pictureDir, "note_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            try {
                // The quality of 100 is ignored for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                // The stream is closed and the bitmap freed even when compress throws.
                out.close();
                bitmap.recycle();
            }
            return file.getAbsolutePath();
        } catch (Exception | OutOfMemoryError e) {
            result.value = activity.getString(R.string.new_note_gen_picture_failed);
            return null;
        }
    }
}
