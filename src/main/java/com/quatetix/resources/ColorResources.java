/*
 * Holds int identifiers for named colors as static final fields, with no methods or instance
 * state. Most fields get their value where they are declared, so they are compile-time constants:
 * each calling class copies the value in when it is compiled, and a changed value reaches callers
 * only after they are rebuilt. Six fields are left blank and set in the static initializer at the
 * end. Those are read at run time, and the first read from another class initializes this one.
 * Every value shown starts with 0x7f07.
 */
package com.quatetix.resources;

/**
 * Final, so it can't be subclassed, and no field reads another, so entries can be added or
 * reordered without affecting the rest.
 */
public final class ColorResources {
    /**
     * This first run climbs by one per line, from 0x7f070000 to 0x7f07000a, in declaration order.
     * Further down that order breaks, so a field's position says nothing about its value.
     */
    public static final int aurora_action_bar_tint = 0x7f070000;
    public static final int aurora_action_bar_divider_tint = 0x7f070001;
    public static final int aurora_action_bar_title_color = 0x7f070002;
    public static final int aurora_action_bar_btn_color = 0x7f070003;
    public static final int aurora_action_bar_title_color_pressed = 0x7f070004;
    public static final int aurora_menu_item_text_color = 0x7f070005;
    public static final int aurora_menu_item_selected_color = 0x7f070006;
    public static final int aurora_menu_item_color = 0x7f070007;
    public static final int aurora_menu_item_cover_color = 0x7f070008;
    public static final int aurora_menu_item_text_color_pressed = 0x7f070009;
    public static final int aurora_action_bottom_bar_background_color = 0x7f07000a;
    /**
     * 0x7f07000c follows 0x7f07000a above. The skipped 0x7f07000b belongs to
     * aurora_action_bottom_bar_title_enable_color near the end of the list.
     */
    public static final int aurora_text_view_link_color = 0x7f07000c;
    public static final int black = 0x7f07000d;
    public static final int white = 0x7f07000e;
    /**
     * These two take 0x7f070010 and 0x7f070011, while the line after them takes 0x7f07000f. A new
     * value can't be picked by adding one to the previous line; the whole class has to be checked.
     */
    public static final int aurora_window_background_light = 0x7f070010;
    public static final int aurora_window_background_dark = 0x7f070011;
    public static final int aurora_inputmethod_button_text_color = 0x7f07000f;
    public static final int aurora_bright_foreground_primary_dark = 0x7f070012;
    public static final int aurora_dim_foreground_primary_dark = 0x7f070013;
    public static final int aurora_bright_foreground_secondary_dark = 0x7f070014;
    public static final int aurora_dim_foreground_secondary_dark = 0x7f070015;
    public static final int aurora_bright_foreground_tertiary_dark = 0x7f070016;
    public static final int aurora_dim_foreground_tertiary_dark = 0x7f070017;
    public static final int aurora_bright_foreground_primary_light = 0x7f070018;
    public static final int aurora_dim_foreground_primary_light = 0x7f070019;
    public static final int aurora_bright_foreground_secondary_light = 0x7f07001a;
    public static final int aurora_dim_foreground_secondary_light = 0x7f07001b;
    public static final int aurora_bright_foreground_tertiary_light = 0x7f07001c;
    public static final int aurora_dim_foreground_tertiary_light = 0x7f07001d;
    public static final int aurora_bright_foreground_yellow = 0x7f07001e;
    public static final int aurora_dim_foreground_yellow = 0x7f07001f;
    public static final int aurora_hint_foreground_light = 0x7f070020;
    public static final int aurora_hint_foreground_dark = 0x7f070021;
    public static final int aurora_highlighted_text_light = 0x7f070022;
    public static final int aurora_highlighted_text_dark = 0x7f070023;
    public static final int aurora_alert_dialog_title = 0x7f070024;
    public static final int aurora_alert_dialog_title_divider = 0x7f070025;
    public static final int aurora_alert_dialog_title_light = 0x7f070026;
    public static final int aurora_alert_dialog_title_divider_light = 0x7f070027;
    public static final int aurora_searchview_text_color = 0x7f070028;
    public static final int aurora_actionbar_title_color_light = 0x7f07002a;
    public static final int aurora_actionbar_title_color_dark = 0x7f07002b;
    public static final int aurora_switch_text_color = 0x7f07002c;
    /**
     * In declaration order the values here run 0x31, 0x30, 0x2e, 0x2f. The gap at 0x2d is filled
     * by the blank aurora_loading_button_text_color in the static block.
     */
    public static final int aurora_warning_color = 0x7f070031;
    public static final int aurora_highlighted_color = 0x7f070030;
    public static final int aurora_title_color = 0x7f07002e;
    public static final int aurora_button_highlighted_color = 0x7f07002f;
    public static final int aurora_focus_color = 0x7f070032;
    public static final int aurora_divide_line_color = 0x7f070033;
    public static final int aurora_bottom_bar_color = 0x7f070034;
    public static final int aurora_shutdown_bg_color = 0x7f07003f;
    public static final int aurora_color = 0x7f070040;
    public static final int search_view_parent_bg = 0x7f070041;
    public static final int aurora_list_textcolor = 0x7f070042;
    public static final int aurora_list_subtext_explain_textcolor = 0x7f070043;
    public static final int aurora_list_subtext_content_textcolor = 0x7f070044;
    public static final int aurora_button_normal_color = 0x7f070045;
    public static final int aurora_button_disabled_color = 0x7f070046;
    public static final int aurora_alphabetlist_normalcolor = 0x7f070048;
    public static final int aurora_alphabetlist_presscolor = 0x7f070049;
    public static final int aurora_full_transparent = 0x7f07003b;
    /**
     * These blank finals have no initializer, so Java requires each to be assigned exactly once
     * during class initialization, and dropping its assignment in the static block is a compile
     * error. Because they are not constant expressions, they can't serve as switch case labels,
     * unlike the fields declared with a value.
     */
    public static final int aurora_numberpicker_select_text_color;
    public static final int aurora_numberpicker_mid_color;
    public static final int aurora_numberpicker_bottom_color;
    public static final int aurora_loading_button_text_color;
    public static final int aurora_editor_toolbar_text_color;
    public static final int aurora_button_text_normal = 0x7f070039;
    public static final int aurora_button_text_pressed = 0x7f07003a;
    public static final int aurora_textcolor_link = 0x7f070038;
    public static final int aurora_textcolor_hint = 0x7f070037;
    public static final int aurora_search_view_text_color = 0x7f070035;
    public static final int aurora_search_view_background_color = 0x7f070036;
    public static final int aurora_dialog_content_text_color;
    /**
     * Values jump here from the 0x7f07004x range to 0x7f0700f5 through 0x7f0700fb, declared as f9,
     * f5, f7, fb, f8, fa.
     */
    public static final int aurora_button_text_color = 0x7f0700f9;
    public static final int aurora_action_bar_button_change_color = 0x7f0700f5;
    public static final int aurora_action_bottom_bar_title_change_color = 0x7f0700f7;
    public static final int aurora_menu_item__title_change_color = 0x7f0700fb;
    public static final int aurora_alphabetlist_color = 0x7f0700f8;
    public static final int aurora_edit_text = 0x7f0700fa;
    public static final int aurora_action_bottom_bar_title_enable_color = 0x7f07000b;

    public static final int aurora_preference_checkable_summary_disable_color = 0x7f0700fc;
    public static final int aurora_preference_checkable_text_disable_color = 0x7f0700fd;
    /**
     * 0x7f07010e is the highest color value shown. The fields after it fill 0x7f0700fe up to
     * 0x7f07010d, with 0x7f070107 placed last on aurora_prompt_button_color.
     */
    public static final int aurora_text_color_selector = 0x7f07010e;
    public static final int aurora_preference_summary_disable_color = 0x7f0700fe;
    public static final int aurora_preference_text_dark_color = 0x7f0700ff;
    public static final int aurora_preference_text_disable_color = 0x7f070100;
    public static final int aurora_primary_text_dark = 0x7f070101;
    public static final int aurora_primary_text_disable_only_dark = 0x7f070102;
    public static final int aurora_primary_text_disable_only_light = 0x7f070103;
    public static final int aurora_primary_text_light = 0x7f070104;
    public static final int aurora_primary_text_nodisable_dark = 0x7f070105;
    public static final int aurora_primary_text_nodisable_light = 0x7f070106;
    public static final int aurora_secondary_text_dark = 0x7f070108;
    public static final int aurora_secondary_text_light = 0x7f070109;
    public static final int aurora_secondary_text_nodisable_dark = 0x7f07010a;
    public static final int aurora_secondary_text_nodisable_light = 0x7f07010b;
    public static final int aurora_tertiary_text_dark = 0x7f07010c;
    public static final int aurora_tertiary_text_light = 0x7f07010d;
    public static final int aurora_prompt_button_color = 0x7f070107;
	
	static {
		// Runs once at class initialization, with assignments sorted by field name rather than
		// declaration order. Its values, 0x29, 0x2d, 0x3c to 0x3e and 0x47, fill gaps left between
		// the declared values above.
		aurora_dialog_content_text_color = 0x7f070047;
		aurora_editor_toolbar_text_color = 0x7f070029;
		aurora_loading_button_text_color = 0x7f07002d;
		aurora_numberpicker_bottom_color = 0x7f07003e;
		aurora_numberpicker_mid_color = 0x7f07003d;
		aurora_numberpicker_select_text_color = 0x7f07003c;
	}
	

}
