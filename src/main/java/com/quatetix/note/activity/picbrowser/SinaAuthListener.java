/*
 * Turns a Weibo OAuth result into one of three outcomes for the SinaAuthHost that started it. An
 * error, a cancel or an invalid token only shows a toast and logs. A valid token is either saved
 * with the names the SDK returned, or, when no name came back, handed to the host to look up the
 * user's profile first.
 */
package com.quatetix.note.activity.picbrowser;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.util.ToastUtils;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Handles the result of Sina Weibo authorization for the screen that shares.
 */
public class SinaAuthListener implements WeiboAuthListener {

    final SinaAuthHost activity;

    public SinaAuthListener(SinaAuthHost activity) {
        this.activity = activity;
    }

    @Override
    public void onWeiboException(WeiboException e) {
        ToastUtils.show(R.string.share_sina_weibo_authorize_invalid_token);
        Log.e("PicturePreviewActivity", "Alex, sina weibo authorize exception: " + e.getMessage());
    }

    @Override
    public void onCancel() {
        Log.d("PicturePreviewActivity", "Alex, sina weibo authorize canceled");
        ToastUtils.show(R.string.share_sina_weibo_authorize_cancel);
    }

    @Override
    public void onComplete(Bundle bundle) {
        // The token is parsed from the same bundle that later supplies the names and the error
        // code.
        Oauth2AccessToken accessToken = Oauth2AccessToken
                .parseAccessToken(bundle);

        if (accessToken.isSessionValid()) {
            String userScreenName = bundle.getString("com.sina.weibo.intent.extra.NICK_NAME", "");
            String userName = bundle.getString("userName", "");

            // A network lookup is needed only when both names are empty. Either name alone is
            // enough to save straight away.
            if (TextUtils.isEmpty(userScreenName) && TextUtils.isEmpty(userName)) {
                // Get user info
                activity.getUserInfo(accessToken);
            } else {
                // Saving comes before onSinaWeiboAuthorized, so the token is already stored when
                // the host is told.
                activity.saveSinaAccessToken(accessToken, userScreenName, userName);
                activity.onSinaWeiboAuthorized();
            }
        } else {
            ToastUtils.show(R.string.share_sina_weibo_authorize_invalid_token);
            // The bundle's "code" value is logged to help trace the failed authorization.
            Log.e("PicturePreviewActivity", "Alex, sina weibo authorize failed, code: " + bundle.getString("code"));
        }
    }

}
