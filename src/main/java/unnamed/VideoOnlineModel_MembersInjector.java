/*
 * Dagger members injector that sets a VideoOnlineModel's gson and application fields from two
 * providers. create takes the Gson provider first and the Application provider second.
 * injectMembers draws one value from each provider per call, Gson before Application, and the
 * static inject methods each set a single field directly.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvavex.module_video.mvp.model.VideoOnlineModel;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class VideoOnlineModel_MembersInjector implements MembersInjector<VideoOnlineModel> {
    public final Provider<Application> applicationProvider;
    public final Provider<Gson> gsonProvider;

    public VideoOnlineModel_MembersInjector(Provider<Gson> gsonProvider2, Provider<Application> applicationProvider2) {
        this.gsonProvider = gsonProvider2;
        this.applicationProvider = applicationProvider2;
    }

    public static MembersInjector<VideoOnlineModel> create(Provider<Gson> gsonProvider2, Provider<Application> applicationProvider2) {
        return new VideoOnlineModel_MembersInjector(gsonProvider2, applicationProvider2);
    }

    @Override
    public void injectMembers(VideoOnlineModel instance) {
        // get() runs on every injection, so the provider's scope decides whether instances are
        // shared.
        injectGson(instance, this.gsonProvider.get());
        injectApplication(instance, this.applicationProvider.get());
    }

    public static void injectGson(VideoOnlineModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(VideoOnlineModel instance, Application application) {
        instance.application = application;
    }
}
