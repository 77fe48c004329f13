/*
 * Dagger members injector that fills VideoOnlinePresenter's fields from four providers. The
 * constructor or create stores the providers, and injectMembers calls get on each one only at
 * injection time. Each value goes to a static setter that writes the presenter field directly, in
 * the fixed order e, f, g, h. The static setters can also be called on their own to set a single
 * field.
 */
package unnamed;

import android.app.Application;

import com.pelvavex.module_video.mvp.presenter.VideoOnlinePresenter;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.MembersInjector;

public final class VideoOnlinePresenter_MembersInjector implements MembersInjector<VideoOnlinePresenter> {

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader3> dataManagerProvider;

  public final Provider<ImageLoader2> userManagerProvider;

  public VideoOnlinePresenter_MembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader3> dataManagerProvider,
      Provider<ImageLoader2> userManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<VideoOnlinePresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader3> dataManagerProvider,
      Provider<ImageLoader2> userManagerProvider) {
    return new VideoOnlinePresenter_MembersInjector(rxErrorHandlerProvider, applicationProvider, dataManagerProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(VideoOnlinePresenter instance) {
    // Values come from get at each injection rather than at construction, so the providers need to
    // be ready only when injectMembers runs.
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectF(instance, applicationProvider.get());
    injectG(instance, dataManagerProvider.get());
    injectH(instance, userManagerProvider.get());
  }

  public static void injectRxErrorHandler(VideoOnlinePresenter instance, RxErrorHandler rxErrorHandler) {
    // The presenter lives in another package, so field e must be public for this direct write to
    // compile.
    instance.e = rxErrorHandler;
  }

  public static void injectF(VideoOnlinePresenter instance, Application f) {
    // Stores the Application in field f.
    instance.f = f;
  }

  public static void injectG(VideoOnlinePresenter instance, ImageLoader3 g) {
    // Stores the ImageLoader3 from dataManagerProvider in field g.
    instance.g = g;
  }

  public static void injectH(VideoOnlinePresenter instance, ImageLoader2 h) {
    // Stores the ImageLoader2 from userManagerProvider in field h.
    instance.h = h;
  }
}
