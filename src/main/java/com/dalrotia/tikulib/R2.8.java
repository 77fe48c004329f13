package com.dalrotia.tikulib;

import androidx.annotation.IdRes;

/**
 * Each field is a static final int with a constant initializer, so javac copies the number into
 * every class that reads it. That includes switch case labels and annotation arguments, where only
 * constants are allowed. Changing a value here has no effect on callers that are already compiled
 * until they are rebuilt.
 */
public final class R2 {
  /**
   * Every value in this class is one more than the one before it, running from 0x134c to 0x14c2,
   * so the 375 IDs here are all distinct. Names are in plain character-code order: uppercase
   * letters sort first, then the underscore, then lowercase letters. A new name belongs at its
   * sorted spot, and every value after that spot moves up by one. Keep the sequence free of gaps
   * and repeats when editing by hand, because two fields sharing a value could not be told apart
   * by any lookup.
   */
  public static final class id {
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

    /**
     * Each _sdk name sorts right after its plain name and gets the next value, here 0x1359 and
     * 0x135a. They are separate IDs, so a view tagged with one is not found by the other. The same
     * pairing holds for report_card_head_view (0x13a6/0x13a7) and rl_to_comment (0x1430/0x1431).
     */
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

    /**
     * The question_source_* and reference_answers_* groups share the same five suffixes, so within
     * each group the offsets line up. content_ll is at base+1, expand_arrow at +2, root_ll at +3,
     * title at +4 and title_rl at +5, giving 0x1366 to 0x136a and 0x139c to 0x13a0. This match
     * comes from sorting, not from any rule, so look each ID up by name rather than by offset.
     */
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
     * The four text-size IDs run from 0x1370 to 0x1373 without a gap only because no other name
     * sorts between them. Don't derive t2 as t1 + 1: a name such as rb_text_size_t1x would take
     * 0x1371 and push t2 to 0x1372.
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

    /**
     * recordProgressBar is one of the few camel-case names here, alongside postLayout,
     * refershHeadId, retryHint and scrollIndicatorDown. A reference must use the exact spelling
     * and case, since record_progress_bar would be a different, undeclared name.
     */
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

    /**
     * recyclerView (0x138d), recycler_view (0x1391) and recyclerview (0x1395) are three separate
     * IDs despite the similar spelling. Their order follows the character codes: 'V' comes before
     * '_', and '_' before 'v'. Code searching with one of them won't match a view set up with
     * another. The same holds for scrollView (0x1481) and scroll_view (0x1482), and for
     * progress_bar (0x1355) and progressbar (0x135e).
     */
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

    /**
     * The name is used exactly as spelled. Any reference has to match this spelling, because a
     * corrected spelling would not compile against this class.
     */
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

    /**
     * rl_btn_Record (0x13cf) sits before rl_btn_bac (0x13d0) because 'R' has a lower character
     * code than 'b'. Sorting case-insensitively would put it after rl_btn_bac and swap both
     * values. recordProgressBar (0x137e) before recording_status_text (0x137f) follows the same
     * rule.
     */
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

    /**
     * This is the last and highest value in id, 0x14c2. A name sorting after it would take 0x14c3
     * without shifting anything else. The range 0x14c2 - 0x134c = 0x176 = 374 steps, which
     * together with the first field gives the 375 fields.
     */
    @IdRes
    public static final int simple_horizontal_edit_text_view = 0x14c2;
  }
}
