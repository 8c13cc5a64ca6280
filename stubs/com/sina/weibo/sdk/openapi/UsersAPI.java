package com.sina.weibo.sdk.openapi;

import com.sina.weibo.sdk.LocalWeibo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Sina Weibo SDK's users API: show answers with the local account's profile.
 */
public class UsersAPI {

	private final Oauth2AccessToken accessToken;

	public UsersAPI(Oauth2AccessToken accessToken) {
		this.accessToken = accessToken;
	}

	/** The profile as JSON ("id", "screen_name", "name"); an unknown user or bad token throws. */
	public String show(long uid) {
		// Answers at once; the SDK's show answers later through a listener.
		if (!accessToken.isSessionValid() || !String.valueOf(uid).equals(LocalWeibo.UID)) {
			throw new WeiboException("user not found: " + uid);
		}
		try {
			return new JSONObject().put("id", uid).put("screen_name", LocalWeibo.SCREEN_NAME)
					.put("name", LocalWeibo.NAME).toString();
		} catch (JSONException e) {
			throw new WeiboException(e.getMessage());
		}
	}
}
