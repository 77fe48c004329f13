package com.dalrotia.tikulib;

/**
 * Holds string resource ID constants in its nested string class.
 */
public final class R2 {

	/**
	 * Nested static class, so callers write R2.string.name without creating an R2 instance. The
	 * lower-case class name is part of every reference and must stay as spelled.
	 */
	public static final class string {
		/**
		 * Every field here is a static final int set from a literal, so Java treats it as a
		 * compile-time constant. Callers that read it get the number copied into their own class
		 * files at build time. Changing a value therefore reaches a caller only once that caller
		 * is recompiled. Being constants, these fields can also appear in annotation arguments and
		 * switch case labels, where a non-constant int is rejected. The StringRes annotation lets
		 * Android lint flag places where one of these ints is passed as a plain number, or where
		 * some other kind of int is passed in its place.
		 */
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
		@androidx.annotation.StringRes public static final int app_name = 7458;
		@androidx.annotation.StringRes public static final int app_str_you = 7459;
		@androidx.annotation.StringRes public static final int app_update = 7460;
		@androidx.annotation.StringRes public static final int appbar_scrolling_view_behavior = 7461;
		/**
		 * Unlike its neighbours, this name uses mixed case. It must be referenced exactly as
		 * written, since Java field names are case-sensitive.
		 */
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
		/**
		 * The four brvah_ entries follow one another in name order and so carry the consecutive
		 * values 7478 to 7481.
		 */
		@androidx.annotation.StringRes public static final int brvah_app_name = 7478;
		@androidx.annotation.StringRes public static final int brvah_load_end = 7479;
		@androidx.annotation.StringRes public static final int brvah_load_failed = 7480;
		@androidx.annotation.StringRes public static final int brvah_loading = 7481;
		@androidx.annotation.StringRes public static final int can_not_evaluate_now = 7482;
		@androidx.annotation.StringRes public static final int cancel = 7483;
		@androidx.annotation.StringRes public static final int cannot_download = 7484;
		/**
		 * A field with the same name plus an exercise_ prefix exists further down as
		 * exercise_change_compare_target = 7705. The two are separate ints, 7485 and 7705, so
		 * switching a caller from one name to the other changes which value it passes.
		 */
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
		 * The double underscore after crop is part of these five names, crop__cancel through
		 * crop__wait, with values 7558 to 7562. It is not a separator the code interprets.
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
		 * Compare exercise_defeat_rate_100_percent_style2 = 7734. This field and that one differ
		 * only by the prefix, yet they hold different values, 7583 and 7734.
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
		/**
		 * The ensure_ group runs from 7645 to 7650. It is separate from common_ensure_delete =
		 * 7524, which sits earlier under the common_ prefix.
		 */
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
		/**
		 * Same suffix as as_job_info_student = 7464 but a different value, 7687. Each prefixed
		 * name here is its own constant, not an alias for the shorter one.
		 */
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
		/**
		 * Counterpart of cannot_download = 7484. The two values differ, 7702 and 7484, so either
		 * field can be passed without matching the other.
		 */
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
		/**
		 * Counterpart of continue_download = 7538. This field holds 7726, so the two are never
		 * equal.
		 */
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
		/**
		 * Counterpart of download_paper = 7606. This field holds 7744.
		 */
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
		/**
		 * From here on, names carry a doubled exercise_exercise_ prefix. They sort after
		 * exercise_exercise_again, which is why they close the list with the highest values.
		 */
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
		 * This is the last and highest value in the class, 7775. The numbers above it, starting at
		 * 7776, are the first ones not already used by a field here.
		 */
		@androidx.annotation.StringRes public static final int exercise_exercise_string_answer_video = 7775;
	}
}
