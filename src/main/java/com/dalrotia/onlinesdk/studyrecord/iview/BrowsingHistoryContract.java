/*
 * Pairs a presenter that loads browsing history by page and day with a view that shows grouped
 * history rows or an error.
 */
package com.dalrotia.onlinesdk.studyrecord.iview;

import com.dalrotia.onlinesdk.course.app.IException;
import com.dalrotia.onlinesdk.studyrecord.bean.BrowsingHistoryListItemHeader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface BrowsingHistoryContract {

    public interface Presenter {

        void loadBrowsingHistory(int page, @NotNull String lastDay);
    }

    public interface View extends IException {

        /**
         * Default error handling passes the message and code unchanged to showError, so
         * implementers only override it to change this.
         */
        default void onError(@NotNull String message, int code) {
            showError(message, code);
        }

        void showListData(@NotNull List<BrowsingHistoryListItemHeader> list, @NotNull String onlyGroupLastItemDay);
    }
}
