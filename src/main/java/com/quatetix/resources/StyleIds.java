/*
 * Holds 190 named int constants with no methods and no mutable state, so callers only ever read
 * the fields. Every value is distinct, and together they fill each integer from 2131296256 through
 * 2131296445 with no gaps. Each field is a compile-time constant, so javac copies its value into
 * every class that reads it, and a changed value reaches those classes only when they are
 * recompiled. Fields are listed in name order, not value order, so neighbouring lines rarely hold
 * neighbouring numbers.
 */
package com.quatetix.resources;

/**
 * Because every member is static, reading a value needs no instance; for example,
 * StyleIds.Theme_Holo yields 2131296435. Because every field is a constant expression, any of them
 * can also serve as a case label in a switch.
 */
public final class StyleIds {
    /**
     * 2131296256 is the smallest value here and AppTheme's 2131296445 is the largest. All 190
     * values are distinct and 445 - 256 + 1 = 190, so the range is fully used. A new field given
     * any value inside it would share that value with an existing field, and two such fields in
     * one switch would be rejected as duplicate case labels.
     */
    public static final int ActionBarPopupAnimation = 2131296256;
    public static final int ActionBottomBarPopupAnimation = 2131296269;
    public static final int Animation = 2131296371;
    public static final int AnimationAlertActivity = 2131296304;
    public static final int AnimationToast = 2131296370;
    public static final int Animation_Aurora_Activity = 2131296303;
    public static final int Animation_Aurora_Dialog = 2131296305;
    public static final int Animation_RecentApplications = 2131296372;
    public static final int Animation_ZoomButtons = 2131296373;
    /**
     * AppBaseTheme and AppTheme hold the two highest values, 2131296444 and 2131296445, even
     * though they sit near the top of the name-ordered list.
     */
    public static final int AppBaseTheme = 2131296444;
    public static final int AppTheme = 2131296445;
    public static final int AuroraActionBar = 2131296332;
    /**
     * Related names do not imply adjacent values. AuroraAlertDialogTheme, AuroraAlertDialogTheme2,
     * _Light and _FullScreen run 2131296297 to 2131296300, but AuroraAlertDialogTheme_Dark jumps
     * to 2131296424.
     */
    public static final int AuroraAlertDialogTheme = 2131296297;
    public static final int AuroraAlertDialogTheme2 = 2131296298;
    public static final int AuroraAlertDialogTheme_Dark = 2131296424;
    public static final int AuroraAlertDialogTheme_FullScreen = 2131296300;
    public static final int AuroraAlertDialogTheme_Light = 2131296299;
    public static final int AuroraAlphabetListStyle = 2131296399;
    public static final int AuroraCheckBoxStyle = 2131296400;
    public static final int AuroraDialogExit = 2131296376;
    public static final int AuroraExpandableListView = 2131296360;
    public static final int AuroraInputMethodbutton = 2131296362;
    /**
     * AuroraInputMethodbutton0 is listed after AuroraInputMethodbutton, yet its value 2131296361
     * is one lower than that field's 2131296362. This is a small case of list order and value
     * order disagreeing.
     */
    public static final int AuroraInputMethodbutton0 = 2131296361;
    public static final int AuroraInputMethodbutton2 = 2131296363;
    public static final int AuroraListMainTextStyle = 2131296397;
    public static final int AuroraListSingleLineStyle = 2131296396;
    public static final int AuroraListSubTextStyle = 2131296398;
    public static final int AuroraListViewStyle = 2131296395;
    public static final int AuroraPreference = 2131296349;
    public static final int AuroraPreferenceFragment = 2131296348;
    public static final int AuroraPreferenceTitle = 2131296282;
    public static final int AuroraPreference_Category = 2131296351;
    public static final int AuroraPreference_CheckBoxPreference = 2131296353;
    /**
     * The preference styles alternate closely: _Light is 2131296386 and _Dark is 2131296387. The
     * Light Title, Summary and Status follow at 2131296388 to 2131296390, and the Dark Title,
     * Summary and Status at 2131296391 to 2131296393. Each of those three Dark values is therefore
     * exactly 3 above its Light counterpart.
     */
    public static final int AuroraPreference_Dark = 2131296387;
    public static final int AuroraPreference_Dark_Status = 2131296393;
    public static final int AuroraPreference_Dark_Summary = 2131296392;
    public static final int AuroraPreference_Dark_Title = 2131296391;
    public static final int AuroraPreference_DialogPreference = 2131296355;
    public static final int AuroraPreference_DialogPreference_EditTextPreference = 2131296357;
    public static final int AuroraPreference_DialogPreference_YesNoPreference = 2131296356;
    public static final int AuroraPreference_Information = 2131296352;
    public static final int AuroraPreference_Light = 2131296386;
    public static final int AuroraPreference_Light_Status = 2131296390;
    public static final int AuroraPreference_Light_Summary = 2131296389;
    public static final int AuroraPreference_Light_Title = 2131296388;
    public static final int AuroraPreference_PreferenceScreen = 2131296350;
    public static final int AuroraPreference_RingtonePreference = 2131296358;
    public static final int AuroraPreference_SwitchPreference = 2131296354;
    public static final int AuroraPromptButton = 2131296401;
    public static final int AuroraSharedGridViewPaddings = 2131296384;
    public static final int AuroraShutdownDialogAnim = 2131296375;
    public static final int AuroraSingleLineEditText = 2131296336;
    public static final int AuroraSpinner = 2131296359;
    public static final int AuroraSwitchPreferenceStyle = 2131296343;
    /**
     * AuroraTextAppearance through AuroraTextAppearanceTiny run consecutively from 2131296364 to
     * 2131296368 in the order base, Large, Medium, Small, Tiny. Here name order and value order
     * agree.
     */
    public static final int AuroraTextAppearance = 2131296364;
    public static final int AuroraTextAppearanceLarge = 2131296365;
    public static final int AuroraTextAppearanceMedium = 2131296366;
    public static final int AuroraTextAppearanceSmall = 2131296367;
    public static final int AuroraTextAppearanceTiny = 2131296368;
    public static final int AuroraTextView = 2131296335;
    public static final int AuroraWidgetDatePicker = 2131296346;
    public static final int AuroraWidgetNumberPicker = 2131296345;
    public static final int AuroraWidgetSwitch = 2131296344;
    public static final int AuroraWidgetTimePicker = 2131296347;
    public static final int Aurora_Dialog_Fullscreen = 2131296374;
    public static final int DialogWindowTitle = 2131296381;
    public static final int DialogWindowTitle_Aurora_Dark = 2131296425;
    public static final int DialogWindowTitle_Aurora_Light = 2131296342;
    public static final int DialogWindowTitle_Holo = 2131296382;
    public static final int PopupAnimation = 2131296270;
    public static final int PopupAnimationForNavi = 2131296271;
    public static final int TextAppearance = 2131296377;
    public static final int TextAppearance_Aurora_Dark_DialogWindowTitle = 2131296404;
    public static final int TextAppearance_Aurora_Dark_Medium = 2131296385;
    public static final int TextAppearance_Aurora_Dark_Widget_ActionBar_Subtitle = 2131296403;
    public static final int TextAppearance_Aurora_Dark_Widget_ActionBar_Title = 2131296402;
    /**
     * The non-Light sizes occupy 2131296272 to 2131296279: Large, Medium, MediumSecond and Small,
     * then their Inverse forms in the same order. The Light sizes repeat the pattern from
     * 2131296280 to 2131296288, except that 2131296282 belongs to AuroraPreferenceTitle. So
     * Light_MediumSecond is 2131296283, not 2131296282.
     */
    public static final int TextAppearance_Aurora_Large = 2131296272;
    public static final int TextAppearance_Aurora_Large_Inverse = 2131296276;
    public static final int TextAppearance_Aurora_Light_DialogWindowTitle = 2131296296;
    public static final int TextAppearance_Aurora_Light_Large = 2131296280;
    public static final int TextAppearance_Aurora_Light_Large_Inverse = 2131296285;
    public static final int TextAppearance_Aurora_Light_Medium = 2131296281;
    public static final int TextAppearance_Aurora_Light_MediumSecond = 2131296283;
    public static final int TextAppearance_Aurora_Light_MediumSecond_Inverse = 2131296287;
    public static final int TextAppearance_Aurora_Light_Medium_Inverse = 2131296286;
    public static final int TextAppearance_Aurora_Light_Small = 2131296284;
    public static final int TextAppearance_Aurora_Light_Small_Inverse = 2131296288;
    public static final int TextAppearance_Aurora_Light_Widget_ActionBar_Subtitle = 2131296293;
    public static final int TextAppearance_Aurora_Light_Widget_ActionBar_Subtitle_Inverse = 2131296294;
    public static final int TextAppearance_Aurora_Light_Widget_ActionBar_Title = 2131296291;
    public static final int TextAppearance_Aurora_Light_Widget_ActionBar_Title_Inverse = 2131296292;
    public static final int TextAppearance_Aurora_Medium = 2131296273;
    public static final int TextAppearance_Aurora_MediumSecond = 2131296274;
    public static final int TextAppearance_Aurora_MediumSecond_Inverse = 2131296278;
    public static final int TextAppearance_Aurora_Medium_Inverse = 2131296277;
    public static final int TextAppearance_Aurora_Small = 2131296275;
    public static final int TextAppearance_Aurora_Small_Inverse = 2131296279;
    public static final int TextAppearance_Aurora_Widget_ActionBar_Menu = 2131296295;
    public static final int TextAppearance_Aurora_Widget_PopupMenu_Large = 2131296289;
    public static final int TextAppearance_Aurora_Widget_TextView_SpinnerItem = 2131296290;
    public static final int TextAppearance_StatusBar = 2131296378;
    public static final int TextAppearance_StatusBar_Icon = 2131296379;
    public static final int TextAppearance_StatusBar_Ticker = 2131296380;
    public static final int Theme = 2131296433;
    public static final int Theme_Aurora_Dark = 2131296439;
    public static final int Theme_Aurora_Dark_Dialog = 2131296440;
    public static final int Theme_Aurora_Dark_Dialog_Alert = 2131296441;
    public static final int Theme_Aurora_Dark_NoActionBar = 2131296442;
    public static final int Theme_Aurora_Dark_NoActionBar_Fullscreen = 2131296443;
    public static final int Theme_Aurora_Dark_Transparent = 2131296266;
    public static final int Theme_Aurora_Dialog_Alert_FullScreen = 2131296430;
    /**
     * Theme_Aurora_Light and its Dialog, Dialog_Alert and NoActionBar variants, together with
     * Theme_Aurora_Dialog_Alert_FullScreen, span 2131296426 to 2131296432. 2131296427 in the
     * middle of that span belongs to sttttt on the last line. The Dark themes that follow take
     * 2131296439 to 2131296443.
     */
    public static final int Theme_Aurora_Light = 2131296426;
    public static final int Theme_Aurora_Light_Dialog = 2131296428;
    public static final int Theme_Aurora_Light_Dialog_Alert = 2131296429;
    public static final int Theme_Aurora_Light_NoActionBar = 2131296431;
    public static final int Theme_Aurora_Light_NoActionBar_Fullscreen = 2131296432;
    public static final int Theme_Dialog = 2131296434;
    public static final int Theme_Dialog_Alert = 2131296437;
    public static final int Theme_Holo = 2131296435;
    public static final int Theme_Holo_Dialog = 2131296436;
    public static final int Theme_Holo_Dialog_Alert = 2131296438;
    /**
     * Theme_aurora, Theme_aurora_Light and Theme_aurora_Default hold 2131296265, 2131296267 and
     * 2131296268, while 2131296266 is Theme_Aurora_Dark_Transparent. Java identifiers are
     * case-sensitive, so names differing only in the case of aurora are separate fields with
     * separate values.
     */
    public static final int Theme_aurora = 2131296265;
    public static final int Theme_aurora_Default = 2131296268;
    public static final int Theme_aurora_Light = 2131296267;
    public static final int Widget_Aurora_ActionBar_TabBar = 2131296301;
    public static final int Widget_Aurora_ActionButton_CloseMode = 2131296341;
    public static final int Widget_Aurora_AutoCompleteTextView = 2131296328;
    public static final int Widget_Aurora_Dark_ActionBar = 2131296420;
    public static final int Widget_Aurora_Dark_ActionBar_Solid = 2131296421;
    public static final int Widget_Aurora_Dark_Button = 2131296405;
    public static final int Widget_Aurora_Dark_Button_Borderless = 2131296407;
    public static final int Widget_Aurora_Dark_Button_Small = 2131296406;
    public static final int Widget_Aurora_Dark_DropDownItem = 2131296417;
    public static final int Widget_Aurora_Dark_DropDownItem_Spinner = 2131296418;
    public static final int Widget_Aurora_Dark_ExpandableListView = 2131296423;
    public static final int Widget_Aurora_Dark_ListPopupWindow = 2131296422;
    public static final int Widget_Aurora_Dark_ProgressBar_Large = 2131296409;
    public static final int Widget_Aurora_Dark_ProgressBar_Large_Inverse = 2131296412;
    public static final int Widget_Aurora_Dark_ProgressBar_Small = 2131296408;
    public static final int Widget_Aurora_Dark_ProgressBar_Small_Inverse = 2131296411;
    public static final int Widget_Aurora_Dark_ProgressBar_Small_Title = 2131296410;
    public static final int Widget_Aurora_Dark_SeekBar = 2131296413;
    public static final int Widget_Aurora_Dark_Spinner = 2131296414;
    public static final int Widget_Aurora_Dark_Spinner_DropDown = 2131296415;
    public static final int Widget_Aurora_Dark_Spinner_DropDown_ActionBar = 2131296416;
    public static final int Widget_Aurora_Dark_TabWidget = 2131296419;
    public static final int Widget_Aurora_Light_ActionBar = 2131296333;
    public static final int Widget_Aurora_Light_ActionBar_Solid = 2131296334;
    public static final int Widget_Aurora_Light_ActionBar_Solid_Inverse = 2131296337;
    public static final int Widget_Aurora_Light_ActionBar_TabText = 2131296338;
    public static final int Widget_Aurora_Light_AutoCompleteTextView = 2131296329;
    public static final int Widget_Aurora_Light_Button = 2131296306;
    public static final int Widget_Aurora_Light_Button_Borderless = 2131296308;
    public static final int Widget_Aurora_Light_Button_Dialog = 2131296383;
    public static final int Widget_Aurora_Light_Button_Small = 2131296307;
    public static final int Widget_Aurora_Light_Dialog_Button = 2131296394;
    public static final int Widget_Aurora_Light_DropDownItem = 2131296324;
    public static final int Widget_Aurora_Light_DropDownItem_Spinner = 2131296325;
    public static final int Widget_Aurora_Light_ExpandableListView = 2131296340;
    public static final int Widget_Aurora_Light_ListPopupWindow = 2131296339;
    public static final int Widget_Aurora_Light_ListView = 2131296302;
    /**
     * The Light progress bars interleave with the plain ones below. ProgressBar is 2131296310,
     * Horizontal 2131296312, Small 2131296313 and Large 2131296314. The plain
     * Widget_Aurora_ProgressBar, _Horizontal and _Inverse take 2131296309, 2131296311 and
     * 2131296315. A value alone therefore does not show which family it belongs to; only the field
     * name does.
     */
    public static final int Widget_Aurora_Light_ProgressBar = 2131296310;
    public static final int Widget_Aurora_Light_ProgressBar_Horizontal = 2131296312;
    public static final int Widget_Aurora_Light_ProgressBar_Inverse = 2131296317;
    public static final int Widget_Aurora_Light_ProgressBar_Large = 2131296314;
    public static final int Widget_Aurora_Light_ProgressBar_Large_Inverse = 2131296319;
    public static final int Widget_Aurora_Light_ProgressBar_Small = 2131296313;
    public static final int Widget_Aurora_Light_ProgressBar_Small_Inverse = 2131296318;
    public static final int Widget_Aurora_Light_ProgressBar_Small_Title = 2131296316;
    public static final int Widget_Aurora_Light_SeekBar = 2131296320;
    public static final int Widget_Aurora_Light_Spinner = 2131296322;
    public static final int Widget_Aurora_Light_Spinner_DropDown = 2131296323;
    public static final int Widget_Aurora_Light_Spinner_DropDown_ActionBar = 2131296326;
    public static final int Widget_Aurora_Light_TabWidget = 2131296327;
    public static final int Widget_Aurora_Light_TextView_ListSeparator = 2131296331;
    /**
     * The plain progress bars hold 2131296309, 2131296311 and 2131296315, the gaps between the
     * Light ones above. A lookup from value back to name has to consult the whole list rather than
     * a family's range.
     */
    public static final int Widget_Aurora_ProgressBar = 2131296309;
    public static final int Widget_Aurora_ProgressBar_Horizontal = 2131296311;
    public static final int Widget_Aurora_ProgressBar_Inverse = 2131296315;
    public static final int Widget_Aurora_TextView_ListSeparator = 2131296330;
    public static final int Widget_Aurora_TextView_SpinnerItem = 2131296321;
    /**
     * aurora through aurora_Widget_ActionBar_Title fill 2131296257 to 2131296264, the eight values
     * right after the minimum. By value, Dashboard (2131296260) and Empty (2131296261) come before
     * Custom (2131296262), the reverse of how the names are sorted.
     */
    public static final int aurora = 2131296257;
    public static final int aurora_Widget = 2131296258;
    public static final int aurora_Widget_ActionBar = 2131296259;
    public static final int aurora_Widget_ActionBar_Custom = 2131296262;
    public static final int aurora_Widget_ActionBar_Dashboard = 2131296260;
    public static final int aurora_Widget_ActionBar_Empty = 2131296261;
    public static final int aurora_Widget_ActionBar_Item = 2131296263;
    public static final int aurora_Widget_ActionBar_Title = 2131296264;
    /**
     * my_toast takes 2131296369, between AuroraTextAppearanceTiny's 2131296368 and
     * AnimationToast's 2131296370. Lower-case names come after all capitalised ones in this
     * ordering.
     */
    public static final int my_toast = 2131296369;
    /**
     * sttttt is listed last because it sorts after every other name here. Its value 2131296427
     * falls inside the run held by the Theme_Aurora_Light family.
     */
    public static final int sttttt = 2131296427;
}
