package com.dalrotia.tikulib;

import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

// Holds the styleable and style resource ID constants for a range of view and theme attributes.
public final class R2 {

  /**
   * Values rise by exactly one from 11588 to 11677 with no gaps, so this class holds 90 entries.
   * They are ordered first by group name and then by attribute name, comparing characters in ASCII
   * order. That is why View comes before ViewBackgroundHelper, and why ViewStubCompat comes before
   * ViewfinderView ('S' sorts before 'f').
   */
  public static final class styleable {
    /**
     * Every field in R2 is a static final int set from a literal, so Java treats it as a constant
     * expression. It can appear as an annotation element or a case label, and its value is copied
     * into each class that reads it when that class is compiled. A changed number here reaches a
     * reading class only after that class is rebuilt.
     */
    @StyleableRes
    public static final int TwoLevelHeader_srlFloorRage = 11588;
    /**
     * The annotation marks the int as a styleable index, so lint can report it when it is passed
     * where another resource kind, such as a style id, is expected.
     */
    @StyleableRes
    public static final int TwoLevelHeader_srlMaxRage = 11589;
    @StyleableRes
    public static final int TwoLevelHeader_srlRefreshRage = 11590;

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
     * Numbering runs on across group boundaries: this group starts at 11596, one past the 11595
     * that ends the group above. Adding, dropping or reordering any entry would mean renumbering
     * every entry after it.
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

    @StyleableRes
    public static final int ViewBackgroundHelper_android_background = 11606;
    @StyleableRes
    public static final int ViewBackgroundHelper_backgroundTint = 11607;
    @StyleableRes
    public static final int ViewBackgroundHelper_backgroundTintMode = 11608;

    @StyleableRes
    public static final int ViewBehavior_behavior_animation = 11609;
    @StyleableRes
    public static final int ViewBehavior_behavior_dependTarget = 11610;
    @StyleableRes
    public static final int ViewBehavior_behavior_dependType = 11611;
    /**
     * dependsOn follows dependType because uppercase 'T' sorts before lowercase 's' in ASCII.
     */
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
     * ViewPager2 sorts ahead of ViewPagerIndicator because '2' comes before 'I' in ASCII. That
     * places this single entry at 11621, between 11620 and 11622.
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

    @StyleableRes
    public static final int ViewStubCompat_android_id = 11628;
    @StyleableRes
    public static final int ViewStubCompat_android_inflatedId = 11629;
    @StyleableRes
    public static final int ViewStubCompat_android_layout = 11630;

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

    @StyleableRes
    public static final int WaveSwipeHeader_wshAccentColor = 11640;
    @StyleableRes
    public static final int WaveSwipeHeader_wshPrimaryColor = 11641;
    @StyleableRes
    public static final int WaveSwipeHeader_wshShadowColor = 11642;
    @StyleableRes
    public static final int WaveSwipeHeader_wshShadowRadius = 11643;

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

    @StyleableRes
    public static final int ZGLInputBarItemView_inputBarImage = 11650;
    @StyleableRes
    public static final int ZGLInputBarItemView_inputBarText = 11651;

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
     * A name starting with a lowercase letter sorts after every name starting with an uppercase
     * letter in ASCII, so these groups follow ZGLVolumeChartView and end the class.
     */
    @StyleableRes
    public static final int recycler_swipe_SwipeMenuLayout_contentViewId = 11659;
    @StyleableRes
    public static final int recycler_swipe_SwipeMenuLayout_leftViewId = 11660;
    @StyleableRes
    public static final int recycler_swipe_SwipeMenuLayout_rightViewId = 11661;

    @StyleableRes
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 11662;
    @StyleableRes
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 11663;
    @StyleableRes
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 11664;

    /**
     * This group holds the last styleable value, 11677. An entry appended after it would take
     * 11678.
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

  /**
   * Values rise by exactly one from 8730 to 8872, which is 143 entries. The whole range lies below
   * the styleable range of 11588 to 11677, so no number is shared between the two classes here.
   */
  public static final class style {
    /**
     * The annotation marks the int as a style resource, so lint can report it when it is passed
     * where a styleable index or another resource kind is expected.
     */
    @StyleRes
    public static final int ActionSheetDialog = 8730;
    @StyleRes
    public static final int ActionSheetDialogAnimation = 8731;
    @StyleRes
    public static final int ActionSheetDialogStyle = 8732;
    /**
     * ActionSheetDialog_Animation takes 8733, after ActionSheetDialogStyle at 8732, because '_'
     * sorts after every letter in ASCII. Names are compared in full here, so an underscore does
     * not start a new group.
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
    /**
     * AppTheme precedes AppThemeDialogIsTranslucent because a name that is a prefix of another
     * sorts first.
     */
    @StyleRes
    public static final int AppTheme = 8748;
    @StyleRes
    public static final int AppThemeDialogIsTranslucent = 8749;
    @StyleRes
    public static final int BaseDialogTheme = 8750;
    @StyleRes
    public static final int BaseDialogWindowAnim = 8751;
    /**
     * Base_AlertDialog_AppCompat follows BaseDialogWindowAnim because 'D' sorts before '_', so
     * names with and without the underscore after Base are interleaved by that rule.
     */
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
    /**
     * The longer Base_DialogWindowTitleBackground_AppCompat takes 8758, ahead of
     * Base_DialogWindowTitle_AppCompat at 8759, because 'B' sorts before '_'.
     */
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
    /**
     * Base_ThemeOverlay entries (8815 to 8826) come before Base_Theme entries (8827 onward)
     * because 'O' sorts before '_' in ASCII.
     */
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
    /**
     * Base_Theme_AppCompat_DialogWhenLarge takes 8830, before the Base_Theme_AppCompat_Dialog_
     * names at 8831 to 8833, because 'W' sorts before '_'.
     */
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
    /**
     * Base_V14 names follow every Base_Theme name because 'V' sorts after 'T'. Within Base_V14,
     * ThemeOverlay again comes before Theme_.
     */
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
    /**
     * This is the last style value shown, 8872. Base_V21 sorts after every Base_V14 name because
     * '2' comes after '1'.
     */
    @StyleRes
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 8872;
  }
}
