package com.dalrotia.tikulib;

import androidx.annotation.StyleableRes;

/**
 * Every field here is a static final int initialised with a literal, so each one is a compile-time
 * constant. Java copies such values into every class that reads them when that class is compiled,
 * so changing a number here has no effect on already-built readers until they are recompiled too.
 * Being constants also lets these fields appear in annotation arguments and as switch case labels.
 */
public final class R2 {

    /**
     * Values in this class run without gaps from 9797 to 10053, one per field, in the same
     * alphabetical order as the names. That makes 257 fields. An added field either shifts every
     * later value or has to take an unused number, and no two fields may share a value.
     */
    public static final class styleable {
        @StyleableRes
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 9797;
        @StyleableRes
        public static final int BallPulseFooter_srlNormalColor = 9798;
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
         * The same attribute suffix under different prefixes gets its own value. srlAccentColor is
         * 9837 here, 9977 under ClassicsFooter and 9995 under ClassicsHeader. Code that compares
         * or switches on these values therefore has to use the constant of the matching prefix; a
         * neighbouring group's constant with the same suffix will not match.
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
         * backgroundTint and elevation appear again under BottomNavigationView as 9855 and 9856.
         * Those are separate constants, and neither pair can stand in for the other.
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
         * Names with two segments before the attribute, such as BottomSheetBehavior_Layout, still
         * follow the single alphabetical run. This one sits between BottomNavigationView_menu
         * (9866) and BubbleStyle_bb_arrowDirection (9880).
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
        @StyleableRes
        public static final int ButtonBarLayout_allowStacking = 9895;
        @StyleableRes
        public static final int Capability_queryPatterns = 9896;
        @StyleableRes
        public static final int Capability_shortcutMatchRequired = 9897;
        /**
         * Fields whose attribute part begins with android_ are numbered in the same sequence as
         * the others in their group. Here CardView_android_minHeight is 9898 and
         * CardView_cardBackgroundColor is 9900, so no separate range exists for them.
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
        @StyleableRes
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 9974;
        @StyleableRes
        public static final int CircularProgressIndicator_indicatorInset = 9975;
        @StyleableRes
        public static final int CircularProgressIndicator_indicatorSize = 9976;
        /**
         * ClassicsFooter and ClassicsHeader share most suffixes but not all. srlEnableLastTime,
         * srlTextSecondary, srlTextSizeTime, srlTextTimeMarginTop and srlTextUpdate exist only
         * under ClassicsHeader, and srlTextNothing exists only under ClassicsFooter. Code shared
         * between the two cannot assume a one-to-one mapping between their constants.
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
        @StyleableRes
        public static final int ClassicsHeader_srlAccentColor = 9995;
        /**
         * Both Classics groups start with srlAccentColor followed by srlClassicsSpinnerStyle. Even
         * so, the offset between matching suffixes is not fixed:
         * ClassicsFooter_srlClassicsSpinnerStyle is 9978 and this one is 9996, a gap of 18, while
         * srlPrimaryColor goes from 9986 to 10005, a gap of 19. Deriving one group's constant from
         * the other's by adding an offset would give wrong values.
         */
        @StyleableRes
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 9996;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableArrow = 9997;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableArrowSize = 9998;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableMarginRight = 9999;
        /**
         * The run passes 9999 here and continues at 10000. Nothing in this class treats that
         * boundary specially; the values stay well within int range.
         */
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
         * CollapsingToolbarLayout_Layout entries follow directly after
         * CollapsingToolbarLayout_toolbarId (10038) as 10039 and 10040. They are a separate prefix
         * from CollapsingToolbarLayout, even though their names begin with it.
         */
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 10039;
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 10040;
        /**
         * ColorStateListItem_alpha and ColorStateListItem_android_alpha are two distinct
         * constants, 10041 and 10042. Reading one does not read the other, so code that wants
         * either spelling has to check both.
         */
        @StyleableRes
        public static final int ColorStateListItem_alpha = 10041;
        @StyleableRes
        public static final int ColorStateListItem_android_alpha = 10042;
        @StyleableRes
        public static final int ColorStateListItem_android_color = 10043;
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
        /**
         * This is the highest value in the class, 10053. A field added after it in alphabetical
         * order would take 10054 to keep the run unbroken.
         */
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_anim_enable = 10053;
    }
}
