/*
 * Holds only integer constants, grouped into named sets, with no methods or mutable fields besides
 * the arrays. Each set pairs index constants named Group_item with one int array named Group, and
 * Group[Group_item] gives that item's value. Each array lists its values in ascending order, and
 * the indices follow that array order rather than the order the constants are declared in. The
 * same value can sit at different positions in different sets, so an index is valid only for its
 * own array.
 */
package com.quatetix.note;

/**
 * Every member is static, so callers read the constants through the class name without creating an
 * instance. Because the int fields are compile-time constants, Java copies their values into the
 * code that uses them, so changing one here needs every user recompiled; the arrays are read at
 * run time instead.
 */
public final class AuroraResourceIds {
    /**
     * Index 0 reads 0x7f0100fc, which stands apart from the rest of this array, while indices 1 to
     * 10 read the consecutive values 0x7f010154 to 0x7f01015d; for example AbsListView_choiceMode
     * = 9 gives AbsListView[9] = 0x7f01015c.
     */
    public static final int AbsListView_drawSelectorOnTop = 0x00000000;
	public static final int AbsListView_listSelector = 0x00000001;
	public static final int AbsListView_stackFromBottom = 0x00000002;
	public static final int AbsListView_scrollingCache = 0x00000003;
	public static final int AbsListView_textFilterEnabled = 0x00000004;
	public static final int AbsListView_transcriptMode = 0x00000005;
	public static final int AbsListView_cacheColorHint = 0x00000006;
	public static final int AbsListView_fastScrollEnabled = 0x00000007;
	public static final int AbsListView_smoothScrollbar = 0x00000008;
	public static final int AbsListView_choiceMode = 0x00000009;
	public static final int AbsListView_fastScrollAlwaysVisible = 0x0000000a;
	/**
	 * Eleven entries match the eleven index constants above, so every AbsListView index falls in
	 * 0..10; reading with any other index throws ArrayIndexOutOfBoundsException.
	 */
	public static final int[] AbsListView = { 
			0x7f0100fc, 0x7f010154, 0x7f010155, 0x7f010156, 0x7f010157, 
			0x7f010158, 0x7f010159, 0x7f01015a, 0x7f01015b, 0x7f01015c, 
			0x7f01015d
			};
	/**
	 * Worked lookup: AuroraActionBar_auroraheight = 0x15 = 21, and counting along the array below
	 * gives AuroraActionBar[21] = 0x7f010092.
	 */
	public static final int AuroraActionBar_title = 0x00000000;
	public static final int AuroraActionBar_type = 0x00000001;
	public static final int AuroraActionBar_dividerDrawable = 0x00000002;
	public static final int AuroraActionBar_dividerWidth = 0x00000003;
	public static final int AuroraActionBar_homeDrawable = 0x00000004;
	public static final int AuroraActionBar_maxItems = 0x00000005;
	public static final int AuroraActionBar_titleBackground = 0x00000006;
	/**
	 * Index 7 reads 0x7f010046, the same value that AuroraNumberPicker_aurorabackground reaches at
	 * index 11. The name matches but the positions differ, so the two constants cannot be swapped
	 * between the arrays.
	 */
	public static final int AuroraActionBar_aurorabackground = 0x00000007;
	/**
	 * Index 8 reads 0x7f010053 and index 9 reads 0x7f010055; AuroraPreference reaches these same
	 * values at indices 0 and 2.
	 */
	public static final int AuroraActionBar_auroraicon = 0x00000008;
	public static final int AuroraActionBar_auroratitle = 0x00000009;
	/**
	 * Index 10 reads 0x7f010074, the value AuroraRingtonePreference_aurorashowDefault reaches at
	 * index 1.
	 */
	public static final int AuroraActionBar_aurorashowDefault = 0x0000000a;
	public static final int AuroraActionBar_auroranavigationMode = 0x0000000b;
	public static final int AuroraActionBar_auroradisplayOptions = 0x0000000c;
	public static final int AuroraActionBar_aurorasubtitle = 0x0000000d;
	public static final int AuroraActionBar_auroratitleTextStyle = 0x0000000e;
	public static final int AuroraActionBar_aurorasubtitleTextStyle = 0x0000000f;
	public static final int AuroraActionBar_auroralogo = 0x00000010;
	public static final int AuroraActionBar_auroradivider = 0x00000011;
	public static final int AuroraActionBar_aurorabackgroundStacked = 0x00000012;
	public static final int AuroraActionBar_aurorabackgroundSplit = 0x00000013;
	public static final int AuroraActionBar_auroracustomNavigationLayout = 0x00000014;
	public static final int AuroraActionBar_auroraheight = 0x00000015;
	public static final int AuroraActionBar_aurorahomeLayout = 0x00000016;
	public static final int AuroraActionBar_auroraprogressBarStyle = 0x00000017;
	public static final int AuroraActionBar_auroraindeterminateProgressStyle = 0x00000018;
	public static final int AuroraActionBar_auroraprogressBarPadding = 0x00000019;
	public static final int AuroraActionBar_auroraitemPadding = 0x0000001a;
	public static final int AuroraActionBar_aurorapaddingLeft = 0x0000001b;
	public static final int AuroraActionBar_aurorapaddingTop = 0x0000001c;
	public static final int AuroraActionBar_aurorapaddingRight = 0x0000001d;
	public static final int AuroraActionBar_aurorapaddingBottom = 0x0000001e;
	public static final int AuroraActionBar_auroratextAppearance = 0x0000001f;
	/**
	 * Thirty-two entries, one per index 0..31. The first seven values run consecutively from
	 * 0x7f010010, and gaps appear after them. Putting a new value in the middle would shift every
	 * later position, so each later index constant would have to be renumbered to keep
	 * Group[Group_item] pointing at the same value.
	 */
	public static final int[] AuroraActionBar = {
		0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 
		0x7f010014, 0x7f010015, 0x7f010016, 0x7f010046, 
		0x7f010053, 0x7f010055, 0x7f010074, 0x7f010088, 
		0x7f010089, 0x7f01008a, 0x7f01008b, 0x7f01008c, 
		0x7f01008d, 0x7f01008e, 0x7f01008f, 0x7f010090, 
		0x7f010091, 0x7f010092, 0x7f010093, 0x7f010094, 
		0x7f010095, 0x7f010096, 0x7f010097, 0x7f010098, 
		0x7f010099, 0x7f01009a, 0x7f01009b, 0x7f01009c
	};
	/**
	 * Index 0 reads 0x7f010059, which AuroraPreference_auroralayout reaches at index 6. The
	 * remaining sixteen values run consecutively from 0x7f010077 to 0x7f010086.
	 */
	public static final int AuroraAlertDialog_auroralayout = 0x00000000;
	public static final int AuroraAlertDialog_aurorafullDark = 0x00000001;
	public static final int AuroraAlertDialog_auroratopDark = 0x00000002;
	public static final int AuroraAlertDialog_auroracenterDark = 0x00000003;
	public static final int AuroraAlertDialog_aurorabottomDark = 0x00000004;
	public static final int AuroraAlertDialog_aurorafullBright = 0x00000005;
	public static final int AuroraAlertDialog_auroratopBright = 0x00000006;
	public static final int AuroraAlertDialog_auroracenterBright = 0x00000007;
	public static final int AuroraAlertDialog_aurorabottomBright = 0x00000008;
	public static final int AuroraAlertDialog_aurorabottomMedium = 0x00000009;
	public static final int AuroraAlertDialog_auroracenterMedium = 0x0000000a;
	public static final int AuroraAlertDialog_auroralistLayout = 0x0000000b;
	public static final int AuroraAlertDialog_auroramultiChoiceItemLayout = 0x0000000c;
	public static final int AuroraAlertDialog_aurorasingleChoiceItemLayout = 0x0000000d;
	public static final int AuroraAlertDialog_auroralistItemLayout = 0x0000000e;
	public static final int AuroraAlertDialog_auroraprogressLayout = 0x0000000f;
	public static final int AuroraAlertDialog_aurorahorizontalProgressLayout = 0x00000010;
	/**
	 * Seventeen entries cover indices 0 through 0x10 = 16; for example
	 * AuroraAlertDialog_aurorahorizontalProgressLayout = 16 reads the last value, 0x7f010086.
	 */
	public static final int[] AuroraAlertDialog = {
		0x7f010059, 0x7f010077, 0x7f010078, 0x7f010079, 
		0x7f01007a, 0x7f01007b, 0x7f01007c, 0x7f01007d, 
		0x7f01007e, 0x7f01007f, 0x7f010080, 0x7f010081, 
		0x7f010082, 0x7f010083, 0x7f010084, 0x7f010085, 
		0x7f010086
	};
	/**
	 * This set and AuroraAnimationText both reach 0x7f0100d2 at index 0 under the same item name.
	 * After that they differ: index 1 here reads 0x7f0100d3, while index 1 in AuroraAnimationText
	 * reads 0x7f0100d4.
	 */
	public static final int AuroraAnimationButton_ActionBarAnimationDrawablePosition = 0x00000000;
	public static final int AuroraAnimationButton_playAnimation = 0x00000001;
	public static final int[] AuroraAnimationButton = {
		0x7f0100d2, 0x7f0100d3
	};
	public static final int AuroraAnimationText_ActionBarAnimationDrawablePosition = 0x00000000;
	public static final int AuroraAnimationText_buttonBackgroundLeft = 0x00000001;
	public static final int AuroraAnimationText_buttonBackgroundRight = 0x00000002;
	public static final int[] AuroraAnimationText = {
		0x7f0100d2, 0x7f0100d4, 0x7f0100d5
	};
	/**
	 * The nine values are consecutive from 0x7f01009d, so index i reads 0x7f01009d + i;
	 * AuroraAutoCompleteTextView_auroracompletionThreshold = 2 gives 0x7f01009f.
	 */
	public static final int AuroraAutoCompleteTextView_auroracompletionHint = 0x00000000;
	public static final int AuroraAutoCompleteTextView_auroracompletionHintView = 0x00000001;
	public static final int AuroraAutoCompleteTextView_auroracompletionThreshold = 0x00000002;
	public static final int AuroraAutoCompleteTextView_auroradropDownSelector = 0x00000003;
	public static final int AuroraAutoCompleteTextView_auroradropDownVerticalOffset = 0x00000004;
	public static final int AuroraAutoCompleteTextView_auroradropDownHorizontalOffset = 0x00000005;
	public static final int AuroraAutoCompleteTextView_auroradropDownAnchor = 0x00000006;
	public static final int AuroraAutoCompleteTextView_auroradropDownWidth = 0x00000007;
	public static final int AuroraAutoCompleteTextView_auroradropDownHeight = 0x00000008;
	public static final int[] AuroraAutoCompleteTextView = {
		0x7f01009d, 0x7f01009e, 0x7f01009f, 0x7f0100a0, 
		0x7f0100a1, 0x7f0100a2, 0x7f0100a3, 0x7f0100a4, 
		0x7f0100a5
	};
	/**
	 * A one-entry set: its only index is 0, which reads 0x7f0100e5.
	 */
	public static final int AuroraCheckBox_auroraRoundDrawable = 0x00000000;
	public static final int[] AuroraCheckBox = {
		0x7f0100e5
	};
	/**
	 * Index 2 reads 0x7f010066, which AuroraSwitchPreference_auroradisableDependentsState reaches
	 * at index 4. AuroraSwitchPreference adds its two switch-text values between the summary
	 * values and this one.
	 */
	public static final int AuroraCheckBoxPreference_aurorasummaryOn = 0x00000000;
	public static final int AuroraCheckBoxPreference_aurorasummaryOff = 0x00000001;
	public static final int AuroraCheckBoxPreference_auroradisableDependentsState = 0x00000002;
	public static final int[] AuroraCheckBoxPreference = {
		0x7f010062, 0x7f010063, 0x7f010066
	};
	public static final int AuroraCheckedTextView_position = 0x00000000;
	public static final int AuroraCheckedTextView_isSingleChoice = 0x00000001;
	public static final int[] AuroraCheckedTextView = {
		0x7f0100ce, 0x7f0100cf
	};
	/**
	 * The value 0x7f010043 appears at index 0 here and in AuroraTimePicker, but at index 8 in
	 * AuroraNumberPicker, so each set's own aurorainternalLayout constant is needed.
	 */
	public static final int AuroraDatePicker_aurorainternalLayout = 0x00000000;
	public static final int AuroraDatePicker_aurorastartYear = 0x00000001;
	public static final int AuroraDatePicker_auroraendYear = 0x00000002;
	public static final int AuroraDatePicker_auroraspinnersShown = 0x00000003;
	public static final int AuroraDatePicker_auroracalendarViewShown = 0x00000004;
	public static final int AuroraDatePicker_auroraminDate = 0x00000005;
	public static final int AuroraDatePicker_auroramaxDate = 0x00000006;
	public static final int[] AuroraDatePicker = {
		0x7f010043, 0x7f010047, 0x7f010048, 0x7f010049, 
		0x7f01004a, 0x7f01004b, 0x7f01004c
	};
	/**
	 * The six values are consecutive from 0x7f01006b, so index i reads 0x7f01006b + i;
	 * AuroraDialogPreference_auroradialogLayout = 5 gives 0x7f010070.
	 */
	public static final int AuroraDialogPreference_auroradialogTitle = 0x00000000;
	public static final int AuroraDialogPreference_auroradialogMessage = 0x00000001;
	public static final int AuroraDialogPreference_auroradialogIcon = 0x00000002;
	public static final int AuroraDialogPreference_aurorapositiveButtonText = 0x00000003;
	public static final int AuroraDialogPreference_auroranegativeButtonText = 0x00000004;
	public static final int AuroraDialogPreference_auroradialogLayout = 0x00000005;
	public static final int[] AuroraDialogPreference = {
		0x7f01006b, 0x7f01006c, 0x7f01006d, 0x7f01006e, 
		0x7f01006f, 0x7f010070
	};
	/**
	 * The three values are not consecutive: index 0 reads 0x7f0100d8, and indices 1 and 2 read
	 * 0x7f0100e6 and 0x7f0100e7.
	 */
	public static final int AuroraEditText_auroraSingleLineEditTextStyle = 0x00000000;
	public static final int AuroraEditText_auroraTextSelectHandleLeft = 0x00000001;
	public static final int AuroraEditText_auroraTextSelectHandleRight = 0x00000002;
	public static final int[] AuroraEditText = {
		0x7f0100d8, 0x7f0100e6, 0x7f0100e7
	};
	/**
	 * These constants are declared out of index order: aurorachildIndicator is index 1 but appears
	 * after indices 2 and 3. The array position decides the value, so index 1 reads 0x7f0100c1 and
	 * auroraindicatorLeft (index 2) reads 0x7f0100c2.
	 */
	public static final int AuroraExpandableListView_auroragroupIndicator = 0x00000000;
	public static final int AuroraExpandableListView_auroraindicatorLeft = 0x00000002;
	public static final int AuroraExpandableListView_auroraindicatorRight = 0x00000003;
	public static final int AuroraExpandableListView_aurorachildIndicator = 0x00000001;
	public static final int AuroraExpandableListView_aurorachildIndicatorLeft = 0x00000004;
	public static final int AuroraExpandableListView_aurorachildIndicatorRight = 0x00000005;
	public static final int AuroraExpandableListView_aurorachildDivider = 0x00000006;
	public static final int[] AuroraExpandableListView = {
		0x7f0100c0, 0x7f0100c1, 0x7f0100c2, 0x7f0100c3, 
		0x7f0100c4, 0x7f0100c5, 0x7f0100c6
	};
	/**
	 * AuroraListPreference and AuroraMultiSelectListPreference hold identical two-entry arrays
	 * with identical indices, so the same index reads the same value from either array.
	 */
	public static final int AuroraListPreference_auroraentries = 0x00000000;
	public static final int AuroraListPreference_auroraentryValues = 0x00000001;
	public static final int[] AuroraListPreference = {
		0x7f010071, 0x7f010072
	};
	/**
	 * Six consecutive values from 0x7f0100df; AuroraListView_auroraListViewSortItem = 5 reads
	 * 0x7f0100e4.
	 */
	public static final int AuroraListView_auroraListViewheaderShadowOffsetX = 0x00000000;
	public static final int AuroraListView_auroraListViewheaderShadowOffsetY = 0x00000001;
	public static final int AuroraListView_auroraShowRubbishIcon = 0x00000002;
	public static final int AuroraListView_auroraListViewOverScroll = 0x00000003;
	public static final int AuroraListView_auroraListViewSlideRight = 0x00000004;
	public static final int AuroraListView_auroraListViewSortItem = 0x00000005;
	public static final int[] AuroraListView = {
		0x7f0100df, 0x7f0100e0, 0x7f0100e1, 0x7f0100e2, 
		0x7f0100e3, 0x7f0100e4
	};
	/**
	 * Eight consecutive values from 0x7f0100a9, so index i reads 0x7f0100a9 + i;
	 * AuroraMenuView_aurorapreserveIconSpacing = 7 gives 0x7f0100b0.
	 */
	public static final int AuroraMenuView_auroraitemTextAppearance = 0x00000000;
	public static final int AuroraMenuView_aurorahorizontalDivider = 0x00000001;
	public static final int AuroraMenuView_auroraverticalDivider = 0x00000002;
	public static final int AuroraMenuView_auroraheaderBackground = 0x00000003;
	public static final int AuroraMenuView_auroraitemBackground = 0x00000004;
	public static final int AuroraMenuView_aurorawindowAnimationStyle = 0x00000005;
	public static final int AuroraMenuView_auroraitemIconDisabledAlpha = 0x00000006;
	public static final int AuroraMenuView_aurorapreserveIconSpacing = 0x00000007;
	public static final int[] AuroraMenuView = {
		0x7f0100a9, 0x7f0100aa, 0x7f0100ab, 0x7f0100ac, 
		0x7f0100ad, 0x7f0100ae, 0x7f0100af, 0x7f0100b0
	};
	
	public static final int AuroraMultiSelectListPreference_auroraentries = 0x00000000;
	public static final int AuroraMultiSelectListPreference_auroraentryValues = 0x00000001;
	public static final int[] AuroraMultiSelectListPreference = {
		0x7f010071, 0x7f010072
	};
	public static final int AuroraNavKey_auroraKeyCode = 0x00000000;
	public static final int AuroraNavKey_auroraKeyRepeat = 0x00000001;
	public static final int[] AuroraNavKey = {
		0x7f0100e9, 0x7f0100ea
	};
	/**
	 * Twelve consecutive values from 0x7f01003b, so index i reads 0x7f01003b + i. For example
	 * aurorainternalLayout at 8 gives 0x7f010043, and aurorabackground at 11 gives 0x7f010046.
	 */
	public static final int AuroraNumberPicker_aurorasolidColor = 0x00000000;
	public static final int AuroraNumberPicker_auroraselectionDivider = 0x00000001;
	public static final int AuroraNumberPicker_auroraselectionDividerHeight = 0x00000002;
	public static final int AuroraNumberPicker_auroraselectionDividersDistance = 0x00000003;
	public static final int AuroraNumberPicker_aurorainternalMinHeight = 0x00000004;
	public static final int AuroraNumberPicker_aurorainternalMaxHeight = 0x00000005;
	public static final int AuroraNumberPicker_aurorainternalMinWidth = 0x00000006;
	public static final int AuroraNumberPicker_aurorainternalMaxWidth = 0x00000007;
	public static final int AuroraNumberPicker_aurorainternalLayout = 0x00000008;
	public static final int AuroraNumberPicker_auroravirtualButtonPressedDrawable = 0x00000009;
	public static final int AuroraNumberPicker_auroraselectionSrc = 0x0000000a;
	public static final int AuroraNumberPicker_aurorabackground = 0x0000000b;
	public static final int[] AuroraNumberPicker = {
		0x7f01003b, 0x7f01003c, 0x7f01003d, 0x7f01003e, 
		0x7f01003f, 0x7f010040, 0x7f010041, 0x7f010042, 
		0x7f010043, 0x7f010044, 0x7f010045, 0x7f010046
	};
	/**
	 * Fifteen consecutive values from 0x7f010053, so index i reads 0x7f010053 + i;
	 * AuroraPreference_auroraorder = 4 gives 0x7f010057.
	 */
	public static final int AuroraPreference_auroraicon = 0x00000000;
	public static final int AuroraPreference_aurorakey = 0x00000001;
	public static final int AuroraPreference_auroratitle = 0x00000002;
	public static final int AuroraPreference_aurorasummary = 0x00000003;
	public static final int AuroraPreference_auroraorder = 0x00000004;
	public static final int AuroraPreference_aurorafragment = 0x00000005;
	public static final int AuroraPreference_auroralayout = 0x00000006;
	public static final int AuroraPreference_aurorawidgetLayout = 0x00000007;
	public static final int AuroraPreference_aurorabottomwidgetLayout = 0x00000008;
	public static final int AuroraPreference_auroraenabled = 0x00000009;
	public static final int AuroraPreference_auroraselectable = 0x0000000a;
	public static final int AuroraPreference_auroradependency = 0x0000000b;
	public static final int AuroraPreference_aurorapersistent = 0x0000000c;
	public static final int AuroraPreference_auroradefaultValue = 0x0000000d;
	public static final int AuroraPreference_aurorashouldDisableView = 0x0000000e;
	public static final int[] AuroraPreference = {
		0x7f010053, 0x7f010054, 0x7f010055, 0x7f010056, 
		0x7f010057, 0x7f010058, 0x7f010059, 0x7f01005a, 
		0x7f01005b, 0x7f01005c, 0x7f01005d, 0x7f01005e, 
		0x7f01005f, 0x7f010060, 0x7f010061
	};
	public static final int AuroraPreferenceGroup_auroraorderingFromXml = 0x00000000;
	public static final int[] AuroraPreferenceGroup = {
		0x7f01006a
	};
	/**
	 * Same item names as AuroraPreference but different positions: aurorasummary is 2 here and 3
	 * there, and aurorafragment is 3 here and 5 there. Using AuroraPreference_aurorasummary (3) on
	 * this array reads 0x7f010058, the value of this set's aurorafragment.
	 */
	public static final int AuroraPreferenceHeader_auroraicon = 0x00000000;
	public static final int AuroraPreferenceHeader_auroratitle = 0x00000001;
	public static final int AuroraPreferenceHeader_aurorasummary = 0x00000002;
	public static final int AuroraPreferenceHeader_aurorafragment = 0x00000003;
	public static final int AuroraPreferenceHeader_auroraid = 0x00000004;
	public static final int AuroraPreferenceHeader_aurorabreadCrumbTitle = 0x00000005;
	public static final int AuroraPreferenceHeader_aurorabreadCrumbShortTitle = 0x00000006;
	public static final int[] AuroraPreferenceHeader = {
		0x7f010053, 0x7f010055, 0x7f010056, 0x7f010058, 
		0x7f010067, 0x7f010068, 0x7f010069
	};
	/**
	 * Three consecutive values from 0x7f010073, with aurorashowDefault at index 1 reading
	 * 0x7f010074.
	 */
	public static final int AuroraRingtonePreference_auroraringtoneType = 0x00000000;
	public static final int AuroraRingtonePreference_aurorashowDefault = 0x00000001;
	public static final int AuroraRingtonePreference_aurorashowSilent = 0x00000002;
	public static final int[] AuroraRingtonePreference = {
		0x7f010073, 0x7f010074, 0x7f010075
	};
	/**
	 * This set is separate from the SearchView set further down. Its seven values run
	 * consecutively from 0x7f0100c7, so AuroraSearchView_dropdown_list_width = 6 reads 0x7f0100cd.
	 */
	public static final int AuroraSearchView_hintSearchIcon = 0x00000000;
	public static final int AuroraSearchView_closeButtonDrawable = 0x00000001;
	public static final int AuroraSearchView_editAreaBackgroud = 0x00000002;
	public static final int AuroraSearchView_searchTextColor = 0x00000003;
	public static final int AuroraSearchView_voiceButtonDrawable = 0x00000004;
	public static final int AuroraSearchView_submitButtonDrawable = 0x00000005;
	public static final int AuroraSearchView_dropdown_list_width = 0x00000006;
	public static final int[] AuroraSearchView = {
		0x7f0100c7, 0x7f0100c8, 0x7f0100c9, 0x7f0100ca, 
		0x7f0100cb, 0x7f0100cc, 0x7f0100cd
	};
	/**
	 * Fifteen consecutive values from 0x7f0100b1, covering indices 0 through 0xe = 14;
	 * AuroraSpinner_spinnerPosition = 14 reads the last value, 0x7f0100bf.
	 */
	public static final int AuroraSpinner_auroraprompt = 0x00000000;
	public static final int AuroraSpinner_auroraspinnerMode = 0x00000001;
	public static final int AuroraSpinner_changeArrowDirection = 0x00000002;
	public static final int AuroraSpinner_entries = 0x00000003;
	public static final int AuroraSpinner_popupDrawable = 0x00000004;
	public static final int AuroraSpinner_textMarginLeft = 0x00000005;
	public static final int AuroraSpinner_textMarginRight = 0x00000006;
	public static final int AuroraSpinner_imageDrawable = 0x00000007;
	public static final int AuroraSpinner_spinnerDropDownVerticalOffset = 0x00000008;
	public static final int AuroraSpinner_spinnerDropDownHorizontalOffset = 0x00000009;
	public static final int AuroraSpinner_spinnerPaddingLeft = 0x0000000a;
	public static final int AuroraSpinner_spinnerPaddingRight = 0x0000000b;
	public static final int AuroraSpinner_spinnerDivider = 0x0000000c;
	public static final int AuroraSpinner_spinnerDropDownWidth = 0x0000000d;
	public static final int AuroraSpinner_spinnerPosition = 0x0000000e;
	public static final int[] AuroraSpinner = {
		0x7f0100b1, 0x7f0100b2, 0x7f0100b3, 0x7f0100b4, 
		0x7f0100b5, 0x7f0100b6, 0x7f0100b7, 0x7f0100b8, 
		0x7f0100b9, 0x7f0100ba, 0x7f0100bb, 0x7f0100bc, 
		0x7f0100bd, 0x7f0100be, 0x7f0100bf
	};
	/**
	 * Four consecutive values from 0x7f010037; AuroraSwitch_switchPadding = 3 reads 0x7f01003a.
	 */
	public static final int AuroraSwitch_track = 0x00000000;
	public static final int AuroraSwitch_switchTextAppearance = 0x00000001;
	public static final int AuroraSwitch_switchMinWidth = 0x00000002;
	public static final int AuroraSwitch_switchPadding = 0x00000003;
	public static final int[] AuroraSwitch = {
		0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a
	};
	/**
	 * The first two values, 0x7f010062 and 0x7f010063, sit at the same indices as in
	 * AuroraCheckBoxPreference. The later ones shift: auroradisableDependentsState is index 4 here
	 * and index 2 there.
	 */
	public static final int AuroraSwitchPreference_aurorasummaryOn = 0x00000000;
	public static final int AuroraSwitchPreference_aurorasummaryOff = 0x00000001;
	public static final int AuroraSwitchPreference_auroraswitchTextOn = 0x00000002;
	public static final int AuroraSwitchPreference_auroraswitchTextOff = 0x00000003;
	public static final int AuroraSwitchPreference_auroradisableDependentsState = 0x00000004;
	public static final int[] AuroraSwitchPreference = {
		0x7f010062, 0x7f010063, 0x7f010064, 0x7f010065, 
		0x7f010066
	};
	public static final int AuroraTextView_auroraTextBaseLinePadding = 0x00000000;
	public static final int AuroraTextView_auroraUseDefaultFont = 0x00000001;
	public static final int[] AuroraTextView = {
		0x7f0100d6, 0x7f0100d7
	};
	/**
	 * Index 0 reads 0x7f010043, the same value as AuroraDatePicker index 0; indices 1 and 2 read
	 * 0x7f01004d and 0x7f01004e.
	 */
	public static final int AuroraTimePicker_aurorainternalLayout = 0x00000000;
	public static final int AuroraTimePicker_hideAmPm = 0x00000001;
	public static final int AuroraTimePicker_is24Hour = 0x00000002;
	public static final int[] AuroraTimePicker = {
		0x7f010043, 0x7f01004d, 0x7f01004e
	};
	public static final int AuroraVolumePreference_aurorastreamType = 0x00000000;
	public static final int[] AuroraVolumePreference = {
		0x7f010076
	};
	/**
	 * Two consecutive values: index 0 reads 0x7f0100fa and index 1 reads 0x7f0100fb.
	 */
	public static final int BottomToolItem_src = 0x00000000;
	public static final int BottomToolItem_text = 0x00000001;
	public static final int[] BottomToolItem = {
		0x7f0100fa, 0x7f0100fb
	};
	/**
	 * Index 0 here and LabelList_verticalSpace at index 1 both reach 0x7f0100f9.
	 */
	public static final int BottomToolLayout_verticalSpace = 0x00000000;
	public static final int[] BottomToolLayout = {
		0x7f0100f9
	};
	/**
	 * Three consecutive values from 0x7f0100f5; CropImageView_showHandles = 2 reads 0x7f0100f7.
	 */
	public static final int CropImageView_highlightColor = 0x00000000;
	public static final int CropImageView_showThirds = 0x00000001;
	public static final int CropImageView_showHandles = 0x00000002;
	public static final int[] CropImageView = {
		0x7f0100f5, 0x7f0100f6, 0x7f0100f7
	};
	/**
	 * Index 0 reads 0x7f0100f8, and index 1 reads 0x7f0100f9, the same value BottomToolLayout
	 * keeps at index 0.
	 */
	public static final int LabelList_horizontalSpace = 0x00000000;
	public static final int LabelList_verticalSpace = 0x00000001;
	public static final int[] LabelList = {
		0x7f0100f8, 0x7f0100f9
	};
	/**
	 * Five consecutive values from 0x7f01015e; ListView_overScrollFooter = 4 reads 0x7f010162.
	 */
	public static final int ListView_dividerHeight = 0x00000000;
	public static final int ListView_headerDividersEnabled = 0x00000001;
	public static final int ListView_footerDividersEnabled = 0x00000002;
	public static final int ListView_overScrollHeader = 0x00000003;
	public static final int ListView_overScrollFooter = 0x00000004;
	public static final int[] ListView = {
		0x7f01015e, 0x7f01015f, 0x7f010160, 0x7f010161, 
		0x7f010162
	};
	/**
	 * Four consecutive values from 0x7f0100ff; MultiColumnListView_plaColumnPaddingRight = 3 reads
	 * 0x7f010102.
	 */
	public static final int MultiColumnListView_plaColumnNumber = 0x00000000;
	public static final int MultiColumnListView_plaLandscapeColumnNumber = 0x00000001;
	public static final int MultiColumnListView_plaColumnPaddingLeft = 0x00000002;
	public static final int MultiColumnListView_plaColumnPaddingRight = 0x00000003;
	public static final int[] MultiColumnListView = {
		0x7f0100ff, 0x7f010100, 0x7f010101, 0x7f010102
	};
	/**
	 * Five consecutive values from 0x7f010103; PullToRefreshView_ptrLastUpdateTextSize = 4 reads
	 * 0x7f010107.
	 */
	public static final int PullToRefreshView_ptrHeight = 0x00000000;
	public static final int PullToRefreshView_ptrSpinnerMarginRight = 0x00000001;
	public static final int PullToRefreshView_ptrArrowMarginRight = 0x00000002;
	public static final int PullToRefreshView_ptrTextSize = 0x00000003;
	public static final int PullToRefreshView_ptrLastUpdateTextSize = 0x00000004;
	public static final int[] PullToRefreshView = {
		0x7f010103, 0x7f010104, 0x7f010105, 0x7f010106, 
		0x7f010107
	};
	/**
	 * Index 0 reads 0x7f010033, the value TextAppearance_textColor also reaches at index 0.
	 * Indices 1 to 8 read the consecutive values 0x7f0100eb to 0x7f0100f2.
	 */
	public static final int SearchView_textColor = 0x00000000;
	public static final int SearchView_imeOptions = 0x00000001;
	public static final int SearchView_inputType = 0x00000002;
	public static final int SearchView_maxWidth = 0x00000003;
	public static final int SearchView_iconifiedByDefault = 0x00000004;
	public static final int SearchView_queryHint = 0x00000005;
	public static final int SearchView_maxLength = 0x00000006;
	public static final int SearchView_background = 0x00000007;
	public static final int SearchView_focusable = 0x00000008;
	public static final int[] SearchView = {
		0x7f010033, 0x7f0100eb, 0x7f0100ec, 0x7f0100ed, 
		0x7f0100ee, 0x7f0100ef, 0x7f0100f0, 0x7f0100f1, 
		0x7f0100f2
	};
	/**
	 * Indices 0 to 3 read the consecutive values 0x7f010033 to 0x7f010036, and index 4 jumps to
	 * 0x7f0100f3.
	 */
	public static final int TextAppearance_textColor = 0x00000000;
	public static final int TextAppearance_textStyle = 0x00000001;
	public static final int TextAppearance_textSize = 0x00000002;
	public static final int TextAppearance_typeface = 0x00000003;
	public static final int TextAppearance_textAllCaps = 0x00000004;
	public static final int[] TextAppearance = {
		0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036, 
		0x7f0100f3
	};
	/**
	 * Ten consecutive values from 0x7f01014a, so index i reads 0x7f01014a + i;
	 * ViewGroup_splitMotionEvents = 9 gives 0x7f010153.
	 */
	public static final int ViewGroup_animateLayoutChanges = 0x00000000;
	public static final int ViewGroup_clipChildren = 0x00000001;
	public static final int ViewGroup_clipToPadding = 0x00000002;
	public static final int ViewGroup_layoutAnimation = 0x00000003;
	public static final int ViewGroup_animationCache = 0x00000004;
	public static final int ViewGroup_persistentDrawingCache = 0x00000005;
	public static final int ViewGroup_alwaysDrawnWithCache = 0x00000006;
	public static final int ViewGroup_addStatesFromChildren = 0x00000007;
	public static final int ViewGroup_descendantFocusability = 0x00000008;
	public static final int ViewGroup_splitMotionEvents = 0x00000009;
	public static final int[] ViewGroup = {
		0x7f01014a, 0x7f01014b, 0x7f01014c, 
		0x7f01014d, 0x7f01014e, 0x7f01014f, 
		0x7f010150, 0x7f010151, 0x7f010152, 
		0x7f010153
	};
	/**
	 * Sixty-six consecutive values, so index i reads 0x7f010108 + i. For example View_clickable =
	 * 0x23 = 35 gives 0x7f01012b.
	 */
	public static final int View_id = 0x00000000;
	public static final int View_tag = 0x00000001;
	public static final int View_scrollX = 0x00000002;
	public static final int View_scrollY = 0x00000003;
	public static final int View_padding = 0x00000004;
	public static final int View_paddingLeft = 0x00000005;
	public static final int View_paddingTop = 0x00000006;
	public static final int View_paddingRight = 0x00000007;
	public static final int View_paddingBottom = 0x00000008;
	public static final int View_paddingStart = 0x00000009;
	public static final int View_paddingEnd = 0x0000000a;
	public static final int View_focusableInTouchMode = 0x0000000b;
	public static final int View_visibility = 0x0000000c;
	public static final int View_fitsSystemWindows = 0x0000000d;
	public static final int View_scrollbars = 0x0000000e;
	public static final int View_scrollbarStyle = 0x0000000f;
	public static final int View_isScrollContainer = 0x00000010;
	public static final int View_fadeScrollbars = 0x00000011;
	public static final int View_scrollbarFadeDuration = 0x00000012;
	public static final int View_scrollbarDefaultDelayBeforeFade = 0x00000013;
	public static final int View_scrollbarSize = 0x00000014;
	public static final int View_scrollbarThumbHorizontal = 0x00000015;
	public static final int View_scrollbarThumbVertical = 0x00000016;
	public static final int View_scrollbarTrackHorizontal = 0x00000017;
	public static final int View_scrollbarTrackVertical = 0x00000018;
	public static final int View_scrollbarAlwaysDrawHorizontalTrack = 0x00000019;
	public static final int View_scrollbarAlwaysDrawVerticalTrack = 0x0000001a;
	public static final int View_fadingEdge = 0x0000001b;
	public static final int View_requiresFadingEdge = 0x0000001c;
	public static final int View_fadingEdgeLength = 0x0000001d;
	public static final int View_nextFocusLeft = 0x0000001e;
	public static final int View_nextFocusRight = 0x0000001f;
	public static final int View_nextFocusUp = 0x00000020;
	public static final int View_nextFocusDown = 0x00000021;
	public static final int View_nextFocusForward = 0x00000022;
	public static final int View_clickable = 0x00000023;
	public static final int View_longClickable = 0x00000024;
	public static final int View_saveEnabled = 0x00000025;
	public static final int View_filterTouchesWhenObscured = 0x00000026;
	public static final int View_drawingCacheQuality = 0x00000027;
	public static final int View_keepScreenOn = 0x00000028;
	public static final int View_duplicateParentState = 0x00000029;
	public static final int View_minHeight = 0x0000002a;
	public static final int View_minWidth = 0x0000002b;
	public static final int View_soundEffectsEnabled = 0x0000002c;
	public static final int View_hapticFeedbackEnabled = 0x0000002d;
	public static final int View_contentDescription = 0x0000002e;
	public static final int View_onClick = 0x0000002f;
	public static final int View_overScrollMode = 0x00000030;
	public static final int View_alpha = 0x00000031;
	public static final int View_translationX = 0x00000032;
	public static final int View_translationY = 0x00000033;
	public static final int View_transformPivotX = 0x00000034;
	public static final int View_transformPivotY = 0x00000035;
	public static final int View_rotation = 0x00000036;
	public static final int View_rotationX = 0x00000037;
	public static final int View_rotationY = 0x00000038;
	public static final int View_scaleX = 0x00000039;
	public static final int View_scaleY = 0x0000003a;
	public static final int View_verticalScrollbarPosition = 0x0000003b;
	public static final int View_layerType = 0x0000003c;
	public static final int View_layoutDirection = 0x0000003d;
	public static final int View_textDirection = 0x0000003e;
	public static final int View_textAlignment = 0x0000003f;
	/**
	 * The two highest indices: 0x40 = 64 reads 0x7f010148, and 0x41 = 65 reads 0x7f010149, the
	 * last array entry.
	 */
	public static final int View_importantForAccessibility = 0x00000040;
	public static final int View_accessibilityFocusable = 0x00000041;
	/**
	 * Sixty-six entries, 0x7f010108 through 0x7f010149, match the indices 0 through 0x41 declared
	 * above, so every View index falls inside the array.
	 */
	public static final int[] View = {
		0x7f010108, 0x7f010109, 0x7f01010a, 0x7f01010b, 
		0x7f01010c, 0x7f01010d, 0x7f01010e, 0x7f01010f, 
		0x7f010110, 0x7f010111, 0x7f010112, 0x7f010113, 
		0x7f010114, 0x7f010115, 0x7f010116, 0x7f010117, 
		0x7f010118, 0x7f010119, 0x7f01011a, 0x7f01011b, 
		0x7f01011c, 0x7f01011d, 0x7f01011e, 0x7f01011f, 
		0x7f010120, 0x7f010121, 0x7f010122, 0x7f010123, 
		0x7f010124, 0x7f010125, 0x7f010126, 0x7f010127, 
		0x7f010128, 0x7f010129, 0x7f01012a, 0x7f01012b, 
		0x7f01012c, 0x7f01012d, 0x7f01012e, 0x7f01012f, 
		0x7f010130, 0x7f010131, 0x7f010132, 0x7f010133, 
		0x7f010134, 0x7f010135, 0x7f010136, 0x7f010137, 
		0x7f010138, 0x7f010139, 0x7f01013a, 0x7f01013b, 
		0x7f01013c, 0x7f01013d, 0x7f01013e, 0x7f01013f, 
		0x7f010140, 0x7f010141, 0x7f010142, 0x7f010143, 
		0x7f010144, 0x7f010145, 0x7f010146, 0x7f010147, 
		0x7f010148, 0x7f010149
	};
}
