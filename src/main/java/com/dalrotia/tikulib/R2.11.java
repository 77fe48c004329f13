package com.dalrotia.tikulib;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;

/**
 * Holds resource identifiers as static final int fields set from literals, so each one is a
 * compile-time constant. Java copies such a value into every class that reads it, so a changed
 * number reaches a caller only when that caller is rebuilt. Because they are constants, they can
 * also be used where Java requires one, such as annotation arguments and switch case labels.
 */
public final class R2 {
  /**
   * Animation resource identifiers, numbered 1 to 99 with no gaps. The numbers follow the order in
   * which the names sort, from abc_fade_in at 1 to zoom_out_image at 99.
   */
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

  /**
   * Array resource identifiers, 100 to 117. They start right after the last animation id, 99, so
   * no array value equals any anim value. Names sort by character code, so the ZGL entries come
   * before dataReport because capitals sort before lowercase letters.
   */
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

  /**
   * Attribute identifiers from 1318 to 1533, one per name in sorted order. The numbering does not
   * continue from array: the values jump from 117 to 1318. Values stay distinct across anim, array
   * and attr, so a single switch over ids of mixed kinds has no duplicate case labels.
   */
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

    /**
     * The spelling titel is part of the name, and every reference must match it exactly. It sorts,
     * and is numbered, before title because e comes before l.
     */
    @AttrRes
    public static final int titelViewRightTextShow = 1374;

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
     * Highest value in this class. Under the same numbering, a new attribute whose name sorts
     * after yearTodayStyle would take 1534.
     */
    @AttrRes
    public static final int yearTodayStyle = 1533;
  }
}
