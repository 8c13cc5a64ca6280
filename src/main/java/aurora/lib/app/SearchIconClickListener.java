package aurora.lib.app;

import android.view.View;

class SearchIconClickListener implements View.OnClickListener{

    final AuroraActivity activity;

    SearchIconClickListener(AuroraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.touchHandler != null) {
            activity.touchHandler.onSearchIconClick();
        } else {
            activity.exitSearch();
        }
    }


}
