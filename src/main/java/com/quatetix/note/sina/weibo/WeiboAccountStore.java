package com.quatetix.note.sina.weibo;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the signed-in Weibo account in the preference file "sina_weibo_account".
 */
public final class WeiboAccountStore {

	private static final String PREF_NAME = "sina_weibo_account";

	private WeiboAccountStore() {
	}

	public static void save(Context context, WeiboAccount account) {
		Oauth2AccessToken token = account.getAccessToken();
		// commit writes before returning, so a load right after sees the new account. The token is
		// rebuilt on load from exactly these keys.
		context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
				.putString("access_token", token.getToken())
				.putLong("expires_time", token.getExpiresTime())
				.putString("uid", account.getUid())
				.putString("user_name", account.getUserName())
				.commit();
	}

	/**
	 * @return the saved account, or null when none has been saved
	 */
	public static WeiboAccount load(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		// Only the access token key decides whether an account exists. The other keys read as ""
		// or 0 when missing.
		if (!pref.contains("access_token")) {
			return null;
		}
		Oauth2AccessToken token = new Oauth2AccessToken();
		token.setToken(pref.getString("access_token", ""));
		token.setExpiresTime(pref.getLong("expires_time", 0));
		token.setUid(pref.getString("uid", ""));
		WeiboAccount account = new WeiboAccount();
		account.setAccessToken(token);
		account.setUid(pref.getString("uid", ""));
		account.setUserName(pref.getString("user_name", ""));
		return account;
	}
}
