package com.quatetix.note.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quatetix.note.NoteMainActivity;
import com.quatetix.note.activity.picbrowser.PictureViewActivity;
import com.quatetix.note.util.DeviceUtil;
import com.quatetix.note.widget.BaseSpan;
import com.quatetix.note.widget.NoteEditText;
import com.quatetix.note.widget.SpanType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import uk.co.senab.photoview.PhotoViewAttacher;

import cc.skdogier.qaoisdfg.R;

/**
 * The fixed 360x640dp xhdpi screen gives every run the same editor layout, so the tap points
 * worked out from it in tapSpan land in the same place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NotePicturesTest {

    /**
     * Polls until the condition holds and fails after 10 seconds. Each round idles the main
     * looper, so results posted back from other threads get delivered, then sleeps 10 ms to let
     * those threads move on.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Writes a 40x30 PNG under the given name in the cache directory, replacing any file already
     * there, and returns its file URI.
     */
    private static Uri galleryPicture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return Uri.fromFile(file);
    }

    /** Picks a picture with the menu's "choose photo"; the gallery answers with the file. */
    private static void pickPicture(NewNoteActivity activity, Uri picture) {
        // The menu listener drives the pick. The request it starts must be a GET_CONTENT for
        // images before the file is handed back as its result.
        new ActionMenuListener(activity).onIndexChanged(R.id.action_select_photo);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picture));
    }

    /** Taps the index-th span of the editor with a finger. */
    private static void tapSpan(NewNoteActivity activity, int index) {
        NoteEditText edit = activity.contentEdit;
        Editable text = edit.getText();
        // index selects from the BaseSpans over the whole text. It throws if the editor holds
        // fewer spans than that.
        int start = text.getSpanStart(text.getSpans(0, text.length(), BaseSpan.class)[index]);
        Layout layout = edit.getLayout();
        int line = layout.getLineForOffset(start);
        // x sits 5 px past the span's start, so the touch lands inside the span and not on its
        // left edge. y is the middle of the span's line, moved into view coordinates by the
        // padding and scroll. For example, a line from 40 to 80 with 10 px padding and no scroll
        // gives y = 70.
        float x = edit.getTotalPaddingLeft() + layout.getPrimaryHorizontal(start) + 5;
        float y = edit.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2 - edit.getScrollY();
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same point 50 ms apart reads as a plain tap, not a drag or long
        // press.
        edit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        edit.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static NewNoteActivity editor() {
        // visible() attaches the window so the editor has a Layout for tapSpan. The idle runs
        // whatever the setup posted.
        NewNoteActivity activity = Robolectric.buildActivity(NewNoteActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static NewNoteActivity editorWithTwoPictures() throws IOException {
        NewNoteActivity activity = editor();
        // Order matters: sea.png becomes the first span and tag, hill.png the second.
        pickPicture(activity, galleryPicture("sea.png"));
        pickPicture(activity, galleryPicture("hill.png"));
        return activity;
    }

    @Test
    public void twoGalleryPicturesBecomeTagsSpansAndTheListRowPicture() throws IOException {
        NewNoteActivity activity = editorWithTwoPictures();
        Editable text = activity.contentEdit.getText();
        // The tag paths come out in the same order as the spans, so path 1 and span 1 are the same
        // picture.
        ArrayList<String> paths = DeviceUtil.getImagePaths(text.toString());
        assertEquals(2, paths.size());
        for (String path : paths) {
            File copy = new File(Uri.parse(path).getPath());
            // Each pick is stored as a non-empty copy in a "photo" directory, not at the gallery
            // URI.
            assertEquals("photo", copy.getParentFile().getName());
            assertTrue(copy.length() > 0);
        }
        BaseSpan[] spans = text.getSpans(0, text.length(), BaseSpan.class);
        assertEquals(2, spans.length);
        assertEquals(SpanType.Type_Picture, spans[1].getType());
        assertEquals(paths.get(1), spans[1].getSource());

        activity.saveNote();
        // The page count follows the picture tags: 2 here, and 1 after one is removed.
        assertEquals(2, activity.noteData.getPageCount());

        NoteMainActivity main = Robolectric.buildActivity(NoteMainActivity.class).setup().visible().get();
        ListView list = (ListView) main.findViewById(R.id.note_list);
        // The list fills in asynchronously. The first position past the header views is the saved
        // note's row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.note_attachments).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.note_attachment_photo).getVisibility());
    }

    @Test
    public void viewOpensTheBrowserAtTheTappedPicture() throws IOException {
        NewNoteActivity activity = editorWithTwoPictures();
        // The tapped span decides where the browser opens. Span 1 shows as "2" in the index label,
        // which counts from 1.
        tapSpan(activity, 1);
        new ActionMenuListener(activity).onIndexChanged(R.id.action_view_image);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureViewActivity.class.getName(), view.getComponent().getClassName());

        PictureViewActivity browser = Robolectric.buildActivity(PictureViewActivity.class, view).setup().visible().get();
        TextView index = (TextView) browser.findViewById(R.id.pic_view_current_index);
        TextView total = (TextView) browser.findViewById(R.id.pic_view_total_num);
        // "/2" shows up only once the browser has loaded both pictures.
        waitFor(() -> "/2".equals(total.getText().toString()));
        ViewPager pager = (ViewPager) browser.findViewById(R.id.pic_view_viewpager);
        assertEquals("2", index.getText().toString());
        assertEquals(1, pager.getCurrentItem());

        // Without smooth scrolling the page change and the label update happen at once.
        pager.setCurrentItem(0, false);
        assertEquals("1", index.getText().toString());

        View image = pager.findViewById(R.id.pic_view_image);
        // The PhotoViewAttacher is the image's touch listener. A photo tap at the image's centre
        // (fractions 0.5, 0.5) hides the top tools.
        PhotoViewAttacher attacher = (PhotoViewAttacher) shadowOf(image).getOnTouchListener();
        attacher.getOnPhotoTapListener().onPhotoTap(image, 0.5f, 0.5f);
        assertEquals(View.GONE, browser.findViewById(R.id.pic_view_top_tools).getVisibility());
    }

    @Test
    public void removeTakesTheTappedPictureOut() throws IOException {
        NewNoteActivity activity = editorWithTwoPictures();
        String second = DeviceUtil.getImagePaths(activity.contentEdit.getText().toString()).get(1);
        tapSpan(activity, 0);
        new ActionMenuListener(activity).onIndexChanged(R.id.action_remove_image);
        // Tags take the form "[image::::" + type + path + "::::]". Here 1 marks a picture and 2 a
        // video, as the video test's pattern shows. Removing the first span leaves only the
        // second's tag between newlines.
        assertEquals("\n[image::::1" + second + "::::]\n", activity.contentEdit.getText().toString());
        activity.saveNote();
        assertEquals(1, activity.noteData.getPageCount());
    }

    @Test
    public void cropReplacesThePictureWithTheCroppedCopy() throws IOException {
        NewNoteActivity activity = editor();
        pickPicture(activity, galleryPicture("sea.png"));
        tapSpan(activity, 0);
        new ActionMenuListener(activity).onIndexChanged(R.id.action_crop_image);
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // The crop works on the tapped picture and writes into a "crop" directory. The result
        // carries no data, so the editor uses the output URI it chose itself.
        assertEquals(activity.clickedSource, crop.intent.getData().toString());
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("crop", new File(cropped.getPath()).getParentFile().getName());
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null);
        assertEquals("[image::::1" + cropped + "::::]\n", activity.contentEdit.getText().toString());
    }

    @Test
    public void aTapOnAVideoPlaysIt() throws IOException {
        NewNoteActivity activity = editor();
        new ActionMenuListener(activity).onIndexChanged(R.id.action_select_video);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("video/*", request.intent.getType());
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // Nothing decodes this file. It only has to exist to be copied.
        Files.write(clip.toPath(), new byte[] { 0, 0, 0, 24 });
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        // The lazy group stops at the first closing separator, so it captures just the path.
        String video = DeviceUtil.findMatches(activity.contentEdit.getText().toString(), "\\[image::::2(.*?)::::\\]").get(0);
        assertEquals("video", new File(Uri.parse(video).getPath()).getParentFile().getName());

        // Tapping a video span starts playback straight away, with no menu in between.
        tapSpan(activity, 0);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/mp4", play.getType());
        assertEquals(video, play.getDataString());
    }
}
