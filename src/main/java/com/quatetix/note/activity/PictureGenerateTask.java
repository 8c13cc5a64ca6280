/*
 * Renders the note editor's text as a picture. onPreExecute, on the main thread, shows a loading
 * dialog and builds, measures and lays out an off-screen AlignRightTextView styled for the
 * picture. doInBackground passes it to NewNoteActivity.generatePictureUrl, and onPostExecute
 * dismisses the dialog, then toasts any message in pictureResult or else opens WXEntryActivity
 * with a non-empty url. Each step stops early if the weakly held activity is gone.
 */
package com.quatetix.note.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.resources.util.DensityUtil;
import com.quatetix.note.ui.AlignRightTextView;
import com.quatetix.note.ui.LoadingDialog;
import com.quatetix.note.util.ToastUtils;

import java.lang.ref.WeakReference;

class PictureGenerateTask extends AsyncTask<Void, Void, String> {
    private WeakReference<NewNoteActivity> activityRef;
    private LoadingDialog progressDialog;
    /**
     * Set on the main thread in onPreExecute, read on the worker thread, cleared in handleResult.
     */
    private TextView pictureView;
    /**
     * Passed to generatePictureUrl; a non-empty value afterwards is shown as a toast instead of
     * opening the url.
     */
    private TextHolder pictureResult= new TextHolder();

    public PictureGenerateTask(NewNoteActivity activity) {
        activityRef = new WeakReference<NewNoteActivity>(activity);
    }

    protected String generatePicture(Void... params) {
        NewNoteActivity activity = activityRef.get();
        // With the activity gone, null is returned and no picture is generated.
        if (activity == null) {
            return null;
        } else {
            return NewNoteActivity.generatePictureUrl(activity, pictureView, pictureResult);
        }
    }

    protected void handleResult(String result) {
        // Calls AsyncTask's own onPostExecute, not the override, so there is no recursion.
        super.onPostExecute(result);

        NewNoteActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // The dialog is dismissed only while the activity is not finishing; otherwise the
        // reference is kept.
        if (progressDialog != null && progressDialog.isShowing()) {
            if (!activity.isFinishing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }

        pictureView = null;

        // A message takes priority, so a returned url is ignored whenever pictureResult holds
        // text.
        if (!TextUtils.isEmpty(pictureResult.value)) {
            ToastUtils.show(pictureResult.value);
        } else if (!TextUtils.isEmpty(result)) {
            Intent intent = new Intent(activity,
                    com.quatetix.note.wxapi.WXEntryActivity.class);
            intent.putExtra("url", result);
            activity.startActivity(intent);
        }
    }

    //------------------------
    // Override methods
    //------------------------

    @Override
    protected String doInBackground(Void... args) {
        return generatePicture(args);
    }

    @Override
    protected void onPostExecute(String result) {
        handleResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        NewNoteActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        //progress dialog
        progressDialog = LoadingDialog.create(activity, false);
        // Neither an outside touch nor back can close the dialog, so it stays until handleResult
        // dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(activity.getResources().getString(
                R.string.new_note_gen_picture));
        progressDialog.show();

        //create view
        EditText editor = activity.contentEdit;

        float fContentViewTextSize = 16f;

        AlignRightTextView contentView =
                new AlignRightTextView(activity);
        contentView.setWordSpace(DensityUtil.dipToPx(
                activity, 0.5f));
        contentView.setBackgroundResource(
                R.drawable.generate_image_body_repeat);

        Resources res = activity.getResources();

        //padding
        contentView.setPadding(
                res.getDimensionPixelSize(R.dimen.new_note_gen_picture_padding_left),
                res.getDimensionPixelSize(R.dimen.new_note_gen_picture_padding_top),
                res.getDimensionPixelSize(R.dimen.new_note_gen_picture_padding_left),
                res.getDimensionPixelSize(R.dimen.new_note_gen_picture_padding_bottom));

        //line space
        float fLineSpaceAdd = 11 * res.getDisplayMetrics().density;

        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                fContentViewTextSize);
        contentView.setTextColor(
                res.getColor(R.color.note_generate_picture_text_color));

        // The extra spacing is 11dp in pixels, e.g. 22px at density 2, with multiplier 1.
        contentView.setLineSpacing(fLineSpaceAdd, 1f);

        // strip trailing line breaks from a copy of the editor text
        Editable textCopy = new SpannableStringBuilder(editor.getText());
        String unwrapped = textCopy.toString();
        // Trailing newlines are removed from the copy only, so the note text itself keeps them.
        while (unwrapped.endsWith("\n")) {
            // The string and the Editable are cut in step, so the test and the rendered copy
            // agree; e.g. "ab\n\n" ends as "ab".
            int len = unwrapped.length();
            textCopy.delete(len - 1, len);
            unwrapped = unwrapped.substring(0, len - 1);
        }

        contentView.setText(textCopy);

        // Width is the editor's text area plus this view's padding, e.g. 1080 minus 48 plus 2
        // times 40 gives exactly 1112px.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                editor.getWidth()
                        - editor.getTotalPaddingLeft()
                        - editor.getTotalPaddingRight()
                        + contentView.getPaddingLeft()
                        + contentView.getPaddingRight(),
                View.MeasureSpec.EXACTLY);

        // The height is unspecified, so the view grows to fit every line.
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);

        contentView.measure(widthMeasureSpec, heightMeasureSpec);
        // Both measure and layout must run before the off-screen view has a size to draw at.
        contentView.layout(0, 0, contentView.getMeasuredWidth(),
                contentView.getMeasuredHeight());

        pictureView = contentView;
    }

}
