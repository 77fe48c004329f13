package unnamed;

import android.view.View;

import com.dalrotia.onlinesdk.course.ui.activity.CoursePlayVideoActivity;
import com.dalrotia.onlinesdk.weiget.SpeedBottomSheet;

/**
 * Applies the speed chosen in the portrait speed sheet to the player screen.
 */
public class SpeedSheetListener implements SpeedBottomSheet.BottomListSheetBuilder.SpeedItemListener {

    public final CoursePlayVideoActivity activity;

    public SpeedSheetListener(CoursePlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(View view, int position, String gear) {
        activity.applyPlaybackSpeed(gear);
    }
}
