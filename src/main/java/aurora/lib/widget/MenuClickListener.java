package aurora.lib.widget;

import android.view.View;

class MenuClickListener implements View.OnClickListener {
	final PopupMenu menu;
    
    MenuClickListener(PopupMenu menu) {
    	this.menu = menu;
    }
	@Override
	public void onClick(View arg0) {
		// Any click on the content background calls dismissMenus.
		menu.dismissMenus();
	}

}
