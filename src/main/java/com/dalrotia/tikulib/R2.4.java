package com.dalrotia.tikulib;

import androidx.annotation.StyleableRes;

/**
 * Every field in this class is a compile-time int constant. javac copies the value into each class
 * that reads it, so a changed value reaches already compiled callers only after they are rebuilt.
 */
public final class R2 {
    /**
     * Entries are grouped by styleable name in case-sensitive order. Within a group, the android_
     * attributes come first, then the rest alphabetically. From 11320 onward each value is exactly
     * one more than the entry before it.
     */
    public static final class styleable {
        @StyleableRes
        public static final int State_constraints = 11311;
        /**
         * The consecutive run begins here at 11320 and ends at TwoLevelHeader_srlFloorDuration,
         * 11587, which gives 268 entries.
         */
        @StyleableRes
        public static final int StoreHouseHeader_shhDropHeight = 11320;
        @StyleableRes
        public static final int StoreHouseHeader_shhEnableFadeAnimation = 11321;
        @StyleableRes
        public static final int StoreHouseHeader_shhLineWidth = 11322;
        @StyleableRes
        public static final int StoreHouseHeader_shhText = 11323;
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
         * The SwitchButton group mixes isOpened, the sb_ names and the switch_ names. Sorting by
         * attribute name keeps isOpened first and switch_off and switch_on after every sb_ entry.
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
         * These three platform attributes sort ahead of showText even though "a" is not the only
         * thing deciding it. The android_ entries lead each group, whatever the rest of the name.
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
         * TCommonCircleIndicator comes before TabItem because the order is case-sensitive:
         * uppercase "C" sorts before lowercase "a".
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
         * TCommonCircleIndicator and TCommonCirclePageIndicator are separate groups with
         * overlapping-looking names. Each keeps its own constants, and neither shares values with
         * the other.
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
         * This is the platform android:fontFamily attribute. TextAppearance_fontFamily (11431) is
         * the app-namespace one. They are separate entries with separate values and are not
         * interchangeable.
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
        /**
         * This entry and TextInputLayout_android_textColorHint (11438) name the same platform
         * attribute under different styleables. They have different values, so each must be used
         * with its own styleable.
         */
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
        /**
         * This is the app-namespace twin of TextAppearance_android_fontFamily (11419). It sorts
         * after every android_ entry in the group.
         */
        @StyleableRes
        public static final int TextAppearance_fontFamily = 11431;
        @StyleableRes
        public static final int TextAppearance_fontVariationSettings = 11432;
        @StyleableRes
        public static final int TextAppearance_textAllCaps = 11433;
        @StyleableRes
        public static final int TextAppearance_textLocale = 11434;
        @StyleableRes
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 11435;
        /**
         * The TextInputLayout group opens with its three platform attributes, enabled, hint and
         * textColorHint, before boxBackgroundColor.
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
         * Theme sorts before ThemeEnforcement because the order is by styleable name alone.
         * Comparing full field names character by character would put "ThemeE" before "Theme_",
         * since "E" is lower than "_".
         */
        @StyleableRes
        public static final int Theme_markdownStyle = 11499;
        /**
         * ThemeEnforcement_android_textAppearance is a different entry from
         * Tooltip_android_textAppearance (11561). They share an attribute name but belong to
         * different styleables.
         */
        @StyleableRes
        public static final int ThemeEnforcement_android_textAppearance = 11500;
        @StyleableRes
        public static final int ThemeEnforcement_enforceMaterialTheme = 11501;
        @StyleableRes
        public static final int ThemeEnforcement_enforceTextAppearance = 11502;
        /**
         * TitlePageIndicator has its own selectedColor (11515), distinct from
         * TCommonCirclePageIndicator_selectedColor (11379). Each styleable carries a separate
         * value for the same attribute name.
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
         * Callers refer to this constant with the "titel" spelling. A search for "titleView" will
         * not find it, though it belongs to the same TitleView group.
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
        /**
         * Toolbar_titleMargin and Toolbar_titleMargins (11553) are two separate constants with
         * values five apart. Choosing the wrong one compiles without complaint.
         */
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
         * The Tooltip group holds only platform attributes except backgroundTint. That is why
         * backgroundTint is the last entry in the group.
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
         * Every Transform entry is a platform attribute, so the whole group follows plain
         * alphabetical order of the attribute names. That puts rotationX after rotation and
         * translationZ last.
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
         * Transition_android_id is the only platform attribute in its group, so it leads the group
         * ahead of autoTransition.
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
         * TwoLevelHeader_srlFloorDuration, at 11587, is the highest value in the class. A new
         * styleable sorting after TwoLevelHeader would start at 11588.
         */
        @StyleableRes
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 11585;
        @StyleableRes
        public static final int TwoLevelHeader_srlEnableTwoLevel = 11586;
        @StyleableRes
        public static final int TwoLevelHeader_srlFloorDuration = 11587;
    }
}
