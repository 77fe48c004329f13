/*
 * Maps an origin code to one BaseCoverPresenter subclass and hands it the activity.
 */
package unnamed;

import com.dalrotia.papercover.ui.CoverActivity;

/**
 * Picks the cover presenter from the page's origin: 1 试卷, 2 申论试卷, 3 模考大赛（客观）,
 * otherwise 申论模考（点评）.
 */
public class CoverPresenterFactory {

    public BaseCoverPresenter create(int origin, CoverActivity activity) {
        // Any origin other than TYPE_1, TYPE_2 or TYPE_3, unknown values included, falls through
        // to SubjectivePaperCoverPresenter.
        switch (origin) {
            case CoverActivity.TYPE_1:
                return new CoverPaperPresenter(activity);
            case CoverActivity.TYPE_2:
                return new SubjectivePaperCoverPresenter2(activity);
            case CoverActivity.TYPE_3:
                return new MockPaperObjectiveCoverPresenter(activity);
            default:
                return new SubjectivePaperCoverPresenter(activity);
        }
    }
}
