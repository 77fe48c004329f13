/*
 * Maps Android layout resource ids and view tags to the binding classes for 117 data-bound
 * layouts. It also supplies the tables that turn variable ids into names and tags into layout ids.
 * A lookup starts from an R.layout id. INTERNAL_LAYOUT_ID_LOOKUP turns that id into a local number
 * from 1 to 117, and a switch on that number picks the layout. The root view's tag must then equal
 * that layout's expected tag string before the matching BindingImpl is built. Ids the table does
 * not hold map to 0 and yield null, and collectDependencies lists further mappers that can be
 * asked instead. The three lookup tables are static and are filled once in static initializers
 * when each class loads; the methods shown only read them.
 */
package com.pelvavex.mini;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.databinding.AboutActivityBindingImpl;
import com.pelvavex.mini.databinding.AddressSelectActivityBindingImpl;
import com.pelvavex.mini.databinding.AndroidWebActivityBindingImpl;
import com.pelvavex.mini.databinding.AttendedColunmListBindingImpl;
import com.pelvavex.mini.databinding.AttentionFragmentBindingImpl;
import com.pelvavex.mini.databinding.BindPhoneActivityBindingImpl;
import com.pelvavex.mini.databinding.CategoryFragmentBindingImpl;
import com.pelvavex.mini.databinding.ChapterFragmentBindingImpl;
import com.pelvavex.mini.databinding.ChoiceQuestionFragmentBindingImpl;
import com.pelvavex.mini.databinding.CollectActivityBindingImpl;
import com.pelvavex.mini.databinding.CollectFragmentBindingImpl;
import com.pelvavex.mini.databinding.ColumnFragmentBindingImpl;
import com.pelvavex.mini.databinding.ColumnListFragmentBindingImpl;
import com.pelvavex.mini.databinding.CourseDetailsActivityBindingImpl;
import com.pelvavex.mini.databinding.DeleteAccountActivityBindingImpl;
import com.pelvavex.mini.databinding.DialogAdHomeBindingImpl;
import com.pelvavex.mini.databinding.DialogPermissionBindingImpl;
import com.pelvavex.mini.databinding.DialogProvinceBindingImpl;
import com.pelvavex.mini.databinding.ExerciseActivityBindingImpl;
import com.pelvavex.mini.databinding.FeedbackActivityBindingImpl;
import com.pelvavex.mini.databinding.FeedbackFragment2BindingImpl;
import com.pelvavex.mini.databinding.ForgetPwdActivityBindingImpl;
import com.pelvavex.mini.databinding.HelpQaActivityBindingImpl;
import com.pelvavex.mini.databinding.HistoryFragmentBindingImpl;
import com.pelvavex.mini.databinding.HomeFragmentBindingImpl;
import com.pelvavex.mini.databinding.ItemAddressDialogBindingImpl;
import com.pelvavex.mini.databinding.ItemAddressHotcityBindingImpl;
import com.pelvavex.mini.databinding.ItemAddressHotcityChildBindingImpl;
import com.pelvavex.mini.databinding.ItemAddressLocationBindingImpl;
import com.pelvavex.mini.databinding.ItemAddressTitleBindingImpl;
import com.pelvavex.mini.databinding.ItemAddressTopBindingImpl;
import com.pelvavex.mini.databinding.ItemAttendedColunmBindingImpl;
import com.pelvavex.mini.databinding.ItemAttentionBindingImpl;
import com.pelvavex.mini.databinding.ItemCardBindingImpl;
import com.pelvavex.mini.databinding.ItemCategoryColumnBindingImpl;
import com.pelvavex.mini.databinding.ItemCategoryColumnNewBindingImpl;
import com.pelvavex.mini.databinding.ItemCategoryTitleBindingImpl;
import com.pelvavex.mini.databinding.ItemChapterBindingImpl;
import com.pelvavex.mini.databinding.ItemChapterTitleBindingImpl;
import com.pelvavex.mini.databinding.ItemChoiceBindingImpl;
import com.pelvavex.mini.databinding.ItemCityBindingImpl;
import com.pelvavex.mini.databinding.ItemCollectBindingImpl;
import com.pelvavex.mini.databinding.ItemColumnBindingImpl;
import com.pelvavex.mini.databinding.ItemCommentChildBindingImpl;
import com.pelvavex.mini.databinding.ItemCommentFooterBindingImpl;
import com.pelvavex.mini.databinding.ItemCommentParentBindingImpl;
import com.pelvavex.mini.databinding.ItemCourseDetailsBindingImpl;
import com.pelvavex.mini.databinding.ItemCourseDetailsHeaderBindingImpl;
import com.pelvavex.mini.databinding.ItemDateFeedbackBindingImpl;
import com.pelvavex.mini.databinding.ItemDeleteAccountCourseBindingImpl;
import com.pelvavex.mini.databinding.ItemDialogProvinceBindingImpl;
import com.pelvavex.mini.databinding.ItemEmptyBindingImpl;
import com.pelvavex.mini.databinding.ItemFeedbakBottomBindingImpl;
import com.pelvavex.mini.databinding.ItemFooterLoadingBindingImpl;
import com.pelvavex.mini.databinding.ItemHistoryCommonBindingImpl;
import com.pelvavex.mini.databinding.ItemImageBindingImpl;
import com.pelvavex.mini.databinding.ItemIncomingImgBindingImpl;
import com.pelvavex.mini.databinding.ItemIncomingMsgBindingImpl;
import com.pelvavex.mini.databinding.ItemIndexRecommandWorksBindingImpl;
import com.pelvavex.mini.databinding.ItemInterestBindingImpl;
import com.pelvavex.mini.databinding.ItemOutcomingImgBindingImpl;
import com.pelvavex.mini.databinding.ItemOutcomingMsgBindingImpl;
import com.pelvavex.mini.databinding.ItemReportBindingImpl;
import com.pelvavex.mini.databinding.ItemSeacrchRecommandWorksBindingImpl;
import com.pelvavex.mini.databinding.ItemSearchHoriBindingImpl;
import com.pelvavex.mini.databinding.ItemSearchTitleBindingImpl;
import com.pelvavex.mini.databinding.ItemSearchVerticalBindingImpl;
import com.pelvavex.mini.databinding.ItemSearchVideoBindingImpl;
import com.pelvavex.mini.databinding.ItemSemesterBindingImpl;
import com.pelvavex.mini.databinding.ItemSubjectBindingImpl;
import com.pelvavex.mini.databinding.ItemTitleBindingImpl;
import com.pelvavex.mini.databinding.ItemVideoBottomBindingImpl;
import com.pelvavex.mini.databinding.ItemVideoDetailsBindingImpl;
import com.pelvavex.mini.databinding.ItemWorksBindingImpl;
import com.pelvavex.mini.databinding.LayoutDataStateBindingImpl;
import com.pelvavex.mini.databinding.LayoutDataStateDarkBindingImpl;
import com.pelvavex.mini.databinding.LayoutLoadStateBindingImpl;
import com.pelvavex.mini.databinding.LayoutLoadStateDarkBindingImpl;
import com.pelvavex.mini.databinding.LayoutLoadingMiniBindingImpl;
import com.pelvavex.mini.databinding.LayoutStateBindingImpl;
import com.pelvavex.mini.databinding.LayoutStateDarkBindingImpl;
import com.pelvavex.mini.databinding.LoadingBindingImpl;
import com.pelvavex.mini.databinding.LoginActivityBindingImpl;
import com.pelvavex.mini.databinding.MainActivityBindingImpl;
import com.pelvavex.mini.databinding.MineFragmentBindingImpl;
import com.pelvavex.mini.databinding.MineHeaderBindingImpl;
import com.pelvavex.mini.databinding.ModifyInfoActivityBindingImpl;
import com.pelvavex.mini.databinding.ModifyPhoneActivityBindingImpl;
import com.pelvavex.mini.databinding.ModifyPwdActivityBindingImpl;
import com.pelvavex.mini.databinding.NewPhoneActivityBindingImpl;
import com.pelvavex.mini.databinding.NewPwdActivityBindingImpl;
import com.pelvavex.mini.databinding.ProvinceActivityBindingImpl;
import com.pelvavex.mini.databinding.PwdLoginActivityBindingImpl;
import com.pelvavex.mini.databinding.QidaCollectFragmentBindingImpl;
import com.pelvavex.mini.databinding.QidaMineFragmentBindingImpl;
import com.pelvavex.mini.databinding.RecommendColumnActivityBindingImpl;
import com.pelvavex.mini.databinding.ReportCardActivityBindingImpl;
import com.pelvavex.mini.databinding.RichTextWebActivityBindingImpl;
import com.pelvavex.mini.databinding.SearchActivityBindingImpl;
import com.pelvavex.mini.databinding.SearchColumnFragmentBindingImpl;
import com.pelvavex.mini.databinding.SearchRecommendFragmentBindingImpl;
import com.pelvavex.mini.databinding.SearchResultFragmentBindingImpl;
import com.pelvavex.mini.databinding.SearchVideoFragmentBindingImpl;
import com.pelvavex.mini.databinding.SettingActivityBindingImpl;
import com.pelvavex.mini.databinding.SplashActivityBindingImpl;
import com.pelvavex.mini.databinding.TabFragmentBindingImpl;
import com.pelvavex.mini.databinding.ThirdBindActivityBindingImpl;
import com.pelvavex.mini.databinding.TransitionActivityBindingImpl;
import com.pelvavex.mini.databinding.UserActivityBindingImpl;
import com.pelvavex.mini.databinding.VideoCourseFragmentBindingImpl;
import com.pelvavex.mini.databinding.VideoDetailsActivityBindingImpl;
import com.pelvavex.mini.databinding.VideoFragmentBindingImpl;
import com.pelvavex.mini.databinding.VideoPlayLandActivityBindingImpl;
import com.pelvavex.mini.databinding.ViewHeaderBindingImpl;
import com.pelvavex.mini.databinding.WebActivityBindingImpl;
import com.pelvavex.mini.databinding.WorksFragmentBindingImpl;
import com.pelvavex.mini.databinding.WriteOpinionActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the lookups of the androidx DataBinderMapper base class. Three parallel tables must
 * agree for a layout to work end to end: the local constants with INTERNAL_LAYOUT_ID_LOOKUP, the
 * tag literals in the getDataBinder cases, and the tag keys in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 117, one per data-bound layout, numbered in the
   * alphabetical order of the layout names. No code shown depends on that order, only on each
   * value being unique and positive. Zero is never assigned because SparseIntArray.get returns 0
   * for a missing key, and getDataBinder treats only values above 0 as hits. Each value is also a
   * case label, so a repeated value would be a duplicate label and fail to compile.
   */
  public static final int LAYOUT_ABOUTACTIVITY = 1;

  public static final int LAYOUT_ADDRESSSELECTACTIVITY = 2;

  public static final int LAYOUT_ANDROIDWEBACTIVITY = 3;

  public static final int LAYOUT_ATTENDEDCOLUNMLIST = 4;

  public static final int LAYOUT_ATTENTIONFRAGMENT = 5;

  public static final int LAYOUT_BINDPHONEACTIVITY = 6;

  public static final int LAYOUT_CATEGORYFRAGMENT = 7;

  public static final int LAYOUT_CHAPTERFRAGMENT = 8;

  public static final int LAYOUT_CHOICEQUESTIONFRAGMENT = 9;

  /**
   * collect_activity and collect_fragment sort next to each other and get separate numbers, 10 and
   * 11. Each has its own binding class and its own tag, so the two are never interchangeable.
   */
  public static final int LAYOUT_COLLECTACTIVITY = 10;

  public static final int LAYOUT_COLLECTFRAGMENT = 11;

  public static final int LAYOUT_COLUMNFRAGMENT = 12;

  public static final int LAYOUT_COLUMNLISTFRAGMENT = 13;

  public static final int LAYOUT_COURSEDETAILSACTIVITY = 14;

  public static final int LAYOUT_DELETEACCOUNTACTIVITY = 15;

  public static final int LAYOUT_DIALOGADHOME = 16;

  public static final int LAYOUT_DIALOGPERMISSION = 17;

  public static final int LAYOUT_DIALOGPROVINCE = 18;

  public static final int LAYOUT_EXERCISEACTIVITY = 19;

  public static final int LAYOUT_FEEDBACKACTIVITY = 20;

  /**
   * The layout name itself ends in 2, so the constant keeps that digit, and the matching tag
   * literal reads "layout/feedback_fragment2_0".
   */
  public static final int LAYOUT_FEEDBACKFRAGMENT2 = 21;

  public static final int LAYOUT_FORGETPWDACTIVITY = 22;

  public static final int LAYOUT_HELPQAACTIVITY = 23;

  public static final int LAYOUT_HISTORYFRAGMENT = 24;

  public static final int LAYOUT_HOMEFRAGMENT = 25;

  /**
   * Numbers 26 to 74 are the item_ layouts, which sort together because of their shared prefix.
   * All of them are single-view layouts in getDataBinder except item_video_bottom at 72.
   */
  public static final int LAYOUT_ITEMADDRESSDIALOG = 26;

  public static final int LAYOUT_ITEMADDRESSHOTCITY = 27;

  public static final int LAYOUT_ITEMADDRESSHOTCITYCHILD = 28;

  public static final int LAYOUT_ITEMADDRESSLOCATION = 29;

  public static final int LAYOUT_ITEMADDRESSTITLE = 30;

  public static final int LAYOUT_ITEMADDRESSTOP = 31;

  public static final int LAYOUT_ITEMATTENDEDCOLUNM = 32;

  public static final int LAYOUT_ITEMATTENTION = 33;

  public static final int LAYOUT_ITEMCARD = 34;

  public static final int LAYOUT_ITEMCATEGORYCOLUMN = 35;

  public static final int LAYOUT_ITEMCATEGORYCOLUMNNEW = 36;

  public static final int LAYOUT_ITEMCATEGORYTITLE = 37;

  public static final int LAYOUT_ITEMCHAPTER = 38;

  public static final int LAYOUT_ITEMCHAPTERTITLE = 39;

  public static final int LAYOUT_ITEMCHOICE = 40;

  public static final int LAYOUT_ITEMCITY = 41;

  public static final int LAYOUT_ITEMCOLLECT = 42;

  public static final int LAYOUT_ITEMCOLUMN = 43;

  public static final int LAYOUT_ITEMCOMMENTCHILD = 44;

  public static final int LAYOUT_ITEMCOMMENTFOOTER = 45;

  public static final int LAYOUT_ITEMCOMMENTPARENT = 46;

  public static final int LAYOUT_ITEMCOURSEDETAILS = 47;

  public static final int LAYOUT_ITEMCOURSEDETAILSHEADER = 48;

  public static final int LAYOUT_ITEMDATEFEEDBACK = 49;

  public static final int LAYOUT_ITEMDELETEACCOUNTCOURSE = 50;

  public static final int LAYOUT_ITEMDIALOGPROVINCE = 51;

  public static final int LAYOUT_ITEMEMPTY = 52;

  public static final int LAYOUT_ITEMFEEDBAKBOTTOM = 53;

  public static final int LAYOUT_ITEMFOOTERLOADING = 54;

  public static final int LAYOUT_ITEMHISTORYCOMMON = 55;

  public static final int LAYOUT_ITEMIMAGE = 56;

  public static final int LAYOUT_ITEMINCOMINGIMG = 57;

  public static final int LAYOUT_ITEMINCOMINGMSG = 58;

  public static final int LAYOUT_ITEMINDEXRECOMMANDWORKS = 59;

  public static final int LAYOUT_ITEMINTEREST = 60;

  public static final int LAYOUT_ITEMOUTCOMINGIMG = 61;

  public static final int LAYOUT_ITEMOUTCOMINGMSG = 62;

  public static final int LAYOUT_ITEMREPORT = 63;

  public static final int LAYOUT_ITEMSEACRCHRECOMMANDWORKS = 64;

  public static final int LAYOUT_ITEMSEARCHHORI = 65;

  public static final int LAYOUT_ITEMSEARCHTITLE = 66;

  public static final int LAYOUT_ITEMSEARCHVERTICAL = 67;

  public static final int LAYOUT_ITEMSEARCHVIDEO = 68;

  public static final int LAYOUT_ITEMSEMESTER = 69;

  public static final int LAYOUT_ITEMSUBJECT = 70;

  public static final int LAYOUT_ITEMTITLE = 71;

  /**
   * This is the only local number that both getDataBinder overloads handle. The single-view
   * overload wraps its view in a one-element array for this layout, and the array overload has a
   * case for this layout and no other.
   */
  public static final int LAYOUT_ITEMVIDEOBOTTOM = 72;

  public static final int LAYOUT_ITEMVIDEODETAILS = 73;

  public static final int LAYOUT_ITEMWORKS = 74;

  /**
   * Numbers 75 to 81 are the layout_ prefixed state layouts. Each plain variant is directly
   * followed by its _dark variant where one exists; layout_loading_mini at 79 has no dark partner.
   */
  public static final int LAYOUT_LAYOUTDATASTATE = 75;

  public static final int LAYOUT_LAYOUTDATASTATEDARK = 76;

  public static final int LAYOUT_LAYOUTLOADSTATE = 77;

  public static final int LAYOUT_LAYOUTLOADSTATEDARK = 78;

  public static final int LAYOUT_LAYOUTLOADINGMINI = 79;

  public static final int LAYOUT_LAYOUTSTATE = 80;

  public static final int LAYOUT_LAYOUTSTATEDARK = 81;

  /**
   * loading (82) and layout_loading_mini (79) are distinct layouts with distinct numbers; their
   * names only share a word.
   */
  public static final int LAYOUT_LOADING = 82;

  public static final int LAYOUT_LOGINACTIVITY = 83;

  public static final int LAYOUT_MAINACTIVITY = 84;

  public static final int LAYOUT_MINEFRAGMENT = 85;

  public static final int LAYOUT_MINEHEADER = 86;

  public static final int LAYOUT_MODIFYINFOACTIVITY = 87;

  public static final int LAYOUT_MODIFYPHONEACTIVITY = 88;

  public static final int LAYOUT_MODIFYPWDACTIVITY = 89;

  public static final int LAYOUT_NEWPHONEACTIVITY = 90;

  public static final int LAYOUT_NEWPWDACTIVITY = 91;

  public static final int LAYOUT_PROVINCEACTIVITY = 92;

  public static final int LAYOUT_PWDLOGINACTIVITY = 93;

  public static final int LAYOUT_QIDACOLLECTFRAGMENT = 94;

  public static final int LAYOUT_QIDAMINEFRAGMENT = 95;

  public static final int LAYOUT_RECOMMENDCOLUMNACTIVITY = 96;

  public static final int LAYOUT_REPORTCARDACTIVITY = 97;

  public static final int LAYOUT_RICHTEXTWEBACTIVITY = 98;

  public static final int LAYOUT_SEARCHACTIVITY = 99;

  public static final int LAYOUT_SEARCHCOLUMNFRAGMENT = 100;

  public static final int LAYOUT_SEARCHRECOMMENDFRAGMENT = 101;

  public static final int LAYOUT_SEARCHRESULTFRAGMENT = 102;

  public static final int LAYOUT_SEARCHVIDEOFRAGMENT = 103;

  public static final int LAYOUT_SETTINGACTIVITY = 104;

  public static final int LAYOUT_SPLASHACTIVITY = 105;

  public static final int LAYOUT_TABFRAGMENT = 106;

  public static final int LAYOUT_THIRDBINDACTIVITY = 107;

  public static final int LAYOUT_TRANSITIONACTIVITY = 108;

  public static final int LAYOUT_USERACTIVITY = 109;

  public static final int LAYOUT_VIDEOCOURSEFRAGMENT = 110;

  public static final int LAYOUT_VIDEODETAILSACTIVITY = 111;

  public static final int LAYOUT_VIDEOFRAGMENT = 112;

  public static final int LAYOUT_VIDEOPLAYLANDACTIVITY = 113;

  public static final int LAYOUT_VIEWHEADER = 114;

  public static final int LAYOUT_WEBACTIVITY = 115;

  public static final int LAYOUT_WORKSFRAGMENT = 116;

  /**
   * 117 is the highest local number and equals the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys, so both tables start sized for every
   * layout here. A layout added past this value still works, because the tables grow as needed.
   */
  public static final int LAYOUT_WRITEOPINIONACTIVITY = 117;

  /**
   * Keyed by R.layout resource id, valued by the local numbers above. SparseIntArray returns 0 for
   * an absent key, which is why local numbers start at 1. For example, get(R.layout.item_card)
   * yields 34, while an id from some other module's layouts yields 0 and sends getDataBinder
   * straight to its null return. Lookups use primitive ints, so no boxing happens on this path.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(117);

  static {
    // Each put links one resource id to one local constant. The static block runs once, when the
    // class is initialized, before any getDataBinder call can read the table. If a layout's put
    // were missing, its switch case could never be reached, and getDataBinder would return null
    // for that layout even with a correct tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_activity, LAYOUT_ABOUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_select_activity, LAYOUT_ADDRESSSELECTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.android_web_activity, LAYOUT_ANDROIDWEBACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attended_colunm_list, LAYOUT_ATTENDEDCOLUNMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attention_fragment, LAYOUT_ATTENTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_phone_activity, LAYOUT_BINDPHONEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_fragment, LAYOUT_CATEGORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chapter_fragment, LAYOUT_CHAPTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choice_question_fragment, LAYOUT_CHOICEQUESTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collect_activity, LAYOUT_COLLECTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collect_fragment, LAYOUT_COLLECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.column_fragment, LAYOUT_COLUMNFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.column_list_fragment, LAYOUT_COLUMNLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_details_activity, LAYOUT_COURSEDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_account_activity, LAYOUT_DELETEACCOUNTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ad_home, LAYOUT_DIALOGADHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_province, LAYOUT_DIALOGPROVINCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exercise_activity, LAYOUT_EXERCISEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_activity, LAYOUT_FEEDBACKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_fragment2, LAYOUT_FEEDBACKFRAGMENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forget_pwd_activity, LAYOUT_FORGETPWDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_qa_activity, LAYOUT_HELPQAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_fragment, LAYOUT_HISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_dialog, LAYOUT_ITEMADDRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_hotcity, LAYOUT_ITEMADDRESSHOTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_hotcity_child, LAYOUT_ITEMADDRESSHOTCITYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_location, LAYOUT_ITEMADDRESSLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_title, LAYOUT_ITEMADDRESSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_top, LAYOUT_ITEMADDRESSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attended_colunm, LAYOUT_ITEMATTENDEDCOLUNM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attention, LAYOUT_ITEMATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card, LAYOUT_ITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_column, LAYOUT_ITEMCATEGORYCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_column_new, LAYOUT_ITEMCATEGORYCOLUMNNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_title, LAYOUT_ITEMCATEGORYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chapter, LAYOUT_ITEMCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chapter_title, LAYOUT_ITEMCHAPTERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choice, LAYOUT_ITEMCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city, LAYOUT_ITEMCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect, LAYOUT_ITEMCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_column, LAYOUT_ITEMCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_child, LAYOUT_ITEMCOMMENTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_footer, LAYOUT_ITEMCOMMENTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_parent, LAYOUT_ITEMCOMMENTPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_details, LAYOUT_ITEMCOURSEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_details_header, LAYOUT_ITEMCOURSEDETAILSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date_feedback, LAYOUT_ITEMDATEFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delete_account_course, LAYOUT_ITEMDELETEACCOUNTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_province, LAYOUT_ITEMDIALOGPROVINCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty, LAYOUT_ITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedbak_bottom, LAYOUT_ITEMFEEDBAKBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_footer_loading, LAYOUT_ITEMFOOTERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_common, LAYOUT_ITEMHISTORYCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_incoming_img, LAYOUT_ITEMINCOMINGIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_incoming_msg, LAYOUT_ITEMINCOMINGMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_recommand_works, LAYOUT_ITEMINDEXRECOMMANDWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interest, LAYOUT_ITEMINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_outcoming_img, LAYOUT_ITEMOUTCOMINGIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_outcoming_msg, LAYOUT_ITEMOUTCOMINGMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report, LAYOUT_ITEMREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seacrch_recommand_works, LAYOUT_ITEMSEACRCHRECOMMANDWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_hori, LAYOUT_ITEMSEARCHHORI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_title, LAYOUT_ITEMSEARCHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_vertical, LAYOUT_ITEMSEARCHVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_video, LAYOUT_ITEMSEARCHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_semester, LAYOUT_ITEMSEMESTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subject, LAYOUT_ITEMSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title, LAYOUT_ITEMTITLE);
    // item_video_bottom is registered like every other layout. What sets it apart is only how its
    // binding is constructed in the two getDataBinder overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_bottom, LAYOUT_ITEMVIDEOBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_details, LAYOUT_ITEMVIDEODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_works, LAYOUT_ITEMWORKS);
    // layout_data_state and its _dark counterpart are separate resource ids mapped to separate
    // numbers, 75 and 76. Nothing in this mapper chooses between them; the caller passes whichever
    // id it inflated.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_data_state, LAYOUT_LAYOUTDATASTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_data_state_dark, LAYOUT_LAYOUTDATASTATEDARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_load_state, LAYOUT_LAYOUTLOADSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_load_state_dark, LAYOUT_LAYOUTLOADSTATEDARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_mini, LAYOUT_LAYOUTLOADINGMINI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_state, LAYOUT_LAYOUTSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_state_dark, LAYOUT_LAYOUTSTATEDARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading, LAYOUT_LOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_header, LAYOUT_MINEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modify_info_activity, LAYOUT_MODIFYINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modify_phone_activity, LAYOUT_MODIFYPHONEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modify_pwd_activity, LAYOUT_MODIFYPWDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_phone_activity, LAYOUT_NEWPHONEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_pwd_activity, LAYOUT_NEWPWDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.province_activity, LAYOUT_PROVINCEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pwd_login_activity, LAYOUT_PWDLOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qida_collect_fragment, LAYOUT_QIDACOLLECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qida_mine_fragment, LAYOUT_QIDAMINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_column_activity, LAYOUT_RECOMMENDCOLUMNACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_card_activity, LAYOUT_REPORTCARDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rich_text_web_activity, LAYOUT_RICHTEXTWEBACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_activity, LAYOUT_SEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_column_fragment, LAYOUT_SEARCHCOLUMNFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_recommend_fragment, LAYOUT_SEARCHRECOMMENDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_fragment, LAYOUT_SEARCHRESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_video_fragment, LAYOUT_SEARCHVIDEOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_activity, LAYOUT_SETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_fragment, LAYOUT_TABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.third_bind_activity, LAYOUT_THIRDBINDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transition_activity, LAYOUT_TRANSITIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity, LAYOUT_USERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_course_fragment, LAYOUT_VIDEOCOURSEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_details_activity, LAYOUT_VIDEODETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_fragment, LAYOUT_VIDEOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_play_land_activity, LAYOUT_VIDEOPLAYLANDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_header, LAYOUT_VIEWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_activity, LAYOUT_WEBACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.works_fragment, LAYOUT_WORKSFRAGMENT);
    // The block ends with 117 puts, one per constant. A put with a repeated resource id would
    // overwrite the earlier mapping and leave one local number unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.write_opinion_activity, LAYOUT_WRITEOPINIONACTIVITY);
  }

  /**
   * Builds the binding for a layout inflated into one root view. The layoutId is first translated
   * to a local number; 0 means the layout is not in the table, and the method returns null.
   * Otherwise the view's tag must be non-null, the switch picks the case, and the tag must equal
   * that layout's expected string. Each case either returns a new binding or throws, so the only
   * null result comes from an unknown layoutId.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, layoutId = R.layout.item_card gives 34 (LAYOUT_ITEMCARD). A layoutId that was
    // never put, such as one belonging to a library module, gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 test skips the tag read entirely for layouts this mapper does not own. A foreign
    // view without a tag therefore does not raise the exception below; the method returns null,
    // and a caller combining several mappers can ask the next one.
    if(localizedLayoutId > 0) {
      // The root view's tag holds the identifier string that identifies which layout the view was
      // inflated from, such as "layout/item_card_0". It is read once and compared in whichever
      // case the switch enters. The tag is typed Object, and String.equals returns false for any
      // non-String argument, so a non-String tag ends in the case's IllegalArgumentException
      // rather than a ClassCastException.
      final Object tag = view.getTag();
      // A null tag on a known layout is rejected before the switch. Without this check, the case
      // below would report it as an invalid tag with "Received: null" instead of this distinct
      // message.
      if(tag == null) {
        // RuntimeException is unchecked, so it propagates out of getDataBinder to whatever code
        // requested the binding, without any declared throws clause.
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 117 has a case in this switch, so once localizedLayoutId is
      // above 0 a case is always entered. That is why this overload needs no default branch.
      switch(localizedLayoutId) {
        // Every case follows one pattern: compare the expected tag literal with the actual tag,
        // construct the binding with the component and view on a match, otherwise throw. Trace:
        // R.layout.about_activity maps to 1, tag "layout/about_activity_0" matches, and an
        // AboutActivityBindingImpl is returned. The same id with tag "layout/about_activity_1"
        // throws "The tag for about_activity is invalid. Received: layout/about_activity_1".
        case  LAYOUT_ABOUTACTIVITY: {
          // The literal sits on the left of equals, so the comparison never dereferences the tag.
          // The match is on the whole string: a tag naming the right layout with a different
          // suffix still fails.
          if ("layout/about_activity_0".equals(tag)) {
            return new AboutActivityBindingImpl(component, view);
          }
          // Throwing here, rather than returning null, separates two situations for the caller. A
          // known id paired with a view whose tag names another layout is an error, while an
          // unknown id (null above) means another mapper should be tried.
          throw new IllegalArgumentException("The tag for about_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDRESSSELECTACTIVITY: {
          if ("layout/address_select_activity_0".equals(tag)) {
            return new AddressSelectActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for address_select_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDROIDWEBACTIVITY: {
          if ("layout/android_web_activity_0".equals(tag)) {
            return new AndroidWebActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for android_web_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTENDEDCOLUNMLIST: {
          if ("layout/attended_colunm_list_0".equals(tag)) {
            return new AttendedColunmListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attended_colunm_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTENTIONFRAGMENT: {
          if ("layout/attention_fragment_0".equals(tag)) {
            return new AttentionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attention_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDPHONEACTIVITY: {
          if ("layout/bind_phone_activity_0".equals(tag)) {
            return new BindPhoneActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bind_phone_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYFRAGMENT: {
          if ("layout/category_fragment_0".equals(tag)) {
            return new CategoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHAPTERFRAGMENT: {
          if ("layout/chapter_fragment_0".equals(tag)) {
            return new ChapterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chapter_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOICEQUESTIONFRAGMENT: {
          if ("layout/choice_question_fragment_0".equals(tag)) {
            return new ChoiceQuestionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choice_question_fragment is invalid. Received: " + tag);
        }
        // A view inflated from collect_fragment but passed with R.layout.collect_activity reaches
        // this case and throws. Its tag "layout/collect_fragment_0" does not equal this literal.
        case  LAYOUT_COLLECTACTIVITY: {
          if ("layout/collect_activity_0".equals(tag)) {
            return new CollectActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collect_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_COLLECTFRAGMENT: {
          if ("layout/collect_fragment_0".equals(tag)) {
            return new CollectFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collect_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COLUMNFRAGMENT: {
          if ("layout/column_fragment_0".equals(tag)) {
            return new ColumnFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for column_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COLUMNLISTFRAGMENT: {
          if ("layout/column_list_fragment_0".equals(tag)) {
            return new ColumnListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for column_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEDETAILSACTIVITY: {
          if ("layout/course_details_activity_0".equals(tag)) {
            return new CourseDetailsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_details_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DELETEACCOUNTACTIVITY: {
          if ("layout/delete_account_activity_0".equals(tag)) {
            return new DeleteAccountActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_account_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADHOME: {
          if ("layout/dialog_ad_home_0".equals(tag)) {
            return new DialogAdHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ad_home is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new DialogPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROVINCE: {
          if ("layout/dialog_province_0".equals(tag)) {
            return new DialogProvinceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_province is invalid. Received: " + tag);
        }
        case  LAYOUT_EXERCISEACTIVITY: {
          if ("layout/exercise_activity_0".equals(tag)) {
            return new ExerciseActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exercise_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKACTIVITY: {
          if ("layout/feedback_activity_0".equals(tag)) {
            return new FeedbackActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_activity is invalid. Received: " + tag);
        }
        // The tag literal keeps the layout's own trailing 2 and then the "_0" ending that every
        // tag literal in this switch shares, giving "layout/feedback_fragment2_0".
        case  LAYOUT_FEEDBACKFRAGMENT2: {
          if ("layout/feedback_fragment2_0".equals(tag)) {
            return new FeedbackFragment2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_fragment2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FORGETPWDACTIVITY: {
          if ("layout/forget_pwd_activity_0".equals(tag)) {
            return new ForgetPwdActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forget_pwd_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_HELPQAACTIVITY: {
          if ("layout/help_qa_activity_0".equals(tag)) {
            return new HelpQaActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_qa_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYFRAGMENT: {
          if ("layout/history_fragment_0".equals(tag)) {
            return new HistoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        // First of the item_ cases (26 to 74). They bind exactly like the screen layouts above:
        // the tag decides, and the component and view go straight to the constructor.
        case  LAYOUT_ITEMADDRESSDIALOG: {
          if ("layout/item_address_dialog_0".equals(tag)) {
            return new ItemAddressDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSHOTCITY: {
          if ("layout/item_address_hotcity_0".equals(tag)) {
            return new ItemAddressHotcityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_hotcity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSHOTCITYCHILD: {
          if ("layout/item_address_hotcity_child_0".equals(tag)) {
            return new ItemAddressHotcityChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_hotcity_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSLOCATION: {
          if ("layout/item_address_location_0".equals(tag)) {
            return new ItemAddressLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSTITLE: {
          if ("layout/item_address_title_0".equals(tag)) {
            return new ItemAddressTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSTOP: {
          if ("layout/item_address_top_0".equals(tag)) {
            return new ItemAddressTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTENDEDCOLUNM: {
          if ("layout/item_attended_colunm_0".equals(tag)) {
            return new ItemAttendedColunmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attended_colunm is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTENTION: {
          if ("layout/item_attention_0".equals(tag)) {
            return new ItemAttentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attention is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARD: {
          if ("layout/item_card_0".equals(tag)) {
            return new ItemCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYCOLUMN: {
          if ("layout/item_category_column_0".equals(tag)) {
            return new ItemCategoryColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_column is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYCOLUMNNEW: {
          if ("layout/item_category_column_new_0".equals(tag)) {
            return new ItemCategoryColumnNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_column_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYTITLE: {
          if ("layout/item_category_title_0".equals(tag)) {
            return new ItemCategoryTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHAPTER: {
          if ("layout/item_chapter_0".equals(tag)) {
            return new ItemChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHAPTERTITLE: {
          if ("layout/item_chapter_title_0".equals(tag)) {
            return new ItemChapterTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chapter_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOICE: {
          if ("layout/item_choice_0".equals(tag)) {
            return new ItemChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITY: {
          if ("layout/item_city_0".equals(tag)) {
            return new ItemCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECT: {
          if ("layout/item_collect_0".equals(tag)) {
            return new ItemCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLUMN: {
          if ("layout/item_column_0".equals(tag)) {
            return new ItemColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_column is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTCHILD: {
          if ("layout/item_comment_child_0".equals(tag)) {
            return new ItemCommentChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTFOOTER: {
          if ("layout/item_comment_footer_0".equals(tag)) {
            return new ItemCommentFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTPARENT: {
          if ("layout/item_comment_parent_0".equals(tag)) {
            return new ItemCommentParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEDETAILS: {
          if ("layout/item_course_details_0".equals(tag)) {
            return new ItemCourseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEDETAILSHEADER: {
          if ("layout/item_course_details_header_0".equals(tag)) {
            return new ItemCourseDetailsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_details_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATEFEEDBACK: {
          if ("layout/item_date_feedback_0".equals(tag)) {
            return new ItemDateFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_date_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELETEACCOUNTCOURSE: {
          if ("layout/item_delete_account_course_0".equals(tag)) {
            return new ItemDeleteAccountCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delete_account_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGPROVINCE: {
          if ("layout/item_dialog_province_0".equals(tag)) {
            return new ItemDialogProvinceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_province is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTY: {
          if ("layout/item_empty_0".equals(tag)) {
            return new ItemEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBAKBOTTOM: {
          if ("layout/item_feedbak_bottom_0".equals(tag)) {
            return new ItemFeedbakBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedbak_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOOTERLOADING: {
          if ("layout/item_footer_loading_0".equals(tag)) {
            return new ItemFooterLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_footer_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYCOMMON: {
          if ("layout/item_history_common_0".equals(tag)) {
            return new ItemHistoryCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOMINGIMG: {
          if ("layout/item_incoming_img_0".equals(tag)) {
            return new ItemIncomingImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incoming_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOMINGMSG: {
          if ("layout/item_incoming_msg_0".equals(tag)) {
            return new ItemIncomingMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incoming_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINDEXRECOMMANDWORKS: {
          if ("layout/item_index_recommand_works_0".equals(tag)) {
            return new ItemIndexRecommandWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_recommand_works is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTEREST: {
          if ("layout/item_interest_0".equals(tag)) {
            return new ItemInterestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_interest is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOUTCOMINGIMG: {
          if ("layout/item_outcoming_img_0".equals(tag)) {
            return new ItemOutcomingImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outcoming_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOUTCOMINGMSG: {
          if ("layout/item_outcoming_msg_0".equals(tag)) {
            return new ItemOutcomingMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outcoming_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORT: {
          if ("layout/item_report_0".equals(tag)) {
            return new ItemReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEACRCHRECOMMANDWORKS: {
          if ("layout/item_seacrch_recommand_works_0".equals(tag)) {
            return new ItemSeacrchRecommandWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seacrch_recommand_works is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHORI: {
          if ("layout/item_search_hori_0".equals(tag)) {
            return new ItemSearchHoriBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_hori is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHTITLE: {
          if ("layout/item_search_title_0".equals(tag)) {
            return new ItemSearchTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHVERTICAL: {
          if ("layout/item_search_vertical_0".equals(tag)) {
            return new ItemSearchVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHVIDEO: {
          if ("layout/item_search_video_0".equals(tag)) {
            return new ItemSearchVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEMESTER: {
          if ("layout/item_semester_0".equals(tag)) {
            return new ItemSemesterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_semester is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBJECT: {
          if ("layout/item_subject_0".equals(tag)) {
            return new ItemSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLE: {
          if ("layout/item_title_0".equals(tag)) {
            return new ItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + tag);
        }
        // item_video_bottom's binding is constructed from a View array even when only one view is
        // given. The single view is wrapped in a one-element array so the same constructor serves
        // both overloads, and the tag check here inspects only that one view.
        case  LAYOUT_ITEMVIDEOBOTTOM: {
          if ("layout/item_video_bottom_0".equals(tag)) {
            return new ItemVideoBottomBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for item_video_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEODETAILS: {
          if ("layout/item_video_details_0".equals(tag)) {
            return new ItemVideoDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKS: {
          if ("layout/item_works_0".equals(tag)) {
            return new ItemWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_works is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDATASTATE: {
          if ("layout/layout_data_state_0".equals(tag)) {
            return new LayoutDataStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_data_state is invalid. Received: " + tag);
        }
        // The _dark variant is matched by its own tag. A view inflated from layout_data_state_dark
        // but passed with R.layout.layout_data_state lands in case 75 and throws, because its tag
        // names the dark layout.
        case  LAYOUT_LAYOUTDATASTATEDARK: {
          if ("layout/layout_data_state_dark_0".equals(tag)) {
            return new LayoutDataStateDarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_data_state_dark is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADSTATE: {
          if ("layout/layout_load_state_0".equals(tag)) {
            return new LayoutLoadStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_load_state is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADSTATEDARK: {
          if ("layout/layout_load_state_dark_0".equals(tag)) {
            return new LayoutLoadStateDarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_load_state_dark is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADINGMINI: {
          if ("layout/layout_loading_mini_0".equals(tag)) {
            return new LayoutLoadingMiniBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading_mini is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTATE: {
          if ("layout/layout_state_0".equals(tag)) {
            return new LayoutStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_state is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTATEDARK: {
          if ("layout/layout_state_dark_0".equals(tag)) {
            return new LayoutStateDarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_state_dark is invalid. Received: " + tag);
        }
        // Because equals compares whole strings, "layout/loading_0" is never confused with
        // "layout/layout_loading_mini_0" even though both names contain "loading".
        case  LAYOUT_LOADING: {
          if ("layout/loading_0".equals(tag)) {
            return new LoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITY: {
          if ("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENT: {
          if ("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
        // mine_header is bound here as a standalone layout with its own number, 86. It is checked
        // the same way whether its view is the whole screen or part of a larger one, since only
        // the tag of the view passed in is read.
        case  LAYOUT_MINEHEADER: {
          if ("layout/mine_header_0".equals(tag)) {
            return new MineHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_header is invalid. Received: " + tag);
        }
        case  LAYOUT_MODIFYINFOACTIVITY: {
          if ("layout/modify_info_activity_0".equals(tag)) {
            return new ModifyInfoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modify_info_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MODIFYPHONEACTIVITY: {
          if ("layout/modify_phone_activity_0".equals(tag)) {
            return new ModifyPhoneActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modify_phone_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MODIFYPWDACTIVITY: {
          if ("layout/modify_pwd_activity_0".equals(tag)) {
            return new ModifyPwdActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modify_pwd_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWPHONEACTIVITY: {
          if ("layout/new_phone_activity_0".equals(tag)) {
            return new NewPhoneActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_phone_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWPWDACTIVITY: {
          if ("layout/new_pwd_activity_0".equals(tag)) {
            return new NewPwdActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_pwd_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PROVINCEACTIVITY: {
          if ("layout/province_activity_0".equals(tag)) {
            return new ProvinceActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for province_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PWDLOGINACTIVITY: {
          if ("layout/pwd_login_activity_0".equals(tag)) {
            return new PwdLoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pwd_login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_QIDACOLLECTFRAGMENT: {
          if ("layout/qida_collect_fragment_0".equals(tag)) {
            return new QidaCollectFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qida_collect_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_QIDAMINEFRAGMENT: {
          if ("layout/qida_mine_fragment_0".equals(tag)) {
            return new QidaMineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qida_mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDCOLUMNACTIVITY: {
          if ("layout/recommend_column_activity_0".equals(tag)) {
            return new RecommendColumnActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_column_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTCARDACTIVITY: {
          if ("layout/report_card_activity_0".equals(tag)) {
            return new ReportCardActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_card_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_RICHTEXTWEBACTIVITY: {
          if ("layout/rich_text_web_activity_0".equals(tag)) {
            return new RichTextWebActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rich_text_web_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHACTIVITY: {
          if ("layout/search_activity_0".equals(tag)) {
            return new SearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCOLUMNFRAGMENT: {
          if ("layout/search_column_fragment_0".equals(tag)) {
            return new SearchColumnFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_column_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRECOMMENDFRAGMENT: {
          if ("layout/search_recommend_fragment_0".equals(tag)) {
            return new SearchRecommendFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_recommend_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTFRAGMENT: {
          if ("layout/search_result_fragment_0".equals(tag)) {
            return new SearchResultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHVIDEOFRAGMENT: {
          if ("layout/search_video_fragment_0".equals(tag)) {
            return new SearchVideoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_video_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGACTIVITY: {
          if ("layout/setting_activity_0".equals(tag)) {
            return new SettingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHACTIVITY: {
          if ("layout/splash_activity_0".equals(tag)) {
            return new SplashActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TABFRAGMENT: {
          if ("layout/tab_fragment_0".equals(tag)) {
            return new TabFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_THIRDBINDACTIVITY: {
          if ("layout/third_bind_activity_0".equals(tag)) {
            return new ThirdBindActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for third_bind_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSITIONACTIVITY: {
          if ("layout/transition_activity_0".equals(tag)) {
            return new TransitionActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transition_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITY: {
          if ("layout/user_activity_0".equals(tag)) {
            return new UserActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCOURSEFRAGMENT: {
          if ("layout/video_course_fragment_0".equals(tag)) {
            return new VideoCourseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_course_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEODETAILSACTIVITY: {
          if ("layout/video_details_activity_0".equals(tag)) {
            return new VideoDetailsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_details_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOFRAGMENT: {
          if ("layout/video_fragment_0".equals(tag)) {
            return new VideoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOPLAYLANDACTIVITY: {
          if ("layout/video_play_land_activity_0".equals(tag)) {
            return new VideoPlayLandActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_play_land_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEADER: {
          if ("layout/view_header_0".equals(tag)) {
            return new ViewHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_header is invalid. Received: " + tag);
        }
        // web_activity, android_web_activity (3) and rich_text_web_activity (98) are three
        // separate layouts. A view from either of the other two arriving with this id fails the
        // tag test and throws, instead of being bound by the wrong class.
        case  LAYOUT_WEBACTIVITY: {
          if ("layout/web_activity_0".equals(tag)) {
            return new WebActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKSFRAGMENT: {
          if ("layout/works_fragment_0".equals(tag)) {
            return new WorksFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for works_fragment is invalid. Received: " + tag);
        }
        // This is the last case in the switch. A layout added after it needs its own case here as
        // well as entries in both lookup tables; without the case, a known id would match nothing
        // and fall through to the null return.
        case  LAYOUT_WRITEOPINIONACTIVITY: {
          if ("layout/write_opinion_activity_0".equals(tag)) {
            return new WriteOpinionActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for write_opinion_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case in the
    // switch returns or throws. Null is the signal that some other mapper, such as one returned by
    // collectDependencies, should be asked.
    return null;
  }

  /**
   * Builds a binding from an array of root views. Only item_video_bottom is handled. Any other
   * known layout passes the > 0 test, finds no case and returns null, so single-root layouts are
   * bound through the other overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. This also keeps the views[0] access
    // below from throwing NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table and same meaning as in the single-view overload; for example,
    // R.layout.item_video_bottom gives 72 and an unknown id gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining array elements reach the binding
      // constructor without inspection. A null element at index 0 would throw NullPointerException
      // here.
      final Object tag = views[0].getTag();
      // The tag check precedes the switch. A known layout other than item_video_bottom still
      // throws here when views[0] has no tag, even though it would otherwise have returned null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has a single case. For any other known number, such as 34 for item_card, no
      // case matches and control reaches the null return below.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMVIDEOBOTTOM: {
          if ("layout/item_video_bottom_0".equals(tag)) {
            // The whole array is passed on unchanged; the binding receives the same array object
            // the caller supplied.
            return new ItemVideoBottomBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_video_bottom is invalid. Received: " + tag);
        }
      }
    }
    // Returned for an unknown layoutId and for every known layout other than item_video_bottom.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id, using InnerLayoutIdLookup. Example:
   * "layout/item_card_0" returns R.layout.item_card, while "layout/item_card_1" and any unlisted
   * string return 0. The result is a resource id, not a local number, so it can be passed straight
   * back to getDataBinder as its layoutId.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. Zero is also the result for unknown tags, so
    // callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // The map stores boxed Integers, and get returns null for a missing key. Unboxing that null
    // directly would throw NullPointerException, hence the conditional on the next line.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. SparseArray.get returns null
   * for an id that was never put, so 19, any higher id or any negative id yields null, and that
   * null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of library modules whose layouts and variable ids this class does not cover.
   * A caller that merges mappers can then resolve those as well. Every call builds a new list with
   * new mapper instances, and the list order is the order of the add calls below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 12 matches the twelve add calls below, so the list is not resized while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    // The androidx base adapters mapper is added first; the eleven entries after it come from
    // other library modules, each through its own DataBinderMapperImpl class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    result.add(new com.dalrotia.commoncomponent.DataBinderMapperImpl());
    result.add(new com.dalrotia.cp_ad.DataBinderMapperImpl());
    result.add(new com.dalrotia.cp_filter.DataBinderMapperImpl());
    result.add(new com.dalrotia.cp_float.DataBinderMapperImpl());
    result.add(new com.dalrotia.cp_live.DataBinderMapperImpl());
    result.add(new com.dalrotia.cp_navigation.DataBinderMapperImpl());
    result.add(new com.dalrotia.cp_product.DataBinderMapperImpl());
    result.add(new com.dalrotia.cp_search.DataBinderMapperImpl());
    result.add(new com.dalrotia.data.DataBinderMapperImpl());
    result.add(new com.pelvavex.base.lib.DataBinderMapperImpl());
    // The returned list is not stored anywhere in this class, so the caller may modify it without
    // affecting later calls.
    return result;
  }

  /**
   * Maps binding variable ids 0 to 18 to their names for convertBrIdToString. Names are
   * case-sensitive, so "presenter" (2) and "Presenter" (10), and "View" (12) and "view" (13), are
   * distinct variables with distinct ids.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 20 is only an initial size; 19 ids are stored, 0 through 18.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Id 0 maps to "_all", the name the data binding library uses for the id that stands for
      // every property at once. It is looked up like any other entry.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "presenter");
      sKeys.put(3, "model");
      sKeys.put(4, "type");
      sKeys.put(5, "config");
      sKeys.put(6, "present");
      sKeys.put(7, "entity");
      sKeys.put(8, "vm");
      sKeys.put(9, "itemData");
      // Differs from id 2 only by the capital letter; a layout that declares "Presenter" binds to
      // id 10, not to id 2.
      sKeys.put(10, "Presenter");
      sKeys.put(11, "label");
      // Capitalised counterpart of "view" at 13; the two names resolve to different ids.
      sKeys.put(12, "View");
      sKeys.put(13, "view");
      sKeys.put(14, "refresh");
      sKeys.put(15, "intentUtil");
      sKeys.put(16, "constants");
      sKeys.put(17, "user");
      // 18 is the highest id stored, so convertBrIdToString(19) returns null.
      sKeys.put(18, "loadingColor");
    }
  }

  /**
   * String-keyed inverse of the tag checks in getDataBinder. Each key is the exact tag literal a
   * case compares against, and each value is the layout's R.layout id, not its local number.
   * getLayoutId reads this map. If a key here ever differed from the literal in the matching case,
   * getLayoutId and getDataBinder would disagree about the same view.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Initial capacity 117 equals the number of entries put below, one per layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(117);

    static {
      // Values are resource ids, so the result of getLayoutId can go straight into getDataBinder.
      // For example, "layout/about_activity_0" yields R.layout.about_activity, which
      // INTERNAL_LAYOUT_ID_LOOKUP then turns into 1, selecting the first case.
      sKeys.put("layout/about_activity_0", R.layout.about_activity);
      sKeys.put("layout/address_select_activity_0", R.layout.address_select_activity);
      sKeys.put("layout/android_web_activity_0", R.layout.android_web_activity);
      sKeys.put("layout/attended_colunm_list_0", R.layout.attended_colunm_list);
      sKeys.put("layout/attention_fragment_0", R.layout.attention_fragment);
      sKeys.put("layout/bind_phone_activity_0", R.layout.bind_phone_activity);
      sKeys.put("layout/category_fragment_0", R.layout.category_fragment);
      sKeys.put("layout/chapter_fragment_0", R.layout.chapter_fragment);
      sKeys.put("layout/choice_question_fragment_0", R.layout.choice_question_fragment);
      sKeys.put("layout/collect_activity_0", R.layout.collect_activity);
      sKeys.put("layout/collect_fragment_0", R.layout.collect_fragment);
      sKeys.put("layout/column_fragment_0", R.layout.column_fragment);
      sKeys.put("layout/column_list_fragment_0", R.layout.column_list_fragment);
      sKeys.put("layout/course_details_activity_0", R.layout.course_details_activity);
      sKeys.put("layout/delete_account_activity_0", R.layout.delete_account_activity);
      sKeys.put("layout/dialog_ad_home_0", R.layout.dialog_ad_home);
      sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
      sKeys.put("layout/dialog_province_0", R.layout.dialog_province);
      sKeys.put("layout/exercise_activity_0", R.layout.exercise_activity);
      sKeys.put("layout/feedback_activity_0", R.layout.feedback_activity);
      sKeys.put("layout/feedback_fragment2_0", R.layout.feedback_fragment2);
      sKeys.put("layout/forget_pwd_activity_0", R.layout.forget_pwd_activity);
      sKeys.put("layout/help_qa_activity_0", R.layout.help_qa_activity);
      sKeys.put("layout/history_fragment_0", R.layout.history_fragment);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/item_address_dialog_0", R.layout.item_address_dialog);
      sKeys.put("layout/item_address_hotcity_0", R.layout.item_address_hotcity);
      sKeys.put("layout/item_address_hotcity_child_0", R.layout.item_address_hotcity_child);
      sKeys.put("layout/item_address_location_0", R.layout.item_address_location);
      sKeys.put("layout/item_address_title_0", R.layout.item_address_title);
      sKeys.put("layout/item_address_top_0", R.layout.item_address_top);
      sKeys.put("layout/item_attended_colunm_0", R.layout.item_attended_colunm);
      sKeys.put("layout/item_attention_0", R.layout.item_attention);
      sKeys.put("layout/item_card_0", R.layout.item_card);
      sKeys.put("layout/item_category_column_0", R.layout.item_category_column);
      sKeys.put("layout/item_category_column_new_0", R.layout.item_category_column_new);
      sKeys.put("layout/item_category_title_0", R.layout.item_category_title);
      sKeys.put("layout/item_chapter_0", R.layout.item_chapter);
      sKeys.put("layout/item_chapter_title_0", R.layout.item_chapter_title);
      sKeys.put("layout/item_choice_0", R.layout.item_choice);
      sKeys.put("layout/item_city_0", R.layout.item_city);
      sKeys.put("layout/item_collect_0", R.layout.item_collect);
      sKeys.put("layout/item_column_0", R.layout.item_column);
      sKeys.put("layout/item_comment_child_0", R.layout.item_comment_child);
      sKeys.put("layout/item_comment_footer_0", R.layout.item_comment_footer);
      sKeys.put("layout/item_comment_parent_0", R.layout.item_comment_parent);
      sKeys.put("layout/item_course_details_0", R.layout.item_course_details);
      sKeys.put("layout/item_course_details_header_0", R.layout.item_course_details_header);
      sKeys.put("layout/item_date_feedback_0", R.layout.item_date_feedback);
      sKeys.put("layout/item_delete_account_course_0", R.layout.item_delete_account_course);
      sKeys.put("layout/item_dialog_province_0", R.layout.item_dialog_province);
      sKeys.put("layout/item_empty_0", R.layout.item_empty);
      sKeys.put("layout/item_feedbak_bottom_0", R.layout.item_feedbak_bottom);
      sKeys.put("layout/item_footer_loading_0", R.layout.item_footer_loading);
      sKeys.put("layout/item_history_common_0", R.layout.item_history_common);
      sKeys.put("layout/item_image_0", R.layout.item_image);
      sKeys.put("layout/item_incoming_img_0", R.layout.item_incoming_img);
      sKeys.put("layout/item_incoming_msg_0", R.layout.item_incoming_msg);
      sKeys.put("layout/item_index_recommand_works_0", R.layout.item_index_recommand_works);
      sKeys.put("layout/item_interest_0", R.layout.item_interest);
      sKeys.put("layout/item_outcoming_img_0", R.layout.item_outcoming_img);
      sKeys.put("layout/item_outcoming_msg_0", R.layout.item_outcoming_msg);
      sKeys.put("layout/item_report_0", R.layout.item_report);
      sKeys.put("layout/item_seacrch_recommand_works_0", R.layout.item_seacrch_recommand_works);
      sKeys.put("layout/item_search_hori_0", R.layout.item_search_hori);
      sKeys.put("layout/item_search_title_0", R.layout.item_search_title);
      sKeys.put("layout/item_search_vertical_0", R.layout.item_search_vertical);
      sKeys.put("layout/item_search_video_0", R.layout.item_search_video);
      sKeys.put("layout/item_semester_0", R.layout.item_semester);
      sKeys.put("layout/item_subject_0", R.layout.item_subject);
      sKeys.put("layout/item_title_0", R.layout.item_title);
      // item_video_bottom has an ordinary entry here. This table does not record whether a
      // layout's binding is built from one view or from an array of views.
      sKeys.put("layout/item_video_bottom_0", R.layout.item_video_bottom);
      sKeys.put("layout/item_video_details_0", R.layout.item_video_details);
      sKeys.put("layout/item_works_0", R.layout.item_works);
      sKeys.put("layout/layout_data_state_0", R.layout.layout_data_state);
      sKeys.put("layout/layout_data_state_dark_0", R.layout.layout_data_state_dark);
      sKeys.put("layout/layout_load_state_0", R.layout.layout_load_state);
      sKeys.put("layout/layout_load_state_dark_0", R.layout.layout_load_state_dark);
      sKeys.put("layout/layout_loading_mini_0", R.layout.layout_loading_mini);
      sKeys.put("layout/layout_state_0", R.layout.layout_state);
      sKeys.put("layout/layout_state_dark_0", R.layout.layout_state_dark);
      sKeys.put("layout/loading_0", R.layout.loading);
      sKeys.put("layout/login_activity_0", R.layout.login_activity);
      sKeys.put("layout/main_activity_0", R.layout.main_activity);
      sKeys.put("layout/mine_fragment_0", R.layout.mine_fragment);
      sKeys.put("layout/mine_header_0", R.layout.mine_header);
      sKeys.put("layout/modify_info_activity_0", R.layout.modify_info_activity);
      sKeys.put("layout/modify_phone_activity_0", R.layout.modify_phone_activity);
      sKeys.put("layout/modify_pwd_activity_0", R.layout.modify_pwd_activity);
      sKeys.put("layout/new_phone_activity_0", R.layout.new_phone_activity);
      sKeys.put("layout/new_pwd_activity_0", R.layout.new_pwd_activity);
      sKeys.put("layout/province_activity_0", R.layout.province_activity);
      sKeys.put("layout/pwd_login_activity_0", R.layout.pwd_login_activity);
      sKeys.put("layout/qida_collect_fragment_0", R.layout.qida_collect_fragment);
      sKeys.put("layout/qida_mine_fragment_0", R.layout.qida_mine_fragment);
      sKeys.put("layout/recommend_column_activity_0", R.layout.recommend_column_activity);
      sKeys.put("layout/report_card_activity_0", R.layout.report_card_activity);
      sKeys.put("layout/rich_text_web_activity_0", R.layout.rich_text_web_activity);
      sKeys.put("layout/search_activity_0", R.layout.search_activity);
      sKeys.put("layout/search_column_fragment_0", R.layout.search_column_fragment);
      sKeys.put("layout/search_recommend_fragment_0", R.layout.search_recommend_fragment);
      sKeys.put("layout/search_result_fragment_0", R.layout.search_result_fragment);
      sKeys.put("layout/search_video_fragment_0", R.layout.search_video_fragment);
      sKeys.put("layout/setting_activity_0", R.layout.setting_activity);
      sKeys.put("layout/splash_activity_0", R.layout.splash_activity);
      sKeys.put("layout/tab_fragment_0", R.layout.tab_fragment);
      sKeys.put("layout/third_bind_activity_0", R.layout.third_bind_activity);
      sKeys.put("layout/transition_activity_0", R.layout.transition_activity);
      sKeys.put("layout/user_activity_0", R.layout.user_activity);
      sKeys.put("layout/video_course_fragment_0", R.layout.video_course_fragment);
      sKeys.put("layout/video_details_activity_0", R.layout.video_details_activity);
      sKeys.put("layout/video_fragment_0", R.layout.video_fragment);
      sKeys.put("layout/video_play_land_activity_0", R.layout.video_play_land_activity);
      sKeys.put("layout/view_header_0", R.layout.view_header);
      sKeys.put("layout/web_activity_0", R.layout.web_activity);
      sKeys.put("layout/works_fragment_0", R.layout.works_fragment);
      // Last of the 117 tag entries, matching the 117 puts in INTERNAL_LAYOUT_ID_LOOKUP and the
      // 117 cases of the single-view getDataBinder.
      sKeys.put("layout/write_opinion_activity_0", R.layout.write_opinion_activity);
    }
  }
}
