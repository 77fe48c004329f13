package com.dalrotia.tikulib;

import androidx.annotation.IdRes;

/**
 * Holds Android view ID constants for this package as plain int fields. The class is final and has
 * only static members, so it is never subclassed and is meant to be read through its nested types.
 */
public final class R2 {
  /**
   * Every field here is static final with a constant initializer, so Java treats each one as a
   * compile-time constant. That lets the values appear in switch case labels and annotation
   * arguments, which ordinary ints cannot. The compiler also copies each value into every class
   * that references it, so changing a number here has no effect on code that was compiled against
   * the old value until that code is recompiled too.
   */
  public static final class id {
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

    /**
     * tv_head_all_correct_sdk (0x1680) and tv_head_all_correct (0x167f) are separate IDs. A lookup
     * with one never finds a view registered under the other. The same holds for every other pair
     * that differs only by the _sdk suffix, such as tv_no_support and tv_no_support_sdk.
     */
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

    /**
     * tv_poistion (0x1732) and tv_position (0x1734) are two distinct constants with different
     * values. Code that refers to one does not match a view registered under the other, so they
     * cannot be swapped for each other.
     */
    @IdRes
    public static final int tv_poistion = 0x1732;

    @IdRes
    public static final int tv_posible = 0x1733;

    /**
     * This value is two above tv_poistion because tv_posible (0x1733) falls between them in name
     * order.
     */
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
     * This is the last and highest value in the range. If a new constant is given the next number,
     * 0x179c, it must not repeat any value above. Two constants sharing a number would make ID
     * comparisons and view lookups unable to tell them apart.
     */
    @IdRes
    public static final int tv_shutdown = 0x179b;
  }
}
