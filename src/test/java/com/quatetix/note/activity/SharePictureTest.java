package com.quatetix.note.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.quatetix.note.util.PreferenceUtil;
import com.quatetix.note.wxapi.WXEntryActivity;
import com.sina.weibo.sdk.LocalWeibo;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import cc.skdogier.qaoisdfg.R;

/** "Share as picture" from the editor's menu, and the picture's share screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SharePictureTest {

    /** Runs the menu's "share as picture" on the given text and returns the share screen's intent. */
    private Intent sharePicture(NewNoteActivity activity, String text) {
        // setText replaces any earlier content, so each run renders only the given text.
        activity.contentEdit.setText(text);
        new ActionMenuListener(activity).onIndexChanged(R.id.action_gen_picture);
        long deadline = System.currentTimeMillis() + 10000;
        Intent started = null;
        // The picture is made off the main thread. The loop idles the main looper until a screen
        // starts or 10 seconds pass, and assertNotNull fails it on timeout.
        while (started == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(started);
        return started;
    }

    @Test
    public void notePictureIsSharedToWeChatFriend() {
        Intent newNote = new Intent(RuntimeEnvironment.getApplication(), NewNoteActivity.class);
        newNote.putExtra("note_type", 1);
        NewNoteActivity editor = Robolectric.buildActivity(NewNoteActivity.class, newNote).setup().visible().get();

        // The one-line render is the baseline. Two lines have to give a taller picture.
        String oneLine = sharePicture(editor, "one").getStringExtra("url");
        Intent share = sharePicture(editor, "one\ntwo\n");
        String url = share.getStringExtra("url");
        assertEquals(WXEntryActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(url.endsWith(".png"));
        assertTrue(BitmapFactory.decodeFile(url).getHeight() > BitmapFactory.decodeFile(oneLine).getHeight());
        // Both generations count, so share_times is 2.
        assertEquals(2, PreferenceUtil.getInt("share_times"));

        // The outbox is cumulative, so only messages after this count are checked.
        int sent = WXAPIFactory.getOutbox().size();
        WXEntryActivity screen = Robolectric.buildActivity(WXEntryActivity.class, share).setup().get();
        screen.findViewById(R.id.share_to_wx_session).performClick();
        List<?> outbox = WXAPIFactory.getOutbox();
        assertEquals(sent + 1, outbox.size());
        SendMessageToWX.Req req = (SendMessageToWX.Req) outbox.get(sent);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals(url, ((WXImageObject) req.message.mediaObject).imagePath);
        // A single send to a chat raises chats_times to 1.
        assertEquals(1, PreferenceUtil.getInt("chats_times"));
    }

    /** With real decoding, as on a device: a picture file that is gone decodes to nothing. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void weiboReportsAFailureWhenThePictureIsGone() {
        Intent share = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        // No file is ever written at this path.
        share.putExtra("url", RuntimeEnvironment.getApplication().getCacheDir() + "/deleted.png");
        WXEntryActivity screen = Robolectric.buildActivity(WXEntryActivity.class, share).setup().get();
        int posted = LocalWeibo.getOutbox().size();

        screen.findViewById(R.id.share_to_sina_weibo).performClick();
        String failed = screen.getString(R.string.share_sina_weibo_failed);
        long deadline = System.currentTimeMillis() + 10000;
        // The failure toast comes after work off the main thread, so the loop idles for up to 10
        // seconds until it appears.
        while (!failed.equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        // A failed share posts nothing and leaves weibo_times at 0.
        assertEquals(posted, LocalWeibo.getOutbox().size());
        assertEquals(0, PreferenceUtil.getInt("weibo_times"));
    }
}
