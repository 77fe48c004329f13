/*
 * Member injector that puts a presenter taken from a Provider into a BaseSupportActivity's
 * presenter field.
 */
package unnamed;

import com.pelvavex.itc_wx.coreframework.base.BaseSupportActivity;

import javax.inject.Provider;

public final class ActivityPresenterInjector<P extends BasePresenter2> implements ja5<BaseSupportActivity<P>> {
  public final Provider<P> provider;

  public ActivityPresenterInjector(Provider<P> provider) {
    this.provider = provider;
  }

  public static <P extends BasePresenter2> ja5<BaseSupportActivity<P>> create(Provider<P> provider) {
    return new ActivityPresenterInjector<P>(provider);
  }

  /**
   * Each call asks the provider again, so whether activities share one presenter depends on that
   * provider.
   */
  @Override public void a(BaseSupportActivity<P> instance) {
    injectPresenter(instance, provider.get());
  }

  public static <P extends BasePresenter2> void injectPresenter(BaseSupportActivity<P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
