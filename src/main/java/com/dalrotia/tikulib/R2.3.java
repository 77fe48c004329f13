package com.dalrotia.tikulib;
import androidx.annotation.StyleableRes;

/**
 * Holds only compile-time int constants. Each field is static final with a literal initializer, so
 * javac copies its value into every class that reads it. If a value here changes, every class that
 * uses it must be recompiled, or it keeps the old number.
 */
public final class R2 {
    /**
     * Field names follow the pattern Owner_attribute, for example RangeSlider_values. Being
     * constant expressions, these fields can appear where Java requires one, such as annotation
     * element values and switch case labels.
     */
    public static final class styleable {
        @StyleableRes
        public static final int ProgressWheel_matProg_rimColor = 11065;
        @StyleableRes
        public static final int ProgressWheel_matProg_rimWidth = 11066;
        @StyleableRes
        public static final int ProgressWheel_matProg_spinSpeed = 11067;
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
        @StyleableRes
        public static final int QuestionType_doneCount = 11073;
        @StyleableRes
        public static final int QuestionType_title = 11074;
        @StyleableRes
        public static final int QuestionType_totalCount = 11075;
        @StyleableRes
        public static final int RadialViewGroup_materialCircleRadius = 11076;
        @StyleableRes
        public static final int RangeSlider_minSeparation = 11077;
        @StyleableRes
        public static final int RangeSlider_values = 11078;
        @StyleableRes
        public static final int RecycleListView_paddingBottomNoButtons = 11079;
        @StyleableRes
        public static final int RecycleListView_paddingTopNoTitle = 11080;
        /**
         * The android_ prefix repeats across owners with separate values too.
         * RecyclerView_android_clipToPadding is 11081, while
         * SmartRefreshLayout_android_clipToPadding is 11253.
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
        @StyleableRes
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 11119;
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
        /**
         * SegmentTabLayout fields run from tl_bar_color at 11137 to tl_textsize at 11160, 24
         * consecutive values. The SlidingTabLayout block starts at 11227.
         */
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
         * ShapeTextView and ShapeBackGroundView cover similar attribute names. The
         * ShapeBackGroundView fields carry a shape prefix, so ShapeTextView_radius (11185) and
         * ShapeBackGroundView_shapeRadius (11175) are distinct fields with distinct values.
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
        /**
         * ShapeableImageView_strokeWidth (11204) and Slider_android_enabled (11205) are adjacent
         * values under different owners. A numeric range here does not mark where one owner's
         * fields end.
         */
        @StyleableRes
        public static final int ShapeableImageView_strokeWidth = 11204;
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
         * Attribute suffixes repeated under another owner get their own constants.
         * SegmentTabLayout_tl_divider_color is 11140 and SlidingTabLayout_tl_divider_color is
         * 11227, so passing one owner's constant for the other's attribute refers to a different
         * entry.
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
         * The source order here is alphabetical by name, not by value. The two
         * SmartRefreshLayout_Layout_ fields hold 11289 and 11290. The SmartRefreshLayout_android_
         * and srl fields after them start lower, at 11252. Code must never assume that a field
         * listed later holds a larger number.
         */
        @StyleableRes
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 11289;
        @StyleableRes
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 11290;
        /**
         * Values rise again from this field, 11252, through SmartRefreshLayout_srlReboundDuration
         * at 11288. Then they jump past the two Layout_ values to Snackbar_snackbarButtonStyle at
         * 11291.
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
         * Snackbar_ and SnackbarLayout_ are separate owners whose fields follow each other.
         * Snackbar_snackbarTextViewStyle is 11293 and SnackbarLayout_actionTextColorAlpha is
         * 11294.
         */
        @StyleableRes
        public static final int Snackbar_snackbarButtonStyle = 11291;
        @StyleableRes
        public static final int Snackbar_snackbarStyle = 11292;
        @StyleableRes
        public static final int Snackbar_snackbarTextViewStyle = 11293;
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
        @StyleableRes
        public static final int SplitView_minSplitBottom = 11307;
        @StyleableRes
        public static final int SplitView_minSplitTop = 11308;
        @StyleableRes
        public static final int SplitView_splitRatio = 11309;
        @StyleableRes
        public static final int State_android_id = 11310;
        /**
         * The step from State_android_id (11310) to this field (11312) is two, not one.
         * Consecutive fields in this class are not guaranteed to differ by exactly one.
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
    }
}
