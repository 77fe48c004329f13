package unnamed;

/**
 * The framework component a screen receives in setupActivityComponent / setupFragmentComponent;
 * the app-wide {@link com.pelvavex.itc_wx.coreframework.di.component.AppComponent} is one.
 */
public interface ActivityComponent {
}
