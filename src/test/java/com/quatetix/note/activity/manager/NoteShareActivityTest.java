package com.quatetix.note.activity.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.sina.weibo.WeiboAccountStore;
import com.quatetix.note.util.PreferenceUtil;
import com.sina.weibo.sdk.LocalWeibo;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The share-text screen: Weibo's length rule, Weibo sign-in and post, and WeChat Moments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NoteShareActivityTest {

	/**
	 * Fills the share box before clicking send, so the click handler reads this text.
	 */
	private void send(NoteShareActivity activity, String text) {
		((EditText) activity.findViewById(R.id.share_content)).setText(text);
		activity.findViewById(R.id.send_view).performClick();
	}

	@Test
	public void weiboRefusesLongTextThenSignsInAndPosts() {
		NoteShareActivity activity = Robolectric.buildActivity(NoteShareActivity.class).setup().get();
		// The outbox outlives a single test, so counts are taken against this starting size rather
		// than zero.
		int posted = LocalWeibo.getOutbox().size();

		// 140 ASCII characters weigh 70; 141 CJK characters weigh 141.
		send(activity, new String(new char[141]).replace('\0', '字'));
		assertEquals(activity.getString(R.string.toast_weibo_too_long), ShadowToast.getTextOfLatestToast());
		// Refused text must never reach the outbox.
		assertEquals(posted, LocalWeibo.getOutbox().size());

		send(activity, "Hello from MemoPad");
		// Sign-in and posting finish asynchronously; drain the main looper until the post lands,
		// giving up after 10 seconds.
		long deadline = System.currentTimeMillis() + 10000;
		while (LocalWeibo.getOutbox().size() == posted && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		// One more drain, so the success toast queued with the post is shown before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.getString(R.string.share_sina_weibo_success), ShadowToast.getTextOfLatestToast());
		List<String> outbox = LocalWeibo.getOutbox();
		assertEquals(posted + 1, outbox.size());
		assertEquals("Hello from MemoPad", outbox.get(posted));
		assertEquals(LocalWeibo.NAME, WeiboAccountStore.load(activity).getUserName());
		// The counter is 1 after one refused and one posted text, so a refused send is not
		// counted.
		assertEquals(1, PreferenceUtil.getInt("weibo2_times"));
	}

	@Test
	public void momentsGetsWebpageWithText() {
		NoteShareActivity activity = Robolectric.buildActivity(NoteShareActivity.class).setup().get();
		int sent = WXAPIFactory.getOutbox().size();

		// Pick Moments before sending; the request's scene follows this choice.
		activity.findViewById(R.id.share_to_wx_timeline).performClick();
		send(activity, "A note for Moments");

		SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.getOutbox().get(sent);
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
		assertEquals("A note for Moments", req.message.title);
		// The page link is fixed; only the title carries the note text.
		assertEquals("http://www.notes.example", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
		assertEquals(1, PreferenceUtil.getInt("moments2_times"));
	}
}
