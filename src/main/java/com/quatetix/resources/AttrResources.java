/*
 * Gives symbolic names to int attribute identifiers for action bar, preference, dialog, picker,
 * switch, search, spinner and list code, so that code can name an attribute instead of writing a
 * raw number. There are no methods and no state. Each field is a static final int set from a
 * literal, so the compiler inlines its value into every class that reads it, and a changed number
 * only reaches those classes after they are recompiled. Fields are grouped by topic, not by value,
 * so declaration order says nothing about the numbers. Several names differ only by an aurora
 * prefix or by letter case, yet hold different numbers.
 */
package com.quatetix.resources;

/**
 * Aurora customization attribute resources.
 */
public final class AttrResources{
	
	/**
     * 公共属性
     */
    public static final int auroraActionBarTitleColor = 0x7f010000;
    /**
     * Starting from auroraActionBarTitleColor at 0x7f010000, each field in this group takes the
     * next value, up to actionBarRightWidgetBackground at 0x7f01000f.
     */
    public static final int auroraActionBarBackground = 0x7f010001;
    public static final int auroraActionBarItemBackground = 0x7f010002;
    public static final int auroraActionBarDividerDrawable = 0x7f010003;
    public static final int auroraActionBarDividerWidth = 0x7f010004;
    public static final int auroraActionBarApplicationDrawable = 0x7f010005;
    public static final int auroraActionBarHomeDrawable = 0x7f010006;
    public static final int auroraActionBarItemColorNormal = 0x7f010007;
    public static final int auroraActionBarItemColorAlt = 0x7f010008;
    public static final int auroraActionBarMaxItems = 0x7f010009;
    public static final int auroraActionBarStyle = 0x7f01000a;
    public static final int auroraActionBarTitleStyle = 0x7f01000b;
    public static final int auroraActionBarDividerStyle = 0x7f01000c;
    public static final int auroraActionBarItemStyle = 0x7f01000d;
    public static final int actionBarLeftWidgetBackground = 0x7f01000e;
    public static final int actionBarRightWidgetBackground = 0x7f01000f;
    /**
     * title (0x7f010010) is a different number from auroratitle (0x7f010055), so the two names
     * select different attributes.
     */
    public static final int title = 0x7f010010;
    /**
     * The value jumps from 0x7f010010 to 0x7f010012 here. 0x7f010011 belongs to type, which is
     * declared in the search view group, so before adding a field, check the whole class for a
     * free number, not just this block.
     */
    public static final int dividerDrawable = 0x7f010012;
    public static final int dividerWidth = 0x7f010013;
    /**
     * homeDrawable, dividerDrawable, dividerWidth and maxItems hold numbers separate from the
     * auroraActionBar fields with similar names. For example, homeDrawable is 0x7f010014 while
     * auroraActionBarHomeDrawable is 0x7f010006.
     */
    public static final int homeDrawable = 0x7f010014;
    public static final int maxItems = 0x7f010015;
    
    /**
     * titleBackground and auroraTextViewStyle continue the run at 0x7f010016 and 0x7f010017.
     */
    public static final int titleBackground = 0x7f010016;
    public static final int auroraTextViewStyle = 0x7f010017;
    /**
     * This value jumps to 0x7f01001c because 0x7f010018 to 0x7f01001b are taken by the default
     * widget style fields lower in the class.
     */
    public static final int auroraalertDialogStyle = 0x7f01001c;
    
    /**
     * 公共自定义属性
	 */
	public static final int auroraTextBaseLinePadding = 0x7f0100d6;
	/**
	 * These two are declared after auroraTextBaseLinePadding (0x7f0100d6) yet numbered lower, at
	 * 0x7f0100d4 and 0x7f0100d5.
	 */
	public static final int buttonBackgroundLeft = 0x7f0100d4;
	public static final int buttonBackgroundRight = 0x7f0100d5;
	public static final int homeIcon = 0x7f0100d1;
	public static final int ActionBarAnimationDrawablePosition = 0x7f0100d2;
	/**
	 * playAnim (0x7f0100d0) and playAnimation (0x7f0100d3) are distinct numbers despite the
	 * similar names.
	 */
	public static final int playAnim = 0x7f0100d0;
	public static final int playAnimation = 0x7f0100d3;
	/**
	 * The Checkable frame-list fields, 0x7f0100d9 to 0x7f0100dc, are separate numbers from the
	 * plain auroraframeList fields at 0x7f01001d to 0x7f010020.
	 */
	public static final int auroraCheckableframeListBackground = 0x7f0100d9;
	public static final int auroraCheckableframeListTopBackground = 0x7f0100da;
	public static final int auroraCheckableframeListMiddleBackground = 0x7f0100db;
	public static final int auroraCheckableframeListBottomBackground = 0x7f0100dc;
	public static final int auroraCheckablePreferenceTitleColor = 0x7f0100dd;
	/**
	 * The two Checkable preference colours end at 0x7f0100de, just below the ListView values that
	 * start at 0x7f0100df.
	 */
	public static final int auroraCheckablePreferenceSummaryColor = 0x7f0100de;
	
	/** Whether to use the default font. @hide **/
	public static final int auroraUseDefaultFont = 0x7f0100d7;
	
	/** Single line edit text style. @hide **/
	public static final int auroraSingleLineEditTextStyle = 0x7f0100d8;
	
	/** listview的是否能够向右边滑动 @hide **/
	public static final int auroraListViewSlideRight = 0x7f0100e3;
	
	/** listview拖动排序，itemview生成方式，更换item位置  @hide **/
	public static final int auroraListViewSortItem = 0x7f0100e4;
	
	/**
	 * auroraRoundDrawable is 0x7f0100e5, one past the ListView values 0x7f0100df to 0x7f0100e4
	 * declared around it.
	 */
	public static final int auroraRoundDrawable = 0x7f0100e5;
	
	/** listview的头部阴影宽度偏移 @hide **/
	public static final int auroraListViewheaderShadowOffsetX = 0x7f0100df;
	
	/** listview的头部阴影高度偏移。 @hide **/
	public static final int auroraListViewheaderShadowOffsetY = 0x7f0100e0;
	
	/** 是否显示垃圾桶图标：LisvView滑动显示删除效果的时候用  @hide**/
	public static final int auroraShowRubbishIcon = 0x7f0100e1;
	
	/** listview是否支持过滚动  @hide **/
	public static final int auroraListViewOverScroll = 0x7f0100e2;
	
	/** Dialog theme.  @hide **/
	public static final int auroraDialogTheme = 0x7f010087;
	
	/**
     * Declare common declarations for the new widgets provided for Aurora.
     */
	/** Preference title text appearance.  @hide **/
    public static final int auroraPreferenceTitleAppearance = 0x7f01004f;
    
    /** Preference summary text appearance.  @hide **/
    public static final int auroraPreferenceSummaryAppearance = 0x7f010050;
    
    /** Preference arrow title text color.  @hide **/
    public static final int auroraPreferenceArrowTextAppearance = 0x7f010051;
    
    /** Preference arrow background color.  @hide **/
    public static final int auroraPreferenceArrowBackgroundAppearance = 0x7f010052;
    
    /** Preference icon res.  @hide **/
    public static final int auroraicon = 0x7f010053;
    
    /** Preference key.  @hide **/
    public static final int aurorakey = 0x7f010054;
    
    /** Preference order.  @hide **/
    public static final int auroraorder = 0x7f010057;
    
    /** Preference fragment.  @hide **/
    public static final int aurorafragment = 0x7f010058;
    
    /** Preference layout.  @hide **/
    public static final int auroralayout = 0x7f010059;
    
  
    /** Preference widgetLayout.  @hide **/
    public static final int aurorawidgetLayout = 0x7f01005a;
    
    /** Preference bottomwidgetLayout.  @hide **/
    public static final int aurorabottomwidgetLayout = 0x7f01005b;
    
    /** Preference enabled.  @hide **/
    public static final int auroraenabled = 0x7f01005c;
    
    /** Preference selectable.  @hide **/
    public static final int auroraselectable = 0x7f01005d;
    
    /** Preference persistent.  @hide **/
    public static final int aurorapersistent = 0x7f01005f;
    
    /** Preference dependency.  @hide **/
    public static final int auroradependency = 0x7f01005e;
    
    /** Preference defaultValue.  @hide **/
    public static final int auroradefaultValue = 0x7f010060;
    
    /** Preference shouldDisableView.  @hide **/
    public static final int aurorashouldDisableView = 0x7f010061;
    
    /** Preference summaryOn.  @hide **/
    public static final int aurorasummaryOn = 0x7f010062;
    
    /** Preference summaryOff.  @hide **/
    public static final int aurorasummaryOff = 0x7f010063;
    
    /** Preference switchTextOn. @hide **/
    public static final int auroraswitchTextOn = 0x7f010064;
    
    /** Preference switchTextOff. @hide **/
    public static final int auroraswitchTextOff = 0x7f010065;
    
    /** Preference disableDependentsState. @hide **/
    public static final int auroradisableDependentsState = 0x7f010066;
    
    /** Preference breadCrumbTitle. @hide **/
    public static final int aurorabreadCrumbTitle = 0x7f010068;
    
    /** Preference breadCrumbShortTitle. @hide **/
    public static final int aurorabreadCrumbShortTitle = 0x7f010069;
    
    /** Preference id. @hide */
    public static final int auroraid = 0x7f010067;
    
    /** Preference summary. @hide **/
    public static final int aurorasummary = 0x7f010056;
    
    /** Title text style.  @hide **/
    public static final int auroratitleTextStyle = 0x7f01008b;
    
    /** Preference title.  @hide **/
    public static final int auroratitle = 0x7f010055;
    
    /** Preference orderingFromXml.  @hide **/
    public static final int auroraorderingFromXml = 0x7f01006a;
    
    /** Preference dialogTitle.  @hide **/
    public static final int auroradialogTitle = 0x7f01006b;
    
    /** Preference dialogMessage.  @hide **/
    public static final int auroradialogMessage = 0x7f01006c;
    
    /** Preference dialogIcon.  @hide **/
    public static final int auroradialogIcon = 0x7f01006d;
    
    /** Preference positiveButtonText.  @hide **/
    public static final int aurorapositiveButtonText = 0x7f01006e;
    
    /** Preference negativeButtonText.  @hide **/
    public static final int auroranegativeButtonText = 0x7f01006f;
    
    /** Preference dialogLayout.  @hide **/
    public static final int auroradialogLayout = 0x7f010070;
    
    /** Preference entries.  @hide **/
    public static final int auroraentries = 0x7f010071;

    /** Preference entryValues.  @hide **/
    public static final int auroraentryValues = 0x7f010072;

    /** Preference ringtoneType.  @hide **/
    public static final int auroraringtoneType = 0x7f010073;
    /** Preference showDefault.  @hide **/
    public static final int aurorashowDefault = 0x7f010074;
    /** Preference showSilent.  @hide **/
    public static final int aurorashowSilent = 0x7f010075;
    /** Preference streamType.  @hide **/
    public static final int aurorastreamType = 0x7f010076;

    /** Preference Internal MinHeight. @hide **/
    public static final int aurorainternalMinHeight = 0x7f01003f;
    /** Preference Internal MaxHeight. @hide **/
    public static final int aurorainternalMaxHeight = 0x7f010040;
    /** Preference Internal Layout. @hide **/
    public static final int aurorainternalLayout = 0x7f010043;
    /** Preference Internal MinWidth. @hide **/
    public static final int aurorainternalMinWidth = 0x7f010041;
    /** Preference Internal MaxWidth. @hide **/
    public static final int aurorainternalMaxWidth = 0x7f010042;
    /** preference Internal listItemLayout @hide **/
    public static final int auroralistItemLayout = 0x7f010084;
    /** preference Internal singleChoiceItemLayout @hide **/
    public static final int aurorasingleChoiceItemLayout = 0x7f010083;
    /** preference Internal multiChoiceItemLayout @hide **/
    public static final int auroramultiChoiceItemLayout = 0x7f010082;
    /** preference Internal padding @hide **/
    public static final int aurorapaddingLeft = 0x7f010098;
    /**
     * These follow aurorapaddingLeft (0x7f010098) with 0x7f010099, 0x7f01009a and 0x7f01009b, in
     * the order left, top, right, bottom.
     */
    public static final int aurorapaddingTop = 0x7f010099;
    public static final int aurorapaddingRight = 0x7f01009a;
    public static final int aurorapaddingBottom = 0x7f01009b;
    /**
     * The three completion fields count down in declaration order: threshold is 0x7f01009f, hint
     * view is 0x7f01009e and hint is 0x7f01009d.
     */
    public static final int auroracompletionThreshold = 0x7f01009f;
    public static final int auroracompletionHintView = 0x7f01009e;
    public static final int auroracompletionHint = 0x7f01009d;
    /**
     * auroravirtualButtonPressedDrawable is 0x7f010044, far from the drop-down values around it,
     * and falls between the internal size fields and auroraselectionSrc.
     */
    public static final int auroravirtualButtonPressedDrawable = 0x7f010044;
    /**
     * The drop-down fields cover 0x7f0100a0 to 0x7f0100a5, but not in declaration order: selector
     * is 0x7f0100a0, vertical offset 0x7f0100a1, horizontal offset 0x7f0100a2 and anchor
     * 0x7f0100a3.
     */
    public static final int auroradropDownAnchor = 0x7f0100a3;
    public static final int auroradropDownSelector = 0x7f0100a0;
    /**
     * auroradropDownHorizontalOffset is a different number from spinnerDropDownHorizontalOffset
     * (0x7f0100ba). The vertical pair also differs: 0x7f0100a1 versus 0x7f0100b9.
     */
    public static final int auroradropDownHorizontalOffset = 0x7f0100a2;
    public static final int auroradropDownVerticalOffset = 0x7f0100a1;
    public static final int auroradropDownWidth = 0x7f0100a4;
    public static final int auroradropDownHeight = 0x7f0100a5;

    /**
     * These are ten consecutive values, 0x7f010077 to 0x7f010080: first dark, then bright, then
     * medium. In the medium pair, bottom (0x7f01007f) comes before center (0x7f010080), unlike the
     * top, center, bottom order of the other two sets.
     */
    public static final int aurorafullDark = 0x7f010077;
    public static final int auroratopDark = 0x7f010078;
    public static final int auroracenterDark = 0x7f010079;
    public static final int aurorabottomDark = 0x7f01007a;
    public static final int aurorafullBright = 0x7f01007b;
    public static final int auroratopBright = 0x7f01007c;
    public static final int auroracenterBright = 0x7f01007d;
    public static final int aurorabottomBright = 0x7f01007e;
    public static final int aurorabottomMedium = 0x7f01007f;
    public static final int auroracenterMedium = 0x7f010080;

	/**
	 * In Java the uppercase 0X prefix means the same as 0x, so these are ordinary hex ints that
	 * sit among the lowercase-prefixed values.
	 */
	public static final int auroraselectionDivider = 0X7f01003c;
	public static final int auroraselectionDividerHeight = 0X7f01003d;
	public static final int auroraselectionDividersDistance = 0X7f01003e;
	/**
	 * aurorasolidColor (0x7f01003b) is one below the three divider fields, 0x7f01003c to
	 * 0x7f01003e, that are declared before it.
	 */
	public static final int aurorasolidColor = 0X7f01003b;
	public static final int auroraselectionSrc = 0X7f010045;

	/**
	 * auroratrack is 0x7f01002d, a different value from track (0x7f010037) in the switch group.
	 */
	public static final int auroratrack = 0X7f01002d;
	/**
	 * The date and time fields fill 0x7f010046 to 0x7f01004e, from aurorabackground to is24Hour,
	 * but are declared in a different order from their numbers.
	 */
	public static final int auroraminDate = 0X7f01004b;
	public static final int auroramaxDate = 0X7f01004c;
	public static final int auroraspinnersShown = 0X7f010049;
	public static final int auroracalendarViewShown = 0X7f01004a;
	public static final int aurorastartYear = 0X7f010047;
	public static final int auroraendYear = 0X7f010048;
	/**
	 * aurorabackground (0x7f010046) is a different number from background (0x7f0100f1) in the
	 * search view group.
	 */
	public static final int aurorabackground = 0X7f010046;
	/**
	 * hideAmPm and is24Hour have no aurora prefix but are numbered inside the same run.
	 */
	public static final int hideAmPm = 0X7f01004d;
	public static final int is24Hour = 0X7f01004e;

	/** Switch attributes **/
	public static final int aurorathumb = 0X7f01002c;
	/**
	 * The aurora-prefixed switch fields take 0x7f01002c to 0x7f010032, with auroratrack's
	 * 0x7f01002d among them. The unprefixed fields from textColor on continue at 0x7f010033 to
	 * 0x7f01003a.
	 */
	public static final int auroratextOn = 0X7f01002e;
	public static final int auroratextOff = 0X7f01002f;
	public static final int aurorathumbTextPadding = 0X7f010030;
	/**
	 * auroraswitchMinWidth (0x7f010031) and switchMinWidth (0x7f010039) are distinct, as are
	 * auroraswitchPadding (0x7f010032) and switchPadding (0x7f01003a), so using the wrong name
	 * gives a different attribute.
	 */
	public static final int auroraswitchMinWidth = 0X7f010031;
	public static final int auroraswitchPadding = 0X7f010032;
	public static final int textColor = 0X7f010033;
	public static final int textStyle = 0X7f010034;
	public static final int textSize = 0X7f010035;
	public static final int typeface = 0X7f010036;
	public static final int track = 0X7f010037;
	public static final int switchTextAppearance = 0X7f010038;
	public static final int switchMinWidth = 0X7f010039;
	public static final int switchPadding = 0X7f01003a;

	/**
	 * The search and option-menu values fill 0x7f010025 to 0x7f01002b out of numeric order.
	 * auroraExpandableListViewStyle takes 0x7f010028, between them.
	 */
	public static final int aurorasearchViewEditQuery = 0X7f01002a;
	public static final int aurorasearchViewEditQueryBackground = 0X7f01002b;
	public static final int aurorasearchResultListItemHeight = 0X7f010029;
	public static final int auroraoptionMenuListBackground = 0X7f010025;
	public static final int auroraoptionMenuMoreBg = 0X7f010026;
	public static final int auroraoptionMenuBg = 0X7f010027;

	/**
	 * auroraframeListBackground (0x7f01001d) is declared last of the four but numbered first. Top,
	 * middle and bottom follow at 0x7f01001e to 0x7f010020.
	 */
	public static final int auroraframeListTopBackground = 0x7f01001e;
	public static final int auroraframeListMiddleBackground = 0x7f01001f;
	public static final int auroraframeListBottomBackground = 0x7f010020;
	public static final int auroraframeListBackground = 0x7f01001d;

	/**
	 * Default widget styles.
	 */
	public static final int auroraswitchStyle = 0x7f010018;
	/**
	 * The switch, number picker, date picker and time picker styles take 0x7f010018 to 0x7f01001b,
	 * in declaration order.
	 */
	public static final int auroranumberPickerStyle = 0x7f010019;
	public static final int auroradatePickerStyle = 0x7f01001a;
	public static final int auroratimePickerStyle = 0x7f01001b;
	/**
	 * auroraEditTextStyle is 0x7f0100e8, outside the 0x7f010018 to 0x7f010028 range of the other
	 * style fields here.
	 */
	public static final int auroraEditTextStyle = 0x7f0100e8;
	public static final int auroratextAppearanceMediumSecond = 0x7f010021;
	public static final int auroratextAppearanceMediumSecondInverse = 0x7f010022;
	/**
	 * auroraactionBarStyle (0x7f010023) differs from auroraActionBarStyle (0x7f01000a) only in the
	 * case of one letter. Java names are case-sensitive, so both compile and hold different
	 * numbers.
	 */
	public static final int auroraactionBarStyle = 0x7f010023;
	public static final int auroraspinnerStyle = 0x7f010024;
	public static final int auroraExpandableListViewStyle = 0x7f010028;
    
	/**
	 * aurorasubtitleTextStyle (0x7f01008c) is one above auroratitleTextStyle (0x7f01008b), which
	 * is declared in the preference section.
	 */
	public static final int aurorasubtitleTextStyle = 0x7f01008c;

	/**
	 * backgroundStacked and backgroundSplit, at 0x7f01008f and 0x7f010090, sit between
	 * auroradivider (0x7f01008e) and auroracustomNavigationLayout (0x7f010091).
	 */
	public static final int aurorabackgroundStacked = 0x7f01008f;
	public static final int aurorabackgroundSplit = 0x7f010090;

	/**
	 * From here the values mostly climb from 0x7f010081, but not strictly.
	 * auroralistPreferredItemPaddingStart and End are declared after 0x7f0100b0, yet their values
	 * 0x7f0100a7 and 0x7f0100a8 lie between aurorapanelMenuListWidth (0x7f0100a6) and
	 * auroraitemTextAppearance (0x7f0100a9).
	 */
	public static final int auroralistLayout = 0x7f010081;
	public static final int auroraprogressLayout = 0x7f010085;
	public static final int aurorahorizontalProgressLayout = 0x7f010086;
	public static final int auroranavigationMode = 0x7f010088;
	public static final int auroradisplayOptions = 0x7f010089;
	public static final int aurorasubtitle = 0x7f01008a;
	public static final int auroralogo = 0x7f01008d;
	public static final int auroradivider = 0x7f01008e;
	public static final int auroracustomNavigationLayout = 0x7f010091;
	public static final int auroraheight = 0x7f010092;
	public static final int aurorahomeLayout = 0x7f010093;
	public static final int auroraprogressBarStyle = 0x7f010094;
	public static final int auroraindeterminateProgressStyle = 0x7f010095;
	public static final int auroraprogressBarPadding = 0x7f010096;
	public static final int auroraitemPadding = 0x7f010097;
	public static final int auroratextAppearance = 0x7f01009c;
	public static final int aurorapanelMenuListWidth = 0x7f0100a6;
	public static final int auroraitemTextAppearance = 0x7f0100a9;
	public static final int aurorahorizontalDivider = 0x7f0100aa;
	public static final int auroraverticalDivider = 0x7f0100ab;
	public static final int auroraheaderBackground = 0x7f0100ac;
	public static final int auroraitemBackground = 0x7f0100ad;
	public static final int aurorawindowAnimationStyle = 0x7f0100ae;
	public static final int auroraitemIconDisabledAlpha = 0x7f0100af;
	public static final int aurorapreserveIconSpacing = 0x7f0100b0;
	public static final int auroralistPreferredItemPaddingStart = 0x7f0100a7;
	public static final int auroralistPreferredItemPaddingEnd = 0x7f0100a8;
	public static final int auroraprompt = 0x7f0100b1;
	public static final int auroraspinnerMode = 0x7f0100b2;

	/** Expandable list attributes **/
	public static final int auroragroupIndicator = 0x7f0100c0;
	/**
	 * The expandable list fields take seven consecutive values, 0x7f0100c0 to 0x7f0100c6, in
	 * declaration order.
	 */
	public static final int aurorachildIndicator = 0x7f0100c1;
	public static final int auroraindicatorLeft = 0x7f0100c2;
	public static final int auroraindicatorRight = 0x7f0100c3;
	public static final int aurorachildIndicatorLeft = 0x7f0100c4;
	public static final int aurorachildIndicatorRight = 0x7f0100c5;
	public static final int aurorachildDivider = 0x7f0100c6;

    /**
     * Search view attributes
     */
    public static final int iconifiedByDefault = 0x7f0100ee;
    /**
     * Search view values are declared out of numeric order within 0x7f0100e6 to 0x7f0100f3. For
     * example, imeOptions (0x7f0100eb) comes after iconifiedByDefault (0x7f0100ee).
     */
    public static final int imeOptions = 0x7f0100eb;
    public static final int inputType = 0x7f0100ec;
    public static final int maxWidth = 0x7f0100ed;
    public static final int queryHint = 0x7f0100ef;
    public static final int background = 0x7f0100f1;
    public static final int auroraKeyRepeat = 0x7f0100ea;
    public static final int auroraTextSelectHandleLeft = 0x7f0100e6;
    public static final int auroraTextSelectHandleRight = 0x7f0100e7;
    public static final int maxLength = 0x7f0100f0;
    public static final int textAllCaps = 0x7f0100f3;
    public static final int focusable = 0x7f0100f2;
    /**
     * auroraKeyCode drops back to 0x7f0100e9, after textAllCaps has reached the top value,
     * 0x7f0100f3.
     */
    public static final int auroraKeyCode = 0x7f0100e9;
    
    /**
     * This second search view set uses 0x7f0100c7 to 0x7f0100cc. closeButtonDrawable is declared
     * last but has the lowest value of the set, 0x7f0100c8 after hintSearchIcon.
     */
    public static final int hintSearchIcon = 0x7f0100c7;
    public static final int editAreaBackgroud = 0x7f0100c9;
    public static final int searchTextColor = 0x7f0100ca;
    public static final int voiceButtonDrawable = 0x7f0100cb;
    public static final int submitButtonDrawable = 0x7f0100cc;
    public static final int closeButtonDrawable = 0x7f0100c8;
    /**
     * type is 0x7f010011, the value skipped between title and dividerDrawable in the first group,
     * not part of the 0x7f0100c7 run around it.
     */
    public static final int type = 0x7f010011;
    
    /** Spinner attributes **/
    public static final int textMarginLeft = 0x7f0100b6;
    /**
     * The spinner fields take 0x7f0100b6 to 0x7f0100bf. The vertical offset (0x7f0100b9) is
     * numbered before the horizontal one (0x7f0100ba), though it is declared after it.
     */
    public static final int textMarginRight = 0x7f0100b7;
    public static final int imageDrawable = 0x7f0100b8;
    public static final int spinnerDropDownHorizontalOffset = 0x7f0100ba;
    public static final int spinnerDropDownVerticalOffset = 0x7f0100b9;
    public static final int spinnerPaddingLeft = 0x7f0100bb;
    public static final int spinnerPaddingRight = 0x7f0100bc;
    public static final int spinnerDivider = 0x7f0100bd;
    public static final int spinnerDropDownWidth = 0x7f0100be;
    public static final int spinnerPosition = 0x7f0100bf;
    /**
     * entries (0x7f0100b4) is a different number from auroraentries (0x7f010071) in the preference
     * section.
     */
    public static final int entries = 0x7f0100b4;
    
    /**
     * changeArrowDirection (0x7f0100b3), entries (0x7f0100b4) and popupDrawable (0x7f0100b5) fill
     * the values between auroraspinnerMode and the spinner run.
     */
    public static final int changeArrowDirection = 0x7f0100b3;

    /** Dropdownlist attribute */
    public static final int popupDrawable = 0x7f0100b5;
    /**
     * dropdown_list_width, position and isSingleChoice take 0x7f0100cd to 0x7f0100cf, in
     * declaration order.
     */
    public static final int dropdown_list_width = 0x7f0100cd;
    /**
     * position (0x7f0100ce) is a different number from spinnerPosition (0x7f0100bf).
     */
    public static final int position = 0x7f0100ce;
    public static final int isSingleChoice = 0x7f0100cf;
}
