package unnamed;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * A screen whose presenters are driven through PresenterManager; it gives them its activity.
 */
public interface MvpView2 {

    SupportActivity getSupportActivity();
}
