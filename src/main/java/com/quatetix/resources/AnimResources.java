/*
 * Gives symbolic names to int identifiers for animation resources and one interpolator entry, so
 * callers can pass a name instead of a raw number. The class has no methods and no state. Each
 * field is a static final int set from a literal, so the compiler inlines the value into every
 * class that reads it, and a changed number reaches those classes only after they are recompiled.
 * Fields are declared in alphabetical order of name, and their values climb in that same order.
 */
package com.quatetix.resources;

public final class AnimResources {
	
	/**
     * <p>Aurora customization resources.</p>
     */
	
	public static final int aurora_action_bar_dashboard_enter = 0x7f040000;

	public static final int aurora_action_bar_dashboard_exit = 0x7f040001;

	public static final int aurora_action_bar_menu_enter = 0x7f040002;

	public static final int aurora_action_bar_menu_exit = 0x7f040003;

	public static final int aurora_action_bar_up_enter = 0x7f040004;

	public static final int aurora_action_bar_up_exit = 0x7f040005;

	public static final int aurora_action_bottom_bar_menu_enter = 0x7f040006;

	public static final int aurora_action_bottom_bar_menu_exit = 0x7f040007;

	public static final int aurora_activity_close_enter = 0x7f040008;

	public static final int aurora_activity_close_exit = 0x7f040009;

	public static final int aurora_activity_open_enter = 0x7f04000a;

	public static final int aurora_activity_open_exit = 0x7f04000b;

	public static final int aurora_activity_searchviewactionbar_enter = 0x7f04000c;

	public static final int aurora_activity_searchviewbutton_enter = 0x7f04000d;

	public static final int aurora_activity_searchviewbutton_exit = 0x7f04000e;

	public static final int aurora_activity_searchviewhost_enter = 0x7f04000f;

	public static final int aurora_activity_searchviewhost_exit = 0x7f040010;

	public static final int aurora_activity_searchviewlayout_enter = 0x7f040011;

	public static final int aurora_activity_searchviewlayout_exit = 0x7f040012;

	public static final int aurora_activity_searchviewonlyalpha_enter = 0x7f040013;

	public static final int aurora_activity_searchviewonlyalpha_exit = 0x7f040014;

	public static final int aurora_activity_searchviewwidget_enter = 0x7f040015;

	public static final int aurora_activity_searchviewwidget_exit = 0x7f040016;

	public static final int aurora_activity_up_enter = 0x7f040017;

	public static final int aurora_activity_up_exit = 0x7f040018;

	public static final int aurora_airmode_anim = 0x7f040019;

	public static final int aurora_airmode_icon = 0x7f04001a;

	public static final int aurora_dialog_enter = 0x7f04001b;

	public static final int aurora_dialog_exit = 0x7f04001c;

	public static final int aurora_listview_front_anim = 0x7f04001d;

	public static final int aurora_listview_front_resume_anim = 0x7f04001e;

	public static final int aurora_listview_left_anim = 0x7f04001f;

	public static final int aurora_menu_cover_enter = 0x7f040020;

	public static final int aurora_menu_cover_exit = 0x7f040021;

	public static final int aurora_menu_enter = 0x7f040022;

	public static final int aurora_menu_exit = 0x7f040023;

	public static final int aurora_menu_navi_enter = 0x7f040024;

	public static final int aurora_menu_navi_exit = 0x7f040025;

	public static final int aurora_multiple_choice_dialog_edit_enter = 0x7f040026;

	/**
	 * aurora_overshoot_interpolator is numbered in the same run as the animation entries around
	 * it, so nothing in its value sets it apart from them.
	 */
	public static final int aurora_overshoot_interpolator = 0x7f040027;

	public static final int aurora_reboot_anim = 0x7f040028;

	public static final int aurora_reboot_icon = 0x7f040029;

	public static final int aurora_searchview_text = 0x7f04002a;

	public static final int aurora_shutdown_anim = 0x7f04002b;

	public static final int aurora_shutdown_dialog_push_up_out = 0x7f04002c;

	public static final int aurora_shutdown_icon = 0x7f04002d;

	public static final int aurora_shutdown_text_anim = 0x7f04002e;

	public static final int aurora_task_close_enter = 0x7f04002f;

	public static final int aurora_task_close_exit = 0x7f040030;

	public static final int aurora_task_open_enter = 0x7f040031;

	public static final int aurora_task_open_exit = 0x7f040032;

	public static final int aurora_toast_enter = 0x7f040033;

	public static final int aurora_toast_exit = 0x7f040034;

	public static final int aurora_wallpaper_close_enter = 0x7f040035;

	public static final int aurora_wallpaper_close_exit = 0x7f040036;

	public static final int aurora_wallpaper_open_enter = 0x7f040037;

	public static final int aurora_wallpaper_open_exit = 0x7f040038;

	/**
	 * fade_in and the names after it drop the aurora_ prefix but continue the same numbering,
	 * starting at 0x7f040039.
	 */
	public static final int fade_in = 0x7f040039;

	public static final int fade_out = 0x7f04003a;

	/**
	 * Numbering breaks after this field: the next value is 0x7f040042, so 0x7f04003c to 0x7f040041
	 * have no name here. Never compute an identifier by adding an offset to a neighbour's value.
	 */
	public static final int grow_fade_in_from_bottom = 0x7f04003b;

	public static final int push_down_in = 0x7f040042;

	public static final int push_down_out = 0x7f040043;

	public static final int push_up_in = 0x7f040044;

	public static final int push_up_out = 0x7f040045;

	public static final int recents_fade_in = 0x7f040046;

	/**
	 * There is another skip after this field: shrink_fade_out_from_bottom is 0x7f040049, so
	 * 0x7f040048 has no name.
	 */
	public static final int recents_fade_out = 0x7f040047;

	public static final int shrink_fade_out_from_bottom = 0x7f040049;

	/**
	 * toast_enter (0x7f04004a) and toast_exit (0x7f04004b) are different numbers from
	 * aurora_toast_enter (0x7f040033) and aurora_toast_exit (0x7f040034), so the similar names do
	 * not pick the same resource.
	 */
	public static final int toast_enter = 0x7f04004a;

	public static final int toast_exit = 0x7f04004b;
}
