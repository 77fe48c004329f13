/*
 * Registers groups of practice, answer-card, cover and essay screen classes with ActivityStack2,
 * then calls PageLauncher.notifyChanged. Two static entry points exist: one registers the
 * answer-card, mock-paper and essay screens, and the other registers the write-sheet, paper
 * answer-card and practice screens. Both register CoverActivity.
 */
package unnamed;

import com.dalrotia.papercover.ui.CoverActivity;
import com.dalrotia.practice.activity.AnswerCardForOfficial;
import com.dalrotia.practice.activity.MockPaperAnswerCard;
import com.dalrotia.practice.activity.PaperAnswerCard;
import com.dalrotia.practice.activity.PracticeActivity;
import com.dalrotia.practice.activity.objectivesheet.WriteAnswerSheetActivity;
import com.dalrotia.practice.activity.shenlun.answersheet.ShenLunMockPhotoActivity;
import com.dalrotia.practice.activity.shenlun.base.BaseShenLunHFJGActivity;
import com.dalrotia.practice.activity.shenlun.mock.MockShenLunPracticeActivity;

/**
 * 练习答题界面注册工具类
 */
public class ActivityRegistry {

    /**
     * Registers nine classes, CoverActivity among them twice, in this order, and finishes with one
     * notification.
     */
    public static void registerOfficialActivities() {
        ActivityStack2.register(com.dalrotia.practice.activity.AnswerCardForOfficial.class);
        ActivityStack2.register(com.dalrotia.practice.activity.PracticeActivity.class);
        ActivityStack2.register(CoverActivity.class);
        ActivityStack2.register(com.dalrotia.practice.activity.objectivesheet.WriteAnswerSheetActivity.class);
        ActivityStack2.register(MockPaperAnswerCard.class);
        ActivityStack2.register(BaseShenLunHFJGActivity.class);
        ActivityStack2.register(MockShenLunPracticeActivity.class);
        ActivityStack2.register(CoverActivity.class);
        ActivityStack2.register(com.dalrotia.practice.activity.shenlun.answersheet.ShenLunMockPhotoActivity.class);

        // Sent only after every register call above, so the notification covers the whole batch.
        PageLauncher.notifyChanged();
    }

    /**
     * Registers five classes, then notifies once at the end.
     */
    public static void registerPaperActivities() {
        ActivityStack2.register(WriteAnswerSheetActivity.class);
        ActivityStack2.register(AnswerCardForOfficial.class);
        ActivityStack2.register(CoverActivity.class);
        ActivityStack2.register(PaperAnswerCard.class);
        ActivityStack2.register(PracticeActivity.class);
        
        PageLauncher.notifyChanged();
    }
}
