package com.quatetix.note.activity.picbrowser;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * A screen that signs in to Sina Weibo through SinaAuthListener and UserInfoTask: it fetches the
 * user's names when sign-in gives none, keeps the token, and goes on with its share once signed in.
 */
public interface SinaAuthHost {

    void getUserInfo(Oauth2AccessToken token);

    /**
     * The names come from sign-in or, when it gives none, from UserInfoTask.
     */
    void saveSinaAccessToken(Oauth2AccessToken token, String screenName, String userName);

    void onSinaWeiboAuthorized();
}
