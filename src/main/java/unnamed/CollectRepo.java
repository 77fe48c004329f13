/*
 * Wraps a CollectRemote for video-collection requests: listing collected videos, collecting,
 * cancelling, deleting and querying status, each as an RxJava Single from the remote. Collecting
 * is the only call that builds its own JSON body and the only one sent through the event aspect.
 * collectVideo(videoId, isCollect) calls collectVideo$default, which builds a JoinPoint from the
 * static part made in the static initializer and runs the three-argument collectVideo. It then
 * passes the join point and that method's @UmengEvent annotation to UmengEventAspect. The
 * annotation is looked up by reflection on first use and cached in a static field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.pelvavex.mini.aop.annotation.UmengEvent;
import com.pelvavex.mini.aop.aspect.UmengEventAspect;
import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.VideoEntity;

import io.reactivex.Single;

import java.lang.annotation.Annotation;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class CollectRepo {
    /**
     * Set by initJoinPoints in the static block before any instance exists; collectVideo$default
     * reads it on every report.
     */
    public static JoinPoint.StaticPart collectVideoJoinPoint = null;
    /**
     * Lazily cached with no synchronization, so simultaneous first calls may each do the
     * reflective lookup; each lookup finds the same annotation.
     */
    public static Annotation collectVideoAnnotation;
    @NotNull
    public final CollectRemote remote;

    static {
        initJoinPoints();
    }

    public CollectRepo(@NotNull CollectRemote remoteArg) {
        Intrinsics.checkNotNullParameter(remoteArg, "remote");
        this.remote = remoteArg;
    }

    @NotNull
    public final Single<BaseJson<List<VideoEntity>>> getCollectedVideos(long lastId, int pageSize, @Nullable Integer type) {
        // A null type becomes 1 before the remote call, the same default that
        // getCollectedVideos$default applies.
        return this.remote.getCollectedVideos(lastId, pageSize, type == null ? 1 : type.intValue());
    }

    /**
     * Only bit 4 is checked; when it is set, type is replaced by 1 and the passed value is
     * ignored.
     */
    public static Single getCollectedVideos$default(CollectRepo collectRepo, long lastId, int pageSize, Integer type, int mask, Object marker) {
        if ((mask & 4) != 0) {
            type = 1;
        }
        return collectRepo.getCollectedVideos(lastId, pageSize, type);
    }

    // collectVideo$default looks it up by name for its annotation.
    @UmengEvent("btn_collect")
    @NotNull
    public final Single<BaseJson<String>> collectVideo(int videoId, boolean isCollect, int type) {
        // The body carries videoId, the collect flag under the key remark, and type. If a put
        // throws, the trace is printed and the object built so far is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("videoId", videoId);
            jsonObject.put("remark", isCollect);
            jsonObject.put("type", type);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        CollectRemote collectRemote = this.remote;
        String jSONObject = jsonObject.toString();
        Intrinsics.checkNotNullExpressionValue(jSONObject, "jsonObject.toString()");
        return collectRemote.collectVideo(RequestBodies.create(jSONObject));
    }

    // Calls the collect method and reports it to the Umeng aspect afterwards.
    public static Single collectVideo$default(CollectRepo collectRepo, int videoId, boolean isCollect, int type, int mask, Object marker) {
        // Only bit 4 is checked; when it is set, type becomes 1 whatever was passed.
        try {
            if ((mask & 4) != 0) {
                type = 1;
            }
            // The arguments are boxed into the join point so the aspect sees this call's values,
            // including a defaulted type.
            JoinPoint joinPoint = Factory.makeJP(collectVideoJoinPoint, null, collectRepo,
                    new Object[]{Conversions.intObject(videoId), Conversions.booleanObject(isCollect), Conversions.intObject(type)});
            try {
                return collectRepo.collectVideo(videoId, isCollect, type);
            } finally {
                UmengEventAspect aspect = UmengEventAspect.aspectOf();
                Annotation annotation = CollectRepo.collectVideoAnnotation;
                if (annotation == null) {
                    // The parameter types must exactly match the three-argument overload, or
                    // getDeclaredMethod throws NoSuchMethodException, which then leaves through
                    // rethrow.
                    annotation = CollectRepo.class.getDeclaredMethod("collectVideo", int.class, boolean.class, int.class)
                            .getAnnotation(UmengEvent.class);
                    CollectRepo.collectVideoAnnotation = annotation;
                }
                aspect.methodAnnotated(joinPoint, (UmengEvent) annotation);
            }
        } catch (Throwable thrown) {
            // Checked exceptions, including those from reflection, leave unwrapped through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    /** Collects a video of type 1, reported to the Umeng aspect. */
    @NotNull
    public final Single<BaseJson<String>> collectVideo(int videoId, boolean isCollect) {
        // Mask 4 means the 0 passed here is never used, so type becomes 1.
        return collectVideo$default(this, videoId, isCollect, 0, 4, null);
    }

    @NotNull
    public final Single<BaseJson<Object>> cancelCollect(int videoId) {
        return this.remote.cancelCollect(videoId);
    }

    @NotNull
    public final Single<BaseJson<String>> queryCollectStatus(int videoId) {
        return this.remote.queryCollectStatus(videoId);
    }

    @NotNull
    public final Single<BaseJson<Object>> deleteCollect(int videoId) {
        return this.remote.deleteCollect(videoId);
    }

    public static void initJoinPoints() {
        Factory factory;
        // The signature strings describe the three-argument collectVideo returning Single and must
        // stay in step with that method's real parameters.
        collectVideoJoinPoint = (factory = new Factory("CollectRepo.kt", CollectRepo.class))
                .makeSJP("method-call",
                factory.makeMethodSig("11", "collectVideo", "com.pelvavex.mini.model.repo.CollectRepo", "int:boolean:int",
                "videoId:isCollect:type", "", "io.reactivex.Single"), 20);
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original Throwable is thrown as it is; the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
