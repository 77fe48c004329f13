package com.dalrotia.tikulib;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

/**
 * The fields are all final and compile-time constants, and may be used in annotations.
 */
public final class R2 {
  /**
   * Each value is a compile-time constant, so the Java compiler copies it into every class that
   * reads it. Changing a number here without recompiling those classes leaves them holding the old
   * value.
   */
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

    /**
     * Names sort character by character, so "zgl_bg_" comes before "zgl_selector_" because 'b'
     * sorts before 's'. The values keep climbing by one across that boundary, from 0xdc8 to 0xdc9.
     */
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

    /**
     * The suffix-free name comes before its "_disabled", "_off" and "_on" variants because a
     * shorter prefix sorts first. That gives 0xdd6, then 0xdd7, 0xdd8 and 0xdd9.
     */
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

    /**
     * This is the last drawable at 0xde8. A new drawable field needs a value that does not clash
     * with any other value in this class.
     */
    @DrawableRes
    public static final int zgl_selector_white_radius_big_on=0xde8;
  }
  /**
   * The dimen values run without gaps from 0x8aa to 0x990, which is 0x990 - 0x8aa + 1 = 231
   * entries. Their whole range lies below the first drawable value, 0xda4, so no dimen value
   * equals a drawable value.
   */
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

    /**
     * "action_bar_size" sorts after every "abc_" name because 'c' sorts before 't' in the third
     * character. Its value is one more than the last "abc_" entry, 0x8fb.
     */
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

    /**
     * The digits inside the name are part of the identifier as written and play no part in the
     * numbering. The value is simply the next one in sequence, 0x904.
     */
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
     * The "common_dpsize_" names are ordered as text, not as numbers. "10" sorts before "100", and
     * "100" before "12", so the order is 10 (0x90c), 100 (0x90d), 12 (0x90e). A number in a name
     * does not predict where the field sits.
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

    /**
     * The double underscore is part of the identifier, and any reference must spell it exactly
     * that way.
     */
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
     * The same text ordering applies here: dp1 (0x967), dp10 (0x968), dp100 (0x969), then dp20
     * (0x96a). Any digit in the fourth character sorts before the 'S' of "dpSize", so every "dp" +
     * digit name comes before the "dpSize" group.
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

    /**
     * Uppercase 'S' (0x53) sorts before '_' (0x5F), and '_' sorts before lowercase 's' (0x73). So
     * the three groups run as "dpSize" (0x972 to 0x987), then "dp_" (0x988 to 0x98e), then
     * "dpsize_" (0x98f and 0x990). The two names that differ only in case, dpSize and dpsize_, are
     * separate fields.
     */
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

    /**
     * dpSize2 follows dpSize18 and comes before dpSize20 because the ordering is by text, giving
     * 0x97a, 0x97b, 0x97c.
     */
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
     * This is the first "dp_" name. It takes the value right after dpSize84 (0x987) because '_'
     * sorts after 'S'.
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

    @DimenRes
    public static final int dp_negative_15=0x98e;

    /**
     * Lowercase 's' sorts after '_', so "dpsize_" starts after the last "dp_" field (0x98e) at
     * 0x98f.
     */
    @DimenRes
    public static final int dpsize_0_5=0x98f;

    /**
     * This is the last dimen at 0x990. A new dimen field needs a value that does not clash with
     * any other value in this class.
     */
    @DimenRes
    public static final int dpsize_1=0x990;
  }
}
