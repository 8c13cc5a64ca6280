/*
 * Holds a flat table of named int values that other code reads through the class name, for example
 * AuroraIds.aurora_button1, with no methods, no instances and no mutable state. Every field is a
 * public static final int set from a literal, so each is a compile-time constant: javac copies the
 * number into any class that reads it, and a changed value reaches that class only after it is
 * recompiled too. The constants also qualify as case labels in a switch. Values run from
 * 2131099648 (normal) up to 2131100221 (action_settings), all below Integer.MAX_VALUE of
 * 2147483647.
 */
package com.quatetix.resources;

/**
 * Being final only stops subclassing; since every member is static, callers never need an instance
 * and read each value straight from the class.
 */
public final class AuroraIds {
	/**
	 * The eight action constants form one unbroken numeric run that does not follow declaration
	 * order: actionUnspecified 2131099691, actionNone 692, actionGo 693, actionSearch 694,
	 * actionSend 695, actionNext 696, actionDone 697, actionPrevious 698.
	 */
	public static final int actionDone = 2131099697;
	public static final int actionGo = 2131099693;
	public static final int actionNext = 2131099696;
	public static final int actionNone = 2131099692;
	public static final int actionPrevious = 2131099698;
	public static final int actionSearch = 2131099694;
	public static final int actionSend = 2131099695;
	public static final int actionUnspecified = 2131099691;
	/**
	 * action_settings holds the largest value in the table, 2131100221. It still fits in an int
	 * with about 16 million to spare before 2147483647, so a literal near this size compiles
	 * without a long suffix.
	 */
	public static final int action_settings = 2131100221;
	public static final int alarm = 2131099663;

	public static final int all = 2131099664;
	public static final int alwaysUse = 2131099783;
	
	public static final int auroraActionbarLayout = 2131099799;
	public static final int aurora_action_bar = 2131099817;
	public static final int aurora_action_bar_container = 2131100015;
	public static final int aurora_action_bar_intellgent_container = 2131100016;
	public static final int aurora_action_bar_middle_panel = 2131099814;
	public static final int aurora_action_bar_option_panel = 2131099815;
	public static final int aurora_action_bar_overlay_layout = 2131100021;
	public static final int aurora_action_bar_title_custom = 2131099818;
	public static final int aurora_action_bar_left_panel = 2131099819;
	public static final int aurora_action_bar_title_icon = 2131099820;
	public static final int aurora_action_bar_title_panel = 2131099821;
	public static final int aurora_action_bar_subtitle = 2131099822;
	public static final int aurora_action_bar_icon = 2131099824;
	public static final int aurora_action_bottom_bar_menu = 2131099825;
	public static final int aurora_action_bottom_bar_menu_item_image = 2131099826;
	public static final int aurora_action_bottom_bar_menu_item_text = 2131099827;
	/**
	 * The numbered menu entries come in consecutive triples of layout, image, text: layout1
	 * 2131099828, image1 829, text1 830, then layout2 starts at 831. image4 and image5 continue
	 * the run at 837 and 838 with no layout or text partner.
	 */
	public static final int aurora_action_bottom_bar_menu_item_layout1 = 2131099828;
	public static final int aurora_action_bottom_bar_menu_item_image1 = 2131099829;
	public static final int aurora_action_bottom_bar_menu_item_text1 = 2131099830;
	public static final int aurora_action_bottom_bar_menu_item_layout2 = 2131099831;
	public static final int aurora_action_bottom_bar_menu_item_image2 = 2131099832;
	public static final int aurora_action_bottom_bar_menu_item_text2 = 2131099833;
	public static final int aurora_action_bottom_bar_menu_item_layout3 = 2131099834;
	public static final int aurora_action_bottom_bar_menu_item_image3 = 2131099835;
	public static final int aurora_action_bottom_bar_menu_item_text3 = 2131099836;
	public static final int aurora_action_bottom_bar_menu_item_image4 = 2131099837;
	public static final int aurora_action_bottom_bar_menu_item_image5 = 2131099838;
	public static final int aurora_search_icon = 2131099816;
	/**
	 * btn_right (2131099798) is declared ahead of btn_left (2131099797), so declaration order here
	 * runs against numeric order.
	 */
	public static final int aurora_action_bar_btn_right = 2131099798;
	public static final int aurora_action_bar_btn_left = 2131099797;
	public static final int aurora_action_mode_close_button = 2131099839;
	public static final int aurora_action_bar_host = 2131099841;
	public static final int aurora_action_context_bar = 2131100017;
	public static final int aurora_split_action_bar = 2131100022;
	public static final int aurora_action_bar_custom_view = 2131099803;
	public static final int aurora_action_bar_btn_cancel = 2131099804;
	public static final int aurora_action_bar_title = 2131099805;
	public static final int aurora_action_bar_title_layout = 2131099810;
	/**
	 * info, home, back and more take the consecutive values 2131099652 to 655. This is not the
	 * order they are declared in, since home (653) sits below back (654).
	 */
	public static final int aurora_action_bar_info = 2131099652;
	public static final int aurora_action_bar_back = 2131099654;
	public static final int aurora_action_bar_home = 2131099653;
	public static final int aurora_action_bar_more = 2131099655;
	public static final int aurora_action_bar_home_layout = 2131099800;
	public static final int aurora_action_bar_home_item_back = 2131099802;
	public static final int aurora_action_bar_home_item = 2131099801;
	public static final int aurora_action_bar_item = 2131099808;
	public static final int aurora_action_bar_normal_linear = 2131099809;
	public static final int aurora_action_bar_content_view = 2131099873;
	public static final int aurora_custom_action_bar_bottom_widget = 2131099874;
	public static final int aurora_custom_action_bar_body = 2131099875;

	public static final int aurora_switchWidget = 2131100014;
	public static final int aurora_checkbox = 2131099939;
	public static final int aurora_custom_content_layout = 2131099843;
	public static final int aurora_dialog_button_divider1 = 2131099844;
	public static final int aurora_dialog_button_divider2 = 2131099845;
	public static final int aurora_titleDividerTop = 2131099846;
	public static final int aurora_icon = 2131099847;
	public static final int aurora_message = 2131099848;
	public static final int aurora_button2 = 2131099849;
	public static final int aurora_button3 = 2131099850;
	/**
	 * aurora_button1 is 2131099851, higher than aurora_button2 (849) and aurora_button3 (850). A
	 * loop that assumes button1 has the lowest value of the three would skip it.
	 */
	public static final int aurora_button1 = 2131099851;
	public static final int aurora_parentPanel = 2131099785;
	public static final int aurora_topPanel = 2131099786;
	/**
	 * titleDividerTop (2131099854) and aurora_titleDividerTop (2131099846) are separate numbers. A
	 * test against one never matches the other, even though the names differ only by prefix.
	 */
	public static final int titleDividerTop = 2131099854;
	public static final int aurora_title_template = 2131099787;
	public static final int aurora_alertTitle = 2131099788;
	public static final int aurora_titleDivider = 2131099789;
	public static final int aurora_contentPanel = 2131099790;
	public static final int aurora_scrollView = 2131099791;
	public static final int aurora_customPanel = 2131099792;
	public static final int aurora_custom = 2131099793;
	public static final int aurora_buttonPanel = 2131099794;
	public static final int aurora_leftSpacer = 2131099795;
	public static final int aurora_rightSpacer = 2131099796;
	public static final int cancel = 2131099858;
	public static final int titleDivider = 2131099859;
	public static final int aurora_menu_view = 2131099986;
	public static final int windowLayout = 2131099840;
	public static final int aurora_up = 2131099806;
	public static final int aurora_body = 2131099811;
	public static final int aurora_bottom_search_view = 2131099812;
	public static final int bold = 2131099656;
	public static final int date = 2131099735;
	public static final int datetime = 2131099734;
	public static final int dialog = 2131099681;
	public static final int disableHome = 2131099677;
	public static final int dropdown = 2131099682;
	public static final int empty = 2131099650;
	/**
	 * fill_parent (2131099678) and match_parent (2131099679) are different values. Code that
	 * compares against only one of them will not treat the other as equal.
	 */
	public static final int fill_parent = 2131099678;
	public static final int match_parent = 2131099679;
	/**
	 * The seven flag constants are consecutive, from flagNoFullscreen 2131099699 to flagForceAscii
	 * 2131099705. Every value in the table lies between 2^30 and 2^31 minus 1, so none is a power
	 * of two and none is a single-bit mask.
	 */
	public static final int flagForceAscii = 2131099705;
	public static final int flagNavigateNext = 2131099701;
	public static final int flagNavigatePrevious = 2131099700;

	public static final int flagNoAccessoryAction = 2131099703;
	public static final int flagNoEnterAction = 2131099704;
	public static final int flagNoExtractUi = 2131099702;
	public static final int flagNoFullscreen = 2131099699;

	public static final int homeAsUp = 2131099674;
	public static final int italic = 2131099657;
	public static final int listMode = 2131099669;
	public static final int left = 2131099689;
	public static final int left_bottom = 2131099685;
	public static final int left_normal = 2131099684;
	public static final int left_top = 2131099683;
	public static final int monospace = 2131099660;
	public static final int music = 2131099668;

	public static final int none = 2131099671;
	public static final int normal = 2131099648;
	public static final int notification = 2131099662;
	/**
	 * In numeric order the four number constants run number 729, numberSigned 730, numberDecimal
	 * 731, numberPassword 732. This differs from their declaration order, and phone follows at
	 * 733.
	 */
	public static final int number = 2131099729;
	public static final int numberDecimal = 2131099731;
	public static final int numberPassword = 2131099732;
	public static final int numberSigned = 2131099730;
	public static final int phone = 2131099733;
	public static final int right = 2131099690;
	public static final int right_bottom = 2131099688;
	public static final int right_normal = 2131099687;
	public static final int right_top = 2131099686;

	public static final int ring = 2131099667;
	public static final int ringtone = 2131099661;
	public static final int sans = 2131099658;

	public static final int serif = 2131099659;
	public static final int showCustom = 2131099676;
	public static final int showHome = 2131099673;
	public static final int showTitle = 2131099675;
	public static final int system = 2131099666;

	public static final int tabMode = 2131099670;
	/**
	 * The text constants fill the run 2131099706 to 2131099728 without gaps. The capitalisation
	 * trio is textCapCharacters 707, textCapWords 708, textCapSentences 709, which is not the
	 * order of the lines below.
	 */
	public static final int text = 2131099706;
	public static final int textAutoComplete = 2131099711;
	public static final int textAutoCorrect = 2131099710;

	public static final int textCapCharacters = 2131099707;
	public static final int textCapSentences = 2131099709;

	public static final int textCapWords = 2131099708;
	public static final int textEmailAddress = 2131099716;
	public static final int textEmailSubject = 2131099717;
	public static final int textFilter = 2131099725;
	public static final int textImeMultiLine = 2131099713;
	public static final int textLongMessage = 2131099719;
	public static final int textMultiLine = 2131099712;
	public static final int textNoSuggestions = 2131099714;
	public static final int textPassword = 2131099722;
	public static final int textPersonName = 2131099720;
	public static final int textPhonetic = 2131099726;
	public static final int textPostalAddress = 2131099721;
	public static final int textShortMessage = 2131099718;
	public static final int textUri = 2131099715;
	public static final int textVisiblePassword = 2131099723;
	public static final int textWebEditText = 2131099724;
	public static final int textWebEmailAddress = 2131099727;
	public static final int textWebPassword = 2131099728;
	public static final int time = 2131099736;
	public static final int useLogo = 2131099672;
	public static final int voice = 2131099665;
	public static final int wrap_content = 2131099680;
	
	public static final int aurora_menu_normal_layout = 2131099983;
    public static final int auroraMenuContentLv = 2131099988;
    public static final int aurora_menu_item_icon = 2131099984;
    public static final int aurora_menu_item_text = 2131099985;
    /**
     * The picker group is numbered aurora_pickers 892, aurora_month 893, aurora_day 894,
     * aurora_year 895, aurora_calendar_view 896, aurora_datePicker 897. aurora_year is declared
     * first of the three date parts but holds the highest value.
     */
    public static final int aurora_calendar_view = 2131099896;
    public static final int aurora_datePicker = 2131099897;
    public static final int aurora_date_picker_title = 2131099900;
    public static final int aurora_year = 2131099895;
    public static final int aurora_month = 2131099893;
    public static final int aurora_day = 2131099894;
    public static final int aurora_pickers = 2131099892;
    public static final int aurora_date_picker_layout = 2131099898;
    public static final int aurora_date_picker_cancel_button = 2131099902;
    public static final int aurora_date_picker_done_button = 2131099903;
    /**
     * The three loading points are consecutive (2131099944, 945, 946). Because of that, point n
     * equals aurora_loading_point1 plus n minus 1.
     */
    public static final int aurora_loading_point1 = 2131099944;
    public static final int aurora_loading_point2 = 2131099945;
    public static final int aurora_loading_point3 = 2131099946;
	/**
	 * In numeric order the three item groups come as item1 (962 to 966), item3 (967 to 975) and
	 * item2 (976 to 982). Each group starts with its icon_item_bar and ends with its listview, so
	 * item2_listview (982) is higher than item3_listview (975).
	 */
	public static final int aurora_item1_listview = 2131099966;
	public static final int aurora_item2_listview = 2131099982;
	public static final int aurora_item3_listview = 2131099975;
	public static final int aurora_item3_title1 = 2131099969;
	public static final int aurora_item3_title2 = 2131099971;
	public static final int aurora_item3_title3 = 2131099973;
	public static final int aurora_item3_icon1 = 2131099968;
	public static final int aurora_item3_icon2 = 2131099970;
	public static final int aurora_item3_icon3 = 2131099972;
	public static final int aurora_item3_icon5 = 2131099974;
	/**
	 * Inside the item3 block the values alternate icon, title: icon1 968, title1 969, icon2 970,
	 * title2 971, icon3 972, title3 973, then icon5 974.
	 */
	public static final int aurora_item3_icon_item_bar = 2131099967;
	public static final int aurora_item2_title1 = 2131099978;
	public static final int aurora_item2_title2 = 2131099980;
	public static final int aurora_item2_icon1 = 2131099977;
	public static final int aurora_item2_icon2 = 2131099979;
	public static final int aurora_item2_icon5 = 2131099981;
	public static final int aurora_item2_icon_item_bar = 2131099976;
	public static final int aurora_item1_title1 = 2131099964;
	public static final int aurora_item1_icon1 = 2131099963;
	public static final int aurora_item1_icon5 = 2131099965;
	public static final int aurora_item1_icon_item_bar = 2131099962;
	/**
	 * The unnumbered set alternates icon and title from aurora_icon1 2131099950 to aurora_title4
	 * 957, then aurora_icon5 958 and aurora_listview 959. aurora_icon_item_bar, declared much
	 * further down, takes 949 just before them.
	 */
	public static final int aurora_listview = 2131099959;
	public static final int aurora_title1 = 2131099951;
	public static final int aurora_icon1 = 2131099950;
	public static final int aurora_title2 = 2131099953;
	public static final int aurora_icon2 = 2131099952;
	public static final int aurora_title3 = 2131099955;
	public static final int aurora_icon3 = 2131099954;
	public static final int aurora_title4 = 2131099957;
	public static final int aurora_icon4 = 2131099956;
	public static final int aurora_icon5 = 2131099958;
	//Spinner
	public static final int aurora_shutdown_grid_item_text = 2131100050;
	public static final int aurora_shutdown_grid_item_img = 2131100049;
	public static final int aurora_text1 = 2131100051;
	public static final int aurora_spinner_layout = 2131100062;
	public static final int aurora_spinner_img = 2131100063;
	public static final int aurora_spinner_text = 2131100064;
	public static final int aurora_spinner_grey_bg = 2131100065;
	public static final int aurora_spinner_dialog_list = 2131100066;
	//SearchView
	public static final int auroara_searchview_convert = 2131100040;
	public static final int aurora_activity_searchview_background = 2131100042;
	public static final int aurora_activity_searchviewbar = 2131100043;
	public static final int aurora_activity_searchviewwidget = 2131100044;
	public static final int aurora_activity_searchviewcancelbtn = 2131100046;
	public static final int aurora_searchview_bg = 2131100030;
	public static final int aurora_search_mag_icon = 2131100029;
	public static final int aurora_search_edit_frame = 2131100028;
	public static final int aurora_search_button = 2131100027;
	public static final int aurora_search_go_btn = 2131100039;
	public static final int aurora_search_close_btn = 2131100036;
	public static final int aurora_search_hint_icon = 2131100033; 
	public static final int aurora_search_plate = 2131100031; 
	public static final int aurora_search_src_text = 2131100034;
	public static final int aurora_edit_query = 2131100023;
	public static final int aurora_search_view_parent = 2131100024;
	public static final int aurora_searchview_bar = 2131100025;
	public static final int aurora_search_badge = 2131100026;
	public static final int aurora_search_hint_text = 2131100035;
	public static final int aurora_search_voice_btn = 2131100037;
	public static final int aurora_search_input_method = 2131100032;
	public static final int aurora_submit_area = 2131100038;
	public static final int cancelbuttonlinear = 2131100045;
	public static final int aurora_select_dialog_checkbox = 2131100048;
	public static final int aurora_activity_searchview_layout = 2131100041;
	public static final int aurora_next_button = 2131100008;
	public static final int aurora_skip_button = 2131100007;
	public static final int aurora_back_button = 2131100006;
	public static final int aurora_overlap = 2131100019;
	public static final int aurora_button_bar = 2131100005;
	//Calendar
	public static final int aurora_date_picker = 2131099901;
	//ListView
	public static final int aurora_listview_custom_front = 2131100053;
	public static final int aurora_list_header = 2131100052;
	public static final int aurora_list_footer = 2131100002;
	public static final int aurora_list_left_checkbox = 2131100056;
	//Timepicker
	public static final int aurora_timePicker = 2131100073;
	
	/**
	 * alertTitle (2131099857) is distinct from aurora_alertTitle (2131099788).
	 */
	public static final int alertTitle = 2131099857;
	public static final int aurora_alert_dialog_icon = 2131099870;
	public static final int aurora_alert_dialog_title = 2131099871;
	public static final int aurora_custom_action_bar = 2131099876;
	public static final int aurora_custom_action_bar_title_custom = 2131099877;
	public static final int aurora_custom_action_bar_left_panel = 2131099878;
	public static final int aurora_custom_action_bar_title_icon = 2131099879;
	public static final int aurora_custom_action_bar_title_panel = 2131099880;
	public static final int aurora_custom_action_bar_title = 2131099881;
	public static final int aurora_custom_action_bar_subtitle = 2131099882;
	public static final int aurora_custom_action_bar_option_panel = 2131099883;
	public static final int aurora_custom_action_bar_default_option_items = 2131099884;
	public static final int aurora_custom_action_bar_middle_panel = 2131099885;
	public static final int aurora_custom_action_bar_bottom_search_widget = 2131099886;
	public static final int aurora_custom_action_bar_search_view_parent = 2131099887;
	public static final int aurora_custom_action_bar_search_view = 2131099888;
	public static final int aurora_custom_action_bar_bottom_search_icon_panel = 2131099889;
	public static final int aurora_custom_action_bar_search_view_icon = 2131099890;
	public static final int aurora_custom_action_bar_search_hint_text = 2131099891;
	public static final int aurora_dialog_cancel_icon = 2131099872;
	public static final int contentPanel = 2131099860;
	public static final int customPanel = 2131099863;
	public static final int scrollView = 2131099861;
	public static final int message = 2131099862;
	public static final int buttonPanel = 2131099864;
	/**
	 * button1 (2131099813) is not aurora_button1 (2131099851). It also falls well below button2
	 * (865) and button3 (866), far apart from its numbered partners.
	 */
	public static final int button1 = 2131099813;
	public static final int button2 = 2131099865;
	public static final int button3 = 2131099866;
	public static final int aurora_progress = 2131099867;
	public static final int aurora_progress_percent = 2131099868;
	public static final int aurora_progress_number = 2131099869;
	public static final int aurora_amPm = 2131100072;
	public static final int banner = 2131100214;
	
	/**
	 * The unprefixed group parentPanel 852, topPanel 853, titleDividerTop 854, title_template 855,
	 * icon 856, alertTitle 857 runs in parallel with the aurora_ prefixed group at 785 to 796. The
	 * matching names in the two groups never share a value.
	 */
	public static final int topPanel = 2131099853;
	public static final int title_template = 2131099855;
	public static final int icon = 2131099856;
	public static final int parentPanel = 2131099852;

	/**
	 * aurora_magicbar (2131099947) and aurora_magic_bar (2131100020) are separate values, so the
	 * underscore matters when choosing between them.
	 */
	public static final int aurora_magicbar = 2131099947;


	public static final int aurora_custom_action_bar_layout = 2131099842;

	public static final int custom = 2131099651;

	public static final int dashboard = 2131099649;

	/**
	 * content (2131100054) and aurora_content (2131100018) differ, as do aurora_listview_front
	 * (057) and aurora_listview_custom_front (053).
	 */
	public static final int content = 2131100054;
	public static final int aurora_content = 2131100018;
	public static final int aurora_listview_front = 2131100057;

	public static final int aurora_prefs_frame = 2131100003;
	public static final int aurora_prefs = 2131100004;
	public static final int aurora_arrow_inner = 2131100012;
	public static final int aurora_radio = 2131099942;
	public static final int aurora_item_sliding_switch = 2131100061;
	public static final int auroraarrow = 2131100010;
	public static final int aurorastatus = 2131100011;

	public static final int aurora_title = 2131099940;
	
	public static final int aurora_listview_back = 2131100058;
	
	public static final int aurora_headers = 2131100001;
	public static final int aurora_empty_view = 2131099823;
	public static final int aurora_list_preference_radio = 2131099943;
	public static final int aurora_rubbish = 2131100059;
	public static final int aurora_icon_item_bar = 2131099949;
	public static final int aurora_magic_bar = 2131100020;
	public static final int aurora_transparent_bar = 2131099948;
	public static final int aurora_expanded_menu = 2131099904;
	public static final int aurora_home = 2131099807;
	
	public static final int inputmethod_settings = 2131099998;
	public static final int input_top = 2131099906;
	public static final int input_middle = 2131099917;
	public static final int input_bottom = 2131099927;
	/**
	 * The char values follow the letter order q, w, e, r, t, y, u, i, o, p (907 to 916), then a,
	 * s, d, f, g, h, j, k, l (918 to 926), then z, x, c, v, b, n, m (929 to 935). The input_top,
	 * input_middle, input_bottom and char_upper values sit at 906, 917, 927 and 928, so
	 * alphabetical neighbours such as char_a and char_b are not numeric neighbours.
	 */
	public static final int char_a = 2131099918;
	public static final int char_b = 2131099933;
	public static final int char_back = 2131099936;
	public static final int char_c = 2131099931;
	public static final int char_d = 2131099920;
	public static final int char_e = 2131099909;
	public static final int char_f = 2131099921;
	public static final int char_g = 2131099922;
	public static final int char_h = 2131099923;
	public static final int char_i = 2131099914;
	public static final int char_j = 2131099924;
	public static final int char_k = 2131099925;
	public static final int char_l = 2131099926;
	public static final int char_m = 2131099935;
	public static final int char_n = 2131099934;
	public static final int char_o = 2131099915;
	public static final int char_p = 2131099916;
	public static final int char_q = 2131099907;
	public static final int char_r = 2131099910;
	public static final int char_s = 2131099919;
	public static final int char_t = 2131099911;
	public static final int char_u = 2131099913;
	/**
	 * char_upper (2131099928) falls between input_bottom (927) and char_z (929). char_back (936)
	 * follows char_m (935).
	 */
	public static final int char_upper = 2131099928;
	public static final int char_v = 2131099932;
	public static final int char_w = 2131099908;
	public static final int char_x = 2131099930;
	public static final int char_y = 2131099912;
	public static final int char_z = 2131099929;

	public static final int clearDefaultHint = 2131099784;

	public static final int aurora_background = 2131100217;
	public static final int aurora_secondaryProgress = 2131100218;

	public static final int aurora_toolbar_group = 2131100067;
	public static final int aurora_toolbar_position_arrow = 2131100068;
	public static final int aurora_number_picker_layout = 2131100069;
	/**
	 * The hour, minute, amPm, timePicker, time_picker_layout and time_picker constants occupy the
	 * unbroken run 2131100070 to 075.
	 */
	public static final int aurora_hour = 2131100070;
	public static final int aurora_minute = 2131100071;
	public static final int aurora_time_picker_layout = 2131100074;
	public static final int aurora_time_picker = 2131100075;
	public static final int aurora_input_method = 2131099905;
	public static final int aurora_input_method_list = 2131099937;
	public static final int aurora_input_method_name = 2131099938;
	public static final int aurora_shortcut = 2131099941;
	public static final int aurora_magic_listitem_textview = 2131099960;
	public static final int aurora_magic_listitem_checkbox = 2131099961;
	public static final int aurora_date_picker_dialog_grey_bg = 2131099899;
	public static final int aurora_numberpicker_input = 2131099990;

	
	
	/**
	 * Around aurora_numberpicker_input (990), aurora_increment takes the lower neighbour 989 and
	 * aurora_decrement the higher one 991.
	 */
	public static final int aurora_decrement = 2131099991;
	public static final int aurora_increment = 2131099989;
	
	public static final int control_padding = 2131100055;
	public static final int aurora_select_dialog_listview = 2131100047;
	
	public static final int aurora_seekbar = 2131100013;
	
	/**
	 * mount_button and unmount_button are consecutive (2131100215, 216).
	 */
	public static final int mount_button = 2131100215;
	public static final int unmount_button = 2131100216;

	public static final int aurora_preference_screen_title = 2131100009;
	public static final int aurora_preferece_title_layout = 2131099992;
	public static final int aurora_bottom_gap_line = 2131099993;
	public static final int aurora_bottom_widget_frame = 2131099994;
	public static final int aurora_preference_category_layout = 2131099995;
	public static final int aurora_preference_category_title = 2131099996;
	public static final int aurora_check_click_pref = 2131099997;
	public static final int aurora_edittext_container = 2131099999;
	public static final int aurora_preference_list_layout = 2131100000;
	
	public static final int aurora_custom_menu_layout = 2131099987;
	public static final int aurora_listview_divider = 2131100060;
	
	/**
	 * main is the last field declared, but 2131100213 is not the largest value. action_settings,
	 * near the top, holds 2131100221.
	 */
	public static final int main = 2131100213;



}
