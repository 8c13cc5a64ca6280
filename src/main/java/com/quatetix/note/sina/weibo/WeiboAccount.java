package com.quatetix.note.sina.weibo;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * The signed-in Weibo account: its access token, user id and user name.
 */
public class WeiboAccount {

	/**
	 * WeiboAccountStore saves one uid and sets it both here and on the token when loading.
	 */
	private Oauth2AccessToken accessToken;
	private String uid;
	private String userName;

	public Oauth2AccessToken getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(Oauth2AccessToken accessToken) {
		this.accessToken = accessToken;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
