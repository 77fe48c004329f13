/*
 * Builds VideoOfflineModel instances from three providers. The repository manager goes to the
 * constructor, and Gson and the Application are then injected through VideoOfflineModelInjector.
 * get and createModel build a new model on every call and read each provider again, so no model is
 * cached here.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.module_video.mvp.model.VideoOfflineModel;

import javax.inject.Provider;

public final class VideoOfflineModelFactory implements InstanceFactory {
  public final Provider<RepositoryManager> dataProvider;
  public final Provider<Gson> gsonProvider;
  public final Provider<Application> applicationProvider;

  public VideoOfflineModelFactory(Provider<RepositoryManager> dataProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.dataProvider = dataProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public VideoOfflineModel createModel() {
    return provideVideoOfflineModel(dataProvider, gsonProvider, applicationProvider);
  }

  public static VideoOfflineModel provideVideoOfflineModel(
      Provider<RepositoryManager> data, Provider<Gson> gson, Provider<Application> application) {
    // Construction comes first and field injection after; between these steps the model has no
    // Gson or Application set.
    VideoOfflineModel videoOfflineModel = new VideoOfflineModel(data.get());
    VideoOfflineModelInjector.injectGson(videoOfflineModel, gson.get());
    VideoOfflineModelInjector.injectApplication(videoOfflineModel, application.get());
    return videoOfflineModel;
  }

  public static VideoOfflineModelFactory create(
      Provider<RepositoryManager> dataProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new VideoOfflineModelFactory(dataProvider, gsonProvider, applicationProvider);
  }

  /**
   * Only constructs the model; Gson and Application are not injected here.
   */
  public static VideoOfflineModel newVideoOfflineModel(RepositoryManager data) {
    return new VideoOfflineModel(data);
  }

  @Override
  public Object get() {
    return createModel();
  }
}
