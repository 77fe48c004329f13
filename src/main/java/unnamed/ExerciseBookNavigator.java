/*
 * Declares the callbacks an exercise-book view calls to hand work off to its host: opening books,
 * answer pages, score reports, articles, URLs, items and live rooms, plus sharing, image
 * selection, catalog binding and result delivery. Implementations decide how each request is
 * carried out; the interface holds no state and sets no call order.
 */
package unnamed;

import android.content.Context;

import com.dalrotia.component_articlelist.bean.ArticleListItemBean;
import com.dalrotia.component_exercise_book.ExerciseBookViewWithCatalog;
import com.dalrotia.component_exercise_book.bean.DoBookArgument;
import com.dalrotia.component_exercise_book.bean.ExerciseBookBean;
import com.dalrotia.component_exercise_book.bean.catalog.BookScoreReportArgument;
import com.dalrotia.cp_product.data.WhitePaperUrlBean;
import com.dalrotia.data.bean.BuyStatus;
import com.dalrotia.data.bean.CommonUrlBean;
import com.dalrotia.data.bean.ItemBean;
import com.dalrotia.data.bean.LiveBean;
import com.dalrotia.data.bean.RoomInfo;

import java.util.ArrayList;

public interface ExerciseBookNavigator {
    void onCancel();

    /**
     * Delivers a result as a request code, a result code and a JSON string, leaving the parsing to
     * the implementation.
     */
    void onResultReceived(int requestCode, int resultCode, String jsonResult);

    void openExerciseBook(Context context);

    void openDoBook(Context context, DoBookArgument doBookArg);

    void openScoreReport(Context context, BookScoreReportArgument reportArg);

    void openArticle(ArticleListItemBean articleListItemBean);

    void bindCatalogView(ExerciseBookViewWithCatalog catalogExrciseBookView);

    /**
     * Besides the book argument, carries the pager position and chapter name to start from.
     */
    void startDoBook(DoBookArgument doBookArg, int pagerPosition, String chapterName);

    void showExerciseBook(ExerciseBookBean exerciseBookBean);

    void openWhitePaper(WhitePaperUrlBean whitePaperUrlBean);

    void openCommonUrl(CommonUrlBean commonUrlBean);

    /**
     * The three int codes are passed through alongside the bean; their meaning is defined by the
     * implementation.
     */
    void openCommonUrlWithStyle(CommonUrlBean commonUrlBean, int extra_from_type,int from_type,int business_type);

    void openItem(ItemBean itemBean);

    void openItemWithBuyStatus(ItemBean itemBean, BuyStatus buyStatus);

    void openLiveRoom(ItemBean curItemBean, LiveBean curLiveBean, RoomInfo curRoomInfo);

    void onEvent(BookCatalogInfo eventData);

    void openUrl(String url);

    void shareContent(String share_url, String share_logo, String share_title, int share_terminal_type, String share_content);

    void handleAction(String action, AdUrlEntity item);

    /**
     * Preview variants take exactly the same arguments as openDoBook and openScoreReport.
     */
    void previewDoBook(Context context, DoBookArgument doBookArg);

    void previewScoreReport(Context context, BookScoreReportArgument reportArg);

    void openLink(String url);

    void onImagesSelected(int KEY_SELECT_IMG, String path_chapter_detail, ArrayList<String> urlList);
}
