package unnamed;

import android.content.Context;

import com.dalrotia.component_exercise_book.bean.DoBookArgument;
import com.dalrotia.component_exercise_book.bean.catalog.BookScoreReportArgument;

/**
 * Taps in an exercise-book catalog: the score report or the practice of a finished or unfinished
 * item, for question type (or practice pattern) 1 and 2.
 */
public interface CatalogItemClickListener {

    void onScoreReport(Context context, BookScoreReportArgument reportArgument);

    void onScoreReportDetail(Context context, BookScoreReportArgument reportArgument);

    void onDoBook(Context context, DoBookArgument doBookArgument);

    void onContinueDoBook(Context context, DoBookArgument doBookArgument);

    void onBookItemClick(DoBookArgument doBookArgument, int code, String name);
}
