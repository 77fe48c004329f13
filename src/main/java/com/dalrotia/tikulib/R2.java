package com.dalrotia.tikulib;

import androidx.annotation.StyleableRes;

/**
 * Holds only int constants, grouped by resource kind in nested classes. The class is final and
 * nothing here creates an instance, so it is only read through static references.
 */
public final class R2 {
  /**
   * The lowercase name keeps references in the form R2.styleable.Name. Each constant name begins
   * with its group prefix followed by an underscore and the attribute name, as in ActionBar_title
   * or Badge_number.
   */
  public static final class styleable {
    @StyleableRes
    public static final int ActionBar_background = 9547;

    @StyleableRes
    public static final int ActionBar_backgroundSplit = 9548;

    @StyleableRes
    public static final int ActionBar_backgroundStacked = 9549;

    @StyleableRes
    public static final int ActionBar_contentInsetEnd = 9550;

    @StyleableRes
    public static final int ActionBar_contentInsetEndWithActions = 9551;

    @StyleableRes
    public static final int ActionBar_contentInsetLeft = 9552;

    @StyleableRes
    public static final int ActionBar_contentInsetRight = 9553;

    @StyleableRes
    public static final int ActionBar_contentInsetStart = 9554;

    @StyleableRes
    public static final int ActionBar_contentInsetStartWithNavigation = 9555;

    @StyleableRes
    public static final int ActionBar_customNavigationLayout = 9556;

    @StyleableRes
    public static final int ActionBar_displayOptions = 9557;

    @StyleableRes
    public static final int ActionBar_divider = 9558;

    @StyleableRes
    public static final int ActionBar_elevation = 9559;

    @StyleableRes
    public static final int ActionBar_height = 9560;

    @StyleableRes
    public static final int ActionBar_hideOnContentScroll = 9561;

    @StyleableRes
    public static final int ActionBar_homeAsUpIndicator = 9562;

    @StyleableRes
    public static final int ActionBar_homeLayout = 9563;

    @StyleableRes
    public static final int ActionBar_icon = 9564;

    @StyleableRes
    public static final int ActionBar_indeterminateProgressStyle = 9565;

    @StyleableRes
    public static final int ActionBar_itemPadding = 9566;

    @StyleableRes
    public static final int ActionBar_logo = 9567;

    @StyleableRes
    public static final int ActionBar_navigationMode = 9568;

    @StyleableRes
    public static final int ActionBar_popupTheme = 9569;

    @StyleableRes
    public static final int ActionBar_progressBarPadding = 9570;

    @StyleableRes
    public static final int ActionBar_progressBarStyle = 9571;

    @StyleableRes
    public static final int ActionBar_subtitle = 9572;

    @StyleableRes
    public static final int ActionBar_subtitleTextStyle = 9573;

    @StyleableRes
    public static final int ActionBar_title = 9574;

    @StyleableRes
    public static final int ActionBar_titleTextStyle = 9575;

    /**
     * ActionBarLayout is a group of its own, separate from ActionBar_ even though the names start
     * the same way. Its one field takes 9576, the number right after ActionBar_titleTextStyle.
     */
    @StyleableRes
    public static final int ActionBarLayout_android_layout_gravity = 9576;

    @StyleableRes
    public static final int ActionMenuItemView_android_minWidth = 9577;

    @StyleableRes
    public static final int ActionMode_background = 9578;

    @StyleableRes
    public static final int ActionMode_backgroundSplit = 9579;

    @StyleableRes
    public static final int ActionMode_closeItemLayout = 9580;

    @StyleableRes
    public static final int ActionMode_height = 9581;

    @StyleableRes
    public static final int ActionMode_subtitleTextStyle = 9582;

    @StyleableRes
    public static final int ActionMode_titleTextStyle = 9583;

    @StyleableRes
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 9584;

    @StyleableRes
    public static final int ActivityChooserView_initialActivityCount = 9585;

    @StyleableRes
    public static final int AlertDialog_android_layout = 9586;

    @StyleableRes
    public static final int AlertDialog_buttonIconDimen = 9587;

    @StyleableRes
    public static final int AlertDialog_buttonPanelSideLayout = 9588;

    @StyleableRes
    public static final int AlertDialog_listItemLayout = 9589;

    @StyleableRes
    public static final int AlertDialog_listLayout = 9590;

    @StyleableRes
    public static final int AlertDialog_multiChoiceItemLayout = 9591;

    @StyleableRes
    public static final int AlertDialog_showTitle = 9592;

    @StyleableRes
    public static final int AlertDialog_singleChoiceItemLayout = 9593;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 9594;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_dither = 9595;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 9596;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 9597;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 9598;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_visible = 9599;

    @StyleableRes
    public static final int AnimatedStateListDrawableItem_android_drawable = 9600;

    @StyleableRes
    public static final int AnimatedStateListDrawableItem_android_id = 9601;

    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_drawable = 9602;

    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_fromId = 9603;

    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_reversible = 9604;

    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_toId = 9605;

    @StyleableRes
    public static final int AnswerPercentView_bgArcColor = 9606;

    @StyleableRes
    public static final int AnswerPercentView_strokeCircleWidth = 9607;

    @StyleableRes
    public static final int AnswerPercentView_strokeWidth = 9608;

    @StyleableRes
    public static final int AnswerPercentView_usedArcColor = 9609;

    /**
     * These four are declared before the AppBarLayout_ block but hold 9618 to 9621, above that
     * block's 9610 to 9617. Declaration order is therefore not numeric order, and a value cannot
     * be worked out from the field above or below it.
     */
    @StyleableRes
    public static final int AppBarLayoutStates_state_collapsed = 9618;

    @StyleableRes
    public static final int AppBarLayoutStates_state_collapsible = 9619;

    @StyleableRes
    public static final int AppBarLayoutStates_state_liftable = 9620;

    @StyleableRes
    public static final int AppBarLayoutStates_state_lifted = 9621;

    /**
     * The group prefix here is AppBarLayout_Layout, which itself contains an underscore. Splitting
     * a name at its first underscore would give the wrong group, so the whole prefix must be
     * matched.
     */
    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollFlags = 9622;

    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 9623;

    /**
     * The AppBarLayout_ block restarts at 9610, below the AppBarLayoutStates_ and
     * AppBarLayout_Layout_ values declared just before it. Across the class the values still cover
     * 9547 to 9796 with each number used once. Adding or renumbering a field here can therefore
     * clash with a field declared far away, not just with its neighbours.
     */
    @StyleableRes
    public static final int AppBarLayout_android_background = 9610;

    @StyleableRes
    public static final int AppBarLayout_android_keyboardNavigationCluster = 9611;

    @StyleableRes
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 9612;

    @StyleableRes
    public static final int AppBarLayout_elevation = 9613;

    @StyleableRes
    public static final int AppBarLayout_expanded = 9614;

    @StyleableRes
    public static final int AppBarLayout_liftOnScroll = 9615;

    @StyleableRes
    public static final int AppBarLayout_liftOnScrollTargetViewId = 9616;

    @StyleableRes
    public static final int AppBarLayout_statusBarForeground = 9617;

    @StyleableRes
    public static final int AppCompatImageView_android_src = 9624;

    @StyleableRes
    public static final int AppCompatImageView_srcCompat = 9625;

    @StyleableRes
    public static final int AppCompatImageView_tint = 9626;

    @StyleableRes
    public static final int AppCompatImageView_tintMode = 9627;

    @StyleableRes
    public static final int AppCompatSeekBar_android_thumb = 9628;

    @StyleableRes
    public static final int AppCompatSeekBar_tickMark = 9629;

    @StyleableRes
    public static final int AppCompatSeekBar_tickMarkTint = 9630;

    @StyleableRes
    public static final int AppCompatSeekBar_tickMarkTintMode = 9631;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableBottom = 9632;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableEnd = 9633;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableLeft = 9634;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableRight = 9635;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableStart = 9636;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableTop = 9637;

    @StyleableRes
    public static final int AppCompatTextHelper_android_textAppearance = 9638;

    /**
     * AppCompatTextHelper_android_textAppearance holds 9638 and this one holds 9639. An attribute
     * listed under two prefixes gets a separate constant under each, so the prefix must match the
     * group being read.
     */
    @StyleableRes
    public static final int AppCompatTextView_android_textAppearance = 9639;

    @StyleableRes
    public static final int AppCompatTextView_autoSizeMaxTextSize = 9640;

    @StyleableRes
    public static final int AppCompatTextView_autoSizeMinTextSize = 9641;

    @StyleableRes
    public static final int AppCompatTextView_autoSizePresetSizes = 9642;

    @StyleableRes
    public static final int AppCompatTextView_autoSizeStepGranularity = 9643;

    @StyleableRes
    public static final int AppCompatTextView_autoSizeTextType = 9644;

    @StyleableRes
    public static final int AppCompatTextView_drawableBottomCompat = 9645;

    @StyleableRes
    public static final int AppCompatTextView_drawableEndCompat = 9646;

    @StyleableRes
    public static final int AppCompatTextView_drawableLeftCompat = 9647;

    @StyleableRes
    public static final int AppCompatTextView_drawableRightCompat = 9648;

    @StyleableRes
    public static final int AppCompatTextView_drawableStartCompat = 9649;

    @StyleableRes
    public static final int AppCompatTextView_drawableTint = 9650;

    @StyleableRes
    public static final int AppCompatTextView_drawableTintMode = 9651;

    @StyleableRes
    public static final int AppCompatTextView_drawableTopCompat = 9652;

    @StyleableRes
    public static final int AppCompatTextView_firstBaselineToTopHeight = 9653;

    @StyleableRes
    public static final int AppCompatTextView_fontFamily = 9654;

    @StyleableRes
    public static final int AppCompatTextView_fontVariationSettings = 9655;

    @StyleableRes
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 9656;

    @StyleableRes
    public static final int AppCompatTextView_lineHeight = 9657;

    @StyleableRes
    public static final int AppCompatTextView_textAllCaps = 9658;

    @StyleableRes
    public static final int AppCompatTextView_textLocale = 9659;

    @StyleableRes
    public static final int AppCompatTheme_actionBarDivider = 9660;

    @StyleableRes
    public static final int AppCompatTheme_actionBarItemBackground = 9661;

    @StyleableRes
    public static final int AppCompatTheme_actionBarPopupTheme = 9662;

    @StyleableRes
    public static final int AppCompatTheme_actionBarSize = 9663;

    @StyleableRes
    public static final int AppCompatTheme_actionBarSplitStyle = 9664;

    @StyleableRes
    public static final int AppCompatTheme_actionBarStyle = 9665;

    @StyleableRes
    public static final int AppCompatTheme_actionBarTabBarStyle = 9666;

    @StyleableRes
    public static final int AppCompatTheme_actionBarTabStyle = 9667;

    @StyleableRes
    public static final int AppCompatTheme_actionBarTabTextStyle = 9668;

    @StyleableRes
    public static final int AppCompatTheme_actionBarTheme = 9669;

    @StyleableRes
    public static final int AppCompatTheme_actionBarWidgetTheme = 9670;

    @StyleableRes
    public static final int AppCompatTheme_actionButtonStyle = 9671;

    @StyleableRes
    public static final int AppCompatTheme_actionDropDownStyle = 9672;

    @StyleableRes
    public static final int AppCompatTheme_actionMenuTextAppearance = 9673;

    @StyleableRes
    public static final int AppCompatTheme_actionMenuTextColor = 9674;

    @StyleableRes
    public static final int AppCompatTheme_actionModeBackground = 9675;

    @StyleableRes
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 9676;

    @StyleableRes
    public static final int AppCompatTheme_actionModeCloseContentDescription = 9677;

    @StyleableRes
    public static final int AppCompatTheme_actionModeCloseDrawable = 9678;

    @StyleableRes
    public static final int AppCompatTheme_actionModeCopyDrawable = 9679;

    @StyleableRes
    public static final int AppCompatTheme_actionModeCutDrawable = 9680;

    @StyleableRes
    public static final int AppCompatTheme_actionModeFindDrawable = 9681;

    @StyleableRes
    public static final int AppCompatTheme_actionModePasteDrawable = 9682;

    @StyleableRes
    public static final int AppCompatTheme_actionModePopupWindowStyle = 9683;

    @StyleableRes
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 9684;

    @StyleableRes
    public static final int AppCompatTheme_actionModeShareDrawable = 9685;

    @StyleableRes
    public static final int AppCompatTheme_actionModeSplitBackground = 9686;

    @StyleableRes
    public static final int AppCompatTheme_actionModeStyle = 9687;

    @StyleableRes
    public static final int AppCompatTheme_actionModeTheme = 9688;

    @StyleableRes
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 9689;

    @StyleableRes
    public static final int AppCompatTheme_actionOverflowButtonStyle = 9690;

    @StyleableRes
    public static final int AppCompatTheme_actionOverflowMenuStyle = 9691;

    @StyleableRes
    public static final int AppCompatTheme_activityChooserViewStyle = 9692;

    @StyleableRes
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 9693;

    @StyleableRes
    public static final int AppCompatTheme_alertDialogCenterButtons = 9694;

    @StyleableRes
    public static final int AppCompatTheme_alertDialogStyle = 9695;

    @StyleableRes
    public static final int AppCompatTheme_alertDialogTheme = 9696;

    @StyleableRes
    public static final int AppCompatTheme_android_windowAnimationStyle = 9697;

    @StyleableRes
    public static final int AppCompatTheme_android_windowIsFloating = 9698;

    @StyleableRes
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 9699;

    @StyleableRes
    public static final int AppCompatTheme_borderlessButtonStyle = 9700;

    @StyleableRes
    public static final int AppCompatTheme_buttonBarButtonStyle = 9701;

    @StyleableRes
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 9702;

    @StyleableRes
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 9703;

    @StyleableRes
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 9704;

    @StyleableRes
    public static final int AppCompatTheme_buttonBarStyle = 9705;

    @StyleableRes
    public static final int AppCompatTheme_buttonStyle = 9706;

    @StyleableRes
    public static final int AppCompatTheme_buttonStyleSmall = 9707;

    @StyleableRes
    public static final int AppCompatTheme_checkboxStyle = 9708;

    @StyleableRes
    public static final int AppCompatTheme_checkedTextViewStyle = 9709;

    @StyleableRes
    public static final int AppCompatTheme_colorAccent = 9710;

    @StyleableRes
    public static final int AppCompatTheme_colorBackgroundFloating = 9711;

    @StyleableRes
    public static final int AppCompatTheme_colorButtonNormal = 9712;

    @StyleableRes
    public static final int AppCompatTheme_colorControlActivated = 9713;

    @StyleableRes
    public static final int AppCompatTheme_colorControlHighlight = 9714;

    @StyleableRes
    public static final int AppCompatTheme_colorControlNormal = 9715;

    @StyleableRes
    public static final int AppCompatTheme_colorError = 9716;

    @StyleableRes
    public static final int AppCompatTheme_colorPrimary = 9717;

    @StyleableRes
    public static final int AppCompatTheme_colorPrimaryDark = 9718;

    @StyleableRes
    public static final int AppCompatTheme_colorSwitchThumbNormal = 9719;

    @StyleableRes
    public static final int AppCompatTheme_controlBackground = 9720;

    @StyleableRes
    public static final int AppCompatTheme_dialogCornerRadius = 9721;

    @StyleableRes
    public static final int AppCompatTheme_dialogPreferredPadding = 9722;

    @StyleableRes
    public static final int AppCompatTheme_dialogTheme = 9723;

    @StyleableRes
    public static final int AppCompatTheme_dividerHorizontal = 9724;

    @StyleableRes
    public static final int AppCompatTheme_dividerVertical = 9725;

    @StyleableRes
    public static final int AppCompatTheme_dropDownListViewStyle = 9726;

    @StyleableRes
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 9727;

    @StyleableRes
    public static final int AppCompatTheme_editTextBackground = 9728;

    @StyleableRes
    public static final int AppCompatTheme_editTextColor = 9729;

    @StyleableRes
    public static final int AppCompatTheme_editTextStyle = 9730;

    /**
     * This has the same attribute suffix as ActionBar_homeAsUpIndicator, which is 9562, but a
     * different number. The two cannot stand in for each other.
     */
    @StyleableRes
    public static final int AppCompatTheme_homeAsUpIndicator = 9731;

    @StyleableRes
    public static final int AppCompatTheme_imageButtonStyle = 9732;

    @StyleableRes
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 9733;

    @StyleableRes
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 9734;

    @StyleableRes
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 9735;

    @StyleableRes
    public static final int AppCompatTheme_listDividerAlertDialog = 9736;

    @StyleableRes
    public static final int AppCompatTheme_listMenuViewStyle = 9737;

    @StyleableRes
    public static final int AppCompatTheme_listPopupWindowStyle = 9738;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemHeight = 9739;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 9740;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 9741;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 9742;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 9743;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 9744;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingStart = 9745;

    @StyleableRes
    public static final int AppCompatTheme_panelBackground = 9746;

    @StyleableRes
    public static final int AppCompatTheme_panelMenuListTheme = 9747;

    @StyleableRes
    public static final int AppCompatTheme_panelMenuListWidth = 9748;

    @StyleableRes
    public static final int AppCompatTheme_popupMenuStyle = 9749;

    @StyleableRes
    public static final int AppCompatTheme_popupWindowStyle = 9750;

    @StyleableRes
    public static final int AppCompatTheme_radioButtonStyle = 9751;

    @StyleableRes
    public static final int AppCompatTheme_ratingBarStyle = 9752;

    @StyleableRes
    public static final int AppCompatTheme_ratingBarStyleIndicator = 9753;

    @StyleableRes
    public static final int AppCompatTheme_ratingBarStyleSmall = 9754;

    @StyleableRes
    public static final int AppCompatTheme_searchViewStyle = 9755;

    @StyleableRes
    public static final int AppCompatTheme_seekBarStyle = 9756;

    @StyleableRes
    public static final int AppCompatTheme_selectableItemBackground = 9757;

    @StyleableRes
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 9758;

    @StyleableRes
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 9759;

    @StyleableRes
    public static final int AppCompatTheme_spinnerStyle = 9760;

    @StyleableRes
    public static final int AppCompatTheme_switchStyle = 9761;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 9762;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceListItem = 9763;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 9764;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceListItemSmall = 9765;

    @StyleableRes
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 9766;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 9767;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 9768;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 9769;

    @StyleableRes
    public static final int AppCompatTheme_textColorAlertDialogListItem = 9770;

    @StyleableRes
    public static final int AppCompatTheme_textColorSearchUrl = 9771;

    @StyleableRes
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 9772;

    @StyleableRes
    public static final int AppCompatTheme_toolbarStyle = 9773;

    @StyleableRes
    public static final int AppCompatTheme_tooltipForegroundColor = 9774;

    @StyleableRes
    public static final int AppCompatTheme_tooltipFrameBackground = 9775;

    @StyleableRes
    public static final int AppCompatTheme_viewInflaterClass = 9776;

    @StyleableRes
    public static final int AppCompatTheme_windowActionBar = 9777;

    @StyleableRes
    public static final int AppCompatTheme_windowActionBarOverlay = 9778;

    @StyleableRes
    public static final int AppCompatTheme_windowActionModeOverlay = 9779;

    @StyleableRes
    public static final int AppCompatTheme_windowFixedHeightMajor = 9780;

    @StyleableRes
    public static final int AppCompatTheme_windowFixedHeightMinor = 9781;

    @StyleableRes
    public static final int AppCompatTheme_windowFixedWidthMajor = 9782;

    @StyleableRes
    public static final int AppCompatTheme_windowFixedWidthMinor = 9783;

    @StyleableRes
    public static final int AppCompatTheme_windowMinWidthMajor = 9784;

    @StyleableRes
    public static final int AppCompatTheme_windowMinWidthMinor = 9785;

    @StyleableRes
    public static final int AppCompatTheme_windowNoTitle = 9786;

    /**
     * AutoNewLineLayout_ has only the two spacing fields, 9787 and 9788. Badge_ picks up at 9789
     * right after them.
     */
    @StyleableRes
    public static final int AutoNewLineLayout_horizontalSpace = 9787;

    @StyleableRes
    public static final int AutoNewLineLayout_verticalSpace = 9788;

    @StyleableRes
    public static final int Badge_backgroundColor = 9789;

    @StyleableRes
    public static final int Badge_badgeGravity = 9790;

    @StyleableRes
    public static final int Badge_badgeTextColor = 9791;

    @StyleableRes
    public static final int Badge_horizontalOffset = 9792;

    @StyleableRes
    public static final int Badge_maxCharacterCount = 9793;

    @StyleableRes
    public static final int Badge_number = 9794;

    @StyleableRes
    public static final int Badge_verticalOffset = 9795;

    @StyleableRes
    public static final int BallPulseFooter_srlAnimatingColor = 9796;
  }
}
