/*
 * Holds int identifiers for dimensions as static final fields. Every shown value starts with
 * 0x7f08 and runs from 0x7f080000 to 0x7f0800ac, with no methods or instance state. Fields with
 * initializers are compile-time constants copied into callers at compile time, so callers must be
 * recompiled to see a change. The 23 blank finals are assigned in the static initializer at the
 * end and read at run time; first use from another class triggers initialization of this one.
 * Values do not follow declaration order, and many blank-final values fill gaps between declared
 * ones.
 */
package com.quatetix.resources;

/**
 * Final and without cross-field references, so each field stands alone and can be moved without
 * changing any other.
 */
public final class DimenResources {
	
    /**
     * The first declared value is 0x7f080002. The lowest two, 0x7f080000 and 0x7f080001, go to the
     * separator fields three lines down.
     */
    public static final int aurora_item_view_height = 0x7f080002;
    public static final int aurora_item_view_half_height = 0x7f080003;
    public static final int aurora_item_view_padding_left = 0x7f080004;
    public static final int aurora_separator_item_view_height = 0x7f080000;
    public static final int aurora_separator_item_view_padding_left = 0x7f080001;

    /**
     * These step 0x05, 0x06, 0x07 in order, and the trio below continues with 0x08 to 0x0a, one of
     * the few stretches that follows declaration order.
     */
    public static final int aurora_drawable_width = 0x7f080005;
    public static final int aurora_drawable_height = 0x7f080006;
    public static final int aurora_drawable_margin = 0x7f080007;

    // about the ProgressBar  

    public static final int aurora_progress_bar_width = 0x7f080008;
    public static final int aurora_progress_bar_height = 0x7f080009;
    public static final int aurora_progress_bar_margin = 0x7f08000a;

    /**
     * Set to 0x7f08000b in the static block, between aurora_progress_bar_margin (0x7f08000a) and
     * aurora_action_bar_text_size (0x7f08000c). As it is not a constant expression, callers read
     * its value at run time instead of holding a copy fixed at compile time.
     */
    public static final int aurora_action_bar_height;

    // about the action bar text size  
    public static final int aurora_action_bar_text_size = 0x7f08000c;
    
    /**
     * In this group margin_left is 0x0e, the blank margin_right becomes 0x0f, title_margin_left is
     * 0x10 and title_margin_top_first is 0x11. Declared order here does not track value order.
     */
    public static final int aurora_action_bar_btn_size = 0x7f08000d;
    public static final int aurora_action_bar_title_margin_top_first = 0x7f080011;
    public static final int aurora_action_bar_title_margin_left = 0x7f080010;
    public static final int aurora_action_bar_margin_left = 0x7f08000e;
    public static final int aurora_action_bar_margin_right;
    public static final int aurora_action_bar_title_height = 0x7f080012;
    public static final int aurora_action_bar_title__margin_top = 0x7f080013;
    public static final int aurora_action_bar_custom_view_width = 0x7f080014;
    /**
     * Blank like margin_right. The static block gives it 0x7f080015, between custom_view_width
     * (0x14) and title_paddingbottom_first (0x16).
     */
    public static final int aurora_action_bar_title_maxwidth;
    public static final int aurora_action_bar_title_paddingbottom_first = 0x7f080016;
    public static final int aurora_action_bar_title_paddingtop_first = 0x7f080017;
    // action botton bar definitions
    public static final int aurora_action_bottom_bar_height;
 
    /**
     * 0x7f080018 follows paddingtop_first's 0x17. The blank aurora_action_bottom_bar_height just
     * above is set to 0x7f08001e, between margin_top (0x1d) and margin_left (0x1f).
     */
    public static final int aurora_arrow_offset = 0x7f080018;
    public static final int aurora_menu_item_height = 0x7f080019;
    public static final int aurora_menu_height = 0x7f08001a;
    public static final int aurora_menu_item_text_size = 0x7f08001b;
    public static final int aurora_action_bottom_bar_margin_bottom = 0x7f08001c;
    public static final int aurora_action_bottom_bar_margin_top = 0x7f08001d;
 
    /**
     * title_size (0x20) is declared ahead of margin_left (0x1f), and the margin_size_2 and
     * margin_size_3 lines after it take 0x21 and 0x22.
     */
    public static final int aurora_action_bottom_bar_title_size = 0x7f080020;

    public static final int aurora_action_bottom_bar_margin_left = 0x7f08001f;

    public static final int aurora_action_bottom_bar_margin_size_2 = 0x7f080021;

    
    public static final int aurora_action_bottom_bar_margin_size_3 = 0x7f080022;
    
    
    /**
     * In declaration order this block runs 0x28, 0x26, 0x27, 0x23, 0x25, 0x29, 0x24, covering 0x23
     * through 0x29 with no gap.
     */
    public static final int aurora_quickcontact_padding_top = 0x7f080028;
    public static final int aurora_quickcontact_padding_left = 0x7f080026;
    public static final int aurora_quickcontact_padding_right = 0x7f080027;
    public static final int aurora_alert_dialog_title_height = 0x7f080023;
    public static final int aurora_recyclelistview_maxheight = 0x7f080025;
    public static final int aurora_quickcontact_padding_bottom = 0x7f080029;
    public static final int aurora_alert_dialog_button_bar_height = 0x7f080024;

    /**
     * These preference fields take consecutive values from 0x7f08002a to 0x7f080035 in declaration
     * order.
     */
    public static final int aurora_preference_child_padding_side = 0x7f08002a;
    public static final int aurora_preference_icon_minWidth = 0x7f08002b;
    public static final int aurora_preference_item_padding_inner = 0x7f08002c;
    public static final int aurora_preference_item_padding_side = 0x7f08002d;
    public static final int aurora_preference_fragment_padding_left = 0x7f08002e;
    public static final int aurora_preference_fragment_padding_right = 0x7f08002f;
    public static final int aurora_preference_fragment_padding_top = 0x7f080030;
    public static final int aurora_preference_fragment_padding_bottom = 0x7f080031;
    public static final int aurora_preference_title_padding = 0x7f080032;
    public static final int aurora_preference_category_title_padding_bottom = 0x7f080033;
    public static final int aurora_preference_single_line_height = 0x7f080034;
    public static final int aurora_preference_icon_size = 0x7f080035;
    
    public static final int aurora_toast_y_offset = 0x7f080036;
    
    /**
     * icon_width and text_padding_left are set in the static block to 0x3a and 0x3b, just below
     * text_padding_right's 0x3c.
     */
    public static final int aurora_dropdownitem_icon_width;
    public static final int aurora_dropdownitem_text_padding_left;
    public static final int aurora_dropdownitem_text_padding_right = 0x7f08003c;
    
    public static final int aurora_switch_minwidth = 0x7f080039;
    public static final int aurora_switch_thumb_Text_Padding = 0x7f080038;
    
    public static final int aurora_title_padding_left = 0x7f080058;
    public static final int aurora_title_padding_right = 0x7f080059;
    
    public static final int aurora_magicbar_icon_height = 0x7f080041;
    public static final int aurora_magicbar_title_size = 0x7f080042;
    
    /**
     * The magicbar values climb one by one from 0x41 (icon height) to 0x4b (text width). The blank
     * item_height takes 0x43 in the static block.
     */
    public static final int aurora_magicbar_item_height;
    public static final int aurora_magicbar_item_padding = 0x7f080044;
    
    public static final int aurora_magicbar_item_padding_land = 0x7f080045;
    
    public static final int aurora_magicbar_item1_padding = 0x7f080046;
    public static final int aurora_magicbar_item2_padding = 0x7f080047;
    public static final int aurora_magicbar_item2_text_padding = 0x7f080048;
    public static final int aurora_magicbar_item3_padding = 0x7f080049;
    
    public static final int aurora_magicbar_item3_padding_land = 0x7f08004a;
    public static final int aurora_magicbar_text_width = 0x7f08004b;
    
    /**
     * The six blanks here are assigned 0x4c through 0x51 in the static block, continuing the run
     * after 0x4b. The next declared value picks up at 0x52.
     */
    public static final int aurora_magicbar_title_mode_height;
    public static final int aurora_magicbar_list_item_height;
    public static final int aurora_temp_pading;
    public static final int aurora_magicbar_max_listview_height;
    public static final int aurora_magicbar_listview_left_right_margin;
    public static final int aurora_magicbar_listview_bottom_margin;
    public static final int aurora_action_bar_stacked_tab_max_width = 0x7f080052;
    public static final int aurora_action_bar_icon_vertical_padding = 0x7f080053;
    public static final int aurora_action_bar_subtitle_top_margin = 0x7f080054;
    public static final int aurora_smart_full_btn_bottom_margin = 0x7f080055;
    /**
     * Set to 0x56 statically, between smart_full_btn_bottom_margin (0x55) and subtitle_text_size
     * (0x57).
     */
    public static final int aurora_loading_button_small_size;
    
    public static final int aurora_subtitle_text_size = 0x7f080057;
    public static final int aurora_subtitle_padding_left = 0x7f08005a;
    public static final int aurora_subtitle_padding_right = 0x7f08005b;
    
    public static final int aurora_action_bar_title_text_size = 0x7f080037;
    
    /**
     * This field holds 0x7f080095, while the search-view fields after it sit at 0x5c to 0x65. The
     * exceptions are text_min_width at 0x3e and preferred_width, which the static block sets to
     * 0x3d.
     */
    public static final int aurora_action_bar_search_view_height = 0x7f080095;
    public static final int aurora_search_view_hight = 0x7f08005c;
    
    public static final int aurora_search_view_padding_left = 0x7f08005d;
    public static final int aurora_search_view_padding_right = 0x7f08005e;
    public static final int aurora_search_view_padding_top = 0x7f08005f;
    public static final int aurora_search_view_padding_bottom = 0x7f080060;
    public static final int aurora_search_view_text_size = 0x7f080061;
    public static final int aurora_search_view_text_min_width = 0x7f08003e;
    public static final int aurora_search_view_preferred_width;
    public static final int aurora_search_view_hint_icon_padding_left = 0x7f080062;
    public static final int aurora_search_view_hint_icon_padding_top = 0x7f080063;
    public static final int aurora_search_view_hint_icon_padding_bottom = 0x7f080064;
    public static final int aurora_search_view_hint_text_padding_left = 0x7f080065;
    public static final int aurora_listview_oneline_hight = 0x7f080066;
    public static final int aurora_listview_twoline_hight = 0x7f080067;
    public static final int aurora_listview_twoline_space = 0x7f080068;
    public static final int aurora_navigation_bar_title_text_size = 0x7f080069;
    public static final int aurora_navigation_bar_button_text_size = 0x7f08006a;
    public static final int aurora_listview_button_text_size = 0x7f08006c;
    
    /**
     * mumu (0x6b) and normal (0x6d) fall on either side of listview_button_text_size (0x6c) above.
     * The dialog group runs 0x6f to 0x77, and mms_context_text_size at its end takes 0x6e.
     */
    public static final int aurora_mumu_button_text_size = 0x7f08006b;
    public static final int aurora_normal_button_text_size = 0x7f08006d;
    public static final int aurora_alert_dialog_width = 0x7f08006f;
    public static final int aurora_alert_dialog_height = 0x7f080070;
    public static final int aurora_alert_dialog_title_margin_top = 0x7f080071;
    public static final int aurora_alert_dialog_title_margin_bottom = 0x7f080072;
    public static final int aurora_alert_dialog_btn_width = 0x7f080074;
    public static final int aurora_alert_dialog_btn_panel_height = 0x7f080073;
    public static final int aurora_alert_dialog_title_text_size = 0x7f080075;
    public static final int aurora_alert_dialog_msg_text_size = 0x7f080076;
    public static final int aurora_alert_dialog_btn_text_size = 0x7f080077;
    public static final int aurora_mms_context_text_size = 0x7f08006e;
    
    /**
     * These four run 0x84 to 0x87 in declaration order.
     */
    public static final int auroraSharedGridViewPaddingLeft = 0x7f080084;
    public static final int auroraSharedGridViewPaddingRight = 0x7f080085;
    public static final int auroraSharedGridViewPaddingTop = 0x7f080086;
    public static final int auroraSharedGridViewPaddingBottom = 0x7f080087;

    /**
     * Six of these seven are blank; only icon_margin_right (0x8c) is set here. The static block
     * gives the others 0x88 through 0x8e, so together they cover that range once each.
     */
    public static final int aurora_custom_action_bar_search_view_margin_left;
    public static final int aurora_custom_action_bar_search_icon_padding_right;
    public static final int aurora_custom_action_bar_search_icon_padding_top;
    public static final int aurora_custom_action_bar_search_icon_margin_left;
    public static final int aurora_custom_action_bar_icon_margin_right = 0x7f08008c;
    public static final int aurora_custom_action_bar_search_hint_text_margin_left;
    public static final int aurora_custom_action_bar_icon_margin_top;
    
    /**
     * Assigned 0x8f statically, one below aurora_preference_title_text_size's 0x90 a few lines
     * down.
     */
    public static final int aurora_number_picker_label_padding_right;
    
    /**
     * 0xa9 and 0xaa sit near the top of the shown range, which ends at activity_vertical_margin's
     * 0xac.
     */
    public static final int aurora_prompt_button_size = 0x7f0800a9;
    public static final int aurora_prompt_button_minwidth = 0x7f0800aa;
    
    public static final int aurora_preference_title_text_size = 0x7f080090;
    public static final int aurora_preference_widget_width = 0x7f080040;
    public static final int aurora_preference_summary_text_size = 0x7f080091;
    public static final int aurora_preference_summary_margin_top = 0x7f080092;
    public static final int aurora_preference_padding_top = 0x7f080093;
    public static final int aurora_preference_padding_bottom = 0x7f080094;
    public static final int aurora_settings_item_divider_height = 0x7f0800a8;
    public static final int aurora_settings_padding_left = 0x7f0800a6;
    public static final int aurora_settings_padding_right = 0x7f0800a7;
    public static final int aurora_settings_padding_top = 0x7f0800a5;
    /**
     * The alphabet-list fields fill 0xa0 to 0xa4 out of order, between the list fields at 0x96 to
     * 0x9f below and the settings fields at 0xa5 to 0xa8 above.
     */
    public static final int aurora_alphabetlist_showcirclepaddingtop = 0x7f0800a4;
    public static final int aurora_alphabetlist_height = 0x7f0800a2;
    public static final int aurora_alphabetlist_paddingtop = 0x7f0800a0;
    public static final int aurora_alphabetlist_paddingright = 0x7f0800a1;
    public static final int aurora_alphabetlist_textsize = 0x7f0800a3;
    
    public static final int aurora_preference_fragment_padding_side = 0x7f08003f;
    public static final int aurora_resolver_window_max_height = 0x7f08009f;
    public static final int aurora_dialog_title_divider_margintop = 0x7f08009e;  
    public static final int aurora_list_singleline_height = 0x7f080096;  
    public static final int aurora_list_singleline_text_size = 0x7f080097;
    public static final int aurora_list_doubleline_height = 0x7f080098;
    public static final int aurora_list_content_layout_paddingtop = 0x7f080099;
    public static final int aurora_list_content_layout_paddingbottom = 0x7f08009a;
    public static final int aurora_list_maintext_text_size = 0x7f08009b;
    public static final int aurora_list_gap_height_maintext_and_subtext = 0x7f08009c;
    public static final int aurora_list_subtext_text_size = 0x7f08009d;
    public static final int aurora_list_paddingleft = 0x7f080082;
    /**
     * The static block gives this 0x81, just above system_bar_height's 0x80 and below
     * aurora_list_paddingleft's 0x82.
     */
    public static final int aurora_list_cb_width;
    public static final int aurora_list_cb_margintop = 0x7f080083;    
    
    public static final int glowpadview_inner_radius = 0x7f08007e;
    public static final int glowpadview_glow_radius = 0x7f08007f;
    
    /**
     * Together with app_icon_size (0x7a) and the two glowpadview radii above (0x7e, 0x7f), these
     * cover 0x78 to 0x80 in no particular declared order.
     */
    public static final int system_bar_icon_size = 0x7f08007c;
    public static final int navigation_bar_height = 0x7f08007b;
    public static final int status_bar_height = 0x7f080079;
    public static final int navigation_bar_width = 0x7f08007d;      
    public static final int system_bar_height = 0x7f080080;
    public static final int status_bar_icon_size = 0x7f080078;
    
    public static final int app_icon_size = 0x7f08007a;
    
    public static final int activity_horizontal_margin = 0x7f0800ab;
    public static final int activity_vertical_margin = 0x7f0800ac;
    
	static {
		// Runs once at class initialization, with assignments sorted by field name. Java checks
		// that each of the 23 blank finals is assigned exactly once here, so a dropped or repeated
		// line fails to compile.
		aurora_action_bar_height = 0x7f08000b;
		aurora_action_bar_margin_right = 0x7f08000f;
		aurora_action_bar_title_maxwidth = 0x7f080015;
		aurora_action_bottom_bar_height = 0x7f08001e;
		aurora_custom_action_bar_icon_margin_top = 0x7f08008b;
		aurora_custom_action_bar_search_hint_text_margin_left = 0x7f08008a;
		aurora_custom_action_bar_search_icon_margin_left = 0x7f080088;
		aurora_custom_action_bar_search_icon_padding_right = 0x7f08008e;
		aurora_custom_action_bar_search_icon_padding_top = 0x7f08008d;
		aurora_custom_action_bar_search_view_margin_left = 0x7f080089;
		aurora_dropdownitem_icon_width = 0x7f08003a;
		aurora_dropdownitem_text_padding_left = 0x7f08003b;
		aurora_list_cb_width = 0x7f080081;
		aurora_loading_button_small_size = 0x7f080056;
		aurora_magicbar_item_height = 0x7f080043;
		aurora_magicbar_list_item_height = 0x7f08004d;
		aurora_magicbar_listview_bottom_margin = 0x7f080051;
		aurora_magicbar_listview_left_right_margin = 0x7f080050;
		aurora_magicbar_max_listview_height = 0x7f08004f;
		aurora_magicbar_title_mode_height = 0x7f08004c;
		aurora_number_picker_label_padding_right = 0x7f08008f;
		aurora_search_view_preferred_width = 0x7f08003d;
		aurora_temp_pading = 0x7f08004e;
	}
}
