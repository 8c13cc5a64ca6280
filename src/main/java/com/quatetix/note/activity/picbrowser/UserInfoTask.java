/*
 * Fetches the Weibo profile for a newly issued token on a worker thread, then saves the token and
 * names through the host activity and signals that authorization is done. onPreExecute shows a
 * modal progress dialog, and doInBackground calls UsersAPI.show with the token's uid.
 * onPostExecute dismisses the dialog and reads screen_name and name from the JSON reply.
 * doInBackground keeps the token in a field so onPostExecute can pass it on, so the task must be
 * executed with at least one token as its first parameter.
 */
package com.quatetix.note.activity.picbrowser;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.util.ToastUtils;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.openapi.UsersAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bound requires an Activity that is also a SinaAuthHost, so the task can build a dialog on it
 * and call its save and authorized methods.
 */
public class UserInfoTask<A extends Activity & SinaAuthHost> extends AsyncTask<Oauth2AccessToken, Void, String> {

    /**
     * Set on the worker thread and read in onPostExecute. AsyncTask orders those two steps, so no
     * locking is used.
     */
    private boolean failed = false;
    final A activity;
    private ProgressDialog progressDialog;
    private Oauth2AccessToken token;

    public UserInfoTask(A activity) {
        super();
        this.activity = activity;
    }

    protected String doInBackground(Oauth2AccessToken[] params) {
        String response;
        token = params[0];
        UsersAPI api = new UsersAPI(token);
        // The uid string must parse as a long.
        long uid = Long.parseLong(token.getUid());
        try {
            response = api.show(uid);
        } catch (Exception e) {
            Log.e("PicturePreviewActivity", "Alex, get user info exception.", e);
            failed = true;
            response = null;
        }
        return response;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // The dialog is dismissed only while it is showing and the activity is not finishing.
        if (progressDialog.isShowing() && !activity.isFinishing()) {
            progressDialog.dismiss();
        }

        Log.d("PicturePreviewActivity", "Alex, get user info response: " + result);

        // An exception or an empty reply shows one failure toast and returns before anything is
        // saved.
        if (failed || TextUtils.isEmpty(result)) {
            ToastUtils.show(R.string.share_sina_weibo_get_user_info_failed);
            return;
        }

        try {
            JSONObject jobj = new JSONObject(result);
            // Missing keys default to empty strings, so a reply without them still saves the
            // token.
            String userScreenName = jobj.optString("screen_name", "");
            String userName = jobj.optString("name", "");
            activity.saveSinaAccessToken(token, userScreenName, userName);
            activity.onSinaWeiboAuthorized();
        } catch (JSONException e) {
            Log.e("PicturePreviewActivity", "Alex, get user info, invalid response.", e);
            ToastUtils.show(R.string.share_sina_weibo_get_user_info_failed);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The last two arguments make the dialog indeterminate and not cancelable, so the user
        // waits for the request to end.
        progressDialog = ProgressDialog
                .show(activity, null, activity.getResources().getString(R.string.share_sina_weibo_get_user_info),
                        true, false);
        progressDialog.show();
    }

}
