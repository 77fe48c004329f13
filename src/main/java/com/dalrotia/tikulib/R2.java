/*
 * Defines Android resource identifiers as plain int constants, sorted into nested classes by
 * resource kind: styleable, style, string, id, drawable, dimen, anim, array and attr. There are no
 * methods and no mutable state, so code here is only ever read. Every field is static final with a
 * literal initializer, which makes it a compile-time constant in Java: it can appear in annotation
 * arguments and switch labels, and its value is copied into each class that reads it when that
 * class is compiled, so a changed value only reaches callers once they are recompiled. The ranges
 * of the classes do not overlap: anim 1–99, array 100–117, attr 1318–1533, dimen 2218–2448,
 * drawable 3492–3560, id 4940–6043 and 11678–11874, string 7429–7775, style 8730–9113, styleable
 * 9547–11677.
 */
package com.dalrotia.tikulib;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Holds no fields or methods of its own, only the nested classes, so each value is reached by a
 * two-part path: R2.string.cancel gives 7483 and R2.anim.abc_fade_in gives 1.
 */
public final class R2 {
  public static final class styleable {
    /**
     * The ActionBar group takes the 29 consecutive values 9547 through 9575, one per attribute,
     * rising in the same order as the names.
     */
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
     * ActionBarLayout and ActionMenuItemView hold one attribute each, 9576 and 9577, continuing
     * straight on from ActionBar_titleTextStyle at 9575.
     */
    @StyleableRes
    public static final int ActionBarLayout_android_layout_gravity = 9576;

    @StyleableRes
    public static final int ActionMenuItemView_android_minWidth = 9577;

    /**
     * ActionMode_height is 9581 and ActionBar_height is 9560; the matching attribute name does not
     * make the constants interchangeable.
     */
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

    /**
     * AlertDialog takes eight values, 9586 to 9593; android_layout (9586) is a separate constant
     * from SearchView_layout (11129) and TabItem_android_layout (11385).
     */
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

    /**
     * AnimatedStateListDrawableCompat uses 9594 to 9599; its Item group follows at 9600–9601 and
     * its Transition group at 9602–9605, so the three related groups form one unbroken run from
     * 9594 to 9605.
     */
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

    /**
     * AnswerPercentView takes four values, 9606 to 9609; its strokeWidth (9608) is not the same
     * int as CirclePageIndicator_strokeWidth (9973) or ShapeableImageView_strokeWidth (11204).
     */
    @StyleableRes
    public static final int AnswerPercentView_bgArcColor = 9606;

    @StyleableRes
    public static final int AnswerPercentView_strokeCircleWidth = 9607;

    @StyleableRes
    public static final int AnswerPercentView_strokeWidth = 9608;

    @StyleableRes
    public static final int AnswerPercentView_usedArcColor = 9609;

    /**
     * Values stop rising in file order here: the four AppBarLayoutStates entries take 9618 to 9621
     * and the two AppBarLayout_Layout entries 9622 and 9623, yet the AppBarLayout entries listed
     * after them start lower, at 9610. Read each value as written; a neighbour's position in the
     * file does not fix it.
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
     * AppBarLayout_Layout_layout_scrollFlags is 9622 and layout_scrollInterpolator 9623, the top
     * of this out-of-order stretch.
     */
    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollFlags = 9622;

    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 9623;

    /**
     * Numbering drops back to 9610 here, and the eight AppBarLayout attributes fill 9610 to 9617,
     * the values sitting just under the 9618–9623 listed above.
     */
    @StyleableRes
    public static final int AppBarLayout_android_background = 9610;

    @StyleableRes
    public static final int AppBarLayout_android_keyboardNavigationCluster = 9611;

    @StyleableRes
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 9612;

    /**
     * AppBarLayout_elevation is 9613, distinct from ActionBar_elevation (9559),
     * BottomAppBar_elevation (9845) and SnackbarLayout_elevation (11300).
     */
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

    /**
     * Ascending order resumes: AppCompatImageView starts at 9624, one above
     * AppBarLayout_Layout_layout_scrollInterpolator (9623), not one above statusBarForeground
     * (9617).
     */
    @StyleableRes
    public static final int AppCompatImageView_android_src = 9624;

    @StyleableRes
    public static final int AppCompatImageView_srcCompat = 9625;

    @StyleableRes
    public static final int AppCompatImageView_tint = 9626;

    @StyleableRes
    public static final int AppCompatImageView_tintMode = 9627;

    /**
     * AppCompatSeekBar takes 9628 to 9631; its android_thumb (9628) differs from
     * SwitchCompat_android_thumb (11354).
     */
    @StyleableRes
    public static final int AppCompatSeekBar_android_thumb = 9628;

    @StyleableRes
    public static final int AppCompatSeekBar_tickMark = 9629;

    @StyleableRes
    public static final int AppCompatSeekBar_tickMarkTint = 9630;

    @StyleableRes
    public static final int AppCompatSeekBar_tickMarkTintMode = 9631;

    /**
     * AppCompatTextHelper fills 9632 to 9638; its android_textAppearance (9638) sits next to but
     * apart from AppCompatTextView_android_textAppearance (9639).
     */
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
     * AppCompatTextView takes the 21 values 9639 to 9659.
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

    /**
     * AppCompatTheme takes the 127 values 9660 (actionBarDivider) through 9786 (windowNoTitle).
     */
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

    /**
     * The two android_ entries fall at 9697 and 9698 inside the AppCompatTheme run, so
     * platform-prefixed and plain attributes share one numbering sequence.
     */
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
     * AutoNewLineLayout holds two values, 9787 and 9788, and Badge follows with seven, 9789 to
     * 9795.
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

    /**
     * BallPulseFooter takes 9796 to 9798.
     */
    @StyleableRes
    public static final int BallPulseFooter_srlAnimatingColor = 9796;
  

        /**
         * The deeper indentation from here is layout only; these fields are still direct members
         * of styleable, which closes after ucrop_UCropView_ucrop_show_oval_crop_frame.
         */
        @StyleableRes
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 9797;
        @StyleableRes
        public static final int BallPulseFooter_srlNormalColor = 9798;
        /**
         * Banner takes 15 values, 9799 to 9813, and BannerLayoutStyle continues with 14 more, 9814
         * to 9827; both groups have indicator margins (9806 and 9816) that are distinct constants.
         */
        @StyleableRes
        public static final int Banner_banner_default_image = 9799;
        @StyleableRes
        public static final int Banner_banner_layout = 9800;
        @StyleableRes
        public static final int Banner_delay_time = 9801;
        @StyleableRes
        public static final int Banner_image_scale_type = 9802;
        @StyleableRes
        public static final int Banner_indicator_drawable_selected = 9803;
        @StyleableRes
        public static final int Banner_indicator_drawable_unselected = 9804;
        @StyleableRes
        public static final int Banner_indicator_height = 9805;
        @StyleableRes
        public static final int Banner_indicator_margin = 9806;
        @StyleableRes
        public static final int Banner_indicator_width = 9807;
        @StyleableRes
        public static final int Banner_is_auto_play = 9808;
        @StyleableRes
        public static final int Banner_scroll_time = 9809;
        @StyleableRes
        public static final int Banner_title_background = 9810;
        @StyleableRes
        public static final int Banner_title_height = 9811;
        @StyleableRes
        public static final int Banner_title_textcolor = 9812;
        @StyleableRes
        public static final int Banner_title_textsize = 9813;
        @StyleableRes
        public static final int BannerLayoutStyle_autoPlayDuration = 9814;
        @StyleableRes
        public static final int BannerLayoutStyle_defaultImageId = 9815;
        @StyleableRes
        public static final int BannerLayoutStyle_indicatorMargin = 9816;
        @StyleableRes
        public static final int BannerLayoutStyle_indicatorPosition = 9817;
        @StyleableRes
        public static final int BannerLayoutStyle_indicatorShape = 9818;
        @StyleableRes
        public static final int BannerLayoutStyle_indicatorSpace = 9819;
        @StyleableRes
        public static final int BannerLayoutStyle_isAutoPlay = 9820;
        @StyleableRes
        public static final int BannerLayoutStyle_scrollDuration = 9821;
        @StyleableRes
        public static final int BannerLayoutStyle_selectedIndicatorColor = 9822;
        @StyleableRes
        public static final int BannerLayoutStyle_selectedIndicatorHeight = 9823;
        @StyleableRes
        public static final int BannerLayoutStyle_selectedIndicatorWidth = 9824;
        @StyleableRes
        public static final int BannerLayoutStyle_unSelectedIndicatorColor = 9825;
        @StyleableRes
        public static final int BannerLayoutStyle_unSelectedIndicatorHeight = 9826;
        @StyleableRes
        public static final int BannerLayoutStyle_unSelectedIndicatorWidth = 9827;
        /**
         * BaseProgressIndicator takes nine values, 9828 to 9836; its trackColor (9834) differs
         * from Slider_trackColor (11223).
         */
        @StyleableRes
        public static final int BaseProgressIndicator_android_indeterminate = 9828;
        @StyleableRes
        public static final int BaseProgressIndicator_hideAnimationBehavior = 9829;
        @StyleableRes
        public static final int BaseProgressIndicator_indicatorColor = 9830;
        @StyleableRes
        public static final int BaseProgressIndicator_minHideDelay = 9831;
        @StyleableRes
        public static final int BaseProgressIndicator_showAnimationBehavior = 9832;
        @StyleableRes
        public static final int BaseProgressIndicator_showDelay = 9833;
        @StyleableRes
        public static final int BaseProgressIndicator_trackColor = 9834;
        @StyleableRes
        public static final int BaseProgressIndicator_trackCornerRadius = 9835;
        @StyleableRes
        public static final int BaseProgressIndicator_trackThickness = 9836;
        /**
         * BezierRadarHeader holds 9837 to 9839, and BiasTextView follows with 9840 to 9843.
         */
        @StyleableRes
        public static final int BezierRadarHeader_srlAccentColor = 9837;
        @StyleableRes
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 9838;
        @StyleableRes
        public static final int BezierRadarHeader_srlPrimaryColor = 9839;
        @StyleableRes
        public static final int BiasTextView_biasBackgroundColor = 9840;
        @StyleableRes
        public static final int BiasTextView_biasLength = 9841;
        @StyleableRes
        public static final int BiasTextView_biasTextColor = 9842;
        @StyleableRes
        public static final int BiasTextView_biasTextSize = 9843;
        /**
         * BottomAppBar takes eleven values, 9844 to 9854.
         */
        @StyleableRes
        public static final int BottomAppBar_backgroundTint = 9844;
        @StyleableRes
        public static final int BottomAppBar_elevation = 9845;
        @StyleableRes
        public static final int BottomAppBar_fabAlignmentMode = 9846;
        @StyleableRes
        public static final int BottomAppBar_fabAnimationMode = 9847;
        @StyleableRes
        public static final int BottomAppBar_fabCradleMargin = 9848;
        @StyleableRes
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 9849;
        @StyleableRes
        public static final int BottomAppBar_fabCradleVerticalOffset = 9850;
        @StyleableRes
        public static final int BottomAppBar_hideOnScroll = 9851;
        @StyleableRes
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 9852;
        @StyleableRes
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 9853;
        @StyleableRes
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 9854;
        /**
         * BottomNavigationView takes twelve values, 9855 to 9866; its backgroundTint (9855) is not
         * BottomAppBar_backgroundTint (9844).
         */
        @StyleableRes
        public static final int BottomNavigationView_backgroundTint = 9855;
        @StyleableRes
        public static final int BottomNavigationView_elevation = 9856;
        @StyleableRes
        public static final int BottomNavigationView_itemBackground = 9857;
        @StyleableRes
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 9858;
        @StyleableRes
        public static final int BottomNavigationView_itemIconSize = 9859;
        @StyleableRes
        public static final int BottomNavigationView_itemIconTint = 9860;
        @StyleableRes
        public static final int BottomNavigationView_itemRippleColor = 9861;
        @StyleableRes
        public static final int BottomNavigationView_itemTextAppearanceActive = 9862;
        @StyleableRes
        public static final int BottomNavigationView_itemTextAppearanceInactive = 9863;
        @StyleableRes
        public static final int BottomNavigationView_itemTextColor = 9864;
        @StyleableRes
        public static final int BottomNavigationView_labelVisibilityMode = 9865;
        @StyleableRes
        public static final int BottomNavigationView_menu = 9866;
        /**
         * BottomSheetBehavior_Layout takes the 13 values 9867 to 9879.
         */
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_android_elevation = 9867;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_backgroundTint = 9868;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 9869;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 9870;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 9871;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 9872;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 9873;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 9874;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 9875;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 9876;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 9877;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 9878;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 9879;
        /**
         * BubbleStyle takes 15 values, 9880 to 9894, all with the bb_ prefix inside the attribute
         * part.
         */
        @StyleableRes
        public static final int BubbleStyle_bb_arrowDirection = 9880;
        @StyleableRes
        public static final int BubbleStyle_bb_arrowHeight = 9881;
        @StyleableRes
        public static final int BubbleStyle_bb_arrowPosDelta = 9882;
        @StyleableRes
        public static final int BubbleStyle_bb_arrowPosPolicy = 9883;
        @StyleableRes
        public static final int BubbleStyle_bb_arrowTo = 9884;
        @StyleableRes
        public static final int BubbleStyle_bb_arrowWidth = 9885;
        @StyleableRes
        public static final int BubbleStyle_bb_borderColor = 9886;
        @StyleableRes
        public static final int BubbleStyle_bb_borderWidth = 9887;
        @StyleableRes
        public static final int BubbleStyle_bb_cornerBottomLeftRadius = 9888;
        @StyleableRes
        public static final int BubbleStyle_bb_cornerBottomRightRadius = 9889;
        @StyleableRes
        public static final int BubbleStyle_bb_cornerRadius = 9890;
        @StyleableRes
        public static final int BubbleStyle_bb_cornerTopLeftRadius = 9891;
        @StyleableRes
        public static final int BubbleStyle_bb_cornerTopRightRadius = 9892;
        @StyleableRes
        public static final int BubbleStyle_bb_fillColor = 9893;
        @StyleableRes
        public static final int BubbleStyle_bb_fillPadding = 9894;
        /**
         * ButtonBarLayout holds one value, 9895, and Capability follows with 9896 and 9897.
         */
        @StyleableRes
        public static final int ButtonBarLayout_allowStacking = 9895;
        @StyleableRes
        public static final int Capability_queryPatterns = 9896;
        @StyleableRes
        public static final int Capability_shortcutMatchRequired = 9897;
        /**
         * CardView takes 13 values, 9898 to 9910; CardView_contentPadding (9906) differs from
         * ShapeableImageView_contentPadding (11194).
         */
        @StyleableRes
        public static final int CardView_android_minHeight = 9898;
        @StyleableRes
        public static final int CardView_android_minWidth = 9899;
        @StyleableRes
        public static final int CardView_cardBackgroundColor = 9900;
        @StyleableRes
        public static final int CardView_cardCornerRadius = 9901;
        @StyleableRes
        public static final int CardView_cardElevation = 9902;
        @StyleableRes
        public static final int CardView_cardMaxElevation = 9903;
        @StyleableRes
        public static final int CardView_cardPreventCornerOverlap = 9904;
        @StyleableRes
        public static final int CardView_cardUseCompatPadding = 9905;
        @StyleableRes
        public static final int CardView_contentPadding = 9906;
        @StyleableRes
        public static final int CardView_contentPaddingBottom = 9907;
        @StyleableRes
        public static final int CardView_contentPaddingLeft = 9908;
        @StyleableRes
        public static final int CardView_contentPaddingRight = 9909;
        @StyleableRes
        public static final int CardView_contentPaddingTop = 9910;
        /**
         * Chip takes 42 values, 9911 to 9952, and ChipGroup follows with seven, 9953 to 9959.
         */
        @StyleableRes
        public static final int Chip_android_checkable = 9911;
        @StyleableRes
        public static final int Chip_android_ellipsize = 9912;
        @StyleableRes
        public static final int Chip_android_maxWidth = 9913;
        @StyleableRes
        public static final int Chip_android_text = 9914;
        @StyleableRes
        public static final int Chip_android_textAppearance = 9915;
        @StyleableRes
        public static final int Chip_android_textColor = 9916;
        @StyleableRes
        public static final int Chip_android_textSize = 9917;
        @StyleableRes
        public static final int Chip_checkedIcon = 9918;
        @StyleableRes
        public static final int Chip_checkedIconEnabled = 9919;
        @StyleableRes
        public static final int Chip_checkedIconTint = 9920;
        @StyleableRes
        public static final int Chip_checkedIconVisible = 9921;
        @StyleableRes
        public static final int Chip_chipBackgroundColor = 9922;
        @StyleableRes
        public static final int Chip_chipCornerRadius = 9923;
        @StyleableRes
        public static final int Chip_chipEndPadding = 9924;
        @StyleableRes
        public static final int Chip_chipIcon = 9925;
        @StyleableRes
        public static final int Chip_chipIconEnabled = 9926;
        @StyleableRes
        public static final int Chip_chipIconSize = 9927;
        @StyleableRes
        public static final int Chip_chipIconTint = 9928;
        @StyleableRes
        public static final int Chip_chipIconVisible = 9929;
        @StyleableRes
        public static final int Chip_chipMinHeight = 9930;
        @StyleableRes
        public static final int Chip_chipMinTouchTargetSize = 9931;
        @StyleableRes
        public static final int Chip_chipStartPadding = 9932;
        @StyleableRes
        public static final int Chip_chipStrokeColor = 9933;
        @StyleableRes
        public static final int Chip_chipStrokeWidth = 9934;
        @StyleableRes
        public static final int Chip_chipSurfaceColor = 9935;
        @StyleableRes
        public static final int Chip_closeIcon = 9936;
        @StyleableRes
        public static final int Chip_closeIconEnabled = 9937;
        @StyleableRes
        public static final int Chip_closeIconEndPadding = 9938;
        @StyleableRes
        public static final int Chip_closeIconSize = 9939;
        @StyleableRes
        public static final int Chip_closeIconStartPadding = 9940;
        @StyleableRes
        public static final int Chip_closeIconTint = 9941;
        @StyleableRes
        public static final int Chip_closeIconVisible = 9942;
        @StyleableRes
        public static final int Chip_ensureMinTouchTargetSize = 9943;
        @StyleableRes
        public static final int Chip_hideMotionSpec = 9944;
        @StyleableRes
        public static final int Chip_iconEndPadding = 9945;
        @StyleableRes
        public static final int Chip_iconStartPadding = 9946;
        @StyleableRes
        public static final int Chip_rippleColor = 9947;
        @StyleableRes
        public static final int Chip_shapeAppearance = 9948;
        @StyleableRes
        public static final int Chip_shapeAppearanceOverlay = 9949;
        @StyleableRes
        public static final int Chip_showMotionSpec = 9950;
        @StyleableRes
        public static final int Chip_textEndPadding = 9951;
        @StyleableRes
        public static final int Chip_textStartPadding = 9952;
        @StyleableRes
        public static final int ChipGroup_checkedChip = 9953;
        @StyleableRes
        public static final int ChipGroup_chipSpacing = 9954;
        @StyleableRes
        public static final int ChipGroup_chipSpacingHorizontal = 9955;
        @StyleableRes
        public static final int ChipGroup_chipSpacingVertical = 9956;
        @StyleableRes
        public static final int ChipGroup_selectionRequired = 9957;
        @StyleableRes
        public static final int ChipGroup_singleLine = 9958;
        @StyleableRes
        public static final int ChipGroup_singleSelection = 9959;
        /**
         * CircleImageView takes five values, 9960 to 9964.
         */
        @StyleableRes
        public static final int CircleImageView_civ_border_color = 9960;
        @StyleableRes
        public static final int CircleImageView_civ_border_overlay = 9961;
        @StyleableRes
        public static final int CircleImageView_civ_border_width = 9962;
        @StyleableRes
        public static final int CircleImageView_civ_circle_background_color = 9963;
        @StyleableRes
        public static final int CircleImageView_civ_fill_color = 9964;
        /**
         * CirclePageIndicator takes nine values, 9965 to 9973; TCommonCirclePageIndicator has its
         * own run later (11372 to 11383), so attributes with matching names such as centered (9967
         * and 11374) are not shared.
         */
        @StyleableRes
        public static final int CirclePageIndicator_android_background = 9965;
        @StyleableRes
        public static final int CirclePageIndicator_android_orientation = 9966;
        @StyleableRes
        public static final int CirclePageIndicator_centered = 9967;
        @StyleableRes
        public static final int CirclePageIndicator_fillColor = 9968;
        @StyleableRes
        public static final int CirclePageIndicator_pageColor = 9969;
        @StyleableRes
        public static final int CirclePageIndicator_radius = 9970;
        @StyleableRes
        public static final int CirclePageIndicator_snap = 9971;
        @StyleableRes
        public static final int CirclePageIndicator_strokeColor = 9972;
        @StyleableRes
        public static final int CirclePageIndicator_strokeWidth = 9973;
        /**
         * CircularProgressIndicator takes 9974 to 9976, separate from the BaseProgressIndicator
         * run at 9828–9836.
         */
        @StyleableRes
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 9974;
        @StyleableRes
        public static final int CircularProgressIndicator_indicatorInset = 9975;
        @StyleableRes
        public static final int CircularProgressIndicator_indicatorSize = 9976;
        /**
         * ClassicsFooter takes 18 values, 9977 to 9994.
         */
        @StyleableRes
        public static final int ClassicsFooter_srlAccentColor = 9977;
        @StyleableRes
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 9978;
        @StyleableRes
        public static final int ClassicsFooter_srlDrawableArrow = 9979;
        @StyleableRes
        public static final int ClassicsFooter_srlDrawableArrowSize = 9980;
        @StyleableRes
        public static final int ClassicsFooter_srlDrawableMarginRight = 9981;
        @StyleableRes
        public static final int ClassicsFooter_srlDrawableProgress = 9982;
        @StyleableRes
        public static final int ClassicsFooter_srlDrawableProgressSize = 9983;
        @StyleableRes
        public static final int ClassicsFooter_srlDrawableSize = 9984;
        @StyleableRes
        public static final int ClassicsFooter_srlFinishDuration = 9985;
        @StyleableRes
        public static final int ClassicsFooter_srlPrimaryColor = 9986;
        @StyleableRes
        public static final int ClassicsFooter_srlTextFailed = 9987;
        @StyleableRes
        public static final int ClassicsFooter_srlTextFinish = 9988;
        @StyleableRes
        public static final int ClassicsFooter_srlTextLoading = 9989;
        @StyleableRes
        public static final int ClassicsFooter_srlTextNothing = 9990;
        @StyleableRes
        public static final int ClassicsFooter_srlTextPulling = 9991;
        @StyleableRes
        public static final int ClassicsFooter_srlTextRefreshing = 9992;
        @StyleableRes
        public static final int ClassicsFooter_srlTextRelease = 9993;
        @StyleableRes
        public static final int ClassicsFooter_srlTextSizeTitle = 9994;
        /**
         * ClassicsHeader takes 22 values, 9995 to 10016, four more than ClassicsFooter; shared
         * attribute names still get separate ints, for example srlAccentColor is 9977 in the
         * footer and 9995 here.
         */
        @StyleableRes
        public static final int ClassicsHeader_srlAccentColor = 9995;
        @StyleableRes
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 9996;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableArrow = 9997;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableArrowSize = 9998;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableMarginRight = 9999;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableProgress = 10000;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableProgressSize = 10001;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableSize = 10002;
        @StyleableRes
        public static final int ClassicsHeader_srlEnableLastTime = 10003;
        @StyleableRes
        public static final int ClassicsHeader_srlFinishDuration = 10004;
        @StyleableRes
        public static final int ClassicsHeader_srlPrimaryColor = 10005;
        @StyleableRes
        public static final int ClassicsHeader_srlTextFailed = 10006;
        @StyleableRes
        public static final int ClassicsHeader_srlTextFinish = 10007;
        @StyleableRes
        public static final int ClassicsHeader_srlTextLoading = 10008;
        @StyleableRes
        public static final int ClassicsHeader_srlTextPulling = 10009;
        @StyleableRes
        public static final int ClassicsHeader_srlTextRefreshing = 10010;
        @StyleableRes
        public static final int ClassicsHeader_srlTextRelease = 10011;
        @StyleableRes
        public static final int ClassicsHeader_srlTextSecondary = 10012;
        @StyleableRes
        public static final int ClassicsHeader_srlTextSizeTime = 10013;
        @StyleableRes
        public static final int ClassicsHeader_srlTextSizeTitle = 10014;
        @StyleableRes
        public static final int ClassicsHeader_srlTextTimeMarginTop = 10015;
        @StyleableRes
        public static final int ClassicsHeader_srlTextUpdate = 10016;
        /**
         * ClockFaceView holds 10017 and 10018; ClockHandView follows at 10019 to 10021.
         */
        @StyleableRes
        public static final int ClockFaceView_clockFaceBackgroundColor = 10017;
        @StyleableRes
        public static final int ClockFaceView_clockNumberTextColor = 10018;
        @StyleableRes
        public static final int ClockHandView_clockHandColor = 10019;
        @StyleableRes
        public static final int ClockHandView_materialCircleRadius = 10020;
        @StyleableRes
        public static final int ClockHandView_selectorSize = 10021;
        /**
         * CollapsingToolbarLayout takes 17 values, 10022 to 10038.
         */
        @StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 10022;
        @StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 10023;
        @StyleableRes
        public static final int CollapsingToolbarLayout_contentScrim = 10024;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 10025;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 10026;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 10027;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 10028;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 10029;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 10030;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 10031;
        @StyleableRes
        public static final int CollapsingToolbarLayout_maxLines = 10032;
        @StyleableRes
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 10033;
        @StyleableRes
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 10034;
        @StyleableRes
        public static final int CollapsingToolbarLayout_statusBarScrim = 10035;
        @StyleableRes
        public static final int CollapsingToolbarLayout_title = 10036;
        @StyleableRes
        public static final int CollapsingToolbarLayout_titleEnabled = 10037;
        @StyleableRes
        public static final int CollapsingToolbarLayout_toolbarId = 10038;
        /**
         * Here the _Layout entries come after the main group in both file order and value, 10039
         * and 10040, unlike AppBarLayout_Layout near the top.
         */
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 10039;
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 10040;
        /**
         * ColorStateListItem takes 10041 to 10043; alpha (10041) and android_alpha (10042) are
         * separate constants.
         */
        @StyleableRes
        public static final int ColorStateListItem_alpha = 10041;
        @StyleableRes
        public static final int ColorStateListItem_android_alpha = 10042;
        @StyleableRes
        public static final int ColorStateListItem_android_color = 10043;
        /**
         * CommonTabLayout runs from 10044 through 10053.
         */
        @StyleableRes
        public static final int CommonTabLayout_tl_divider_color = 10044;
        @StyleableRes
        public static final int CommonTabLayout_tl_divider_padding = 10045;
        @StyleableRes
        public static final int CommonTabLayout_tl_divider_width = 10046;
        @StyleableRes
        public static final int CommonTabLayout_tl_iconGravity = 10047;
        @StyleableRes
        public static final int CommonTabLayout_tl_iconHeight = 10048;
        @StyleableRes
        public static final int CommonTabLayout_tl_iconMargin = 10049;
        @StyleableRes
        public static final int CommonTabLayout_tl_iconVisible = 10050;
        @StyleableRes
        public static final int CommonTabLayout_tl_iconWidth = 10051;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_anim_duration = 10052;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_anim_enable = 10053;
    

        /**
         * ProgressWheel takes 11065 to 11067, and PropertySet continues at 11068.
         */
        @StyleableRes
        public static final int ProgressWheel_matProg_rimColor = 11065;
        @StyleableRes
        public static final int ProgressWheel_matProg_rimWidth = 11066;
        @StyleableRes
        public static final int ProgressWheel_matProg_spinSpeed = 11067;
        /**
         * PropertySet takes five values, 11068 to 11072.
         */
        @StyleableRes
        public static final int PropertySet_android_alpha = 11068;
        @StyleableRes
        public static final int PropertySet_android_visibility = 11069;
        @StyleableRes
        public static final int PropertySet_layout_constraintTag = 11070;
        @StyleableRes
        public static final int PropertySet_motionProgress = 11071;
        @StyleableRes
        public static final int PropertySet_visibilityMode = 11072;
        /**
         * QuestionType takes 11073 to 11075; QuestionType_title (11074) differs from Toolbar_title
         * (11547) and CollapsingToolbarLayout_title (10036).
         */
        @StyleableRes
        public static final int QuestionType_doneCount = 11073;
        @StyleableRes
        public static final int QuestionType_title = 11074;
        @StyleableRes
        public static final int QuestionType_totalCount = 11075;
        /**
         * RadialViewGroup_materialCircleRadius is 11076, a different int from
         * ClockHandView_materialCircleRadius (10020).
         */
        @StyleableRes
        public static final int RadialViewGroup_materialCircleRadius = 11076;
        /**
         * RangeSlider holds 11077 and 11078.
         */
        @StyleableRes
        public static final int RangeSlider_minSeparation = 11077;
        @StyleableRes
        public static final int RangeSlider_values = 11078;
        /**
         * RecycleListView (11079–11080) and RecyclerView (11081–11092) differ by one letter in the
         * name but have separate values.
         */
        @StyleableRes
        public static final int RecycleListView_paddingBottomNoButtons = 11079;
        @StyleableRes
        public static final int RecycleListView_paddingTopNoTitle = 11080;
        /**
         * RecyclerView takes twelve values, 11081 to 11092.
         */
        @StyleableRes
        public static final int RecyclerView_android_clipToPadding = 11081;
        @StyleableRes
        public static final int RecyclerView_android_descendantFocusability = 11082;
        @StyleableRes
        public static final int RecyclerView_android_orientation = 11083;
        @StyleableRes
        public static final int RecyclerView_fastScrollEnabled = 11084;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 11085;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 11086;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 11087;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 11088;
        @StyleableRes
        public static final int RecyclerView_layoutManager = 11089;
        @StyleableRes
        public static final int RecyclerView_reverseLayout = 11090;
        @StyleableRes
        public static final int RecyclerView_spanCount = 11091;
        @StyleableRes
        public static final int RecyclerView_stackFromEnd = 11092;
        /**
         * ReportProgress takes eight values, 11093 to 11100.
         */
        @StyleableRes
        public static final int ReportProgress_borderRadius = 11093;
        @StyleableRes
        public static final int ReportProgress_innerNormalColor = 11094;
        @StyleableRes
        public static final int ReportProgress_maxProgress = 11095;
        @StyleableRes
        public static final int ReportProgress_outerNormalColor = 11096;
        @StyleableRes
        public static final int ReportProgress_outerStartColor = 11097;
        @StyleableRes
        public static final int ReportProgress_progressTextColor = 11098;
        @StyleableRes
        public static final int ReportProgress_progressTextPadding = 11099;
        @StyleableRes
        public static final int ReportProgress_progressTextSize = 11100;
        /**
         * RoundedImageView takes 13 values, 11101 to 11113.
         */
        @StyleableRes
        public static final int RoundedImageView_android_scaleType = 11101;
        @StyleableRes
        public static final int RoundedImageView_riv_border_color = 11102;
        @StyleableRes
        public static final int RoundedImageView_riv_border_width = 11103;
        @StyleableRes
        public static final int RoundedImageView_riv_corner_radius = 11104;
        @StyleableRes
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 11105;
        @StyleableRes
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 11106;
        @StyleableRes
        public static final int RoundedImageView_riv_corner_radius_top_left = 11107;
        @StyleableRes
        public static final int RoundedImageView_riv_corner_radius_top_right = 11108;
        @StyleableRes
        public static final int RoundedImageView_riv_mutate_background = 11109;
        @StyleableRes
        public static final int RoundedImageView_riv_oval = 11110;
        @StyleableRes
        public static final int RoundedImageView_riv_tile_mode = 11111;
        @StyleableRes
        public static final int RoundedImageView_riv_tile_mode_x = 11112;
        @StyleableRes
        public static final int RoundedImageView_riv_tile_mode_y = 11113;
        /**
         * ScrimInsetsFrameLayout holds one value, 11114, and ScrollBar follows with 11115 to
         * 11118.
         */
        @StyleableRes
        public static final int ScrimInsetsFrameLayout_insetForeground = 11114;
        @StyleableRes
        public static final int ScrollBar_sb_handlerColor = 11115;
        @StyleableRes
        public static final int ScrollBar_sb_horizontal = 11116;
        @StyleableRes
        public static final int ScrollBar_sb_indicatorColor = 11117;
        @StyleableRes
        public static final int ScrollBar_sb_indicatorTextColor = 11118;
        /**
         * ScrollingViewBehavior_Layout holds one value, 11119.
         */
        @StyleableRes
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 11119;
        /**
         * SearchView takes 17 values, 11120 to 11136.
         */
        @StyleableRes
        public static final int SearchView_android_focusable = 11120;
        @StyleableRes
        public static final int SearchView_android_imeOptions = 11121;
        @StyleableRes
        public static final int SearchView_android_inputType = 11122;
        @StyleableRes
        public static final int SearchView_android_maxWidth = 11123;
        @StyleableRes
        public static final int SearchView_closeIcon = 11124;
        @StyleableRes
        public static final int SearchView_commitIcon = 11125;
        @StyleableRes
        public static final int SearchView_defaultQueryHint = 11126;
        @StyleableRes
        public static final int SearchView_goIcon = 11127;
        @StyleableRes
        public static final int SearchView_iconifiedByDefault = 11128;
        @StyleableRes
        public static final int SearchView_layout = 11129;
        @StyleableRes
        public static final int SearchView_queryBackground = 11130;
        @StyleableRes
        public static final int SearchView_queryHint = 11131;
        @StyleableRes
        public static final int SearchView_searchHintIcon = 11132;
        @StyleableRes
        public static final int SearchView_searchIcon = 11133;
        @StyleableRes
        public static final int SearchView_submitBackground = 11134;
        @StyleableRes
        public static final int SearchView_suggestionRowLayout = 11135;
        @StyleableRes
        public static final int SearchView_voiceIcon = 11136;
        /**
         * SegmentTabLayout takes 24 values, 11137 to 11160. The tl_ attributes also appear in
         * CommonTabLayout and SlidingTabLayout with their own ints; tl_divider_color, for example,
         * is 10044, 11140 and 11227 in the three groups.
         */
        @StyleableRes
        public static final int SegmentTabLayout_tl_bar_color = 11137;
        @StyleableRes
        public static final int SegmentTabLayout_tl_bar_stroke_color = 11138;
        @StyleableRes
        public static final int SegmentTabLayout_tl_bar_stroke_width = 11139;
        @StyleableRes
        public static final int SegmentTabLayout_tl_divider_color = 11140;
        @StyleableRes
        public static final int SegmentTabLayout_tl_divider_padding = 11141;
        @StyleableRes
        public static final int SegmentTabLayout_tl_divider_width = 11142;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_anim_duration = 11143;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_anim_enable = 11144;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_bounce_enable = 11145;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_color = 11146;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_corner_radius = 11147;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_height = 11148;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_margin_bottom = 11149;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_margin_left = 11150;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_margin_right = 11151;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_margin_top = 11152;
        @StyleableRes
        public static final int SegmentTabLayout_tl_tab_padding = 11153;
        @StyleableRes
        public static final int SegmentTabLayout_tl_tab_space_equal = 11154;
        @StyleableRes
        public static final int SegmentTabLayout_tl_tab_width = 11155;
        @StyleableRes
        public static final int SegmentTabLayout_tl_textAllCaps = 11156;
        @StyleableRes
        public static final int SegmentTabLayout_tl_textBold = 11157;
        @StyleableRes
        public static final int SegmentTabLayout_tl_textSelectColor = 11158;
        @StyleableRes
        public static final int SegmentTabLayout_tl_textUnselectColor = 11159;
        @StyleableRes
        public static final int SegmentTabLayout_tl_textsize = 11160;
        /**
         * ShapeAppearance takes ten values, 11161 to 11170.
         */
        @StyleableRes
        public static final int ShapeAppearance_cornerFamily = 11161;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 11162;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomRight = 11163;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopLeft = 11164;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopRight = 11165;
        @StyleableRes
        public static final int ShapeAppearance_cornerSize = 11166;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeBottomLeft = 11167;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeBottomRight = 11168;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeTopLeft = 11169;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeTopRight = 11170;
        /**
         * ShapeBackGroundView takes eleven values, 11171 to 11181.
         */
        @StyleableRes
        public static final int ShapeBackGroundView_shapeBackType = 11171;
        @StyleableRes
        public static final int ShapeBackGroundView_shapeNormalColor = 11172;
        @StyleableRes
        public static final int ShapeBackGroundView_shapePressColor = 11173;
        @StyleableRes
        public static final int ShapeBackGroundView_shapePressStartColor = 11174;
        @StyleableRes
        public static final int ShapeBackGroundView_shapeRadius = 11175;
        @StyleableRes
        public static final int ShapeBackGroundView_shapeShowPressState = 11176;
        @StyleableRes
        public static final int ShapeBackGroundView_shapeShowStork = 11177;
        @StyleableRes
        public static final int ShapeBackGroundView_shapeStartColor = 11178;
        @StyleableRes
        public static final int ShapeBackGroundView_shapeStork = 11179;
        @StyleableRes
        public static final int ShapeBackGroundView_shapeStorkColor = 11180;
        @StyleableRes
        public static final int ShapeBackGroundView_shapeTranslateState = 11181;
        /**
         * ShapeTextView takes twelve values, 11182 to 11193; its normalColor (11182) and
         * ShapeBackGroundView_shapeNormalColor (11172) are separate.
         */
        @StyleableRes
        public static final int ShapeTextView_normalColor = 11182;
        @StyleableRes
        public static final int ShapeTextView_pressColor = 11183;
        @StyleableRes
        public static final int ShapeTextView_pressStartColor = 11184;
        @StyleableRes
        public static final int ShapeTextView_radius = 11185;
        @StyleableRes
        public static final int ShapeTextView_shapeType = 11186;
        @StyleableRes
        public static final int ShapeTextView_showPressState = 11187;
        @StyleableRes
        public static final int ShapeTextView_showStork = 11188;
        @StyleableRes
        public static final int ShapeTextView_startColor = 11189;
        @StyleableRes
        public static final int ShapeTextView_stork = 11190;
        @StyleableRes
        public static final int ShapeTextView_storkColor = 11191;
        @StyleableRes
        public static final int ShapeTextView_textGravityRight = 11192;
        @StyleableRes
        public static final int ShapeTextView_translateState = 11193;
        /**
         * ShapeableImageView takes eleven values, 11194 to 11204.
         */
        @StyleableRes
        public static final int ShapeableImageView_contentPadding = 11194;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingBottom = 11195;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingEnd = 11196;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingLeft = 11197;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingRight = 11198;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingStart = 11199;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingTop = 11200;
        @StyleableRes
        public static final int ShapeableImageView_shapeAppearance = 11201;
        @StyleableRes
        public static final int ShapeableImageView_shapeAppearanceOverlay = 11202;
        @StyleableRes
        public static final int ShapeableImageView_strokeColor = 11203;
        @StyleableRes
        public static final int ShapeableImageView_strokeWidth = 11204;
        /**
         * Slider takes 22 values, 11205 to 11226.
         */
        @StyleableRes
        public static final int Slider_android_enabled = 11205;
        @StyleableRes
        public static final int Slider_android_stepSize = 11206;
        @StyleableRes
        public static final int Slider_android_value = 11207;
        @StyleableRes
        public static final int Slider_android_valueFrom = 11208;
        @StyleableRes
        public static final int Slider_android_valueTo = 11209;
        @StyleableRes
        public static final int Slider_haloColor = 11210;
        @StyleableRes
        public static final int Slider_haloRadius = 11211;
        @StyleableRes
        public static final int Slider_labelBehavior = 11212;
        @StyleableRes
        public static final int Slider_labelStyle = 11213;
        @StyleableRes
        public static final int Slider_thumbColor = 11214;
        @StyleableRes
        public static final int Slider_thumbElevation = 11215;
        @StyleableRes
        public static final int Slider_thumbRadius = 11216;
        @StyleableRes
        public static final int Slider_thumbStrokeColor = 11217;
        @StyleableRes
        public static final int Slider_thumbStrokeWidth = 11218;
        @StyleableRes
        public static final int Slider_tickColor = 11219;
        @StyleableRes
        public static final int Slider_tickColorActive = 11220;
        @StyleableRes
        public static final int Slider_tickColorInactive = 11221;
        @StyleableRes
        public static final int Slider_tickVisible = 11222;
        @StyleableRes
        public static final int Slider_trackColor = 11223;
        @StyleableRes
        public static final int Slider_trackColorActive = 11224;
        @StyleableRes
        public static final int Slider_trackColorInactive = 11225;
        @StyleableRes
        public static final int Slider_trackHeight = 11226;
        /**
         * SlidingTabLayout takes 25 values, 11227 to 11251.
         */
        @StyleableRes
        public static final int SlidingTabLayout_tl_divider_color = 11227;
        @StyleableRes
        public static final int SlidingTabLayout_tl_divider_padding = 11228;
        @StyleableRes
        public static final int SlidingTabLayout_tl_divider_width = 11229;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_color = 11230;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_corner_radius = 11231;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_gravity = 11232;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_height = 11233;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_margin_bottom = 11234;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_margin_left = 11235;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_margin_right = 11236;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_margin_top = 11237;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_style = 11238;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_width = 11239;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_width_equal_title = 11240;
        @StyleableRes
        public static final int SlidingTabLayout_tl_tab_padding = 11241;
        @StyleableRes
        public static final int SlidingTabLayout_tl_tab_space_equal = 11242;
        @StyleableRes
        public static final int SlidingTabLayout_tl_tab_width = 11243;
        @StyleableRes
        public static final int SlidingTabLayout_tl_textAllCaps = 11244;
        @StyleableRes
        public static final int SlidingTabLayout_tl_textBold = 11245;
        @StyleableRes
        public static final int SlidingTabLayout_tl_textSelectColor = 11246;
        @StyleableRes
        public static final int SlidingTabLayout_tl_textUnselectColor = 11247;
        @StyleableRes
        public static final int SlidingTabLayout_tl_textsize = 11248;
        @StyleableRes
        public static final int SlidingTabLayout_tl_underline_color = 11249;
        @StyleableRes
        public static final int SlidingTabLayout_tl_underline_gravity = 11250;
        @StyleableRes
        public static final int SlidingTabLayout_tl_underline_height = 11251;
        /**
         * As with AppBarLayout, the two SmartRefreshLayout_Layout entries come first in the file
         * but carry the highest values of the group, 11289 and 11290.
         */
        @StyleableRes
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 11289;
        @StyleableRes
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 11290;
        /**
         * SmartRefreshLayout proper starts at 11252 and runs to srlReboundDuration at 11288, 37
         * values; with the two _Layout entries the whole group covers 11252 to 11290.
         */
        @StyleableRes
        public static final int SmartRefreshLayout_android_clipChildren = 11252;
        @StyleableRes
        public static final int SmartRefreshLayout_android_clipToPadding = 11253;
        @StyleableRes
        public static final int SmartRefreshLayout_srlAccentColor = 11254;
        @StyleableRes
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 11255;
        @StyleableRes
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 11256;
        @StyleableRes
        public static final int SmartRefreshLayout_srlDragRate = 11257;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 11258;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 11259;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 11260;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 11261;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 11262;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 11263;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 11264;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableLoadMore = 11265;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 11266;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableNestedScrolling = 11267;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 11268;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 11269;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 11270;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnablePureScrollMode = 11271;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableRefresh = 11272;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 11273;
        @StyleableRes
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 11274;
        @StyleableRes
        public static final int SmartRefreshLayout_srlFixedFooterViewId = 11275;
        @StyleableRes
        public static final int SmartRefreshLayout_srlFixedHeaderViewId = 11276;
        @StyleableRes
        public static final int SmartRefreshLayout_srlFooterHeight = 11277;
        @StyleableRes
        public static final int SmartRefreshLayout_srlFooterInsetStart = 11278;
        @StyleableRes
        public static final int SmartRefreshLayout_srlFooterMaxDragRate = 11279;
        @StyleableRes
        public static final int SmartRefreshLayout_srlFooterTranslationViewId = 11280;
        @StyleableRes
        public static final int SmartRefreshLayout_srlFooterTriggerRate = 11281;
        @StyleableRes
        public static final int SmartRefreshLayout_srlHeaderHeight = 11282;
        @StyleableRes
        public static final int SmartRefreshLayout_srlHeaderInsetStart = 11283;
        @StyleableRes
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 11284;
        @StyleableRes
        public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 11285;
        @StyleableRes
        public static final int SmartRefreshLayout_srlHeaderTriggerRate = 11286;
        @StyleableRes
        public static final int SmartRefreshLayout_srlPrimaryColor = 11287;
        @StyleableRes
        public static final int SmartRefreshLayout_srlReboundDuration = 11288;
        /**
         * Snackbar takes 11291 to 11293, one above the 11290 of
         * SmartRefreshLayout_Layout_layout_srlSpinnerStyle, not one above srlReboundDuration
         * (11288).
         */
        @StyleableRes
        public static final int Snackbar_snackbarButtonStyle = 11291;
        @StyleableRes
        public static final int Snackbar_snackbarStyle = 11292;
        @StyleableRes
        public static final int Snackbar_snackbarTextViewStyle = 11293;
        /**
         * SnackbarLayout takes eight values, 11294 to 11301.
         */
        @StyleableRes
        public static final int SnackbarLayout_actionTextColorAlpha = 11294;
        @StyleableRes
        public static final int SnackbarLayout_android_maxWidth = 11295;
        @StyleableRes
        public static final int SnackbarLayout_animationMode = 11296;
        @StyleableRes
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 11297;
        @StyleableRes
        public static final int SnackbarLayout_backgroundTint = 11298;
        @StyleableRes
        public static final int SnackbarLayout_backgroundTintMode = 11299;
        @StyleableRes
        public static final int SnackbarLayout_elevation = 11300;
        @StyleableRes
        public static final int SnackbarLayout_maxActionInlineWidth = 11301;
        /**
         * Spinner takes five values, 11302 to 11306; its popupTheme (11306) differs from
         * ActionBar_popupTheme (9569) and Toolbar_popupTheme (11543).
         */
        @StyleableRes
        public static final int Spinner_android_dropDownWidth = 11302;
        @StyleableRes
        public static final int Spinner_android_entries = 11303;
        @StyleableRes
        public static final int Spinner_android_popupBackground = 11304;
        @StyleableRes
        public static final int Spinner_android_prompt = 11305;
        @StyleableRes
        public static final int Spinner_popupTheme = 11306;
        /**
         * SplitView takes 11307 to 11309.
         */
        @StyleableRes
        public static final int SplitView_minSplitBottom = 11307;
        @StyleableRes
        public static final int SplitView_minSplitTop = 11308;
        @StyleableRes
        public static final int SplitView_splitRatio = 11309;
        /**
         * State_android_id is 11310; the other State constant is listed further down but has the
         * next value.
         */
        @StyleableRes
        public static final int State_android_id = 11310;
        /**
         * StateListDrawable takes 11312 to 11317, then StateListDrawableItem 11318 and StateSet
         * 11319.
         */
        @StyleableRes
        public static final int StateListDrawable_android_constantSize = 11312;
        @StyleableRes
        public static final int StateListDrawable_android_dither = 11313;
        @StyleableRes
        public static final int StateListDrawable_android_enterFadeDuration = 11314;
        @StyleableRes
        public static final int StateListDrawable_android_exitFadeDuration = 11315;
        @StyleableRes
        public static final int StateListDrawable_android_variablePadding = 11316;
        @StyleableRes
        public static final int StateListDrawable_android_visible = 11317;
        @StyleableRes
        public static final int StateListDrawableItem_android_drawable = 11318;
        @StyleableRes
        public static final int StateSet_defaultState = 11319;
    

        /**
         * State_constraints is 11311, which falls between State_android_id (11310) and
         * StateListDrawable_android_constantSize (11312) even though it is listed after
         * StateSet_defaultState (11319).
         */
        @StyleableRes
        public static final int State_constraints = 11311;
        /**
         * StoreHouseHeader takes 11320 to 11323, continuing after StateSet_defaultState (11319).
         */
        @StyleableRes
        public static final int StoreHouseHeader_shhDropHeight = 11320;
        @StyleableRes
        public static final int StoreHouseHeader_shhEnableFadeAnimation = 11321;
        @StyleableRes
        public static final int StoreHouseHeader_shhLineWidth = 11322;
        @StyleableRes
        public static final int StoreHouseHeader_shhText = 11323;
        /**
         * SwipeLayout takes seven values, 11324 to 11330.
         */
        @StyleableRes
        public static final int SwipeLayout_bottomEdgeSwipeOffset = 11324;
        @StyleableRes
        public static final int SwipeLayout_clickToClose = 11325;
        @StyleableRes
        public static final int SwipeLayout_drag_edge = 11326;
        @StyleableRes
        public static final int SwipeLayout_leftEdgeSwipeOffset = 11327;
        @StyleableRes
        public static final int SwipeLayout_rightEdgeSwipeOffset = 11328;
        @StyleableRes
        public static final int SwipeLayout_show_mode = 11329;
        @StyleableRes
        public static final int SwipeLayout_topEdgeSwipeOffset = 11330;
        /**
         * SwitchButton takes 21 values, 11331 to 11351; its sb_ attributes are separate from
         * ScrollBar's sb_ ones at 11115 to 11118.
         */
        @StyleableRes
        public static final int SwitchButton_isOpened = 11331;
        @StyleableRes
        public static final int SwitchButton_sb_background = 11332;
        @StyleableRes
        public static final int SwitchButton_sb_border_width = 11333;
        @StyleableRes
        public static final int SwitchButton_sb_button_color = 11334;
        @StyleableRes
        public static final int SwitchButton_sb_checked = 11335;
        @StyleableRes
        public static final int SwitchButton_sb_checked_color = 11336;
        @StyleableRes
        public static final int SwitchButton_sb_checkline_color = 11337;
        @StyleableRes
        public static final int SwitchButton_sb_checkline_width = 11338;
        @StyleableRes
        public static final int SwitchButton_sb_effect_duration = 11339;
        @StyleableRes
        public static final int SwitchButton_sb_enable_effect = 11340;
        @StyleableRes
        public static final int SwitchButton_sb_shadow_color = 11341;
        @StyleableRes
        public static final int SwitchButton_sb_shadow_effect = 11342;
        @StyleableRes
        public static final int SwitchButton_sb_shadow_offset = 11343;
        @StyleableRes
        public static final int SwitchButton_sb_shadow_radius = 11344;
        @StyleableRes
        public static final int SwitchButton_sb_show_indicator = 11345;
        @StyleableRes
        public static final int SwitchButton_sb_uncheck_color = 11346;
        @StyleableRes
        public static final int SwitchButton_sb_uncheckcircle_color = 11347;
        @StyleableRes
        public static final int SwitchButton_sb_uncheckcircle_radius = 11348;
        @StyleableRes
        public static final int SwitchButton_sb_uncheckcircle_width = 11349;
        @StyleableRes
        public static final int SwitchButton_switch_off = 11350;
        @StyleableRes
        public static final int SwitchButton_switch_on = 11351;
        /**
         * SwitchCompat takes 14 values, 11352 to 11365, and SwitchMaterial follows with one,
         * 11366.
         */
        @StyleableRes
        public static final int SwitchCompat_android_textOff = 11352;
        @StyleableRes
        public static final int SwitchCompat_android_textOn = 11353;
        @StyleableRes
        public static final int SwitchCompat_android_thumb = 11354;
        @StyleableRes
        public static final int SwitchCompat_showText = 11355;
        @StyleableRes
        public static final int SwitchCompat_splitTrack = 11356;
        @StyleableRes
        public static final int SwitchCompat_switchMinWidth = 11357;
        @StyleableRes
        public static final int SwitchCompat_switchPadding = 11358;
        @StyleableRes
        public static final int SwitchCompat_switchTextAppearance = 11359;
        @StyleableRes
        public static final int SwitchCompat_thumbTextPadding = 11360;
        @StyleableRes
        public static final int SwitchCompat_thumbTint = 11361;
        @StyleableRes
        public static final int SwitchCompat_thumbTintMode = 11362;
        @StyleableRes
        public static final int SwitchCompat_track = 11363;
        @StyleableRes
        public static final int SwitchCompat_trackTint = 11364;
        @StyleableRes
        public static final int SwitchCompat_trackTintMode = 11365;
        @StyleableRes
        public static final int SwitchMaterial_useMaterialThemeColors = 11366;
        /**
         * TCommonCircleIndicator takes five values, 11367 to 11371.
         */
        @StyleableRes
        public static final int TCommonCircleIndicator_circleHeight = 11367;
        @StyleableRes
        public static final int TCommonCircleIndicator_circleMargin = 11368;
        @StyleableRes
        public static final int TCommonCircleIndicator_circleWidth = 11369;
        @StyleableRes
        public static final int TCommonCircleIndicator_selectDrawable = 11370;
        @StyleableRes
        public static final int TCommonCircleIndicator_unSelectDrawable = 11371;
        /**
         * TCommonCirclePageIndicator takes twelve values, 11372 to 11383.
         */
        @StyleableRes
        public static final int TCommonCirclePageIndicator_android_background = 11372;
        @StyleableRes
        public static final int TCommonCirclePageIndicator_android_orientation = 11373;
        @StyleableRes
        public static final int TCommonCirclePageIndicator_centered = 11374;
        @StyleableRes
        public static final int TCommonCirclePageIndicator_fillColor = 11375;
        @StyleableRes
        public static final int TCommonCirclePageIndicator_indicatorPadding = 11376;
        @StyleableRes
        public static final int TCommonCirclePageIndicator_pageColor = 11377;
        @StyleableRes
        public static final int TCommonCirclePageIndicator_radius1 = 11378;
        @StyleableRes
        public static final int TCommonCirclePageIndicator_selectedColor = 11379;
        @StyleableRes
        public static final int TCommonCirclePageIndicator_snap = 11380;
        @StyleableRes
        public static final int TCommonCirclePageIndicator_tStrokeColor = 11381;
        @StyleableRes
        public static final int TCommonCirclePageIndicator_tStrokeWidth = 11382;
        @StyleableRes
        public static final int TCommonCirclePageIndicator_unselectedColor = 11383;
        /**
         * TabItem holds 11384 to 11386, and TabLayout follows with 26 values, 11387 to 11412.
         */
        @StyleableRes
        public static final int TabItem_android_icon = 11384;
        @StyleableRes
        public static final int TabItem_android_layout = 11385;
        @StyleableRes
        public static final int TabItem_android_text = 11386;
        @StyleableRes
        public static final int TabLayout_tabBackground = 11387;
        @StyleableRes
        public static final int TabLayout_tabContentStart = 11388;
        @StyleableRes
        public static final int TabLayout_tabGravity = 11389;
        @StyleableRes
        public static final int TabLayout_tabIconTint = 11390;
        @StyleableRes
        public static final int TabLayout_tabIconTintMode = 11391;
        @StyleableRes
        public static final int TabLayout_tabIndicator = 11392;
        @StyleableRes
        public static final int TabLayout_tabIndicatorAnimationDuration = 11393;
        @StyleableRes
        public static final int TabLayout_tabIndicatorAnimationMode = 11394;
        @StyleableRes
        public static final int TabLayout_tabIndicatorColor = 11395;
        @StyleableRes
        public static final int TabLayout_tabIndicatorFullWidth = 11396;
        @StyleableRes
        public static final int TabLayout_tabIndicatorGravity = 11397;
        @StyleableRes
        public static final int TabLayout_tabIndicatorHeight = 11398;
        @StyleableRes
        public static final int TabLayout_tabInlineLabel = 11399;
        @StyleableRes
        public static final int TabLayout_tabMaxWidth = 11400;
        @StyleableRes
        public static final int TabLayout_tabMinWidth = 11401;
        @StyleableRes
        public static final int TabLayout_tabMode = 11402;
        @StyleableRes
        public static final int TabLayout_tabPadding = 11403;
        @StyleableRes
        public static final int TabLayout_tabPaddingBottom = 11404;
        @StyleableRes
        public static final int TabLayout_tabPaddingEnd = 11405;
        @StyleableRes
        public static final int TabLayout_tabPaddingStart = 11406;
        @StyleableRes
        public static final int TabLayout_tabPaddingTop = 11407;
        @StyleableRes
        public static final int TabLayout_tabRippleColor = 11408;
        @StyleableRes
        public static final int TabLayout_tabSelectedTextColor = 11409;
        @StyleableRes
        public static final int TabLayout_tabTextAppearance = 11410;
        @StyleableRes
        public static final int TabLayout_tabTextColor = 11411;
        @StyleableRes
        public static final int TabLayout_tabUnboundedRipple = 11412;
        /**
         * TasksCompletedView takes five values, 11413 to 11417, and TaurusHeader one, 11418.
         */
        @StyleableRes
        public static final int TasksCompletedView_circleColor = 11413;
        @StyleableRes
        public static final int TasksCompletedView_completed_radius = 11414;
        @StyleableRes
        public static final int TasksCompletedView_completed_strokeWidth = 11415;
        @StyleableRes
        public static final int TasksCompletedView_ringBgColor = 11416;
        @StyleableRes
        public static final int TasksCompletedView_ringColor = 11417;
        @StyleableRes
        public static final int TaurusHeader_thPrimaryColor = 11418;
        /**
         * TextAppearance takes 16 values, 11419 to 11434; android_fontFamily (11419) and
         * fontFamily (11431) are separate constants.
         */
        @StyleableRes
        public static final int TextAppearance_android_fontFamily = 11419;
        @StyleableRes
        public static final int TextAppearance_android_shadowColor = 11420;
        @StyleableRes
        public static final int TextAppearance_android_shadowDx = 11421;
        @StyleableRes
        public static final int TextAppearance_android_shadowDy = 11422;
        @StyleableRes
        public static final int TextAppearance_android_shadowRadius = 11423;
        @StyleableRes
        public static final int TextAppearance_android_textColor = 11424;
        @StyleableRes
        public static final int TextAppearance_android_textColorHint = 11425;
        @StyleableRes
        public static final int TextAppearance_android_textColorLink = 11426;
        @StyleableRes
        public static final int TextAppearance_android_textFontWeight = 11427;
        @StyleableRes
        public static final int TextAppearance_android_textSize = 11428;
        @StyleableRes
        public static final int TextAppearance_android_textStyle = 11429;
        @StyleableRes
        public static final int TextAppearance_android_typeface = 11430;
        @StyleableRes
        public static final int TextAppearance_fontFamily = 11431;
        @StyleableRes
        public static final int TextAppearance_fontVariationSettings = 11432;
        @StyleableRes
        public static final int TextAppearance_textAllCaps = 11433;
        @StyleableRes
        public static final int TextAppearance_textLocale = 11434;
        /**
         * TextInputEditText holds one value, 11435.
         */
        @StyleableRes
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 11435;
        /**
         * TextInputLayout takes 63 values, 11436 to 11498.
         */
        @StyleableRes
        public static final int TextInputLayout_android_enabled = 11436;
        @StyleableRes
        public static final int TextInputLayout_android_hint = 11437;
        @StyleableRes
        public static final int TextInputLayout_android_textColorHint = 11438;
        @StyleableRes
        public static final int TextInputLayout_boxBackgroundColor = 11439;
        @StyleableRes
        public static final int TextInputLayout_boxBackgroundMode = 11440;
        @StyleableRes
        public static final int TextInputLayout_boxCollapsedPaddingTop = 11441;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 11442;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 11443;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 11444;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusTopStart = 11445;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeColor = 11446;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeErrorColor = 11447;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeWidth = 11448;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeWidthFocused = 11449;
        @StyleableRes
        public static final int TextInputLayout_counterEnabled = 11450;
        @StyleableRes
        public static final int TextInputLayout_counterMaxLength = 11451;
        @StyleableRes
        public static final int TextInputLayout_counterOverflowTextAppearance = 11452;
        @StyleableRes
        public static final int TextInputLayout_counterOverflowTextColor = 11453;
        @StyleableRes
        public static final int TextInputLayout_counterTextAppearance = 11454;
        @StyleableRes
        public static final int TextInputLayout_counterTextColor = 11455;
        @StyleableRes
        public static final int TextInputLayout_endIconCheckable = 11456;
        @StyleableRes
        public static final int TextInputLayout_endIconContentDescription = 11457;
        @StyleableRes
        public static final int TextInputLayout_endIconDrawable = 11458;
        @StyleableRes
        public static final int TextInputLayout_endIconMode = 11459;
        @StyleableRes
        public static final int TextInputLayout_endIconTint = 11460;
        @StyleableRes
        public static final int TextInputLayout_endIconTintMode = 11461;
        @StyleableRes
        public static final int TextInputLayout_errorContentDescription = 11462;
        @StyleableRes
        public static final int TextInputLayout_errorEnabled = 11463;
        @StyleableRes
        public static final int TextInputLayout_errorIconDrawable = 11464;
        @StyleableRes
        public static final int TextInputLayout_errorIconTint = 11465;
        @StyleableRes
        public static final int TextInputLayout_errorIconTintMode = 11466;
        @StyleableRes
        public static final int TextInputLayout_errorTextAppearance = 11467;
        @StyleableRes
        public static final int TextInputLayout_errorTextColor = 11468;
        @StyleableRes
        public static final int TextInputLayout_expandedHintEnabled = 11469;
        @StyleableRes
        public static final int TextInputLayout_helperText = 11470;
        @StyleableRes
        public static final int TextInputLayout_helperTextEnabled = 11471;
        @StyleableRes
        public static final int TextInputLayout_helperTextTextAppearance = 11472;
        @StyleableRes
        public static final int TextInputLayout_helperTextTextColor = 11473;
        @StyleableRes
        public static final int TextInputLayout_hintAnimationEnabled = 11474;
        @StyleableRes
        public static final int TextInputLayout_hintEnabled = 11475;
        @StyleableRes
        public static final int TextInputLayout_hintTextAppearance = 11476;
        @StyleableRes
        public static final int TextInputLayout_hintTextColor = 11477;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleContentDescription = 11478;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleDrawable = 11479;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleEnabled = 11480;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTint = 11481;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTintMode = 11482;
        @StyleableRes
        public static final int TextInputLayout_placeholderText = 11483;
        @StyleableRes
        public static final int TextInputLayout_placeholderTextAppearance = 11484;
        @StyleableRes
        public static final int TextInputLayout_placeholderTextColor = 11485;
        @StyleableRes
        public static final int TextInputLayout_prefixText = 11486;
        @StyleableRes
        public static final int TextInputLayout_prefixTextAppearance = 11487;
        @StyleableRes
        public static final int TextInputLayout_prefixTextColor = 11488;
        @StyleableRes
        public static final int TextInputLayout_shapeAppearance = 11489;
        @StyleableRes
        public static final int TextInputLayout_shapeAppearanceOverlay = 11490;
        @StyleableRes
        public static final int TextInputLayout_startIconCheckable = 11491;
        @StyleableRes
        public static final int TextInputLayout_startIconContentDescription = 11492;
        @StyleableRes
        public static final int TextInputLayout_startIconDrawable = 11493;
        @StyleableRes
        public static final int TextInputLayout_startIconTint = 11494;
        @StyleableRes
        public static final int TextInputLayout_startIconTintMode = 11495;
        @StyleableRes
        public static final int TextInputLayout_suffixText = 11496;
        @StyleableRes
        public static final int TextInputLayout_suffixTextAppearance = 11497;
        @StyleableRes
        public static final int TextInputLayout_suffixTextColor = 11498;
        /**
         * Theme_markdownStyle holds 11499, and ThemeEnforcement follows with 11500 to 11502.
         */
        @StyleableRes
        public static final int Theme_markdownStyle = 11499;
        @StyleableRes
        public static final int ThemeEnforcement_android_textAppearance = 11500;
        @StyleableRes
        public static final int ThemeEnforcement_enforceMaterialTheme = 11501;
        @StyleableRes
        public static final int ThemeEnforcement_enforceTextAppearance = 11502;
        /**
         * TitlePageIndicator takes 15 values, 11503 to 11517.
         */
        @StyleableRes
        public static final int TitlePageIndicator_android_background = 11503;
        @StyleableRes
        public static final int TitlePageIndicator_android_textColor = 11504;
        @StyleableRes
        public static final int TitlePageIndicator_android_textSize = 11505;
        @StyleableRes
        public static final int TitlePageIndicator_clipPadding = 11506;
        @StyleableRes
        public static final int TitlePageIndicator_footerColor = 11507;
        @StyleableRes
        public static final int TitlePageIndicator_footerIndicatorHeight = 11508;
        @StyleableRes
        public static final int TitlePageIndicator_footerIndicatorStyle = 11509;
        @StyleableRes
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 11510;
        @StyleableRes
        public static final int TitlePageIndicator_footerLineHeight = 11511;
        @StyleableRes
        public static final int TitlePageIndicator_footerPadding = 11512;
        @StyleableRes
        public static final int TitlePageIndicator_linePosition = 11513;
        @StyleableRes
        public static final int TitlePageIndicator_selectedBold = 11514;
        @StyleableRes
        public static final int TitlePageIndicator_selectedColor = 11515;
        @StyleableRes
        public static final int TitlePageIndicator_titlePadding = 11516;
        @StyleableRes
        public static final int TitlePageIndicator_topPadding = 11517;
        /**
         * TitleView takes eight values, 11518 to 11525.
         */
        @StyleableRes
        public static final int TitleView_titelViewRightTextShow = 11518;
        @StyleableRes
        public static final int TitleView_titleViewBackShow = 11519;
        @StyleableRes
        public static final int TitleView_titleViewBackText = 11520;
        @StyleableRes
        public static final int TitleView_titleViewRightImage = 11521;
        @StyleableRes
        public static final int TitleView_titleViewRightImageShow = 11522;
        @StyleableRes
        public static final int TitleView_titleViewRightText = 11523;
        @StyleableRes
        public static final int TitleView_titleViewShowLine = 11524;
        @StyleableRes
        public static final int TitleView_titleViewTitleText = 11525;
        /**
         * Toolbar takes 30 values, 11526 to 11555; its contentInset entries (11531 to 11536) are
         * separate from the ActionBar ones (9550 to 9555).
         */
        @StyleableRes
        public static final int Toolbar_android_gravity = 11526;
        @StyleableRes
        public static final int Toolbar_android_minHeight = 11527;
        @StyleableRes
        public static final int Toolbar_buttonGravity = 11528;
        @StyleableRes
        public static final int Toolbar_collapseContentDescription = 11529;
        @StyleableRes
        public static final int Toolbar_collapseIcon = 11530;
        @StyleableRes
        public static final int Toolbar_contentInsetEnd = 11531;
        @StyleableRes
        public static final int Toolbar_contentInsetEndWithActions = 11532;
        @StyleableRes
        public static final int Toolbar_contentInsetLeft = 11533;
        @StyleableRes
        public static final int Toolbar_contentInsetRight = 11534;
        @StyleableRes
        public static final int Toolbar_contentInsetStart = 11535;
        @StyleableRes
        public static final int Toolbar_contentInsetStartWithNavigation = 11536;
        @StyleableRes
        public static final int Toolbar_logo = 11537;
        @StyleableRes
        public static final int Toolbar_logoDescription = 11538;
        @StyleableRes
        public static final int Toolbar_maxButtonHeight = 11539;
        @StyleableRes
        public static final int Toolbar_menu = 11540;
        @StyleableRes
        public static final int Toolbar_navigationContentDescription = 11541;
        @StyleableRes
        public static final int Toolbar_navigationIcon = 11542;
        @StyleableRes
        public static final int Toolbar_popupTheme = 11543;
        @StyleableRes
        public static final int Toolbar_subtitle = 11544;
        @StyleableRes
        public static final int Toolbar_subtitleTextAppearance = 11545;
        @StyleableRes
        public static final int Toolbar_subtitleTextColor = 11546;
        @StyleableRes
        public static final int Toolbar_title = 11547;
        @StyleableRes
        public static final int Toolbar_titleMargin = 11548;
        @StyleableRes
        public static final int Toolbar_titleMarginBottom = 11549;
        @StyleableRes
        public static final int Toolbar_titleMarginEnd = 11550;
        @StyleableRes
        public static final int Toolbar_titleMarginStart = 11551;
        @StyleableRes
        public static final int Toolbar_titleMarginTop = 11552;
        @StyleableRes
        public static final int Toolbar_titleMargins = 11553;
        @StyleableRes
        public static final int Toolbar_titleTextAppearance = 11554;
        @StyleableRes
        public static final int Toolbar_titleTextColor = 11555;
        /**
         * Tooltip takes seven values, 11556 to 11562.
         */
        @StyleableRes
        public static final int Tooltip_android_layout_margin = 11556;
        @StyleableRes
        public static final int Tooltip_android_minHeight = 11557;
        @StyleableRes
        public static final int Tooltip_android_minWidth = 11558;
        @StyleableRes
        public static final int Tooltip_android_padding = 11559;
        @StyleableRes
        public static final int Tooltip_android_text = 11560;
        @StyleableRes
        public static final int Tooltip_android_textAppearance = 11561;
        @StyleableRes
        public static final int Tooltip_backgroundTint = 11562;
        /**
         * Transform takes eleven values, 11563 to 11573.
         */
        @StyleableRes
        public static final int Transform_android_elevation = 11563;
        @StyleableRes
        public static final int Transform_android_rotation = 11564;
        @StyleableRes
        public static final int Transform_android_rotationX = 11565;
        @StyleableRes
        public static final int Transform_android_rotationY = 11566;
        @StyleableRes
        public static final int Transform_android_scaleX = 11567;
        @StyleableRes
        public static final int Transform_android_scaleY = 11568;
        @StyleableRes
        public static final int Transform_android_transformPivotX = 11569;
        @StyleableRes
        public static final int Transform_android_transformPivotY = 11570;
        @StyleableRes
        public static final int Transform_android_translationX = 11571;
        @StyleableRes
        public static final int Transform_android_translationY = 11572;
        @StyleableRes
        public static final int Transform_android_translationZ = 11573;
        /**
         * Transition takes eleven values, 11574 to 11584.
         */
        @StyleableRes
        public static final int Transition_android_id = 11574;
        @StyleableRes
        public static final int Transition_autoTransition = 11575;
        @StyleableRes
        public static final int Transition_constraintSetEnd = 11576;
        @StyleableRes
        public static final int Transition_constraintSetStart = 11577;
        @StyleableRes
        public static final int Transition_duration = 11578;
        @StyleableRes
        public static final int Transition_layoutDuringTransition = 11579;
        @StyleableRes
        public static final int Transition_motionInterpolator = 11580;
        @StyleableRes
        public static final int Transition_pathMotionArc = 11581;
        @StyleableRes
        public static final int Transition_staggered = 11582;
        @StyleableRes
        public static final int Transition_transitionDisable = 11583;
        @StyleableRes
        public static final int Transition_transitionFlags = 11584;
        /**
         * TwoLevelHeader continues across the change of indentation, 11585 through 11590 in one
         * rising run.
         */
        @StyleableRes
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 11585;
        @StyleableRes
        public static final int TwoLevelHeader_srlEnableTwoLevel = 11586;
        @StyleableRes
        public static final int TwoLevelHeader_srlFloorDuration = 11587;
    

    /**
     * The indentation returns to the class level; these fields still belong to styleable, and the
     * values go on from 11587 to 11588.
     */
    @StyleableRes
    public static final int TwoLevelHeader_srlFloorRage = 11588;
    @StyleableRes
    public static final int TwoLevelHeader_srlMaxRage = 11589;
    @StyleableRes
    public static final int TwoLevelHeader_srlRefreshRage = 11590;

    /**
     * UnderlinePageIndicator takes five values, 11591 to 11595.
     */
    @StyleableRes
    public static final int UnderlinePageIndicator_android_background = 11591;
    @StyleableRes
    public static final int UnderlinePageIndicator_fadeDelay = 11592;
    @StyleableRes
    public static final int UnderlinePageIndicator_fadeLength = 11593;
    @StyleableRes
    public static final int UnderlinePageIndicator_fades = 11594;
    @StyleableRes
    public static final int UnderlinePageIndicator_selectedColor = 11595;

    /**
     * Variant takes five values, 11596 to 11600.
     */
    @StyleableRes
    public static final int Variant_constraints = 11596;
    @StyleableRes
    public static final int Variant_region_heightLessThan = 11597;
    @StyleableRes
    public static final int Variant_region_heightMoreThan = 11598;
    @StyleableRes
    public static final int Variant_region_widthLessThan = 11599;
    @StyleableRes
    public static final int Variant_region_widthMoreThan = 11600;

    /**
     * View takes 11601 to 11605; View_android_theme (11602) and View_theme (11605) are separate
     * constants.
     */
    @StyleableRes
    public static final int View_android_focusable = 11601;
    @StyleableRes
    public static final int View_android_theme = 11602;
    @StyleableRes
    public static final int View_paddingEnd = 11603;
    @StyleableRes
    public static final int View_paddingStart = 11604;
    @StyleableRes
    public static final int View_theme = 11605;

    /**
     * ViewBackgroundHelper takes 11606 to 11608.
     */
    @StyleableRes
    public static final int ViewBackgroundHelper_android_background = 11606;
    @StyleableRes
    public static final int ViewBackgroundHelper_backgroundTint = 11607;
    @StyleableRes
    public static final int ViewBackgroundHelper_backgroundTintMode = 11608;

    /**
     * ViewBehavior takes twelve values, 11609 to 11620.
     */
    @StyleableRes
    public static final int ViewBehavior_behavior_animation = 11609;
    @StyleableRes
    public static final int ViewBehavior_behavior_dependTarget = 11610;
    @StyleableRes
    public static final int ViewBehavior_behavior_dependType = 11611;
    @StyleableRes
    public static final int ViewBehavior_behavior_dependsOn = 11612;
    @StyleableRes
    public static final int ViewBehavior_behavior_targetAlpha = 11613;
    @StyleableRes
    public static final int ViewBehavior_behavior_targetBackgroundColor = 11614;
    @StyleableRes
    public static final int ViewBehavior_behavior_targetHeight = 11615;
    @StyleableRes
    public static final int ViewBehavior_behavior_targetRotateX = 11616;
    @StyleableRes
    public static final int ViewBehavior_behavior_targetRotateY = 11617;
    @StyleableRes
    public static final int ViewBehavior_behavior_targetWidth = 11618;
    @StyleableRes
    public static final int ViewBehavior_behavior_targetX = 11619;
    @StyleableRes
    public static final int ViewBehavior_behavior_targetY = 11620;

    /**
     * ViewPager2 holds one value, 11621, and ViewPagerIndicator follows with six, 11622 to 11627.
     */
    @StyleableRes
    public static final int ViewPager2_android_orientation = 11621;

    @StyleableRes
    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 11622;
    @StyleableRes
    public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 11623;
    @StyleableRes
    public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 11624;
    @StyleableRes
    public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 11625;
    @StyleableRes
    public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 11626;
    @StyleableRes
    public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 11627;

    /**
     * ViewStubCompat takes 11628 to 11630.
     */
    @StyleableRes
    public static final int ViewStubCompat_android_id = 11628;
    @StyleableRes
    public static final int ViewStubCompat_android_inflatedId = 11629;
    @StyleableRes
    public static final int ViewStubCompat_android_layout = 11630;

    /**
     * ViewfinderView takes nine values, 11631 to 11639.
     */
    @StyleableRes
    public static final int ViewfinderView_inner_corner_color = 11631;
    @StyleableRes
    public static final int ViewfinderView_inner_corner_length = 11632;
    @StyleableRes
    public static final int ViewfinderView_inner_corner_width = 11633;
    @StyleableRes
    public static final int ViewfinderView_inner_height = 11634;
    @StyleableRes
    public static final int ViewfinderView_inner_margintop = 11635;
    @StyleableRes
    public static final int ViewfinderView_inner_scan_bitmap = 11636;
    @StyleableRes
    public static final int ViewfinderView_inner_scan_iscircle = 11637;
    @StyleableRes
    public static final int ViewfinderView_inner_scan_speed = 11638;
    @StyleableRes
    public static final int ViewfinderView_inner_width = 11639;

    /**
     * WaveSwipeHeader takes 11640 to 11643.
     */
    @StyleableRes
    public static final int WaveSwipeHeader_wshAccentColor = 11640;
    @StyleableRes
    public static final int WaveSwipeHeader_wshPrimaryColor = 11641;
    @StyleableRes
    public static final int WaveSwipeHeader_wshShadowColor = 11642;
    @StyleableRes
    public static final int WaveSwipeHeader_wshShadowRadius = 11643;

    /**
     * ZGLAudioVolumeView takes six values, 11644 to 11649.
     */
    @StyleableRes
    public static final int ZGLAudioVolumeView_volumeColorOff = 11644;
    @StyleableRes
    public static final int ZGLAudioVolumeView_volumeColorOn = 11645;
    @StyleableRes
    public static final int ZGLAudioVolumeView_volumeItemCount = 11646;
    @StyleableRes
    public static final int ZGLAudioVolumeView_volumeItemGap = 11647;
    @StyleableRes
    public static final int ZGLAudioVolumeView_volumeItemHeight = 11648;
    @StyleableRes
    public static final int ZGLAudioVolumeView_volumeItemWidth = 11649;

    /**
     * ZGLInputBarItemView holds 11650 and 11651.
     */
    @StyleableRes
    public static final int ZGLInputBarItemView_inputBarImage = 11650;
    @StyleableRes
    public static final int ZGLInputBarItemView_inputBarText = 11651;

    /**
     * ZGLVolumeChartView takes seven values, 11652 to 11658.
     */
    @StyleableRes
    public static final int ZGLVolumeChartView_charBackColor = 11652;
    @StyleableRes
    public static final int ZGLVolumeChartView_charMarginLeft = 11653;
    @StyleableRes
    public static final int ZGLVolumeChartView_chartCount = 11654;
    @StyleableRes
    public static final int ZGLVolumeChartView_chartDuration = 11655;
    @StyleableRes
    public static final int ZGLVolumeChartView_chartHeight = 11656;
    @StyleableRes
    public static final int ZGLVolumeChartView_chartShape = 11657;
    @StyleableRes
    public static final int ZGLVolumeChartView_chartWidth = 11658;

    /**
     * The groups whose names start in lower case close the class: recycler_swipe_SwipeMenuLayout
     * takes 11659 to 11661.
     */
    @StyleableRes
    public static final int recycler_swipe_SwipeMenuLayout_contentViewId = 11659;
    @StyleableRes
    public static final int recycler_swipe_SwipeMenuLayout_leftViewId = 11660;
    @StyleableRes
    public static final int recycler_swipe_SwipeMenuLayout_rightViewId = 11661;

    /**
     * ucrop_AspectRatioTextView takes 11662 to 11664.
     */
    @StyleableRes
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 11662;
    @StyleableRes
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 11663;
    @StyleableRes
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 11664;

    /**
     * ucrop_UCropView takes 13 values, 11665 to 11677; 11677 is the highest styleable value.
     */
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 11665;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 11666;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 11667;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_dimmed_color = 11668;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_frame_color = 11669;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_frame_stroke_size = 11670;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_grid_color = 11671;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_grid_column_count = 11672;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_grid_row_count = 11673;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_grid_stroke_size = 11674;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_show_frame = 11675;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_show_grid = 11676;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 11677;
  
  }

  public static final class style {
    @StyleRes
    public static final int ActionSheetDialog = 8730;
    @StyleRes
    public static final int ActionSheetDialogAnimation = 8731;
    @StyleRes
    public static final int ActionSheetDialogStyle = 8732;
    /**
     * ActionSheetDialog_Animation (8733) and ActionSheetDialogAnimation (8731) differ only by an
     * underscore and are different constants.
     */
    @StyleRes
    public static final int ActionSheetDialog_Animation = 8733;
    @StyleRes
    public static final int AlertDialog_AppCompat = 8734;
    @StyleRes
    public static final int AlertDialog_AppCompat_Light = 8735;
    @StyleRes
    public static final int AndroidThemeColorAccentYellow = 8736;
    @StyleRes
    public static final int AnimationArrowDown = 8737;
    @StyleRes
    public static final int AnimationArrowLeft = 8738;
    @StyleRes
    public static final int AnimationArrowNone = 8739;
    @StyleRes
    public static final int AnimationArrowRight = 8740;
    @StyleRes
    public static final int AnimationArrowUp = 8741;
    @StyleRes
    public static final int Animation_AppCompat_Dialog = 8742;
    @StyleRes
    public static final int Animation_AppCompat_DropDownUp = 8743;
    @StyleRes
    public static final int Animation_AppCompat_Tooltip = 8744;
    @StyleRes
    public static final int Animation_Design_BottomSheetDialog = 8745;
    @StyleRes
    public static final int Animation_MaterialComponents_BottomSheetDialog = 8746;
    @StyleRes
    public static final int AppBaseTheme = 8747;
    @StyleRes
    public static final int AppTheme = 8748;
    @StyleRes
    public static final int AppThemeDialogIsTranslucent = 8749;
    @StyleRes
    public static final int BaseDialogTheme = 8750;
    @StyleRes
    public static final int BaseDialogWindowAnim = 8751;
    @StyleRes
    public static final int Base_AlertDialog_AppCompat = 8752;
    @StyleRes
    public static final int Base_AlertDialog_AppCompat_Light = 8753;
    @StyleRes
    public static final int Base_Animation_AppCompat_Dialog = 8754;
    @StyleRes
    public static final int Base_Animation_AppCompat_DropDownUp = 8755;
    @StyleRes
    public static final int Base_Animation_AppCompat_Tooltip = 8756;
    @StyleRes
    public static final int Base_CardView = 8757;
    @StyleRes
    public static final int Base_DialogWindowTitleBackground_AppCompat = 8758;
    @StyleRes
    public static final int Base_DialogWindowTitle_AppCompat = 8759;
    @StyleRes
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 8760;
    @StyleRes
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 8761;
    @StyleRes
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 8762;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat = 8763;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Body1 = 8764;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Body2 = 8765;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Button = 8766;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Caption = 8767;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display1 = 8768;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display2 = 8769;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display3 = 8770;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display4 = 8771;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Headline = 8772;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Inverse = 8773;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Large = 8774;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 8775;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 8776;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 8777;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Medium = 8778;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 8779;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Menu = 8780;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult = 8781;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 8782;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 8783;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Small = 8784;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 8785;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Subhead = 8786;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 8787;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Title = 8788;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 8789;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Tooltip = 8790;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 8791;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 8792;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 8793;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 8794;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 8795;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 8796;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 8797;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 8798;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 8799;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 8800;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 8801;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 8802;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 8803;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 8804;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 8805;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 8806;
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 8807;
    @StyleRes
    public static final int Base_TextAppearance_MaterialComponents_Badge = 8808;
    @StyleRes
    public static final int Base_TextAppearance_MaterialComponents_Button = 8809;
    @StyleRes
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 8810;
    @StyleRes
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 8811;
    @StyleRes
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 8812;
    @StyleRes
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 8813;
    @StyleRes
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 8814;
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat = 8815;
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 8816;
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dark = 8817;
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 8818;
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 8819;
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 8820;
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Light = 8821;
    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 8822;
    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 8823;
    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 8824;
    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 8825;
    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 8826;
    @StyleRes
    public static final int Base_Theme_AppCompat = 8827;
    @StyleRes
    public static final int Base_Theme_AppCompat_CompactMenu = 8828;
    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog = 8829;
    @StyleRes
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 8830;
    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog_Alert = 8831;
    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 8832;
    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 8833;
    @StyleRes
    public static final int Base_Theme_AppCompat_Light = 8834;
    @StyleRes
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 8835;
    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog = 8836;
    @StyleRes
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 8837;
    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 8838;
    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 8839;
    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 8840;
    @StyleRes
    public static final int Base_Theme_MaterialComponents = 8841;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Bridge = 8842;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_CompactMenu = 8843;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Dialog = 8844;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 8845;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 8846;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 8847;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 8848;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 8849;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light = 8850;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 8851;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 8852;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 8853;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 8854;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 8855;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 8856;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 8857;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 8858;
    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 8859;
    @StyleRes
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 8860;
    @StyleRes
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 8861;
    @StyleRes
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 8862;
    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents = 8863;
    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 8864;
    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 8865;
    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 8866;
    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Light = 8867;
    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 8868;
    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 8869;
    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 8870;
    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 8871;
    @StyleRes
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 8872;
  

        @androidx.annotation.StyleRes
        public static final int Base_V21_Theme_AppCompat = 8873;
        @androidx.annotation.StyleRes
        public static final int Base_V21_Theme_AppCompat_Dialog = 8874;
        @androidx.annotation.StyleRes
        public static final int Base_V21_Theme_AppCompat_Light = 8875;
        @androidx.annotation.StyleRes
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 8876;
        @androidx.annotation.StyleRes
        public static final int Base_V21_Theme_MaterialComponents = 8877;
        @androidx.annotation.StyleRes
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 8878;
        @androidx.annotation.StyleRes
        public static final int Base_V21_Theme_MaterialComponents_Light = 8879;
        @androidx.annotation.StyleRes
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 8880;
        @androidx.annotation.StyleRes
        public static final int Base_V22_Theme_AppCompat = 8881;
        @androidx.annotation.StyleRes
        public static final int Base_V22_Theme_AppCompat_Light = 8882;
        @androidx.annotation.StyleRes
        public static final int Base_V23_Theme_AppCompat = 8883;
        @androidx.annotation.StyleRes
        public static final int Base_V23_Theme_AppCompat_Light = 8884;
        @androidx.annotation.StyleRes
        public static final int Base_V26_Theme_AppCompat = 8885;
        @androidx.annotation.StyleRes
        public static final int Base_V26_Theme_AppCompat_Light = 8886;
        @androidx.annotation.StyleRes
        public static final int Base_V26_Widget_AppCompat_Toolbar = 8887;
        @androidx.annotation.StyleRes
        public static final int Base_V28_Theme_AppCompat = 8888;
        @androidx.annotation.StyleRes
        public static final int Base_V28_Theme_AppCompat_Light = 8889;
        @androidx.annotation.StyleRes
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 8890;
        @androidx.annotation.StyleRes
        public static final int Base_V7_Theme_AppCompat = 8891;
        @androidx.annotation.StyleRes
        public static final int Base_V7_Theme_AppCompat_Dialog = 8892;
        @androidx.annotation.StyleRes
        public static final int Base_V7_Theme_AppCompat_Light = 8893;
        @androidx.annotation.StyleRes
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 8894;
        @androidx.annotation.StyleRes
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 8895;
        @androidx.annotation.StyleRes
        public static final int Base_V7_Widget_AppCompat_EditText = 8896;
        @androidx.annotation.StyleRes
        public static final int Base_V7_Widget_AppCompat_Toolbar = 8897;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ActionBar = 8898;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 8899;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 8900;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 8901;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 8902;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ActionButton = 8903;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 8904;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 8905;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ActionMode = 8906;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ActivityChooserView = 8907;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 8908;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Button = 8909;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ButtonBar = 8910;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 8911;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Button_Borderless = 8912;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 8913;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 8914;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Button_Colored = 8915;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Button_Small = 8916;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 8917;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 8918;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 8919;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 8920;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 8921;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 8922;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_EditText = 8923;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ImageButton = 8924;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar = 8925;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 8926;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 8927;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 8928;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 8929;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 8930;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 8931;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 8932;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ListMenuView = 8933;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ListPopupWindow = 8934;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ListView = 8935;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ListView_DropDown = 8936;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ListView_Menu = 8937;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu = 8938;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 8939;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_PopupWindow = 8940;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ProgressBar = 8941;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 8942;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_RatingBar = 8943;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 8944;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_RatingBar_Small = 8945;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_SearchView = 8946;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 8947;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_SeekBar = 8948;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 8949;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Spinner = 8950;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 8951;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_TextView = 8952;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 8953;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Toolbar = 8954;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 8955;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_Design_TabLayout = 8956;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 8957;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 8958;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_Chip = 8959;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 8960;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu = 8961;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 8962;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 8963;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 8964;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_Slider = 8965;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_Snackbar = 8966;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 8967;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 8968;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_TextView = 8969;
        /**
         * BottomDialog (8970) and BottomDialog_Animation (8971) are separate style constants.
         */
        @androidx.annotation.StyleRes
        public static final int BottomDialog = 8970;
        @androidx.annotation.StyleRes
        public static final int BottomDialog_Animation = 8971;
        /**
         * The style CardView (8972) is not the same as the styleable CardView_* constants (9898 to
         * 9910); style and styleable names can match in part while holding unrelated ints.
         */
        @androidx.annotation.StyleRes
        public static final int CardView = 8972;
        @androidx.annotation.StyleRes
        public static final int CardView_Dark = 8973;
        @androidx.annotation.StyleRes
        public static final int CardView_Light = 8974;
        @androidx.annotation.StyleRes
        public static final int Crop = 8975;
        @androidx.annotation.StyleRes
        public static final int Crop_ActionButton = 8976;
        @androidx.annotation.StyleRes
        public static final int Crop_ActionButtonText = 8977;
        @androidx.annotation.StyleRes
        public static final int Crop_ActionButtonText_Cancel = 8978;
        @androidx.annotation.StyleRes
        public static final int Crop_ActionButtonText_Done = 8979;
        @androidx.annotation.StyleRes
        public static final int Crop_DoneCancelBar = 8980;
        @androidx.annotation.StyleRes
        public static final int CustomCheckBoxTheme = 8981;
        @androidx.annotation.StyleRes
        public static final int CustomListAlertDialog = 8982;
        @androidx.annotation.StyleRes
        public static final int Dialog = 8983;
        @androidx.annotation.StyleRes
        public static final int DialogBackgroundShadow = 8984;
        @androidx.annotation.StyleRes
        public static final int DialogBackgroundTransparent = 8985;
        @androidx.annotation.StyleRes
        public static final int DraftPaperActivityTheme = 8986;
        @androidx.annotation.StyleRes
        public static final int EmptyTheme = 8987;
        @androidx.annotation.StyleRes
        public static final int GlobalDialogActivity = 8988;
        @androidx.annotation.StyleRes
        public static final int Markdown = 8989;
        @androidx.annotation.StyleRes
        public static final int Markdown_Light = 8990;
        @androidx.annotation.StyleRes
        public static final int MaterialAlertDialog_MaterialComponents = 8991;
        @androidx.annotation.StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 8992;
        @androidx.annotation.StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 8993;
        @androidx.annotation.StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 8994;
        @androidx.annotation.StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 8995;
        @androidx.annotation.StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 8996;
        @androidx.annotation.StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 8997;
        @androidx.annotation.StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 8998;
        @androidx.annotation.StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 8999;
        @androidx.annotation.StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 9000;
        @androidx.annotation.StyleRes
        public static final int MyDialog = 9001;
        @androidx.annotation.StyleRes
        public static final int PauseMask = 9002;
        @androidx.annotation.StyleRes
        public static final int Permission = 9003;
        @androidx.annotation.StyleRes
        public static final int Permission_MatchParent = 9004;
        @androidx.annotation.StyleRes
        public static final int Permission_Theme = 9005;
        @androidx.annotation.StyleRes
        public static final int Permission_Theme_Activity = 9006;
        @androidx.annotation.StyleRes
        public static final int Permission_Theme_Activity_Transparent = 9007;
        @androidx.annotation.StyleRes
        public static final int Permission_Theme_Dialog = 9008;
        @androidx.annotation.StyleRes
        public static final int Permission_Theme_Dialog_Transparent = 9009;
        @androidx.annotation.StyleRes
        public static final int Permission_Theme_Dialog_Wait = 9010;
        @androidx.annotation.StyleRes
        public static final int Permission_Widget = 9011;
        @androidx.annotation.StyleRes
        public static final int Permission_Widget_Progress = 9012;
        @androidx.annotation.StyleRes
        public static final int Permission_Widget_Progress_Wait = 9013;
        @androidx.annotation.StyleRes
        public static final int Permission_WrapContent = 9014;
        @androidx.annotation.StyleRes
        public static final int PiZhuDialog = 9015;
        @androidx.annotation.StyleRes
        public static final int Platform_AppCompat = 9016;
        @androidx.annotation.StyleRes
        public static final int Platform_AppCompat_Light = 9017;
        @androidx.annotation.StyleRes
        public static final int Platform_MaterialComponents = 9018;
        @androidx.annotation.StyleRes
        public static final int Platform_MaterialComponents_Dialog = 9019;
        @androidx.annotation.StyleRes
        public static final int Platform_MaterialComponents_Light = 9020;
        @androidx.annotation.StyleRes
        public static final int Platform_MaterialComponents_Light_Dialog = 9021;
        @androidx.annotation.StyleRes
        public static final int Platform_ThemeOverlay_AppCompat = 9022;
        @androidx.annotation.StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 9023;
        @androidx.annotation.StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Light = 9024;
        @androidx.annotation.StyleRes
        public static final int Platform_V21_AppCompat = 9025;
        @androidx.annotation.StyleRes
        public static final int Platform_V21_AppCompat_Light = 9026;
        @androidx.annotation.StyleRes
        public static final int Platform_V25_AppCompat = 9027;
        @androidx.annotation.StyleRes
        public static final int Platform_V25_AppCompat_Light = 9028;
        @androidx.annotation.StyleRes
        public static final int Platform_Widget_AppCompat_Spinner = 9029;
        @androidx.annotation.StyleRes
        public static final int Popupwindow = 9030;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 9031;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 9032;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 9033;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 9034;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 9035;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 9036;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 9037;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 9038;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 9039;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 9040;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 9041;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 9042;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 9043;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 9044;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 9045;
        @androidx.annotation.StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 9046;
        @androidx.annotation.StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 9047;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay = 9048;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 9049;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_BottomRightCut = 9050;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_Cut = 9051;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 9052;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 9053;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 9054;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 9055;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 9056;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 9057;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 9058;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 9059;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 9060;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_TopLeftCut = 9061;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 9062;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearance_MaterialComponents = 9063;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 9064;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 9065;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 9066;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearance_MaterialComponents_Test = 9067;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 9068;
        @androidx.annotation.StyleRes
        public static final int SimpleTaskAppTheme = 9069;
        @androidx.annotation.StyleRes
        public static final int StyleDialog = 9070;
        @androidx.annotation.StyleRes
        public static final int StyleIosDialog = 9071;
        @androidx.annotation.StyleRes
        public static final int StyleProgress = 9072;
        @androidx.annotation.StyleRes
        public static final int TestStyleWithLineHeight = 9073;
        @androidx.annotation.StyleRes
        public static final int TestStyleWithLineHeightAppearance = 9074;
        @androidx.annotation.StyleRes
        public static final int TestStyleWithThemeLineHeightAttribute = 9075;
        @androidx.annotation.StyleRes
        public static final int TestStyleWithoutLineHeight = 9076;
        @androidx.annotation.StyleRes
        public static final int TestThemeWithLineHeight = 9077;
        @androidx.annotation.StyleRes
        public static final int TestThemeWithLineHeightDisabled = 9078;
        @androidx.annotation.StyleRes
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 9079;
        @androidx.annotation.StyleRes
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 9080;
        @androidx.annotation.StyleRes
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 9081;
        @androidx.annotation.StyleRes
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 9082;
        @androidx.annotation.StyleRes
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 9083;
        /**
         * Style TextAppearance_AppCompat is 9084, while styleable
         * TextAppearance_android_fontFamily is 11419; which class a name is read from decides the
         * value.
         */
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat = 9084;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Body1 = 9085;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Body2 = 9086;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Button = 9087;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Caption = 9088;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Display1 = 9089;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Display2 = 9090;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Display3 = 9091;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Display4 = 9092;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Headline = 9093;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Inverse = 9094;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Large = 9095;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Large_Inverse = 9096;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 9097;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 9098;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 9099;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 9100;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Medium = 9101;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Medium_Inverse = 9102;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Menu = 9103;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 9104;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Title = 9105;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Small = 9106;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Small_Inverse = 9107;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Subhead = 9108;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 9109;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Title = 9110;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Title_Inverse = 9111;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Tooltip = 9112;
        /**
         * TextAppearance_AppCompat_Widget_ActionBar_Menu closes the style class at 9113.
         */
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 9113;

    
  }

  public static final class string {
		@androidx.annotation.StringRes public static final int ability_value_header_tip2 = 7429;
		@androidx.annotation.StringRes public static final int ability_value_trending_desc = 7430;
		@androidx.annotation.StringRes public static final int about_me_check_update_click = 7431;
		@androidx.annotation.StringRes public static final int about_me_presentation_click = 7432;
		@androidx.annotation.StringRes public static final int account_and_security_banding_qq_click = 7433;
		@androidx.annotation.StringRes public static final int account_and_security_banding_wechat_click = 7434;
		@androidx.annotation.StringRes public static final int account_and_security_banding_wei_bo_click = 7435;
		@androidx.annotation.StringRes public static final int account_and_security_update_password_click = 7436;
		@androidx.annotation.StringRes public static final int account_and_security_update_phonenumber_click = 7437;
		@androidx.annotation.StringRes public static final int add_address = 7438;
		@androidx.annotation.StringRes public static final int add_address_success = 7439;
		@androidx.annotation.StringRes public static final int add_collection = 7440;
		@androidx.annotation.StringRes public static final int add_exam = 7441;
		@androidx.annotation.StringRes public static final int add_file = 7442;
		@androidx.annotation.StringRes public static final int add_new_address = 7443;
		@androidx.annotation.StringRes public static final int ai_practice_hint = 7444;
		@androidx.annotation.StringRes public static final int album = 7445;
		@androidx.annotation.StringRes public static final int album_select = 7446;
		@androidx.annotation.StringRes public static final int alipay_pay_success = 7447;
		@androidx.annotation.StringRes public static final int all_data_report = 7448;
		@androidx.annotation.StringRes public static final int all_to_other_mock = 7449;
		@androidx.annotation.StringRes public static final int already_delete = 7450;
		@androidx.annotation.StringRes public static final int already_download_empty = 7451;
		@androidx.annotation.StringRes public static final int already_scan_working = 7452;
		@androidx.annotation.StringRes public static final int analysis_note_edit_confirm_exit = 7453;
		@androidx.annotation.StringRes public static final int answer_again = 7454;
		@androidx.annotation.StringRes public static final int answer_again_subtitle = 7455;
		@androidx.annotation.StringRes public static final int answer_card = 7456;
		@androidx.annotation.StringRes public static final int answer_hint = 7457;
		/**
		 * app_name is 7458.
		 */
		@androidx.annotation.StringRes public static final int app_name = 7458;
		@androidx.annotation.StringRes public static final int app_str_you = 7459;
		@androidx.annotation.StringRes public static final int app_update = 7460;
		@androidx.annotation.StringRes public static final int appbar_scrolling_view_behavior = 7461;
		@androidx.annotation.StringRes public static final int applySuccessMe = 7462;
		@androidx.annotation.StringRes public static final int area_not_empty = 7463;
		@androidx.annotation.StringRes public static final int as_job_info_student = 7464;
		@androidx.annotation.StringRes public static final int audio_record_cancel = 7465;
		@androidx.annotation.StringRes public static final int audio_record_cancel_qx = 7466;
		@androidx.annotation.StringRes public static final int audio_record_cancel_subtitle = 7467;
		@androidx.annotation.StringRes public static final int audio_record_finish = 7468;
		@androidx.annotation.StringRes public static final int audio_record_is_cancel = 7469;
		@androidx.annotation.StringRes public static final int audio_record_submit = 7470;
		@androidx.annotation.StringRes public static final int audio_record_subtitle = 7471;
		@androidx.annotation.StringRes public static final int audio_record_sure = 7472;
		@androidx.annotation.StringRes public static final int begin_evaluate = 7473;
		@androidx.annotation.StringRes public static final int ben = 7474;
		@androidx.annotation.StringRes public static final int bottom_popup_close = 7475;
		@androidx.annotation.StringRes public static final int bottom_sheet_behavior = 7476;
		@androidx.annotation.StringRes public static final int bottomsheet_action_expand_halfway = 7477;
		@androidx.annotation.StringRes public static final int brvah_app_name = 7478;
		@androidx.annotation.StringRes public static final int brvah_load_end = 7479;
		@androidx.annotation.StringRes public static final int brvah_load_failed = 7480;
		@androidx.annotation.StringRes public static final int brvah_loading = 7481;
		@androidx.annotation.StringRes public static final int can_not_evaluate_now = 7482;
		/**
		 * cancel (7483), dialog_cancel (7590), editor_dialog_cancel (7622) and exercise_cancel
		 * (7698) are four distinct ints; swapping one for another picks a different string
		 * resource.
		 */
		@androidx.annotation.StringRes public static final int cancel = 7483;
		@androidx.annotation.StringRes public static final int cannot_download = 7484;
		@androidx.annotation.StringRes public static final int change_compare_target = 7485;
		@androidx.annotation.StringRes public static final int change_job_data = 7486;
		@androidx.annotation.StringRes public static final int character_counter_content_description = 7487;
		@androidx.annotation.StringRes public static final int character_counter_overflowed_content_description = 7488;
		@androidx.annotation.StringRes public static final int character_counter_pattern = 7489;
		@androidx.annotation.StringRes public static final int check_net_work = 7490;
		@androidx.annotation.StringRes public static final int check_params_invalid = 7491;
		@androidx.annotation.StringRes public static final int check_the_details = 7492;
		@androidx.annotation.StringRes public static final int chip_text = 7493;
		@androidx.annotation.StringRes public static final int choice_address = 7494;
		@androidx.annotation.StringRes public static final int choice_correct_rate = 7495;
		@androidx.annotation.StringRes public static final int choose_exam = 7496;
		@androidx.annotation.StringRes public static final int choose_position_confirm = 7497;
		@androidx.annotation.StringRes public static final int civil_servant_test_string = 7498;
		@androidx.annotation.StringRes public static final int class_detail = 7499;
		@androidx.annotation.StringRes public static final int class_times = 7500;
		@androidx.annotation.StringRes public static final int clear_text_end_icon_content_description = 7501;
		@androidx.annotation.StringRes public static final int click_choose_position = 7502;
		@androidx.annotation.StringRes public static final int click_input_text = 7503;
		@androidx.annotation.StringRes public static final int click_start_record = 7504;
		@androidx.annotation.StringRes public static final int collect_favorite = 7505;
		@androidx.annotation.StringRes public static final int collect_favorite_num = 7506;
		@androidx.annotation.StringRes public static final int collect_folder_build_fail = 7507;
		@androidx.annotation.StringRes public static final int collect_folder_build_num = 7508;
		@androidx.annotation.StringRes public static final int collect_folder_build_success = 7509;
		@androidx.annotation.StringRes public static final int collect_folder_cacel = 7510;
		@androidx.annotation.StringRes public static final int collect_folder_cant_delete = 7511;
		@androidx.annotation.StringRes public static final int collect_folder_complete = 7512;
		@androidx.annotation.StringRes public static final int collect_folder_delete_fail = 7513;
		@androidx.annotation.StringRes public static final int collect_folder_delete_success = 7514;
		@androidx.annotation.StringRes public static final int collect_folder_num = 7515;
		@androidx.annotation.StringRes public static final int collect_is_delete = 7516;
		@androidx.annotation.StringRes public static final int collect_name = 7517;
		@androidx.annotation.StringRes public static final int collect_name_num = 7518;
		@androidx.annotation.StringRes public static final int collect_new_folder = 7519;
		@androidx.annotation.StringRes public static final int collect_page_delete_none = 7520;
		@androidx.annotation.StringRes public static final int collect_subject = 7521;
		@androidx.annotation.StringRes public static final int commodity_information = 7522;
		@androidx.annotation.StringRes public static final int common_course_no_info = 7523;
		@androidx.annotation.StringRes public static final int common_ensure_delete = 7524;
		@androidx.annotation.StringRes public static final int common_exercise_tv_ok = 7525;
		@androidx.annotation.StringRes public static final int common_message_permission_rationale = 7526;
		@androidx.annotation.StringRes public static final int common_str_delete = 7527;
		@androidx.annotation.StringRes public static final int common_test_delete_tip = 7528;
		@androidx.annotation.StringRes public static final int common_tv_go_to_setting = 7529;
		@androidx.annotation.StringRes public static final int common_tv_later_to_say_again = 7530;
		@androidx.annotation.StringRes public static final int common_upload_image_ing = 7531;
		@androidx.annotation.StringRes public static final int complete_order = 7532;
		@androidx.annotation.StringRes public static final int confirm = 7533;
		@androidx.annotation.StringRes public static final int confirm_start_after_mock_exam = 7534;
		@androidx.annotation.StringRes public static final int confirm_start_mock = 7535;
		@androidx.annotation.StringRes public static final int confirm_start_mock_exam_title = 7536;
		@androidx.annotation.StringRes public static final int connection_question = 7537;
		@androidx.annotation.StringRes public static final int continue_download = 7538;
		@androidx.annotation.StringRes public static final int continue_evaluate = 7539;
		@androidx.annotation.StringRes public static final int continue_sign_up = 7540;
		@androidx.annotation.StringRes public static final int copy = 7541;
		@androidx.annotation.StringRes public static final int correct_rate_decline = 7542;
		@androidx.annotation.StringRes public static final int correct_rate_rise = 7543;
		@androidx.annotation.StringRes public static final int correcting_retry_later = 7544;
		@androidx.annotation.StringRes public static final int courier_company = 7545;
		@androidx.annotation.StringRes public static final int courier_num = 7546;
		@androidx.annotation.StringRes public static final int course_catalog = 7547;
		@androidx.annotation.StringRes public static final int course_net_error = 7548;
		@androidx.annotation.StringRes public static final int course_no_course = 7549;
		@androidx.annotation.StringRes public static final int course_no_info = 7550;
		@androidx.annotation.StringRes public static final int course_not_support_face = 7551;
		@androidx.annotation.StringRes public static final int course_open_lesson_self = 7552;
		@androidx.annotation.StringRes public static final int course_open_lessson_failed = 7553;
		@androidx.annotation.StringRes public static final int course_open_lessson_success = 7554;
		@androidx.annotation.StringRes public static final int course_our_time = 7555;
		@androidx.annotation.StringRes public static final int course_please_select = 7556;
		@androidx.annotation.StringRes public static final int course_screen = 7557;
		/**
		 * The crop__ names keep their double underscore, for example crop__cancel at 7558, which
		 * is a separate constant from cancel at 7483.
		 */
		@androidx.annotation.StringRes public static final int crop__cancel = 7558;
		@androidx.annotation.StringRes public static final int crop__done = 7559;
		@androidx.annotation.StringRes public static final int crop__pick_error = 7560;
		@androidx.annotation.StringRes public static final int crop__saving = 7561;
		@androidx.annotation.StringRes public static final int crop__wait = 7562;
		@androidx.annotation.StringRes public static final int data_report_ability = 7563;
		@androidx.annotation.StringRes public static final int data_report_ability_value = 7564;
		@androidx.annotation.StringRes public static final int data_report_ability_value_trending = 7565;
		@androidx.annotation.StringRes public static final int data_report_calendar_full_name = 7566;
		@androidx.annotation.StringRes public static final int data_report_can_not_calc_predict_score = 7567;
		@androidx.annotation.StringRes public static final int data_report_compare_obj_exam = 7568;
		@androidx.annotation.StringRes public static final int data_report_compare_obj_students = 7569;
		@androidx.annotation.StringRes public static final int data_report_empty_text = 7570;
		@androidx.annotation.StringRes public static final int data_report_mock_trace = 7571;
		@androidx.annotation.StringRes public static final int data_report_mock_track = 7572;
		@androidx.annotation.StringRes public static final int data_report_not_available_desc1 = 7573;
		@androidx.annotation.StringRes public static final int data_report_not_available_desc2 = 7574;
		@androidx.annotation.StringRes public static final int data_report_predict_score = 7575;
		@androidx.annotation.StringRes public static final int data_report_predict_score_defeat_desc1 = 7576;
		@androidx.annotation.StringRes public static final int data_report_predict_score_defeat_desc2 = 7577;
		@androidx.annotation.StringRes public static final int data_report_predict_score_desc = 7578;
		@androidx.annotation.StringRes public static final int data_report_predict_score_you = 7579;
		@androidx.annotation.StringRes public static final int data_report_row_name_date = 7580;
		@androidx.annotation.StringRes public static final int data_report_row_name_predict_score = 7581;
		@androidx.annotation.StringRes public static final int data_report_umeng_learning_path = 7582;
		/**
		 * defeat_rate_100_percent_style2 (7583) and exercise_defeat_rate_100_percent_style2 (7734)
		 * are separate constants despite the shared suffix.
		 */
		@androidx.annotation.StringRes public static final int defeat_rate_100_percent_style2 = 7583;
		@androidx.annotation.StringRes public static final int delete_address = 7584;
		@androidx.annotation.StringRes public static final int delete_download = 7585;
		@androidx.annotation.StringRes public static final int delete_pager_error = 7586;
		@androidx.annotation.StringRes public static final int delete_paper_error_net = 7587;
		@androidx.annotation.StringRes public static final int delivery_time = 7588;
		@androidx.annotation.StringRes public static final int detail_address_not_empty = 7589;
		@androidx.annotation.StringRes public static final int dialog_cancel = 7590;
		@androidx.annotation.StringRes public static final int dialog_complete = 7591;
		@androidx.annotation.StringRes public static final int dialog_confirm = 7592;
		@androidx.annotation.StringRes public static final int difficulty = 7593;
		@androidx.annotation.StringRes public static final int difficulty_desc = 7594;
		@androidx.annotation.StringRes public static final int do_exercise = 7595;
		@androidx.annotation.StringRes public static final int done = 7596;
		@androidx.annotation.StringRes public static final int download_all_clear = 7597;
		@androidx.annotation.StringRes public static final int download_all_clear_done = 7598;
		@androidx.annotation.StringRes public static final int download_all_pause = 7599;
		@androidx.annotation.StringRes public static final int download_all_pause_done = 7600;
		@androidx.annotation.StringRes public static final int download_all_start = 7601;
		@androidx.annotation.StringRes public static final int download_all_start_done = 7602;
		@androidx.annotation.StringRes public static final int download_begin_hint = 7603;
		@androidx.annotation.StringRes public static final int download_hint = 7604;
		@androidx.annotation.StringRes public static final int download_no_hint = 7605;
		@androidx.annotation.StringRes public static final int download_paper = 7606;
		@androidx.annotation.StringRes public static final int download_select_all = 7607;
		@androidx.annotation.StringRes public static final int download_select_size = 7608;
		@androidx.annotation.StringRes public static final int downloaded = 7609;
		@androidx.annotation.StringRes public static final int downloading = 7610;
		@androidx.annotation.StringRes public static final int downloading_empty = 7611;
		@androidx.annotation.StringRes public static final int downloading_phone_space = 7612;
		@androidx.annotation.StringRes public static final int edit_address = 7613;
		@androidx.annotation.StringRes public static final int editor_add_page = 7614;
		@androidx.annotation.StringRes public static final int editor_clear_page = 7615;
		@androidx.annotation.StringRes public static final int editor_clear_page1 = 7616;
		@androidx.annotation.StringRes public static final int editor_click_record = 7617;
		@androidx.annotation.StringRes public static final int editor_close_cancel = 7618;
		@androidx.annotation.StringRes public static final int editor_close_ensure = 7619;
		@androidx.annotation.StringRes public static final int editor_commit = 7620;
		@androidx.annotation.StringRes public static final int editor_dialog_camera = 7621;
		@androidx.annotation.StringRes public static final int editor_dialog_cancel = 7622;
		@androidx.annotation.StringRes public static final int editor_dialog_video = 7623;
		@androidx.annotation.StringRes public static final int editor_draw_eraser = 7624;
		@androidx.annotation.StringRes public static final int editor_draw_light_pen = 7625;
		@androidx.annotation.StringRes public static final int editor_draw_pen = 7626;
		@androidx.annotation.StringRes public static final int editor_message_permission_rationale = 7627;
		@androidx.annotation.StringRes public static final int editor_other = 7628;
		@androidx.annotation.StringRes public static final int editor_record = 7629;
		@androidx.annotation.StringRes public static final int editor_record_pause = 7630;
		@androidx.annotation.StringRes public static final int editor_record_start = 7631;
		@androidx.annotation.StringRes public static final int editor_recording = 7632;
		@androidx.annotation.StringRes public static final int editor_save = 7633;
		@androidx.annotation.StringRes public static final int editor_str_cancel = 7634;
		@androidx.annotation.StringRes public static final int editor_str_delete = 7635;
		@androidx.annotation.StringRes public static final int editor_text_bold = 7636;
		@androidx.annotation.StringRes public static final int editor_text_center = 7637;
		@androidx.annotation.StringRes public static final int editor_text_hint = 7638;
		@androidx.annotation.StringRes public static final int editor_text_left = 7639;
		@androidx.annotation.StringRes public static final int editor_text_right = 7640;
		@androidx.annotation.StringRes public static final int editor_text_size = 7641;
		@androidx.annotation.StringRes public static final int editor_text_under_line = 7642;
		@androidx.annotation.StringRes public static final int editor_title = 7643;
		@androidx.annotation.StringRes public static final int editor_title_answer = 7644;
		@androidx.annotation.StringRes public static final int ensure_clear_single_page = 7645;
		@androidx.annotation.StringRes public static final int ensure_close_page = 7646;
		@androidx.annotation.StringRes public static final int ensure_delete = 7647;
		@androidx.annotation.StringRes public static final int ensure_delete_page = 7648;
		@androidx.annotation.StringRes public static final int ensure_exit_ask = 7649;
		@androidx.annotation.StringRes public static final int ensure_to_ask = 7650;
		@androidx.annotation.StringRes public static final int error_exercise_record = 7651;
		@androidx.annotation.StringRes public static final int error_exercise_record_is_empty = 7652;
		@androidx.annotation.StringRes public static final int error_icon_content_description = 7653;
		@androidx.annotation.StringRes public static final int eureka = 7654;
		@androidx.annotation.StringRes public static final int evaluate_choose_position_skip = 7655;
		@androidx.annotation.StringRes public static final int evaluate_click_watch_famous_teacher_lesson = 7656;
		@androidx.annotation.StringRes public static final int evaluate_evaluate_history = 7657;
		@androidx.annotation.StringRes public static final int evaluate_exam_list = 7658;
		@androidx.annotation.StringRes public static final int evaluate_exam_list_empty = 7659;
		@androidx.annotation.StringRes public static final int evaluate_exam_list_item_total_report = 7660;
		@androidx.annotation.StringRes public static final int evaluate_history_empty = 7661;
		@androidx.annotation.StringRes public static final int evaluate_ing_confirm_exit = 7662;
		@androidx.annotation.StringRes public static final int evaluate_my = 7663;
		@androidx.annotation.StringRes public static final int evaluate_parse_course_disabled = 7664;
		@androidx.annotation.StringRes public static final int exam_analysis_not_start = 7665;
		@androidx.annotation.StringRes public static final int exam_is_offline = 7666;
		@androidx.annotation.StringRes public static final int exam_is_offline_message = 7667;
		@androidx.annotation.StringRes public static final int exam_not_allow_start = 7668;
		@androidx.annotation.StringRes public static final int exam_time = 7669;
		@androidx.annotation.StringRes public static final int exercise_accuracy_new = 7670;
		@androidx.annotation.StringRes public static final int exercise_accuracy_none = 7671;
		@androidx.annotation.StringRes public static final int exercise_add_exam = 7672;
		@androidx.annotation.StringRes public static final int exercise_add_note = 7673;
		@androidx.annotation.StringRes public static final int exercise_album_select = 7674;
		@androidx.annotation.StringRes public static final int exercise_all_analysis = 7675;
		@androidx.annotation.StringRes public static final int exercise_analysis_add_note = 7676;
		@androidx.annotation.StringRes public static final int exercise_analysis_edit_note = 7677;
		@androidx.annotation.StringRes public static final int exercise_analysis_note_edit_confirm_exit = 7678;
		@androidx.annotation.StringRes public static final int exercise_analysis_please_add_note = 7679;
		@androidx.annotation.StringRes public static final int exercise_answer_hint = 7680;
		@androidx.annotation.StringRes public static final int exercise_answer_paper = 7681;
		@androidx.annotation.StringRes public static final int exercise_answer_parsing = 7682;
		@androidx.annotation.StringRes public static final int exercise_answer_sheet_hint = 7683;
		@androidx.annotation.StringRes public static final int exercise_answer_sheet_hint2 = 7684;
		@androidx.annotation.StringRes public static final int exercise_answer_text_size = 7685;
		@androidx.annotation.StringRes public static final int exercise_answercard_submit_paper = 7686;
		@androidx.annotation.StringRes public static final int exercise_as_job_info_student = 7687;
		@androidx.annotation.StringRes public static final int exercise_ask = 7688;
		@androidx.annotation.StringRes public static final int exercise_at_once_paper = 7689;
		@androidx.annotation.StringRes public static final int exercise_average_score = 7690;
		@androidx.annotation.StringRes public static final int exercise_back_tip = 7691;
		@androidx.annotation.StringRes public static final int exercise_begin_practice = 7692;
		@androidx.annotation.StringRes public static final int exercise_book_learn_again = 7693;
		@androidx.annotation.StringRes public static final int exercise_camera_input_i_know = 7694;
		@androidx.annotation.StringRes public static final int exercise_camera_input_never_show = 7695;
		@androidx.annotation.StringRes public static final int exercise_camera_input_tips_desc = 7696;
		@androidx.annotation.StringRes public static final int exercise_camera_input_tips_title = 7697;
		@androidx.annotation.StringRes public static final int exercise_cancel = 7698;
		@androidx.annotation.StringRes public static final int exercise_cancel_collect_failed = 7699;
		@androidx.annotation.StringRes public static final int exercise_cancel_flag_failed = 7700;
		@androidx.annotation.StringRes public static final int exercise_cancel_share = 7701;
		@androidx.annotation.StringRes public static final int exercise_cannot_download = 7702;
		@androidx.annotation.StringRes public static final int exercise_cannot_update = 7703;
		@androidx.annotation.StringRes public static final int exercise_canot_continue_after_submit = 7704;
		@androidx.annotation.StringRes public static final int exercise_change_compare_target = 7705;
		@androidx.annotation.StringRes public static final int exercise_change_job_data = 7706;
		@androidx.annotation.StringRes public static final int exercise_check_question = 7707;
		@androidx.annotation.StringRes public static final int exercise_check_question_2 = 7708;
		@androidx.annotation.StringRes public static final int exercise_choose_able_flag = 7709;
		@androidx.annotation.StringRes public static final int exercise_class_costtime = 7710;
		@androidx.annotation.StringRes public static final int exercise_class_mypaper_costtime = 7711;
		@androidx.annotation.StringRes public static final int exercise_class_un_zxing = 7712;
		@androidx.annotation.StringRes public static final int exercise_clear_record = 7713;
		@androidx.annotation.StringRes public static final int exercise_clear_some_record = 7714;
		@androidx.annotation.StringRes public static final int exercise_click_scan = 7715;
		@androidx.annotation.StringRes public static final int exercise_cnnot_continue_evaluate_after_submit = 7716;
		@androidx.annotation.StringRes public static final int exercise_collect_failed = 7717;
		@androidx.annotation.StringRes public static final int exercise_collection = 7718;
		@androidx.annotation.StringRes public static final int exercise_comment_report = 7719;
		@androidx.annotation.StringRes public static final int exercise_confirm_exit = 7720;
		@androidx.annotation.StringRes public static final int exercise_confirm_exit_mock_exam = 7721;
		@androidx.annotation.StringRes public static final int exercise_confirm_exit_mock_exam_content = 7722;
		@androidx.annotation.StringRes public static final int exercise_confirm_exit_mock_exam_content2 = 7723;
		@androidx.annotation.StringRes public static final int exercise_connection_question = 7724;
		@androidx.annotation.StringRes public static final int exercise_continue = 7725;
		@androidx.annotation.StringRes public static final int exercise_continue_download = 7726;
		@androidx.annotation.StringRes public static final int exercise_continue_exercise = 7727;
		@androidx.annotation.StringRes public static final int exercise_continue_submit_paper = 7728;
		@androidx.annotation.StringRes public static final int exercise_correct_card = 7729;
		@androidx.annotation.StringRes public static final int exercise_correct_rate_text = 7730;
		@androidx.annotation.StringRes public static final int exercise_cost_time = 7731;
		@androidx.annotation.StringRes public static final int exercise_cost_time_new = 7732;
		@androidx.annotation.StringRes public static final int exercise_defeat_rate_100_percent = 7733;
		@androidx.annotation.StringRes public static final int exercise_defeat_rate_100_percent_style2 = 7734;
		@androidx.annotation.StringRes public static final int exercise_detial_first_floor_doexercise = 7735;
		@androidx.annotation.StringRes public static final int exercise_detial_restury_click = 7736;
		@androidx.annotation.StringRes public static final int exercise_detial_second_floor_doexercise = 7737;
		@androidx.annotation.StringRes public static final int exercise_detial_third_floor_doexercise = 7738;
		@androidx.annotation.StringRes public static final int exercise_difficulty = 7739;
		@androidx.annotation.StringRes public static final int exercise_do_flag = 7740;
		@androidx.annotation.StringRes public static final int exercise_done = 7741;
		@androidx.annotation.StringRes public static final int exercise_done_count_desc = 7742;
		@androidx.annotation.StringRes public static final int exercise_done_submit = 7743;
		@androidx.annotation.StringRes public static final int exercise_download_paper = 7744;
		@androidx.annotation.StringRes public static final int exercise_downloading = 7745;
		@androidx.annotation.StringRes public static final int exercise_draft_paper_clean = 7746;
		@androidx.annotation.StringRes public static final int exercise_draft_paper_close = 7747;
		@androidx.annotation.StringRes public static final int exercise_draft_paper_redo = 7748;
		@androidx.annotation.StringRes public static final int exercise_draft_paper_undo = 7749;
		@androidx.annotation.StringRes public static final int exercise_draft_paper_use_guide = 7750;
		@androidx.annotation.StringRes public static final int exercise_ensure_exit_write_answer = 7751;
		@androidx.annotation.StringRes public static final int exercise_ensure_exit_write_msg = 7752;
		@androidx.annotation.StringRes public static final int exercise_ensure_submit = 7753;
		@androidx.annotation.StringRes public static final int exercise_error_correction_edit_confirm_exit = 7754;
		@androidx.annotation.StringRes public static final int exercise_error_prone = 7755;
		@androidx.annotation.StringRes public static final int exercise_evaluate_exam_list = 7756;
		@androidx.annotation.StringRes public static final int exercise_evaluate_ing_confirm_exit = 7757;
		@androidx.annotation.StringRes public static final int exercise_evaluate_input_score_unit = 7758;
		@androidx.annotation.StringRes public static final int exercise_evaluate_paper_report = 7759;
		@androidx.annotation.StringRes public static final int exercise_evaluate_rank = 7760;
		@androidx.annotation.StringRes public static final int exercise_exam_not_start = 7761;
		@androidx.annotation.StringRes public static final int exercise_exam_paper = 7762;
		@androidx.annotation.StringRes public static final int exercise_exam_start = 7763;
		@androidx.annotation.StringRes public static final int exercise_exchange_txt_hint = 7764;
		@androidx.annotation.StringRes public static final int exercise_exercise_again = 7765;
		@androidx.annotation.StringRes public static final int exercise_exercise_card_ensure_exit_write_msg = 7766;
		@androidx.annotation.StringRes public static final int exercise_exercise_ensure_exit_write_answer = 7767;
		@androidx.annotation.StringRes public static final int exercise_exercise_ensure_exit_write_msg = 7768;
		@androidx.annotation.StringRes public static final int exercise_exercise_other_type_empty = 7769;
		@androidx.annotation.StringRes public static final int exercise_exercise_reference_answer = 7770;
		@androidx.annotation.StringRes public static final int exercise_exercise_score_report = 7771;
		@androidx.annotation.StringRes public static final int exercise_exercise_string_analysis_video = 7772;
		@androidx.annotation.StringRes public static final int exercise_exercise_string_analysis_video_answer = 7773;
		@androidx.annotation.StringRes public static final int exercise_exercise_string_analysis_video_correct = 7774;
		/**
		 * exercise_exercise_string_answer_video is 7775, the last string value.
		 */
		@androidx.annotation.StringRes public static final int exercise_exercise_string_answer_video = 7775;
	
  }

  public static final class id {
    /**
     * 0x134c is 4864 + 76 = 4940, the lowest id value.
     */
    @IdRes
    public static final int postLayout = 0x134c;

    @IdRes
    public static final int ppt_cover_view_lead = 0x134d;

    @IdRes
    public static final int ppt_cover_view_leadless = 0x134e;

    @IdRes
    public static final int ppt_view = 0x134f;

    @IdRes
    public static final int practice_title_bar = 0x1350;

    @IdRes
    public static final int predict_score = 0x1351;

    @IdRes
    public static final int preview_view = 0x1352;

    @IdRes
    public static final int previous_page_title = 0x1353;

    @IdRes
    public static final int progress = 0x1354;

    @IdRes
    public static final int progress_bar = 0x1355;

    @IdRes
    public static final int progress_circular = 0x1356;

    @IdRes
    public static final int progress_download = 0x1357;

    @IdRes
    public static final int progress_horizontal = 0x1358;

    @IdRes
    public static final int progress_item_all_correct = 0x1359;

    @IdRes
    public static final int progress_item_all_correct_sdk = 0x135a;

    @IdRes
    public static final int progress_item_select_correct = 0x135b;

    @IdRes
    public static final int progress_item_select_correct_sdk = 0x135c;

    @IdRes
    public static final int progress_view = 0x135d;

    @IdRes
    public static final int progressbar = 0x135e;

    @IdRes
    public static final int proposal_page_title = 0x135f;

    @IdRes
    public static final int province_tv = 0x1360;

    @IdRes
    public static final int pull_out = 0x1361;

    @IdRes
    public static final int question_count = 0x1362;

    @IdRes
    public static final int question_note_ll = 0x1363;

    @IdRes
    public static final int question_number = 0x1364;

    @IdRes
    public static final int question_source = 0x1365;

    @IdRes
    public static final int question_source_content_ll = 0x1366;

    @IdRes
    public static final int question_source_expand_arrow = 0x1367;

    @IdRes
    public static final int question_source_root_ll = 0x1368;

    @IdRes
    public static final int question_source_title = 0x1369;

    @IdRes
    public static final int question_source_title_rl = 0x136a;

    @IdRes
    public static final int quit = 0x136b;

    @IdRes
    public static final int radio = 0x136c;

    @IdRes
    public static final int rank = 0x136d;

    @IdRes
    public static final int rank_ll = 0x136e;

    @IdRes
    public static final int rank_refresh_tip = 0x136f;

    /**
     * The four rb_text_size_t ids are 0x1370 to 0x1373, that is 4976 to 4979.
     */
    @IdRes
    public static final int rb_text_size_t1 = 0x1370;

    @IdRes
    public static final int rb_text_size_t2 = 0x1371;

    @IdRes
    public static final int rb_text_size_t3 = 0x1372;

    @IdRes
    public static final int rb_text_size_t4 = 0x1373;

    @IdRes
    public static final int rc_chart = 0x1374;

    @IdRes
    public static final int rcv_mypaper_list = 0x1375;

    @IdRes
    public static final int rcv_mypaper_view = 0x1376;

    @IdRes
    public static final int rcy_evaluate_report = 0x1377;

    @IdRes
    public static final int rcy_mypaper_question = 0x1378;

    @IdRes
    public static final int rcy_recycle_view = 0x1379;

    @IdRes
    public static final int re_exercise = 0x137a;

    @IdRes
    public static final int read_only = 0x137b;

    @IdRes
    public static final int recent_study_empty = 0x137c;

    @IdRes
    public static final int recognition_img = 0x137d;

    @IdRes
    public static final int recordProgressBar = 0x137e;

    @IdRes
    public static final int recording_status_text = 0x137f;

    @IdRes
    public static final int recording_status_text_answer = 0x1380;

    @IdRes
    public static final int rect = 0x1381;

    @IdRes
    public static final int rectangle = 0x1382;

    @IdRes
    public static final int rectangles = 0x1383;

    @IdRes
    public static final int recy_collect_list = 0x1384;

    @IdRes
    public static final int recycle_bubble_list = 0x1385;

    @IdRes
    public static final int recycle_main_recycle_list = 0x1386;

    @IdRes
    public static final int recycle_noloadmore = 0x1387;

    @IdRes
    public static final int recycle_page_list = 0x1388;

    @IdRes
    public static final int recycle_shape_edit = 0x1389;

    @IdRes
    public static final int recycle_view_all_function = 0x138a;

    @IdRes
    public static final int recycle_view_recently_study = 0x138b;

    @IdRes
    public static final int recycle_view_upload = 0x138c;

    @IdRes
    public static final int recyclerView = 0x138d;

    @IdRes
    public static final int recycler_exercise_knowledge = 0x138e;

    @IdRes
    public static final int recycler_note_picture_content = 0x138f;

    @IdRes
    public static final int recycler_score_report = 0x1390;

    @IdRes
    public static final int recycler_view = 0x1391;

    @IdRes
    public static final int recycler_view_add_note_pictures = 0x1392;

    @IdRes
    public static final int recycler_view_pop = 0x1393;

    @IdRes
    public static final int recycler_view_share_select = 0x1394;

    @IdRes
    public static final int recyclerview = 0x1395;

    @IdRes
    public static final int red_flag = 0x1396;

    @IdRes
    public static final int red_point = 0x1397;

    @IdRes
    public static final int redo_icon = 0x1398;

    @IdRes
    public static final int redo_ll = 0x1399;

    @IdRes
    public static final int redo_text = 0x139a;

    @IdRes
    public static final int reference_answers = 0x139b;

    @IdRes
    public static final int reference_answers_content_ll = 0x139c;

    @IdRes
    public static final int reference_answers_expand_arrow = 0x139d;

    @IdRes
    public static final int reference_answers_root_ll = 0x139e;

    @IdRes
    public static final int reference_answers_title = 0x139f;

    @IdRes
    public static final int reference_answers_title_rl = 0x13a0;

    @IdRes
    public static final int refershHeadId = 0x13a1;

    @IdRes
    public static final int remove_note_ll = 0x13a2;

    @IdRes
    public static final int repeat = 0x13a3;

    @IdRes
    public static final int replay = 0x13a4;

    @IdRes
    public static final int report_appbar_layout = 0x13a5;

    /**
     * report_card_head_view (0x13a6, 5030) and report_card_head_view_sdk (0x13a7, 5031) are
     * different ids, so a lookup with one does not find a view tagged with the other.
     */
    @IdRes
    public static final int report_card_head_view = 0x13a6;

    @IdRes
    public static final int report_card_head_view_sdk = 0x13a7;

    @IdRes
    public static final int restart_or_pause = 0x13a8;

    @IdRes
    public static final int restart_preview = 0x13a9;

    @IdRes
    public static final int retry = 0x13aa;

    @IdRes
    public static final int retryHint = 0x13ab;

    @IdRes
    public static final int retry_hint_video = 0x13ac;

    @IdRes
    public static final int return_scan_result = 0x13ad;

    @IdRes
    public static final int reverseSawtooth = 0x13ae;

    @IdRes
    public static final int rg_exercise_text_size = 0x13af;

    @IdRes
    public static final int right = 0x13b0;

    @IdRes
    public static final int rightBottom = 0x13b1;

    @IdRes
    public static final int rightRate = 0x13b2;

    @IdRes
    public static final int rightToLeft = 0x13b3;

    @IdRes
    public static final int rightTop = 0x13b4;

    @IdRes
    public static final int right_icon = 0x13b5;

    @IdRes
    public static final int right_image = 0x13b6;

    @IdRes
    public static final int right_img = 0x13b7;

    @IdRes
    public static final int right_line = 0x13b8;

    @IdRes
    public static final int right_side = 0x13b9;

    @IdRes
    public static final int riv_pic = 0x13ba;

    @IdRes
    public static final int rl = 0x13bb;

    @IdRes
    public static final int rl_add_note = 0x13bc;

    @IdRes
    public static final int rl_ai_exercise_block = 0x13bd;

    @IdRes
    public static final int rl_ai_exercise_hint = 0x13be;

    @IdRes
    public static final int rl_ai_practice = 0x13bf;

    @IdRes
    public static final int rl_answer_card_correction = 0x13c0;

    @IdRes
    public static final int rl_answer_correct_title = 0x13c1;

    @IdRes
    public static final int rl_answer_type = 0x13c2;

    @IdRes
    public static final int rl_answer_video_analysis_click_area = 0x13c3;

    @IdRes
    public static final int rl_answer_video_title = 0x13c4;

    @IdRes
    public static final int rl_arrow_img = 0x13c5;

    @IdRes
    public static final int rl_at_once_paper = 0x13c6;

    @IdRes
    public static final int rl_audio = 0x13c7;

    @IdRes
    public static final int rl_begin_study = 0x13c8;

    @IdRes
    public static final int rl_book_cover = 0x13c9;

    @IdRes
    public static final int rl_book_cover_locked = 0x13ca;

    @IdRes
    public static final int rl_bottom_bar = 0x13cb;

    @IdRes
    public static final int rl_bottom_content = 0x13cc;

    @IdRes
    public static final int rl_bottom_function = 0x13cd;

    @IdRes
    public static final int rl_btn = 0x13ce;

    @IdRes
    public static final int rl_btn_Record = 0x13cf;

    @IdRes
    public static final int rl_btn_bac = 0x13d0;

    @IdRes
    public static final int rl_bubble_item = 0x13d1;

    @IdRes
    public static final int rl_cancel = 0x13d2;

    @IdRes
    public static final int rl_cannot_be_calculated = 0x13d3;

    @IdRes
    public static final int rl_catalog_title = 0x13d4;

    @IdRes
    public static final int rl_color_selector = 0x13d5;

    @IdRes
    public static final int rl_common_bottom_answer_card = 0x13d6;

    @IdRes
    public static final int rl_common_bottom_mistake = 0x13d7;

    @IdRes
    public static final int rl_common_bottom_text_size = 0x13d8;

    @IdRes
    public static final int rl_complete = 0x13d9;

    @IdRes
    public static final int rl_container = 0x13da;

    @IdRes
    public static final int rl_content = 0x13db;

    @IdRes
    public static final int rl_controller = 0x13dc;

    @IdRes
    public static final int rl_cup = 0x13dd;

    @IdRes
    public static final int rl_desc = 0x13de;

    @IdRes
    public static final int rl_detail_job = 0x13df;

    @IdRes
    public static final int rl_download = 0x13e0;

    @IdRes
    public static final int rl_draw_eraser = 0x13e1;

    @IdRes
    public static final int rl_draw_light_pen = 0x13e2;

    @IdRes
    public static final int rl_draw_pen = 0x13e3;

    @IdRes
    public static final int rl_duration = 0x13e4;

    @IdRes
    public static final int rl_edit_address = 0x13e5;

    @IdRes
    public static final int rl_exercise_answer_parsing = 0x13e6;

    @IdRes
    public static final int rl_exercise_exercise_again = 0x13e7;

    @IdRes
    public static final int rl_exercise_recent = 0x13e8;

    @IdRes
    public static final int rl_exercise_stem_video = 0x13e9;

    @IdRes
    public static final int rl_exercise_video = 0x13ea;

    @IdRes
    public static final int rl_exercise_video_2 = 0x13eb;

    @IdRes
    public static final int rl_expand = 0x13ec;

    @IdRes
    public static final int rl_full_score = 0x13ed;

    @IdRes
    public static final int rl_handler = 0x13ee;

    @IdRes
    public static final int rl_has_score = 0x13ef;

    @IdRes
    public static final int rl_head = 0x13f0;

    @IdRes
    public static final int rl_head_exercise = 0x13f1;

    @IdRes
    public static final int rl_head_item = 0x13f2;

    @IdRes
    public static final int rl_head_view = 0x13f3;

    @IdRes
    public static final int rl_header = 0x13f4;

    @IdRes
    public static final int rl_image = 0x13f5;

    @IdRes
    public static final int rl_information = 0x13f6;

    @IdRes
    public static final int rl_item = 0x13f7;

    @IdRes
    public static final int rl_item_root = 0x13f8;

    @IdRes
    public static final int rl_job_vacancy = 0x13f9;

    @IdRes
    public static final int rl_left = 0x13fa;

    @IdRes
    public static final int rl_legend = 0x13fb;

    @IdRes
    public static final int rl_logistics_information = 0x13fc;

    @IdRes
    public static final int rl_material_exercise = 0x13fd;

    @IdRes
    public static final int rl_mock_info = 0x13fe;

    @IdRes
    public static final int rl_more = 0x13ff;

    @IdRes
    public static final int rl_movie_answer = 0x1400;

    @IdRes
    public static final int rl_msg = 0x1401;

    @IdRes
    public static final int rl_mypaper_outer = 0x1402;

    @IdRes
    public static final int rl_nick_name = 0x1403;

    @IdRes
    public static final int rl_nick_name_hint = 0x1404;

    @IdRes
    public static final int rl_open_lesson_start = 0x1405;

    @IdRes
    public static final int rl_page_list = 0x1406;

    @IdRes
    public static final int rl_pager = 0x1407;

    @IdRes
    public static final int rl_paper_rl = 0x1408;

    @IdRes
    public static final int rl_parent = 0x1409;

    @IdRes
    public static final int rl_parent_title = 0x140a;

    @IdRes
    public static final int rl_picture = 0x140b;

    @IdRes
    public static final int rl_project_view = 0x140c;

    @IdRes
    public static final int rl_receiving_information = 0x140d;

    @IdRes
    public static final int rl_record_answer = 0x140e;

    @IdRes
    public static final int rl_record_button = 0x140f;

    @IdRes
    public static final int rl_record_button_movie_answer = 0x1410;

    @IdRes
    public static final int rl_record_submit_video = 0x1411;

    @IdRes
    public static final int rl_record_video = 0x1412;

    @IdRes
    public static final int rl_red_circle = 0x1413;

    @IdRes
    public static final int rl_report = 0x1414;

    @IdRes
    public static final int rl_report_detail = 0x1415;

    @IdRes
    public static final int rl_right = 0x1416;

    @IdRes
    public static final int rl_root = 0x1417;

    @IdRes
    public static final int rl_root_video_answer = 0x1418;

    @IdRes
    public static final int rl_rv = 0x1419;

    @IdRes
    public static final int rl_score = 0x141a;

    @IdRes
    public static final int rl_search_empty = 0x141b;

    @IdRes
    public static final int rl_search_result = 0x141c;

    @IdRes
    public static final int rl_search_result_msg = 0x141d;

    @IdRes
    public static final int rl_secondloor_mypaper_rv = 0x141e;

    @IdRes
    public static final int rl_seekbar_main = 0x141f;

    @IdRes
    public static final int rl_select_all = 0x1420;

    @IdRes
    public static final int rl_select_lesson_data = 0x1421;

    @IdRes
    public static final int rl_select_project = 0x1422;

    @IdRes
    public static final int rl_send = 0x1423;

    @IdRes
    public static final int rl_shape_item = 0x1424;

    @IdRes
    public static final int rl_show_video_image = 0x1425;

    @IdRes
    public static final int rl_start_answer = 0x1426;

    @IdRes
    public static final int rl_start_record_video = 0x1427;

    @IdRes
    public static final int rl_step = 0x1428;

    @IdRes
    public static final int rl_stu_lead = 0x1429;

    @IdRes
    public static final int rl_tablayout = 0x142a;

    @IdRes
    public static final int rl_teacher_correct_title = 0x142b;

    @IdRes
    public static final int rl_teacher_recommend = 0x142c;

    @IdRes
    public static final int rl_time_down = 0x142d;

    @IdRes
    public static final int rl_title = 0x142e;

    @IdRes
    public static final int rl_title_answer = 0x142f;

    @IdRes
    public static final int rl_to_comment = 0x1430;

    @IdRes
    public static final int rl_to_comment_sdk = 0x1431;

    @IdRes
    public static final int rl_top = 0x1432;

    @IdRes
    public static final int rl_total_report_tip = 0x1433;

    @IdRes
    public static final int rl_total_score = 0x1434;

    @IdRes
    public static final int rl_upload = 0x1435;

    @IdRes
    public static final int rl_upload_local_video = 0x1436;

    @IdRes
    public static final int rl_upload_video = 0x1437;

    @IdRes
    public static final int rl_video = 0x1438;

    @IdRes
    public static final int rl_video_analysis = 0x1439;

    @IdRes
    public static final int rl_video_analysis_click_area = 0x143a;

    @IdRes
    public static final int rl_video_answer_analysis_click_area = 0x143b;

    @IdRes
    public static final int rl_video_answer_title = 0x143c;

    @IdRes
    public static final int rl_video_correct_analysis_click_area = 0x143d;

    @IdRes
    public static final int rl_video_correct_title = 0x143e;

    @IdRes
    public static final int rlv_answer_card = 0x143f;

    @IdRes
    public static final int root = 0x1440;

    @IdRes
    public static final int root_bar = 0x1441;

    @IdRes
    public static final int root_fl = 0x1442;

    @IdRes
    public static final int root_float_bottom = 0x1443;

    @IdRes
    public static final int root_item = 0x1444;

    @IdRes
    public static final int root_item_chat = 0x1445;

    @IdRes
    public static final int root_land = 0x1446;

    @IdRes
    public static final int root_like_viewgroup = 0x1447;

    @IdRes
    public static final int root_pm = 0x1448;

    @IdRes
    public static final int root_portrait = 0x1449;

    @IdRes
    public static final int root_smallclass = 0x144a;

    @IdRes
    public static final int root_wrapper = 0x144b;

    @IdRes
    public static final int rotate_scroll_wheel = 0x144c;

    @IdRes
    public static final int rounded = 0x144d;

    @IdRes
    public static final int rounded_rectangle = 0x144e;

    @IdRes
    public static final int row_index_key = 0x144f;

    @IdRes
    public static final int rtl = 0x1450;

    @IdRes
    public static final int rtv_msg_tip = 0x1451;

    @IdRes
    public static final int rv_address_list = 0x1452;

    @IdRes
    public static final int rv_answer_hint = 0x1453;

    @IdRes
    public static final int rv_blocks = 0x1454;

    @IdRes
    public static final int rv_canvas = 0x1455;

    @IdRes
    public static final int rv_classify_list = 0x1456;

    @IdRes
    public static final int rv_correct_list = 0x1457;

    @IdRes
    public static final int rv_course = 0x1458;

    @IdRes
    public static final int rv_error_exercise_record = 0x1459;

    @IdRes
    public static final int rv_exercise_ask = 0x145a;

    @IdRes
    public static final int rv_hire_organization = 0x145b;

    @IdRes
    public static final int rv_knowledge_points = 0x145c;

    @IdRes
    public static final int rv_learning_path_list = 0x145d;

    @IdRes
    public static final int rv_list = 0x145e;

    @IdRes
    public static final int rv_lottery = 0x145f;

    @IdRes
    public static final int rv_material_list = 0x1460;

    @IdRes
    public static final int rv_material_parse_list = 0x1461;

    @IdRes
    public static final int rv_open_class_list = 0x1462;

    @IdRes
    public static final int rv_project_list = 0x1463;

    @IdRes
    public static final int rv_rate = 0x1464;

    @IdRes
    public static final int rv_reference_answer_des = 0x1465;

    @IdRes
    public static final int rv_special_list = 0x1466;

    @IdRes
    public static final int rv_text_search_list = 0x1467;

    @IdRes
    public static final int rv_train_of_thought = 0x1468;

    @IdRes
    public static final int sans = 0x1469;

    @IdRes
    public static final int save_answer = 0x146a;

    @IdRes
    public static final int save_image_matrix = 0x146b;

    @IdRes
    public static final int save_non_transition_alpha = 0x146c;

    @IdRes
    public static final int save_overlay_view = 0x146d;

    @IdRes
    public static final int save_scale_type = 0x146e;

    @IdRes
    public static final int sawtooth = 0x146f;

    @IdRes
    public static final int sb_btn = 0x1470;

    @IdRes
    public static final int sb_progress = 0x1471;

    @IdRes
    public static final int sb_progress_answer = 0x1472;

    @IdRes
    public static final int sc_chat_view = 0x1473;

    @IdRes
    public static final int sc_input_view = 0x1474;

    @IdRes
    public static final int scale = 0x1475;

    @IdRes
    public static final int scale_scroll_wheel = 0x1476;

    @IdRes
    public static final int score = 0x1477;

    @IdRes
    public static final int score_ll = 0x1478;

    @IdRes
    public static final int score_report = 0x1479;

    @IdRes
    public static final int score_report_analysis_view = 0x147a;

    @IdRes
    public static final int score_report_aty_title = 0x147b;

    @IdRes
    public static final int score_report_container = 0x147c;

    @IdRes
    public static final int score_report_return_btn = 0x147d;

    @IdRes
    public static final int screen = 0x147e;

    @IdRes
    public static final int scrollIndicatorDown = 0x147f;

    @IdRes
    public static final int scrollIndicatorUp = 0x1480;

    @IdRes
    public static final int scrollView = 0x1481;

    @IdRes
    public static final int scroll_view = 0x1482;

    @IdRes
    public static final int scrollable = 0x1483;

    @IdRes
    public static final int search_badge = 0x1484;

    @IdRes
    public static final int search_bar = 0x1485;

    @IdRes
    public static final int search_book_contents_failed = 0x1486;

    @IdRes
    public static final int search_book_contents_succeeded = 0x1487;

    @IdRes
    public static final int search_button = 0x1488;

    @IdRes
    public static final int search_close_btn = 0x1489;

    @IdRes
    public static final int search_edit_frame = 0x148a;

    @IdRes
    public static final int search_go_btn = 0x148b;

    @IdRes
    public static final int search_mag_icon = 0x148c;

    @IdRes
    public static final int search_plate = 0x148d;

    @IdRes
    public static final int search_src_text = 0x148e;

    @IdRes
    public static final int search_voice_btn = 0x148f;

    @IdRes
    public static final int second_vertical_lineview = 0x1490;

    @IdRes
    public static final int see_ti_gan = 0x1491;

    @IdRes
    public static final int seek = 0x1492;

    @IdRes
    public static final int seek_bar = 0x1493;

    @IdRes
    public static final int seek_bar_scrollui = 0x1494;

    @IdRes
    public static final int seekbar = 0x1495;

    @IdRes
    public static final int seekbar_vice = 0x1496;

    @IdRes
    public static final int select_dialog_listview = 0x1497;

    @IdRes
    public static final int selected = 0x1498;

    @IdRes
    public static final int selected_line = 0x1499;

    @IdRes
    public static final int selection_type = 0x149a;

    @IdRes
    public static final int self = 0x149b;

    @IdRes
    public static final int serif = 0x149c;

    @IdRes
    public static final int shape_add_address = 0x149d;

    @IdRes
    public static final int shape_btn_join = 0x149e;

    @IdRes
    public static final int shape_btn_join_has_arrow = 0x149f;

    @IdRes
    public static final int shape_btn_save = 0x14a0;

    @IdRes
    public static final int shape_comment = 0x14a1;

    @IdRes
    public static final int shape_ground_view = 0x14a2;

    @IdRes
    public static final int shape_hint = 0x14a3;

    @IdRes
    public static final int shape_indicator = 0x14a4;

    @IdRes
    public static final int shape_more = 0x14a5;

    @IdRes
    public static final int shape_new_folder = 0x14a6;

    @IdRes
    public static final int shape_score_view = 0x14a7;

    @IdRes
    public static final int shape_tag = 0x14a8;

    @IdRes
    public static final int shape_text = 0x14a9;

    @IdRes
    public static final int shape_text_begin_study = 0x14aa;

    @IdRes
    public static final int shape_text_report = 0x14ab;

    @IdRes
    public static final int shape_text_view = 0x14ac;

    @IdRes
    public static final int shape_to_book_shelf = 0x14ad;

    @IdRes
    public static final int shape_to_book_shelf_ll = 0x14ae;

    @IdRes
    public static final int shape_to_study = 0x14af;

    @IdRes
    public static final int shape_tv_province = 0x14b0;

    @IdRes
    public static final int shape_view_refresh = 0x14b1;

    @IdRes
    public static final int shape_view_restart = 0x14b2;

    @IdRes
    public static final int shape_view_restart_locked = 0x14b3;

    @IdRes
    public static final int shape_view_show_parsing_locked = 0x14b4;

    @IdRes
    public static final int shape_view_skip = 0x14b5;

    @IdRes
    public static final int shape_view_study_state_locked = 0x14b6;

    @IdRes
    public static final int share = 0x14b7;

    @IdRes
    public static final int share_img = 0x14b8;

    @IdRes
    public static final int share_layout = 0x14b9;

    @IdRes
    public static final int share_title = 0x14ba;

    @IdRes
    public static final int shenlun_exam_score_report_card = 0x14bb;

    @IdRes
    public static final int shenlun_text_input = 0x14bc;

    @IdRes
    public static final int shortcut = 0x14bd;

    @IdRes
    public static final int show_add_images = 0x14be;

    @IdRes
    public static final int shrink = 0x14bf;

    @IdRes
    public static final int si_lu_dian_bo = 0x14c0;

    @IdRes
    public static final int si_lu_dian_bo_title = 0x14c1;

    @IdRes
    public static final int simple_horizontal_edit_text_view = 0x14c2;
  

    /**
     * 0x163b is 5632 + 59 = 5691; the hex ids keep rising by one from here up to tv_shutdown.
     */
    @IdRes
    public static final int tv_end_sdk = 0x163b;

    @IdRes
    public static final int tv_ensure_to_delete = 0x163c;

    @IdRes
    public static final int tv_error_analysis = 0x163d;

    @IdRes
    public static final int tv_error_desc = 0x163e;

    @IdRes
    public static final int tv_error_exercise_record_detial_current_num = 0x163f;

    @IdRes
    public static final int tv_error_exercise_record_detial_title = 0x1640;

    @IdRes
    public static final int tv_error_i_know = 0x1641;

    @IdRes
    public static final int tv_error_message = 0x1642;

    @IdRes
    public static final int tv_error_net = 0x1643;

    @IdRes
    public static final int tv_error_play = 0x1644;

    @IdRes
    public static final int tv_error_tip_title = 0x1645;

    @IdRes
    public static final int tv_estimate_question = 0x1646;

    @IdRes
    public static final int tv_eureka = 0x1647;

    @IdRes
    public static final int tv_evaluate = 0x1648;

    @IdRes
    public static final int tv_evaluate_button = 0x1649;

    @IdRes
    public static final int tv_exam_download = 0x164a;

    @IdRes
    public static final int tv_exchange = 0x164b;

    @IdRes
    public static final int tv_exercise = 0x164c;

    @IdRes
    public static final int tv_exercise_correct = 0x164d;

    @IdRes
    public static final int tv_exercise_correct_rate = 0x164e;

    @IdRes
    public static final int tv_exercise_correct_rate_locked = 0x164f;

    @IdRes
    public static final int tv_exercise_desc = 0x1650;

    @IdRes
    public static final int tv_exercise_difficulty = 0x1651;

    @IdRes
    public static final int tv_exercise_difficulty_locked = 0x1652;

    @IdRes
    public static final int tv_exercise_done_status = 0x1653;

    @IdRes
    public static final int tv_exercise_finished = 0x1654;

    @IdRes
    public static final int tv_exercise_finished_locked = 0x1655;

    @IdRes
    public static final int tv_exercise_knowledge = 0x1656;

    @IdRes
    public static final int tv_exercise_record = 0x1657;

    @IdRes
    public static final int tv_exercise_title = 0x1658;

    @IdRes
    public static final int tv_exit = 0x1659;

    @IdRes
    public static final int tv_ext = 0x165a;

    @IdRes
    public static final int tv_failure = 0x165b;

    @IdRes
    public static final int tv_file_describe = 0x165c;

    @IdRes
    public static final int tv_file_duration = 0x165d;

    @IdRes
    public static final int tv_file_info = 0x165e;

    @IdRes
    public static final int tv_file_name = 0x165f;

    @IdRes
    public static final int tv_file_progress = 0x1660;

    @IdRes
    public static final int tv_file_size = 0x1661;

    @IdRes
    public static final int tv_file_status = 0x1662;

    @IdRes
    public static final int tv_fill_score = 0x1663;

    @IdRes
    public static final int tv_fill_score_des = 0x1664;

    @IdRes
    public static final int tv_finish = 0x1665;

    @IdRes
    public static final int tv_finish_movie_answer = 0x1666;

    @IdRes
    public static final int tv_first_ability = 0x1667;

    @IdRes
    public static final int tv_first_current_progress = 0x1668;

    @IdRes
    public static final int tv_first_item_text = 0x1669;

    @IdRes
    public static final int tv_first_total_progress = 0x166a;

    @IdRes
    public static final int tv_flagRl = 0x166b;

    @IdRes
    public static final int tv_floor_correct_rate = 0x166c;

    @IdRes
    public static final int tv_floor_title = 0x166d;

    @IdRes
    public static final int tv_floor_title_lockable_first = 0x166e;

    @IdRes
    public static final int tv_floor_title_lockable_second = 0x166f;

    @IdRes
    public static final int tv_floor_title_lockable_three = 0x1670;

    @IdRes
    public static final int tv_form_des = 0x1671;

    @IdRes
    public static final int tv_fourth_floor_title = 0x1672;

    @IdRes
    public static final int tv_fragment_mypaper_one = 0x1673;

    @IdRes
    public static final int tv_fragment_mypaper_third = 0x1674;

    @IdRes
    public static final int tv_fragment_mypaper_two = 0x1675;

    @IdRes
    public static final int tv_full_score = 0x1676;

    @IdRes
    public static final int tv_full_score_tip2 = 0x1677;

    @IdRes
    public static final int tv_goon_exercise = 0x1678;

    @IdRes
    public static final int tv_grade = 0x1679;

    @IdRes
    public static final int tv_hands_desc = 0x167a;

    @IdRes
    public static final int tv_hands_off = 0x167b;

    @IdRes
    public static final int tv_hands_time = 0x167c;

    @IdRes
    public static final int tv_hands_who = 0x167d;

    @IdRes
    public static final int tv_head = 0x167e;

    @IdRes
    public static final int tv_head_all_correct = 0x167f;

    @IdRes
    public static final int tv_head_all_correct_sdk = 0x1680;

    @IdRes
    public static final int tv_head_correct = 0x1681;

    @IdRes
    public static final int tv_head_correct_sdk = 0x1682;

    @IdRes
    public static final int tv_head_exercise = 0x1683;

    @IdRes
    public static final int tv_head_intro = 0x1684;

    @IdRes
    public static final int tv_head_text = 0x1685;

    @IdRes
    public static final int tv_head_title_fist_line = 0x1686;

    @IdRes
    public static final int tv_head_title_fist_line_sdk = 0x1687;

    @IdRes
    public static final int tv_head_title_second_line = 0x1688;

    @IdRes
    public static final int tv_head_title_second_line_sdk = 0x1689;

    @IdRes
    public static final int tv_head_title_third_line = 0x168a;

    @IdRes
    public static final int tv_head_title_third_line_sdk = 0x168b;

    @IdRes
    public static final int tv_header = 0x168c;

    @IdRes
    public static final int tv_high_score = 0x168d;

    @IdRes
    public static final int tv_hint = 0x168e;

    @IdRes
    public static final int tv_history_mock = 0x168f;

    @IdRes
    public static final int tv_icon_text_view = 0x1690;

    @IdRes
    public static final int tv_input_answer = 0x1691;

    @IdRes
    public static final int tv_input_text = 0x1692;

    @IdRes
    public static final int tv_input_view = 0x1693;

    @IdRes
    public static final int tv_introduce_title = 0x1694;

    @IdRes
    public static final int tv_ios_dialog_cancel = 0x1695;

    @IdRes
    public static final int tv_ios_dialog_confirm = 0x1696;

    @IdRes
    public static final int tv_ios_dialog_ok = 0x1697;

    @IdRes
    public static final int tv_ios_dialog_text = 0x1698;

    @IdRes
    public static final int tv_ios_dialog_text_warn = 0x1699;

    @IdRes
    public static final int tv_ios_dialog_title = 0x169a;

    @IdRes
    public static final int tv_ios_dialog_title_warn = 0x169b;

    @IdRes
    public static final int tv_item = 0x169c;

    @IdRes
    public static final int tv_item_filter = 0x169d;

    @IdRes
    public static final int tv_item_progress = 0x169e;

    @IdRes
    public static final int tv_item_text = 0x169f;

    @IdRes
    public static final int tv_item_type = 0x16a0;

    @IdRes
    public static final int tv_job_name = 0x16a1;

    @IdRes
    public static final int tv_job_type = 0x16a2;

    @IdRes
    public static final int tv_job_vacancy = 0x16a3;

    @IdRes
    public static final int tv_jump_last_time_play = 0x16a4;

    @IdRes
    public static final int tv_key_board = 0x16a5;

    @IdRes
    public static final int tv_key_style = 0x16a6;

    @IdRes
    public static final int tv_knowledge = 0x16a7;

    @IdRes
    public static final int tv_knowledge_points = 0x16a8;

    @IdRes
    public static final int tv_land_title_view_num = 0x16a9;

    @IdRes
    public static final int tv_land_title_view_speedrate = 0x16aa;

    @IdRes
    public static final int tv_land_title_view_title = 0x16ab;

    @IdRes
    public static final int tv_last_do = 0x16ac;

    @IdRes
    public static final int tv_last_do_lockable_first = 0x16ad;

    @IdRes
    public static final int tv_last_do_lockable_second = 0x16ae;

    @IdRes
    public static final int tv_last_do_lockable_three = 0x16af;

    @IdRes
    public static final int tv_last_time_play = 0x16b0;

    @IdRes
    public static final int tv_learn_package_name = 0x16b1;

    @IdRes
    public static final int tv_left = 0x16b2;

    @IdRes
    public static final int tv_left_des = 0x16b3;

    @IdRes
    public static final int tv_left_progress = 0x16b4;

    @IdRes
    public static final int tv_left_title = 0x16b5;

    @IdRes
    public static final int tv_lesson_name = 0x16b6;

    @IdRes
    public static final int tv_lesson_time = 0x16b7;

    @IdRes
    public static final int tv_lesson_type = 0x16b8;

    @IdRes
    public static final int tv_limit = 0x16b9;

    @IdRes
    public static final int tv_live = 0x16ba;

    @IdRes
    public static final int tv_live_lesson_state = 0x16bb;

    @IdRes
    public static final int tv_live_name = 0x16bc;

    @IdRes
    public static final int tv_live_start_time = 0x16bd;

    @IdRes
    public static final int tv_load_more_message = 0x16be;

    @IdRes
    public static final int tv_loading = 0x16bf;

    @IdRes
    public static final int tv_loading_desc = 0x16c0;

    @IdRes
    public static final int tv_log = 0x16c1;

    @IdRes
    public static final int tv_login_or_register = 0x16c2;

    @IdRes
    public static final int tv_logistics_information = 0x16c3;

    @IdRes
    public static final int tv_look_at_all = 0x16c4;

    @IdRes
    public static final int tv_look_course = 0x16c5;

    @IdRes
    public static final int tv_lottery = 0x16c6;

    @IdRes
    public static final int tv_mailing_detail_title = 0x16c7;

    @IdRes
    public static final int tv_main_cup_people_num = 0x16c8;

    @IdRes
    public static final int tv_main_item_desc_onefloor = 0x16c9;

    @IdRes
    public static final int tv_main_item_fourth_progress = 0x16ca;

    @IdRes
    public static final int tv_main_item_progress_lockable_first = 0x16cb;

    @IdRes
    public static final int tv_main_item_progress_lockable_second = 0x16cc;

    @IdRes
    public static final int tv_main_item_progress_lockable_three = 0x16cd;

    @IdRes
    public static final int tv_main_item_second_progress = 0x16ce;

    @IdRes
    public static final int tv_main_item_third_progress = 0x16cf;

    @IdRes
    public static final int tv_main_item_title_onefloor = 0x16d0;

    @IdRes
    public static final int tv_mainpage_hint = 0x16d1;

    @IdRes
    public static final int tv_material = 0x16d2;

    @IdRes
    public static final int tv_material_content = 0x16d3;

    @IdRes
    public static final int tv_material_des = 0x16d4;

    @IdRes
    public static final int tv_material_exercise_title = 0x16d5;

    @IdRes
    public static final int tv_material_title = 0x16d6;

    @IdRes
    public static final int tv_max_score = 0x16d7;

    @IdRes
    public static final int tv_media_info_cancel = 0x16d8;

    @IdRes
    public static final int tv_media_info_submit = 0x16d9;

    @IdRes
    public static final int tv_media_info_subtitle = 0x16da;

    @IdRes
    public static final int tv_media_info_title = 0x16db;

    @IdRes
    public static final int tv_mic_answer = 0x16dc;

    @IdRes
    public static final int tv_miniprogram = 0x16dd;

    @IdRes
    public static final int tv_mock_course = 0x16de;

    @IdRes
    public static final int tv_mock_describe = 0x16df;

    @IdRes
    public static final int tv_mock_exam_describe = 0x16e0;

    @IdRes
    public static final int tv_mock_exam_name = 0x16e1;

    @IdRes
    public static final int tv_mock_exam_piece_time = 0x16e2;

    @IdRes
    public static final int tv_mock_exam_status = 0x16e3;

    @IdRes
    public static final int tv_mock_exam_time = 0x16e4;

    @IdRes
    public static final int tv_mock_join_number = 0x16e5;

    @IdRes
    public static final int tv_mock_list_head_correct = 0x16e6;

    @IdRes
    public static final int tv_mock_list_head_correct_num = 0x16e7;

    @IdRes
    public static final int tv_mock_list_head_cost_time = 0x16e8;

    @IdRes
    public static final int tv_mock_list_head_cost_time2 = 0x16e9;

    @IdRes
    public static final int tv_mock_list_head_title = 0x16ea;

    @IdRes
    public static final int tv_mock_list_title = 0x16eb;

    @IdRes
    public static final int tv_mock_name = 0x16ec;

    @IdRes
    public static final int tv_mock_time = 0x16ed;

    @IdRes
    public static final int tv_mock_type = 0x16ee;

    @IdRes
    public static final int tv_mock_whole_rate = 0x16ef;

    @IdRes
    public static final int tv_mock_whole_rate_sdk = 0x16f0;

    @IdRes
    public static final int tv_mold_test_empty = 0x16f1;

    @IdRes
    public static final int tv_more = 0x16f2;

    @IdRes
    public static final int tv_more_logistics_information_tip = 0x16f3;

    @IdRes
    public static final int tv_more_package_tip = 0x16f4;

    @IdRes
    public static final int tv_msg = 0x16f5;

    @IdRes
    public static final int tv_mypager_des = 0x16f6;

    @IdRes
    public static final int tv_mypaper_detial_page_num = 0x16f7;

    @IdRes
    public static final int tv_mypaper_detial_stem = 0x16f8;

    @IdRes
    public static final int tv_mypaper_detial_title = 0x16f9;

    @IdRes
    public static final int tv_mypaper_exercise_describle = 0x16fa;

    @IdRes
    public static final int tv_mypaper_exercise_select = 0x16fb;

    @IdRes
    public static final int tv_mypaper_exercise_title = 0x16fc;

    @IdRes
    public static final int tv_mypaper_label = 0x16fd;

    @IdRes
    public static final int tv_mypaper_onefloor_more = 0x16fe;

    @IdRes
    public static final int tv_mypaper_outer = 0x16ff;

    @IdRes
    public static final int tv_mypaper_secondfloor_more = 0x1700;

    @IdRes
    public static final int tv_mypaper_show_time = 0x1701;

    @IdRes
    public static final int tv_name = 0x1702;

    @IdRes
    public static final int tv_net_change_tip = 0x1703;

    @IdRes
    public static final int tv_new_announce = 0x1704;

    @IdRes
    public static final int tv_next_video_name = 0x1705;

    @IdRes
    public static final int tv_nick_name = 0x1706;

    @IdRes
    public static final int tv_no = 0x1707;

    @IdRes
    public static final int tv_no_answer_num = 0x1708;

    @IdRes
    public static final int tv_no_job_info = 0x1709;

    @IdRes
    public static final int tv_no_support = 0x170a;

    @IdRes
    public static final int tv_no_support_sdk = 0x170b;

    @IdRes
    public static final int tv_note_single_content = 0x170c;

    @IdRes
    public static final int tv_note_tip = 0x170d;

    @IdRes
    public static final int tv_note_title = 0x170e;

    @IdRes
    public static final int tv_num = 0x170f;

    @IdRes
    public static final int tv_number_of_time = 0x1710;

    @IdRes
    public static final int tv_off = 0x1711;

    @IdRes
    public static final int tv_ok = 0x1712;

    @IdRes
    public static final int tv_online = 0x1713;

    @IdRes
    public static final int tv_ope_wechat_action = 0x1714;

    @IdRes
    public static final int tv_ope_wechat_tip = 0x1715;

    @IdRes
    public static final int tv_ope_wechat_title = 0x1716;

    @IdRes
    public static final int tv_open = 0x1717;

    @IdRes
    public static final int tv_open_lead = 0x1718;

    @IdRes
    public static final int tv_open_lesson_fail_text = 0x1719;

    @IdRes
    public static final int tv_open_lesson_select = 0x171a;

    @IdRes
    public static final int tv_open_lesson_tip = 0x171b;

    @IdRes
    public static final int tv_open_lesson_tip2 = 0x171c;

    @IdRes
    public static final int tv_open_lesson_tip3 = 0x171d;

    @IdRes
    public static final int tv_open_lesson_tip4 = 0x171e;

    @IdRes
    public static final int tv_operation_qq = 0x171f;

    @IdRes
    public static final int tv_operation_wechat = 0x1720;

    @IdRes
    public static final int tv_operation_weibo = 0x1721;

    @IdRes
    public static final int tv_option_no = 0x1722;

    @IdRes
    public static final int tv_option_soso = 0x1723;

    @IdRes
    public static final int tv_option_yes = 0x1724;

    @IdRes
    public static final int tv_order_detail_title = 0x1725;

    @IdRes
    public static final int tv_order_id_tip = 0x1726;

    @IdRes
    public static final int tv_order_name = 0x1727;

    @IdRes
    public static final int tv_order_sn = 0x1728;

    @IdRes
    public static final int tv_order_type = 0x1729;

    @IdRes
    public static final int tv_origin = 0x172a;

    @IdRes
    public static final int tv_pager = 0x172b;

    @IdRes
    public static final int tv_parent_title = 0x172c;

    @IdRes
    public static final int tv_parse = 0x172d;

    @IdRes
    public static final int tv_parse_content = 0x172e;

    @IdRes
    public static final int tv_path = 0x172f;

    @IdRes
    public static final int tv_play_photo = 0x1730;

    @IdRes
    public static final int tv_play_speed = 0x1731;

    @IdRes
    public static final int tv_poistion = 0x1732;

    @IdRes
    public static final int tv_posible = 0x1733;

    @IdRes
    public static final int tv_position = 0x1734;

    @IdRes
    public static final int tv_position_des = 0x1735;

    @IdRes
    public static final int tv_power_tendency = 0x1736;

    @IdRes
    public static final int tv_price = 0x1737;

    @IdRes
    public static final int tv_price_desc = 0x1738;

    @IdRes
    public static final int tv_price_tip = 0x1739;

    @IdRes
    public static final int tv_project_name = 0x173a;

    @IdRes
    public static final int tv_project_number = 0x173b;

    @IdRes
    public static final int tv_prompt = 0x173c;

    @IdRes
    public static final int tv_question = 0x173d;

    @IdRes
    public static final int tv_question_analysis = 0x173e;

    @IdRes
    public static final int tv_question_answer = 0x173f;

    @IdRes
    public static final int tv_question_des = 0x1740;

    @IdRes
    public static final int tv_question_note = 0x1741;

    @IdRes
    public static final int tv_question_number = 0x1742;

    @IdRes
    public static final int tv_question_stem = 0x1743;

    @IdRes
    public static final int tv_rank = 0x1744;

    @IdRes
    public static final int tv_rate_desc = 0x1745;

    @IdRes
    public static final int tv_re_record = 0x1746;

    @IdRes
    public static final int tv_re_record_answer = 0x1747;

    @IdRes
    public static final int tv_receive = 0x1748;

    @IdRes
    public static final int tv_receive_address = 0x1749;

    @IdRes
    public static final int tv_receive_detail = 0x174a;

    @IdRes
    public static final int tv_receive_phone = 0x174b;

    @IdRes
    public static final int tv_receiver_detail_address = 0x174c;

    @IdRes
    public static final int tv_receiver_name = 0x174d;

    @IdRes
    public static final int tv_receiver_phone = 0x174e;

    @IdRes
    public static final int tv_receiving_information = 0x174f;

    @IdRes
    public static final int tv_recent_practice_title = 0x1750;

    @IdRes
    public static final int tv_record_time = 0x1751;

    @IdRes
    public static final int tv_redo_exercise = 0x1752;

    @IdRes
    public static final int tv_reference = 0x1753;

    @IdRes
    public static final int tv_reference_answer = 0x1754;

    @IdRes
    public static final int tv_reference_answer_des = 0x1755;

    @IdRes
    public static final int tv_reference_version = 0x1756;

    @IdRes
    public static final int tv_relevant_books = 0x1757;

    @IdRes
    public static final int tv_relevant_books_num = 0x1758;

    @IdRes
    public static final int tv_reload = 0x1759;

    @IdRes
    public static final int tv_remaining = 0x175a;

    @IdRes
    public static final int tv_replay = 0x175b;

    @IdRes
    public static final int tv_report_item_head_title = 0x175c;

    @IdRes
    public static final int tv_report_item_head_title_sdk = 0x175d;

    @IdRes
    public static final int tv_report_name = 0x175e;

    @IdRes
    public static final int tv_report_score = 0x175f;

    @IdRes
    public static final int tv_report_title = 0x1760;

    @IdRes
    public static final int tv_restart = 0x1761;

    @IdRes
    public static final int tv_result = 0x1762;

    @IdRes
    public static final int tv_retry = 0x1763;

    @IdRes
    public static final int tv_right = 0x1764;

    @IdRes
    public static final int tv_right_des = 0x1765;

    @IdRes
    public static final int tv_right_num = 0x1766;

    @IdRes
    public static final int tv_right_progress = 0x1767;

    @IdRes
    public static final int tv_sale_buy = 0x1768;

    @IdRes
    public static final int tv_sale_dprice = 0x1769;

    @IdRes
    public static final int tv_sale_index = 0x176a;

    @IdRes
    public static final int tv_sale_price = 0x176b;

    @IdRes
    public static final int tv_sale_title = 0x176c;

    @IdRes
    public static final int tv_scan_analysis = 0x176d;

    @IdRes
    public static final int tv_scan_report = 0x176e;

    @IdRes
    public static final int tv_scend_item_text = 0x176f;

    @IdRes
    public static final int tv_score = 0x1770;

    @IdRes
    public static final int tv_score_from = 0x1771;

    @IdRes
    public static final int tv_score_objectives = 0x1772;

    @IdRes
    public static final int tv_score_objectives_total = 0x1773;

    @IdRes
    public static final int tv_score_report_my_score = 0x1774;

    @IdRes
    public static final int tv_score_report_total = 0x1775;

    @IdRes
    public static final int tv_score_subjectivity = 0x1776;

    @IdRes
    public static final int tv_score_subjectivity_total = 0x1777;

    @IdRes
    public static final int tv_score_tip = 0x1778;

    @IdRes
    public static final int tv_scroll_type = 0x1779;

    @IdRes
    public static final int tv_search = 0x177a;

    @IdRes
    public static final int tv_search_empty = 0x177b;

    @IdRes
    public static final int tv_second_current_progress = 0x177c;

    @IdRes
    public static final int tv_second_floor_title = 0x177d;

    @IdRes
    public static final int tv_second_total_progress = 0x177e;

    @IdRes
    public static final int tv_see_details = 0x177f;

    @IdRes
    public static final int tv_select = 0x1780;

    @IdRes
    public static final int tv_select_all = 0x1781;

    @IdRes
    public static final int tv_select_lesson_data_name = 0x1782;

    @IdRes
    public static final int tv_select_lesson_name = 0x1783;

    @IdRes
    public static final int tv_select_project = 0x1784;

    @IdRes
    public static final int tv_select_to_delete = 0x1785;

    @IdRes
    public static final int tv_send = 0x1786;

    @IdRes
    public static final int tv_shape_view = 0x1787;

    @IdRes
    public static final int tv_share_name = 0x1788;

    @IdRes
    public static final int tv_shenlun_hint = 0x1789;

    @IdRes
    public static final int tv_show_ai_exercise_hint = 0x178a;

    @IdRes
    public static final int tv_show_ask_file = 0x178b;

    @IdRes
    public static final int tv_show_compare = 0x178c;

    @IdRes
    public static final int tv_show_error_num = 0x178d;

    @IdRes
    public static final int tv_show_hint = 0x178e;

    @IdRes
    public static final int tv_show_name = 0x178f;

    @IdRes
    public static final int tv_show_no_answer_num = 0x1790;

    @IdRes
    public static final int tv_show_num_do = 0x1791;

    @IdRes
    public static final int tv_show_num_today = 0x1792;

    @IdRes
    public static final int tv_show_page = 0x1793;

    @IdRes
    public static final int tv_show_popwindow = 0x1794;

    @IdRes
    public static final int tv_show_right_num = 0x1795;

    @IdRes
    public static final int tv_show_study_num = 0x1796;

    @IdRes
    public static final int tv_show_text_change = 0x1797;

    @IdRes
    public static final int tv_show_time_down = 0x1798;

    @IdRes
    public static final int tv_show_title = 0x1799;

    @IdRes
    public static final int tv_show_total_score = 0x179a;

    /**
     * tv_shutdown is 0x179b = 5888 + 155 = 6043, the highest hex id.
     */
    @IdRes
    public static final int tv_shutdown = 0x179b;
  

    /**
     * From here the ids are written in decimal, starting at 11678. Every decimal value lies above
     * 6043, the largest hex id, so the two runs cannot collide.
     */
    @IdRes
    public static final int addDefine = 11678;

    @IdRes
    public static final int all_exam_list_recycler = 11679;

    @IdRes
    public static final int all_view = 11680;

    @IdRes
    public static final int analysis_more = 11681;

    @IdRes
    public static final int appBar_layout = 11682;

    @IdRes
    public static final int app_bar_layout = 11683;

    @IdRes
    public static final int applyMockHint = 11684;

    @IdRes
    public static final int bottom_empty_view = 11685;

    @IdRes
    public static final int bottom_layout = 11686;

    @IdRes
    public static final int btnBack = 11687;

    @IdRes
    public static final int btn_open_lesson = 11688;

    @IdRes
    public static final int civ_header = 11689;

    @IdRes
    public static final int collect = 11690;

    @IdRes
    public static final int collect_ll = 11691;

    @IdRes
    public static final int collect_txt = 11692;

    @IdRes
    public static final int common_recycleView = 11693;

    @IdRes
    public static final int common_title = 11694;

    @IdRes
    public static final int common_title_bar = 11695;

    @IdRes
    public static final int container = 11696;

    @IdRes
    public static final int content = 11697;

    @IdRes
    public static final int content_ll = 11698;

    @IdRes
    public static final int cpPager = 11699;

    @IdRes
    public static final int devide_line = 11700;

    @IdRes
    public static final int dialog_close = 11701;

    @IdRes
    public static final int dialog_select_all = 11702;

    @IdRes
    public static final int download_all = 11703;

    @IdRes
    public static final int download_controller = 11704;

    @IdRes
    public static final int download_delete = 11705;

    @IdRes
    public static final int download_execute = 11706;

    @IdRes
    public static final int download_tip = 11707;

    @IdRes
    public static final int draft_paper_ll = 11708;

    @IdRes
    public static final int dropDownMenu = 11709;

    @IdRes
    public static final int drop_down_menu_title_bar = 11710;

    @IdRes
    public static final int dtv_acquire_code = 11711;

    @IdRes
    public static final int dtv_take_photo = 11712;

    @IdRes
    public static final int dtv_text_search_question = 11713;

    @IdRes
    public static final int dtv_to_san = 11714;

    @IdRes
    public static final int edit_receive_address = 11715;

    @IdRes
    public static final int edit_receive_address_detail = 11716;

    @IdRes
    public static final int edit_receive_name = 11717;

    @IdRes
    public static final int edit_receive_phone = 11718;

    @IdRes
    public static final int empty_view = 11719;

    @IdRes
    public static final int error_view = 11720;

    @IdRes
    public static final int et_text_search_input = 11721;

    @IdRes
    public static final int exam_name = 11722;

    @IdRes
    public static final int exam_pager_list = 11723;

    @IdRes
    public static final int exercise_drop_menu = 11724;

    @IdRes
    public static final int expand = 11725;

    @IdRes
    public static final int flEmpty = 11726;

    @IdRes
    public static final int flLoading = 11727;

    @IdRes
    public static final int fl_empty = 11728;

    @IdRes
    public static final int handler = 11729;

    @IdRes
    public static final int image_back = 11730;

    @IdRes
    public static final int img_question = 11731;

    @IdRes
    public static final int isb_bar = 11732;

    @IdRes
    public static final int iv_all_choice = 11733;

    @IdRes
    public static final int iv_back = 11734;

    @IdRes
    public static final int iv_choice = 11735;

    @IdRes
    public static final int iv_close = 11736;

    @IdRes
    public static final int iv_collect = 11737;

    @IdRes
    public static final int iv_dialog_close = 11738;

    @IdRes
    public static final int iv_dialog_download = 11739;

    @IdRes
    public static final int iv_dialog_select_all = 11740;

    @IdRes
    public static final int iv_error_exercise_record_deital_back = 11741;

    @IdRes
    public static final int iv_left_arrow = 11742;

    @IdRes
    public static final int iv_mypaper_deital_back = 11743;

    @IdRes
    public static final int iv_scan = 11744;

    @IdRes
    public static final int iv_text_search_delete = 11745;

    @IdRes
    public static final int iv_text_search_photo = 11746;

    @IdRes
    public static final int layout_describe = 11747;

    @IdRes
    public static final int lcChart = 11748;

    @IdRes
    public static final int line = 11749;

    @IdRes
    public static final int line_view = 11750;

    @IdRes
    public static final int llContrastivieTerm = 11751;

    @IdRes
    public static final int llOneData = 11752;

    @IdRes
    public static final int llTwoData = 11753;

    @IdRes
    public static final int ll_bottom_select = 11754;

    @IdRes
    public static final int ll_content = 11755;

    @IdRes
    public static final int ll_contrast_all_text = 11756;

    @IdRes
    public static final int ll_contrast_text = 11757;

    @IdRes
    public static final int ll_detail_piece = 11758;

    @IdRes
    public static final int ll_exercise_drop = 11759;

    @IdRes
    public static final int ll_job_info = 11760;

    @IdRes
    public static final int ll_look_course = 11761;

    @IdRes
    public static final int ll_no_job_info = 11762;

    @IdRes
    public static final int ll_no_select_job_info = 11763;

    @IdRes
    public static final int ll_personal_info = 11764;

    @IdRes
    public static final int ll_root = 11765;

    @IdRes
    public static final int ll_sub_mock_desc = 11766;

    @IdRes
    public static final int ll_to_exam_paper = 11767;

    @IdRes
    public static final int ll_total_report = 11768;

    @IdRes
    public static final int ll_whole_page = 11769;

    @IdRes
    public static final int mFilterContentView = 11770;

    @IdRes
    public static final int manual_correction_ll = 11771;

    @IdRes
    public static final int mock_detail_head = 11772;

    @IdRes
    public static final int mock_exam_view_pager = 11773;

    @IdRes
    public static final int mock_track = 11774;

    @IdRes
    public static final int my_order_tab_layout = 11775;

    @IdRes
    public static final int noScrollViewPager = 11776;

    @IdRes
    public static final int no_scroll_view_pager = 11777;

    @IdRes
    public static final int notesBeforeAnswer = 11778;

    @IdRes
    public static final int notesBeforeAnswerAll = 11779;

    @IdRes
    public static final int off_shelf_view = 11780;

    @IdRes
    public static final int order_detail_book_logistics_view = 11781;

    @IdRes
    public static final int pager = 11782;

    @IdRes
    public static final int pager_scaner_tv_num = 11783;

    @IdRes
    public static final int pager_scaner_viewpager = 11784;

    @IdRes
    public static final int pager_title = 11785;

    @IdRes
    public static final int pdfView = 11786;

    @IdRes
    public static final int refrash_layout = 11787;

    @IdRes
    public static final int refreshLayout = 11788;

    @IdRes
    public static final int rlLegend = 11789;

    @IdRes
    public static final int rl_paper = 11790;

    @IdRes
    public static final int rvClassifyList = 11791;

    @IdRes
    public static final int rv_drop_menu = 11792;

    @IdRes
    public static final int score_report_my_score_collect = 11793;

    @IdRes
    public static final int score_report_total_score_collect = 11794;

    @IdRes
    public static final int single_note_rootll = 11795;

    @IdRes
    public static final int slidingtab = 11796;

    @IdRes
    public static final int smartrefreshlayout = 11797;

    @IdRes
    public static final int split = 11798;

    @IdRes
    public static final int srf_layout = 11799;

    @IdRes
    public static final int srl_refresh = 11800;

    @IdRes
    public static final int subject_name = 11801;

    @IdRes
    public static final int swipeLayout = 11802;

    @IdRes
    public static final int tab_layout = 11803;

    @IdRes
    public static final int tabsMagic = 11804;

    @IdRes
    public static final int teacher_recommend = 11805;

    @IdRes
    public static final int tikuSdkPageHeadView = 11806;

    @IdRes
    public static final int tip_block = 11807;

    /**
     * title as an id is 11808; attr title is 1375 and Toolbar_title is 11547, so the same word
     * maps to three unrelated ints in three classes.
     */
    @IdRes
    public static final int title = 11808;

    @IdRes
    public static final int titleBar = 11809;

    @IdRes
    public static final int title_iv_back = 11810;

    @IdRes
    public static final int title_textView = 11811;

    @IdRes
    public static final int titlebar = 11812;

    @IdRes
    public static final int tvBeatThan = 11813;

    @IdRes
    public static final int tvContrastiveTerm = 11814;

    @IdRes
    public static final int tvGrade = 11815;

    @IdRes
    public static final int tvTotalGrade = 11816;

    @IdRes
    public static final int tvYAxisUnit = 11817;

    @IdRes
    public static final int tv_abstract = 11818;

    @IdRes
    public static final int tv_abstract_des = 11819;

    @IdRes
    public static final int tv_all_delete = 11820;

    @IdRes
    public static final int tv_all_pause = 11821;

    @IdRes
    public static final int tv_all_start = 11822;

    @IdRes
    public static final int tv_analysis = 11823;

    @IdRes
    public static final int tv_analysis_des = 11824;

    @IdRes
    public static final int tv_answer_prompt = 11825;

    @IdRes
    public static final int tv_buy_num = 11826;

    @IdRes
    public static final int tv_catalog_title = 11827;

    @IdRes
    public static final int tv_category_num = 11828;

    @IdRes
    public static final int tv_commodity_name = 11829;

    @IdRes
    public static final int tv_common_head_title = 11830;

    @IdRes
    public static final int tv_contrast_all_text = 11831;

    @IdRes
    public static final int tv_contrast_text = 11832;

    @IdRes
    public static final int tv_correct_buy_status = 11833;

    @IdRes
    public static final int tv_create_time = 11834;

    @IdRes
    public static final int tv_current_test = 11835;

    @IdRes
    public static final int tv_degree_of_difficulty = 11836;

    @IdRes
    public static final int tv_delete = 11837;

    @IdRes
    public static final int tv_detail_job = 11838;

    @IdRes
    public static final int tv_dialog_title = 11839;

    @IdRes
    public static final int tv_download = 11840;

    @IdRes
    public static final int tv_download_all = 11841;

    @IdRes
    public static final int tv_main_order_information = 11842;

    @IdRes
    public static final int tv_materialoption = 11843;

    @IdRes
    public static final int tv_score_report = 11844;

    @IdRes
    public static final int tv_single_add_note = 11845;

    @IdRes
    public static final int tv_test_name = 11846;

    @IdRes
    public static final int tv_text_search = 11847;

    @IdRes
    public static final int tv_time_section = 11848;

    @IdRes
    public static final int tv_title = 11849;

    @IdRes
    public static final int tv_title_back_describle = 11850;

    @IdRes
    public static final int tv_train_of_thought = 11851;

    @IdRes
    public static final int tv_type_category = 11852;

    @IdRes
    public static final int tv_used_time = 11853;

    @IdRes
    public static final int tv_video = 11854;

    @IdRes
    public static final int tv_win_rate = 11855;

    @IdRes
    public static final int tv_your_score = 11856;

    @IdRes
    public static final int tv_your_score_des = 11857;

    @IdRes
    public static final int viewPager = 11858;

    @IdRes
    public static final int view_bg = 11859;

    @IdRes
    public static final int view_download_tip = 11860;

    @IdRes
    public static final int view_empty = 11861;

    @IdRes
    public static final int view_error_view = 11862;

    @IdRes
    public static final int view_line = 11863;

    @IdRes
    public static final int view_pager = 11864;

    @IdRes
    public static final int vp_error_exercise_record_detial_pager = 11865;

    @IdRes
    public static final int vp_excise_record = 11866;

    @IdRes
    public static final int vp_my_order = 11867;

    @IdRes
    public static final int vp_mypaper_list = 11868;

    @IdRes
    public static final int vp_pager = 11869;

    @IdRes
    public static final int vp_report = 11870;

    @IdRes
    public static final int vs_open_fail = 11871;

    @IdRes
    public static final int webview_progressbar = 11872;

    @IdRes
    public static final int wv_webview_loading = 11873;

    /**
     * you_ke_filter_recycler_view is 11874, the highest id value.
     */
    @IdRes
    public static final int you_ke_filter_recycler_view = 11874;
  }

  public static final class drawable {
    @DrawableRes
    public static final int zgl_bg_evaluate_view=0xda4;

    @DrawableRes
    public static final int zgl_bg_feedback_suc=0xda5;

    @DrawableRes
    public static final int zgl_bg_float=0xda6;

    @DrawableRes
    public static final int zgl_bg_land_chat=0xda7;

    @DrawableRes
    public static final int zgl_bg_land_chat_edittext=0xda8;

    @DrawableRes
    public static final int zgl_bg_land_chat_sc=0xda9;

    @DrawableRes
    public static final int zgl_bg_land_chat_toggle=0xdaa;

    @DrawableRes
    public static final int zgl_bg_logout=0xdab;

    @DrawableRes
    public static final int zgl_bg_lottery_avatar=0xdac;

    @DrawableRes
    public static final int zgl_bg_mini=0xdad;

    @DrawableRes
    public static final int zgl_bg_msg_count=0xdae;

    @DrawableRes
    public static final int zgl_bg_num_off=0xdaf;

    @DrawableRes
    public static final int zgl_bg_num_on=0xdb0;

    @DrawableRes
    public static final int zgl_bg_pm_item_usertype_off=0xdb1;

    @DrawableRes
    public static final int zgl_bg_pm_item_usertype_on=0xdb2;

    @DrawableRes
    public static final int zgl_bg_pm_unread=0xdb3;

    @DrawableRes
    public static final int zgl_bg_promote_button=0xdb4;

    @DrawableRes
    public static final int zgl_bg_qa_more=0xdb5;

    @DrawableRes
    public static final int zgl_bg_qa_webview_progressbar=0xdb6;

    @DrawableRes
    public static final int zgl_bg_sale=0xdb7;

    @DrawableRes
    public static final int zgl_bg_sale_coupon_buy=0xdb8;

    @DrawableRes
    public static final int zgl_bg_sale_desc=0xdb9;

    @DrawableRes
    public static final int zgl_bg_salecart=0xdba;

    @DrawableRes
    public static final int zgl_bg_sc_chat_pm=0xdbb;

    @DrawableRes
    public static final int zgl_bg_sc_countdown=0xdbc;

    @DrawableRes
    public static final int zgl_bg_sc_input=0xdbd;

    @DrawableRes
    public static final int zgl_bg_sc_lead_stutip=0xdbe;

    @DrawableRes
    public static final int zgl_bg_sc_lead_teachertip=0xdbf;

    @DrawableRes
    public static final int zgl_bg_scrollui_view=0xdc0;

    @DrawableRes
    public static final int zgl_bg_seekbar=0xdc1;

    @DrawableRes
    public static final int zgl_bg_seekbar_scrollui=0xdc2;

    @DrawableRes
    public static final int zgl_bg_smallclass_chat_input=0xdc3;

    @DrawableRes
    public static final int zgl_bg_speed=0xdc4;

    @DrawableRes
    public static final int zgl_bg_switch=0xdc5;

    @DrawableRes
    public static final int zgl_bg_trans=0xdc6;

    @DrawableRes
    public static final int zgl_bg_video_type=0xdc7;

    @DrawableRes
    public static final int zgl_bg_webview_progressbar=0xdc8;

    @DrawableRes
    public static final int zgl_selector_circle_white=0xdc9;

    @DrawableRes
    public static final int zgl_selector_evaluate_bg=0xdca;

    @DrawableRes
    public static final int zgl_selector_evaluate_bg_off=0xdcb;

    @DrawableRes
    public static final int zgl_selector_evaluate_bg_on=0xdcc;

    @DrawableRes
    public static final int zgl_selector_evaluate_option=0xdcd;

    @DrawableRes
    public static final int zgl_selector_evaluate_option_detail=0xdce;

    @DrawableRes
    public static final int zgl_selector_evaluate_option_detail_off=0xdcf;

    @DrawableRes
    public static final int zgl_selector_evaluate_option_detail_on=0xdd0;

    @DrawableRes
    public static final int zgl_selector_evaluate_option_off=0xdd1;

    @DrawableRes
    public static final int zgl_selector_evaluate_option_on=0xdd2;

    @DrawableRes
    public static final int zgl_selector_input_emotion=0xdd3;

    @DrawableRes
    public static final int zgl_selector_input_emotion_sc=0xdd4;

    @DrawableRes
    public static final int zgl_selector_input_send=0xdd5;

    @DrawableRes
    public static final int zgl_selector_primary=0xdd6;

    @DrawableRes
    public static final int zgl_selector_primary_disabled=0xdd7;

    @DrawableRes
    public static final int zgl_selector_primary_off=0xdd8;

    @DrawableRes
    public static final int zgl_selector_primary_on=0xdd9;

    @DrawableRes
    public static final int zgl_selector_primary_radius_big=0xdda;

    @DrawableRes
    public static final int zgl_selector_primary_radius_big_off=0xddb;

    @DrawableRes
    public static final int zgl_selector_primary_radius_big_on=0xddc;

    @DrawableRes
    public static final int zgl_selector_primary_radius_small=0xddd;

    @DrawableRes
    public static final int zgl_selector_primary_radius_small_disabled=0xdde;

    @DrawableRes
    public static final int zgl_selector_primary_radius_small_off=0xddf;

    @DrawableRes
    public static final int zgl_selector_primary_radius_small_on=0xde0;

    @DrawableRes
    public static final int zgl_selector_suggest_cb=0xde1;

    @DrawableRes
    public static final int zgl_selector_wb_mode=0xde2;

    @DrawableRes
    public static final int zgl_selector_white_gray=0xde3;

    @DrawableRes
    public static final int zgl_selector_white_off=0xde4;

    @DrawableRes
    public static final int zgl_selector_white_on=0xde5;

    @DrawableRes
    public static final int zgl_selector_white_radius_big=0xde6;

    @DrawableRes
    public static final int zgl_selector_white_radius_big_off=0xde7;

    @DrawableRes
    public static final int zgl_selector_white_radius_big_on=0xde8;
  
  }

  public static final class dimen {
    @DimenRes
    public static final int abc_action_bar_content_inset_material=0x8aa;

    @DimenRes
    public static final int abc_action_bar_content_inset_with_nav=0x8ab;

    @DimenRes
    public static final int abc_action_bar_default_height_material=0x8ac;

    @DimenRes
    public static final int abc_action_bar_default_padding_end_material=0x8ad;

    @DimenRes
    public static final int abc_action_bar_default_padding_start_material=0x8ae;

    @DimenRes
    public static final int abc_action_bar_elevation_material=0x8af;

    @DimenRes
    public static final int abc_action_bar_icon_vertical_padding_material=0x8b0;

    @DimenRes
    public static final int abc_action_bar_overflow_padding_end_material=0x8b1;

    @DimenRes
    public static final int abc_action_bar_overflow_padding_start_material=0x8b2;

    @DimenRes
    public static final int abc_action_bar_progress_bar_size=0x8b3;

    @DimenRes
    public static final int abc_action_bar_stacked_max_height=0x8b4;

    @DimenRes
    public static final int abc_action_bar_stacked_tab_max_width=0x8b5;

    @DimenRes
    public static final int abc_action_bar_subtitle_bottom_margin_material=0x8b6;

    @DimenRes
    public static final int abc_action_bar_subtitle_top_margin_material=0x8b7;

    @DimenRes
    public static final int abc_action_button_min_height_material=0x8b8;

    @DimenRes
    public static final int abc_action_button_min_width_material=0x8b9;

    @DimenRes
    public static final int abc_action_button_min_width_overflow_material=0x8ba;

    @DimenRes
    public static final int abc_alert_dialog_button_bar_height=0x8bb;

    @DimenRes
    public static final int abc_alert_dialog_button_dimen=0x8bc;

    @DimenRes
    public static final int abc_button_inset_horizontal_material=0x8bd;

    @DimenRes
    public static final int abc_button_inset_vertical_material=0x8be;

    @DimenRes
    public static final int abc_button_padding_horizontal_material=0x8bf;

    @DimenRes
    public static final int abc_button_padding_vertical_material=0x8c0;

    @DimenRes
    public static final int abc_cascading_menus_min_smallest_width=0x8c1;

    @DimenRes
    public static final int abc_config_prefDialogWidth=0x8c2;

    @DimenRes
    public static final int abc_control_corner_material=0x8c3;

    @DimenRes
    public static final int abc_control_inset_material=0x8c4;

    @DimenRes
    public static final int abc_control_padding_material=0x8c5;

    @DimenRes
    public static final int abc_dialog_corner_radius_material=0x8c6;

    @DimenRes
    public static final int abc_dialog_fixed_height_major=0x8c7;

    @DimenRes
    public static final int abc_dialog_fixed_height_minor=0x8c8;

    @DimenRes
    public static final int abc_dialog_fixed_width_major=0x8c9;

    @DimenRes
    public static final int abc_dialog_fixed_width_minor=0x8ca;

    @DimenRes
    public static final int abc_dialog_list_padding_bottom_no_buttons=0x8cb;

    @DimenRes
    public static final int abc_dialog_list_padding_top_no_title=0x8cc;

    @DimenRes
    public static final int abc_dialog_min_width_major=0x8cd;

    @DimenRes
    public static final int abc_dialog_min_width_minor=0x8ce;

    @DimenRes
    public static final int abc_dialog_padding_material=0x8cf;

    @DimenRes
    public static final int abc_dialog_padding_top_material=0x8d0;

    @DimenRes
    public static final int abc_dialog_title_divider_material=0x8d1;

    @DimenRes
    public static final int abc_disabled_alpha_material_dark=0x8d2;

    @DimenRes
    public static final int abc_disabled_alpha_material_light=0x8d3;

    @DimenRes
    public static final int abc_dropdownitem_icon_width=0x8d4;

    @DimenRes
    public static final int abc_dropdownitem_text_padding_left=0x8d5;

    @DimenRes
    public static final int abc_dropdownitem_text_padding_right=0x8d6;

    @DimenRes
    public static final int abc_edit_text_inset_bottom_material=0x8d7;

    @DimenRes
    public static final int abc_edit_text_inset_horizontal_material=0x8d8;

    @DimenRes
    public static final int abc_edit_text_inset_top_material=0x8d9;

    @DimenRes
    public static final int abc_floating_window_z=0x8da;

    @DimenRes
    public static final int abc_list_item_height_large_material=0x8db;

    @DimenRes
    public static final int abc_list_item_height_material=0x8dc;

    @DimenRes
    public static final int abc_list_item_height_small_material=0x8dd;

    @DimenRes
    public static final int abc_list_item_padding_horizontal_material=0x8de;

    @DimenRes
    public static final int abc_panel_menu_list_width=0x8df;

    @DimenRes
    public static final int abc_progress_bar_height_material=0x8e0;

    @DimenRes
    public static final int abc_search_view_preferred_height=0x8e1;

    @DimenRes
    public static final int abc_search_view_preferred_width=0x8e2;

    @DimenRes
    public static final int abc_seekbar_track_background_height_material=0x8e3;

    @DimenRes
    public static final int abc_seekbar_track_progress_height_material=0x8e4;

    @DimenRes
    public static final int abc_select_dialog_padding_start_material=0x8e5;

    @DimenRes
    public static final int abc_star_big=0x8e6;

    @DimenRes
    public static final int abc_star_medium=0x8e7;

    @DimenRes
    public static final int abc_star_small=0x8e8;

    @DimenRes
    public static final int abc_switch_padding=0x8e9;

    @DimenRes
    public static final int abc_text_size_body_1_material=0x8ea;

    @DimenRes
    public static final int abc_text_size_body_2_material=0x8eb;

    @DimenRes
    public static final int abc_text_size_button_material=0x8ec;

    @DimenRes
    public static final int abc_text_size_caption_material=0x8ed;

    @DimenRes
    public static final int abc_text_size_display_1_material=0x8ee;

    @DimenRes
    public static final int abc_text_size_display_2_material=0x8ef;

    @DimenRes
    public static final int abc_text_size_display_3_material=0x8f0;

    @DimenRes
    public static final int abc_text_size_display_4_material=0x8f1;

    @DimenRes
    public static final int abc_text_size_headline_material=0x8f2;

    @DimenRes
    public static final int abc_text_size_large_material=0x8f3;

    @DimenRes
    public static final int abc_text_size_medium_material=0x8f4;

    @DimenRes
    public static final int abc_text_size_menu_header_material=0x8f5;

    @DimenRes
    public static final int abc_text_size_menu_material=0x8f6;

    @DimenRes
    public static final int abc_text_size_small_material=0x8f7;

    @DimenRes
    public static final int abc_text_size_subhead_material=0x8f8;

    @DimenRes
    public static final int abc_text_size_subtitle_material_toolbar=0x8f9;

    @DimenRes
    public static final int abc_text_size_title_material=0x8fa;

    @DimenRes
    public static final int abc_text_size_title_material_toolbar=0x8fb;

    @DimenRes
    public static final int action_bar_size=0x8fc;

    @DimenRes
    public static final int activity_horizontal_margin=0x8fd;

    @DimenRes
    public static final int activity_vertical_margin=0x8fe;

    @DimenRes
    public static final int ali_feedback_column_up_unit_margin=0x8ff;

    @DimenRes
    public static final int ali_feedback_common_text_size=0x900;

    @DimenRes
    public static final int ali_feedback_small_text_size=0x901;

    @DimenRes
    public static final int ali_feedback_title_bar_height=0x902;

    @DimenRes
    public static final int ali_feedback_title_middle_margin=0x903;

    @DimenRes
    public static final int androids_api27_config_minScalingSpan=0x904;

    @DimenRes
    public static final int appcompat_dialog_background_inset=0x905;

    @DimenRes
    public static final int basic_activity_margin=0x906;

    @DimenRes
    public static final int basic_activity_margin2=0x907;

    @DimenRes
    public static final int cardview_compat_inset_shadow=0x908;

    @DimenRes
    public static final int cardview_default_elevation=0x909;

    @DimenRes
    public static final int cardview_default_radius=0x90a;

    @DimenRes
    public static final int clock_face_margin_start=0x90b;

    /**
     * common_dpsize_10 holds 0x90c = 2316 and common_dpsize_100 holds 0x90d = 2317; the number in
     * the name is not the value, which must be resolved through the resources to get a
     * measurement.
     */
    @DimenRes
    public static final int common_dpsize_10=0x90c;

    @DimenRes
    public static final int common_dpsize_100=0x90d;

    @DimenRes
    public static final int common_dpsize_12=0x90e;

    @DimenRes
    public static final int common_dpsize_14=0x90f;

    @DimenRes
    public static final int common_dpsize_15=0x910;

    @DimenRes
    public static final int common_dpsize_16=0x911;

    @DimenRes
    public static final int common_dpsize_30=0x912;

    @DimenRes
    public static final int common_dpsize_31=0x913;

    @DimenRes
    public static final int common_dpsize_5=0x914;

    @DimenRes
    public static final int compat_button_inset_horizontal_material=0x915;

    @DimenRes
    public static final int compat_button_inset_vertical_material=0x916;

    @DimenRes
    public static final int compat_button_padding_horizontal_material=0x917;

    @DimenRes
    public static final int compat_button_padding_vertical_material=0x918;

    @DimenRes
    public static final int compat_control_corner_material=0x919;

    @DimenRes
    public static final int compat_notification_large_icon_max_height=0x91a;

    @DimenRes
    public static final int compat_notification_large_icon_max_width=0x91b;

    @DimenRes
    public static final int crop__bar_height=0x91c;

    @DimenRes
    public static final int def_height=0x91d;

    @DimenRes
    public static final int default_circle_indicator_radius=0x91e;

    @DimenRes
    public static final int default_circle_indicator_stroke_width=0x91f;

    @DimenRes
    public static final int default_dimension=0x920;

    @DimenRes
    public static final int default_line_indicator_gap_width=0x921;

    @DimenRes
    public static final int default_line_indicator_line_width=0x922;

    @DimenRes
    public static final int default_line_indicator_stroke_width=0x923;

    @DimenRes
    public static final int default_title_indicator_clip_padding=0x924;

    @DimenRes
    public static final int default_title_indicator_footer_indicator_height=0x925;

    @DimenRes
    public static final int default_title_indicator_footer_indicator_underline_padding=0x926;

    @DimenRes
    public static final int default_title_indicator_footer_line_height=0x927;

    @DimenRes
    public static final int default_title_indicator_footer_padding=0x928;

    @DimenRes
    public static final int default_title_indicator_text_size=0x929;

    @DimenRes
    public static final int default_title_indicator_title_padding=0x92a;

    @DimenRes
    public static final int default_title_indicator_top_padding=0x92b;

    @DimenRes
    public static final int design_appbar_elevation=0x92c;

    @DimenRes
    public static final int design_bottom_navigation_active_item_max_width=0x92d;

    @DimenRes
    public static final int design_bottom_navigation_active_item_min_width=0x92e;

    @DimenRes
    public static final int design_bottom_navigation_active_text_size=0x92f;

    @DimenRes
    public static final int design_bottom_navigation_elevation=0x930;

    @DimenRes
    public static final int design_bottom_navigation_height=0x931;

    @DimenRes
    public static final int design_bottom_navigation_icon_size=0x932;

    @DimenRes
    public static final int design_bottom_navigation_item_max_width=0x933;

    @DimenRes
    public static final int design_bottom_navigation_item_min_width=0x934;

    @DimenRes
    public static final int design_bottom_navigation_label_padding=0x935;

    @DimenRes
    public static final int design_bottom_navigation_margin=0x936;

    @DimenRes
    public static final int design_bottom_navigation_shadow_height=0x937;

    @DimenRes
    public static final int design_bottom_navigation_text_size=0x938;

    @DimenRes
    public static final int design_bottom_sheet_elevation=0x939;

    @DimenRes
    public static final int design_bottom_sheet_modal_elevation=0x93a;

    @DimenRes
    public static final int design_bottom_sheet_peek_height_min=0x93b;

    @DimenRes
    public static final int design_fab_border_width=0x93c;

    @DimenRes
    public static final int design_fab_elevation=0x93d;

    @DimenRes
    public static final int design_fab_image_size=0x93e;

    @DimenRes
    public static final int design_fab_size_mini=0x93f;

    @DimenRes
    public static final int design_fab_size_normal=0x940;

    @DimenRes
    public static final int design_fab_translation_z_hovered_focused=0x941;

    @DimenRes
    public static final int design_fab_translation_z_pressed=0x942;

    @DimenRes
    public static final int design_navigation_elevation=0x943;

    @DimenRes
    public static final int design_navigation_icon_padding=0x944;

    @DimenRes
    public static final int design_navigation_icon_size=0x945;

    @DimenRes
    public static final int design_navigation_item_horizontal_padding=0x946;

    @DimenRes
    public static final int design_navigation_item_icon_padding=0x947;

    @DimenRes
    public static final int design_navigation_max_width=0x948;

    @DimenRes
    public static final int design_navigation_padding_bottom=0x949;

    @DimenRes
    public static final int design_navigation_separator_vertical_padding=0x94a;

    @DimenRes
    public static final int design_snackbar_action_inline_max_width=0x94b;

    @DimenRes
    public static final int design_snackbar_action_text_color_alpha=0x94c;

    @DimenRes
    public static final int design_snackbar_background_corner_radius=0x94d;

    @DimenRes
    public static final int design_snackbar_elevation=0x94e;

    @DimenRes
    public static final int design_snackbar_extra_spacing_horizontal=0x94f;

    @DimenRes
    public static final int design_snackbar_max_width=0x950;

    @DimenRes
    public static final int design_snackbar_min_width=0x951;

    @DimenRes
    public static final int design_snackbar_padding_horizontal=0x952;

    @DimenRes
    public static final int design_snackbar_padding_vertical=0x953;

    @DimenRes
    public static final int design_snackbar_padding_vertical_2lines=0x954;

    @DimenRes
    public static final int design_snackbar_text_size=0x955;

    @DimenRes
    public static final int design_tab_max_width=0x956;

    @DimenRes
    public static final int design_tab_scrollable_min_width=0x957;

    @DimenRes
    public static final int design_tab_text_size=0x958;

    @DimenRes
    public static final int design_tab_text_size_2line=0x959;

    @DimenRes
    public static final int design_textinput_caption_translate_y=0x95a;

    @DimenRes
    public static final int dimen_dialog_click_padding=0x95b;

    @DimenRes
    public static final int dimen_dialog_click_text_size=0x95c;

    @DimenRes
    public static final int dimen_dialog_left=0x95d;

    @DimenRes
    public static final int dimen_dialog_radius=0x95e;

    @DimenRes
    public static final int dimen_dialog_right=0x95f;

    @DimenRes
    public static final int dimen_dialog_text_bottom=0x960;

    @DimenRes
    public static final int dimen_dialog_text_text_size=0x961;

    @DimenRes
    public static final int dimen_dialog_text_top=0x962;

    @DimenRes
    public static final int dimen_dialog_title_text_size=0x963;

    @DimenRes
    public static final int dimen_dialog_title_top=0x964;

    @DimenRes
    public static final int disabled_alpha_material_dark=0x965;

    @DimenRes
    public static final int disabled_alpha_material_light=0x966;

    /**
     * dp1 is 0x967 = 2407 and dp10 is 0x968 = 2408; neither is a pixel or dp amount.
     */
    @DimenRes
    public static final int dp1=0x967;

    @DimenRes
    public static final int dp10=0x968;

    @DimenRes
    public static final int dp100=0x969;

    @DimenRes
    public static final int dp20=0x96a;

    @DimenRes
    public static final int dp25=0x96b;

    @DimenRes
    public static final int dp3=0x96c;

    @DimenRes
    public static final int dp30=0x96d;

    @DimenRes
    public static final int dp5=0x96e;

    @DimenRes
    public static final int dp50=0x96f;

    @DimenRes
    public static final int dp6=0x970;

    @DimenRes
    public static final int dp80=0x971;

    @DimenRes
    public static final int dpSize10=0x972;

    @DimenRes
    public static final int dpSize12=0x973;

    @DimenRes
    public static final int dpSize122=0x974;

    @DimenRes
    public static final int dpSize125=0x975;

    @DimenRes
    public static final int dpSize130=0x976;

    @DimenRes
    public static final int dpSize134=0x977;

    @DimenRes
    public static final int dpSize15=0x978;

    @DimenRes
    public static final int dpSize17=0x979;

    @DimenRes
    public static final int dpSize18=0x97a;

    @DimenRes
    public static final int dpSize2=0x97b;

    @DimenRes
    public static final int dpSize20=0x97c;

    @DimenRes
    public static final int dpSize216=0x97d;

    @DimenRes
    public static final int dpSize220=0x97e;

    @DimenRes
    public static final int dpSize228=0x97f;

    @DimenRes
    public static final int dpSize3=0x980;

    @DimenRes
    public static final int dpSize30=0x981;

    @DimenRes
    public static final int dpSize34=0x982;

    @DimenRes
    public static final int dpSize4=0x983;

    @DimenRes
    public static final int dpSize5=0x984;

    @DimenRes
    public static final int dpSize65=0x985;

    @DimenRes
    public static final int dpSize74=0x986;

    @DimenRes
    public static final int dpSize84=0x987;

    /**
     * dp_0_5 is 0x988 = 2440, an int id even though the name reads as a fraction.
     */
    @DimenRes
    public static final int dp_0_5=0x988;

    @DimenRes
    public static final int dp_1=0x989;

    @DimenRes
    public static final int dp_10=0x98a;

    @DimenRes
    public static final int dp_4=0x98b;

    @DimenRes
    public static final int dp_40=0x98c;

    @DimenRes
    public static final int dp_72=0x98d;

    /**
     * dp_negative_15 is 0x98e = 2446, a positive identifier despite the name.
     */
    @DimenRes
    public static final int dp_negative_15=0x98e;

    @DimenRes
    public static final int dpsize_0_5=0x98f;

    @DimenRes
    public static final int dpsize_1=0x990;
  
  }

  public static final class anim {
    @AnimRes
    public static final int abc_fade_in = 1;

    @AnimRes
    public static final int abc_fade_out = 2;

    @AnimRes
    public static final int abc_grow_fade_in_from_bottom = 3;

    @AnimRes
    public static final int abc_popup_enter = 4;

    @AnimRes
    public static final int abc_popup_exit = 5;

    @AnimRes
    public static final int abc_shrink_fade_out_from_bottom = 6;

    @AnimRes
    public static final int abc_slide_in_bottom = 7;

    @AnimRes
    public static final int abc_slide_in_top = 8;

    @AnimRes
    public static final int abc_slide_out_bottom = 9;

    @AnimRes
    public static final int abc_slide_out_top = 10;

    @AnimRes
    public static final int abc_tooltip_enter = 11;

    @AnimRes
    public static final int abc_tooltip_exit = 12;

    @AnimRes
    public static final int actionsheet_dialog_in = 13;

    @AnimRes
    public static final int actionsheet_dialog_out = 14;

    @AnimRes
    public static final int alpha_to_one = 15;

    @AnimRes
    public static final int alpha_to_zero = 16;

    @AnimRes
    public static final int anim_map_translate_dialog_in = 17;

    @AnimRes
    public static final int anim_map_translate_dialog_out = 18;

    @AnimRes
    public static final int basepopup_fade_in = 19;

    @AnimRes
    public static final int basepopup_fade_out = 20;

    @AnimRes
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 21;

    @AnimRes
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 22;

    @AnimRes
    public static final int btn_checkbox_to_checked_icon_null_animation = 23;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 24;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 25;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 26;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 27;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 28;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 29;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 30;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 31;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 32;

    @AnimRes
    public static final int cycle_2 = 33;

    @AnimRes
    public static final int design_bottom_sheet_slide_in = 34;

    @AnimRes
    public static final int design_bottom_sheet_slide_out = 35;

    @AnimRes
    public static final int design_snackbar_in = 36;

    @AnimRes
    public static final int design_snackbar_out = 37;

    @AnimRes
    public static final int download_dialog_downward = 38;

    @AnimRes
    public static final int download_dialog_upward = 39;

    @AnimRes
    public static final int exercise_activity_in = 40;

    @AnimRes
    public static final int exercise_activity_out = 41;

    @AnimRes
    public static final int fragment_fast_out_extra_slow_in = 42;

    @AnimRes
    public static final int fragment_slide_left_enter = 43;

    @AnimRes
    public static final int fragment_slide_left_exit = 44;

    @AnimRes
    public static final int fragment_slide_right_enter = 45;

    @AnimRes
    public static final int fragment_slide_right_exit = 46;

    @AnimRes
    public static final int h_fragment_enter = 47;

    @AnimRes
    public static final int h_fragment_exit = 48;

    @AnimRes
    public static final int h_fragment_pop_enter = 49;

    @AnimRes
    public static final int h_fragment_pop_exit = 50;

    @AnimRes
    public static final int lock_screen_left_in = 51;

    @AnimRes
    public static final int lock_screen_left_out = 52;

    @AnimRes
    public static final int menu_left_in = 53;

    @AnimRes
    public static final int menu_left_out = 54;

    @AnimRes
    public static final int mtrl_bottom_sheet_slide_in = 55;

    @AnimRes
    public static final int mtrl_bottom_sheet_slide_out = 56;

    @AnimRes
    public static final int mtrl_card_lowers_interpolator = 57;

    @AnimRes
    public static final int no_anim = 58;

    @AnimRes
    public static final int pop_exit_no_anim = 59;

    @AnimRes
    public static final int pop_hide_center = 60;

    @AnimRes
    public static final int pop_hide_down = 61;

    @AnimRes
    public static final int pop_hide_left = 62;

    @AnimRes
    public static final int pop_hide_right = 63;

    @AnimRes
    public static final int pop_hide_up = 64;

    @AnimRes
    public static final int pop_show_center = 65;

    @AnimRes
    public static final int pop_show_down = 66;

    @AnimRes
    public static final int pop_show_left = 67;

    @AnimRes
    public static final int pop_show_right = 68;

    @AnimRes
    public static final int pop_show_up = 69;

    @AnimRes
    public static final int popup_alpha_in = 70;

    @AnimRes
    public static final int popup_alpha_out = 71;

    @AnimRes
    public static final int popup_back = 72;

    @AnimRes
    public static final int popup_bottom_in = 73;

    @AnimRes
    public static final int popup_bottom_out = 74;

    @AnimRes
    public static final int popup_out = 75;

    @AnimRes
    public static final int push_bottom_in = 76;

    @AnimRes
    public static final int push_bottom_out = 77;

    @AnimRes
    public static final int push_bottom_still = 78;

    @AnimRes
    public static final int push_left_in = 79;

    @AnimRes
    public static final int push_left_out = 80;

    @AnimRes
    public static final int push_right_in = 81;

    @AnimRes
    public static final int push_right_out = 82;

    @AnimRes
    public static final int render_zoom = 83;

    @AnimRes
    public static final int rotate = 84;

    @AnimRes
    public static final int shake_edit = 85;

    @AnimRes
    public static final int top_in = 86;

    @AnimRes
    public static final int top_out = 87;

    @AnimRes
    public static final int ucrop_loader_circle_path = 88;

    @AnimRes
    public static final int ucrop_loader_circle_scale = 89;

    @AnimRes
    public static final int v_fragment_enter = 90;

    @AnimRes
    public static final int v_fragment_exit = 91;

    @AnimRes
    public static final int v_fragment_pop_enter = 92;

    @AnimRes
    public static final int v_fragment_pop_exit = 93;

    @AnimRes
    public static final int video_controll_bottom_in = 94;

    @AnimRes
    public static final int video_controll_bottom_out = 95;

    @AnimRes
    public static final int video_title_top_in = 96;

    @AnimRes
    public static final int video_title_top_out = 97;

    @AnimRes
    public static final int zoom_in_image = 98;

    @AnimRes
    public static final int zoom_out_image = 99;
  
  }

  public static final class array {
    @ArrayRes
    public static final int ZGLEvaluateOptionsN = 100;

    @ArrayRes
    public static final int ZGLEvaluateOptionsY = 101;

    @ArrayRes
    public static final int ZGLLiveTabLayoutPublicTitle = 102;

    @ArrayRes
    public static final int ZGLLiveTabLayoutTitle = 103;

    @ArrayRes
    public static final int ZGLLiveTabLayoutTitleNew = 104;

    @ArrayRes
    public static final int ZGLLiveTabLayoutTitleNewFile = 105;

    @ArrayRes
    public static final int dataReport = 106;

    @ArrayRes
    public static final int downloadDone = 107;

    @ArrayRes
    public static final int exerciseRecord = 108;

    @ArrayRes
    public static final int historyTimes = 109;

    @ArrayRes
    public static final int learnPathClassifyTitle = 110;

    @ArrayRes
    public static final int localDownload = 111;

    @ArrayRes
    public static final int mock = 112;

    @ArrayRes
    public static final int mockClassifyTitle = 113;

    @ArrayRes
    public static final int mockExam = 114;

    @ArrayRes
    public static final int myCorrection = 115;

    @ArrayRes
    public static final int myOrder = 116;

    @ArrayRes
    public static final int tick_below_text = 117;
  
  }

  public static final class attr {
    @AttrRes
    public static final int textAppearanceBody1 = 1318;

    @AttrRes
    public static final int textAppearanceBody2 = 1319;

    @AttrRes
    public static final int textAppearanceButton = 1320;

    @AttrRes
    public static final int textAppearanceCaption = 1321;

    @AttrRes
    public static final int textAppearanceHeadline1 = 1322;

    @AttrRes
    public static final int textAppearanceHeadline2 = 1323;

    @AttrRes
    public static final int textAppearanceHeadline3 = 1324;

    @AttrRes
    public static final int textAppearanceHeadline4 = 1325;

    @AttrRes
    public static final int textAppearanceHeadline5 = 1326;

    @AttrRes
    public static final int textAppearanceHeadline6 = 1327;

    @AttrRes
    public static final int textAppearanceLargePopupMenu = 1328;

    @AttrRes
    public static final int textAppearanceLineHeightEnabled = 1329;

    @AttrRes
    public static final int textAppearanceListItem = 1330;

    @AttrRes
    public static final int textAppearanceListItemSecondary = 1331;

    @AttrRes
    public static final int textAppearanceListItemSmall = 1332;

    @AttrRes
    public static final int textAppearanceOverline = 1333;

    @AttrRes
    public static final int textAppearancePopupMenuHeader = 1334;

    @AttrRes
    public static final int textAppearanceSearchResultSubtitle = 1335;

    @AttrRes
    public static final int textAppearanceSearchResultTitle = 1336;

    @AttrRes
    public static final int textAppearanceSmallPopupMenu = 1337;

    @AttrRes
    public static final int textAppearanceSubtitle1 = 1338;

    @AttrRes
    public static final int textAppearanceSubtitle2 = 1339;

    @AttrRes
    public static final int textBold = 1340;

    @AttrRes
    public static final int textColor = 1341;

    @AttrRes
    public static final int textColorAlertDialogListItem = 1342;

    @AttrRes
    public static final int textColorSearchUrl = 1343;

    @AttrRes
    public static final int textEndPadding = 1344;

    @AttrRes
    public static final int textGravityRight = 1345;

    @AttrRes
    public static final int textInputLayoutFocusedRectEnabled = 1346;

    @AttrRes
    public static final int textInputStyle = 1347;

    @AttrRes
    public static final int textLength = 1348;

    @AttrRes
    public static final int textLocale = 1349;

    @AttrRes
    public static final int textMargin = 1350;

    @AttrRes
    public static final int textSize = 1351;

    @AttrRes
    public static final int textStartPadding = 1352;

    @AttrRes
    public static final int thPrimaryColor = 1353;

    @AttrRes
    public static final int theme = 1354;

    @AttrRes
    public static final int themeLineHeight = 1355;

    @AttrRes
    public static final int thickness = 1356;

    @AttrRes
    public static final int thumbColor = 1357;

    @AttrRes
    public static final int thumbElevation = 1358;

    @AttrRes
    public static final int thumbRadius = 1359;

    @AttrRes
    public static final int thumbStrokeColor = 1360;

    @AttrRes
    public static final int thumbStrokeWidth = 1361;

    @AttrRes
    public static final int thumbTextPadding = 1362;

    @AttrRes
    public static final int thumbTint = 1363;

    @AttrRes
    public static final int thumbTintMode = 1364;

    @AttrRes
    public static final int tickColor = 1365;

    @AttrRes
    public static final int tickColorActive = 1366;

    @AttrRes
    public static final int tickColorInactive = 1367;

    @AttrRes
    public static final int tickMark = 1368;

    @AttrRes
    public static final int tickMarkTint = 1369;

    @AttrRes
    public static final int tickMarkTintMode = 1370;

    @AttrRes
    public static final int tickVisible = 1371;

    @AttrRes
    public static final int tint = 1372;

    @AttrRes
    public static final int tintMode = 1373;

    @AttrRes
    public static final int titelViewRightTextShow = 1374;

    /**
     * attr title is 1375, which is not the same as any styleable constant ending in _title, such
     * as Toolbar_title (11547); styleable values are separate ints from attr values.
     */
    @AttrRes
    public static final int title = 1375;

    @AttrRes
    public static final int titleEnabled = 1376;

    @AttrRes
    public static final int titleMargin = 1377;

    @AttrRes
    public static final int titleMarginBottom = 1378;

    @AttrRes
    public static final int titleMarginEnd = 1379;

    @AttrRes
    public static final int titleMarginStart = 1380;

    @AttrRes
    public static final int titleMarginTop = 1381;

    @AttrRes
    public static final int titleMargins = 1382;

    @AttrRes
    public static final int titlePadding = 1383;

    @AttrRes
    public static final int titleTextAppearance = 1384;

    @AttrRes
    public static final int titleTextColor = 1385;

    @AttrRes
    public static final int titleTextStyle = 1386;

    @AttrRes
    public static final int titleViewBackShow = 1387;

    @AttrRes
    public static final int titleViewBackText = 1388;

    @AttrRes
    public static final int titleViewRightImage = 1389;

    @AttrRes
    public static final int titleViewRightImageShow = 1390;

    @AttrRes
    public static final int titleViewRightText = 1391;

    @AttrRes
    public static final int titleViewShowLine = 1392;

    @AttrRes
    public static final int titleViewTitleText = 1393;

    @AttrRes
    public static final int title_background = 1394;

    @AttrRes
    public static final int title_height = 1395;

    @AttrRes
    public static final int title_textcolor = 1396;

    @AttrRes
    public static final int title_textsize = 1397;

    @AttrRes
    public static final int tl_bar_color = 1398;

    @AttrRes
    public static final int tl_bar_stroke_color = 1399;

    @AttrRes
    public static final int tl_bar_stroke_width = 1400;

    @AttrRes
    public static final int tl_divider_color = 1401;

    @AttrRes
    public static final int tl_divider_padding = 1402;

    @AttrRes
    public static final int tl_divider_width = 1403;

    @AttrRes
    public static final int tl_iconGravity = 1404;

    @AttrRes
    public static final int tl_iconHeight = 1405;

    @AttrRes
    public static final int tl_iconMargin = 1406;

    @AttrRes
    public static final int tl_iconVisible = 1407;

    @AttrRes
    public static final int tl_iconWidth = 1408;

    @AttrRes
    public static final int tl_indicator_anim_duration = 1409;

    @AttrRes
    public static final int tl_indicator_anim_enable = 1410;

    @AttrRes
    public static final int tl_indicator_bounce_enable = 1411;

    @AttrRes
    public static final int tl_indicator_color = 1412;

    @AttrRes
    public static final int tl_indicator_corner_radius = 1413;

    @AttrRes
    public static final int tl_indicator_gravity = 1414;

    @AttrRes
    public static final int tl_indicator_height = 1415;

    @AttrRes
    public static final int tl_indicator_margin_bottom = 1416;

    @AttrRes
    public static final int tl_indicator_margin_left = 1417;

    @AttrRes
    public static final int tl_indicator_margin_right = 1418;

    @AttrRes
    public static final int tl_indicator_margin_top = 1419;

    @AttrRes
    public static final int tl_indicator_style = 1420;

    @AttrRes
    public static final int tl_indicator_width = 1421;

    @AttrRes
    public static final int tl_indicator_width_equal_title = 1422;

    @AttrRes
    public static final int tl_tab_padding = 1423;

    @AttrRes
    public static final int tl_tab_space_equal = 1424;

    @AttrRes
    public static final int tl_tab_width = 1425;

    @AttrRes
    public static final int tl_textAllCaps = 1426;

    @AttrRes
    public static final int tl_textBold = 1427;

    @AttrRes
    public static final int tl_textSelectColor = 1428;

    @AttrRes
    public static final int tl_textUnselectColor = 1429;

    @AttrRes
    public static final int tl_textsize = 1430;

    @AttrRes
    public static final int tl_underline_color = 1431;

    @AttrRes
    public static final int tl_underline_gravity = 1432;

    @AttrRes
    public static final int tl_underline_height = 1433;

    @AttrRes
    public static final int toolbarId = 1434;

    @AttrRes
    public static final int toolbarNavigationButtonStyle = 1435;

    @AttrRes
    public static final int toolbarStyle = 1436;

    @AttrRes
    public static final int tooltipForegroundColor = 1437;

    @AttrRes
    public static final int tooltipFrameBackground = 1438;

    @AttrRes
    public static final int tooltipStyle = 1439;

    @AttrRes
    public static final int tooltipText = 1440;

    @AttrRes
    public static final int topEdgeSwipeOffset = 1441;

    @AttrRes
    public static final int topPadding = 1442;

    @AttrRes
    public static final int totalCount = 1443;

    @AttrRes
    public static final int touchAnchorId = 1444;

    @AttrRes
    public static final int touchAnchorSide = 1445;

    @AttrRes
    public static final int touchRegionId = 1446;

    @AttrRes
    public static final int track = 1447;

    @AttrRes
    public static final int trackColor = 1448;

    @AttrRes
    public static final int trackColorActive = 1449;

    @AttrRes
    public static final int trackColorInactive = 1450;

    @AttrRes
    public static final int trackCornerRadius = 1451;

    @AttrRes
    public static final int trackHeight = 1452;

    @AttrRes
    public static final int trackThickness = 1453;

    @AttrRes
    public static final int trackTint = 1454;

    @AttrRes
    public static final int trackTintMode = 1455;

    @AttrRes
    public static final int transitionDisable = 1456;

    @AttrRes
    public static final int transitionEasing = 1457;

    @AttrRes
    public static final int transitionFlags = 1458;

    @AttrRes
    public static final int transitionPathRotate = 1459;

    @AttrRes
    public static final int transitionShapeAppearance = 1460;

    @AttrRes
    public static final int translateState = 1461;

    @AttrRes
    public static final int triggerId = 1462;

    @AttrRes
    public static final int triggerReceiver = 1463;

    @AttrRes
    public static final int triggerSlack = 1464;

    @AttrRes
    public static final int ttcIndex = 1465;

    @AttrRes
    public static final int ucrop_artv_ratio_title = 1466;

    @AttrRes
    public static final int ucrop_artv_ratio_x = 1467;

    @AttrRes
    public static final int ucrop_artv_ratio_y = 1468;

    @AttrRes
    public static final int ucrop_aspect_ratio_x = 1469;

    @AttrRes
    public static final int ucrop_aspect_ratio_y = 1470;

    @AttrRes
    public static final int ucrop_circle_dimmed_layer = 1471;

    @AttrRes
    public static final int ucrop_dimmed_color = 1472;

    @AttrRes
    public static final int ucrop_frame_color = 1473;

    @AttrRes
    public static final int ucrop_frame_stroke_size = 1474;

    @AttrRes
    public static final int ucrop_grid_color = 1475;

    @AttrRes
    public static final int ucrop_grid_column_count = 1476;

    @AttrRes
    public static final int ucrop_grid_row_count = 1477;

    @AttrRes
    public static final int ucrop_grid_stroke_size = 1478;

    @AttrRes
    public static final int ucrop_show_frame = 1479;

    @AttrRes
    public static final int ucrop_show_grid = 1480;

    @AttrRes
    public static final int ucrop_show_oval_crop_frame = 1481;

    @AttrRes
    public static final int unSelectDrawable = 1482;

    @AttrRes
    public static final int unSelectedIndicatorColor = 1483;

    @AttrRes
    public static final int unSelectedIndicatorHeight = 1484;

    @AttrRes
    public static final int unSelectedIndicatorWidth = 1485;

    @AttrRes
    public static final int underlineColor = 1486;

    @AttrRes
    public static final int unselectedColor = 1487;

    @AttrRes
    public static final int useCompatPadding = 1488;

    @AttrRes
    public static final int useMaterialThemeColors = 1489;

    @AttrRes
    public static final int usedArcColor = 1490;

    @AttrRes
    public static final int values = 1491;

    @AttrRes
    public static final int verticalOffset = 1492;

    @AttrRes
    public static final int verticalSpace = 1493;

    @AttrRes
    public static final int viewInflaterClass = 1494;

    @AttrRes
    public static final int view_gravity = 1495;

    @AttrRes
    public static final int visibilityMode = 1496;

    @AttrRes
    public static final int voiceIcon = 1497;

    @AttrRes
    public static final int volumeColorOff = 1498;

    @AttrRes
    public static final int volumeColorOn = 1499;

    @AttrRes
    public static final int volumeItemCount = 1500;

    @AttrRes
    public static final int volumeItemGap = 1501;

    @AttrRes
    public static final int volumeItemHeight = 1502;

    @AttrRes
    public static final int volumeItemWidth = 1503;

    @AttrRes
    public static final int vpiCirclePageIndicatorStyle = 1504;

    @AttrRes
    public static final int vpiIconPageIndicatorStyle = 1505;

    @AttrRes
    public static final int vpiLinePageIndicatorStyle = 1506;

    @AttrRes
    public static final int vpiTabPageIndicatorStyle = 1507;

    @AttrRes
    public static final int vpiTitlePageIndicatorStyle = 1508;

    @AttrRes
    public static final int vpiUnderlinePageIndicatorStyle = 1509;

    @AttrRes
    public static final int warmth = 1510;

    @AttrRes
    public static final int waveDecay = 1511;

    @AttrRes
    public static final int waveOffset = 1512;

    @AttrRes
    public static final int wavePeriod = 1513;

    @AttrRes
    public static final int waveShape = 1514;

    @AttrRes
    public static final int waveVariesBy = 1515;

    @AttrRes
    public static final int weightDefault = 1516;

    @AttrRes
    public static final int windowActionBar = 1517;

    @AttrRes
    public static final int windowActionBarOverlay = 1518;

    @AttrRes
    public static final int windowActionModeOverlay = 1519;

    @AttrRes
    public static final int windowFixedHeightMajor = 1520;

    @AttrRes
    public static final int windowFixedHeightMinor = 1521;

    @AttrRes
    public static final int windowFixedWidthMajor = 1522;

    @AttrRes
    public static final int windowFixedWidthMinor = 1523;

    @AttrRes
    public static final int windowMinWidthMajor = 1524;

    @AttrRes
    public static final int windowMinWidthMinor = 1525;

    @AttrRes
    public static final int windowNoTitle = 1526;

    @AttrRes
    public static final int wshAccentColor = 1527;

    @AttrRes
    public static final int wshPrimaryColor = 1528;

    @AttrRes
    public static final int wshShadowColor = 1529;

    @AttrRes
    public static final int wshShadowRadius = 1530;

    @AttrRes
    public static final int yearSelectedStyle = 1531;

    @AttrRes
    public static final int yearStyle = 1532;

    /**
     * yearTodayStyle is 1533, the highest attr value.
     */
    @AttrRes
    public static final int yearTodayStyle = 1533;
  
  }
}
