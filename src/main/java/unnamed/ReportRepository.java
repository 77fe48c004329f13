/*
 * Thin repository that passes report requests to the injected ReportApi.
 */
package unnamed;

import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.ReportEntity;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ReportRepository {
    @NotNull
    public final ReportApi remote;

    public ReportRepository(@NotNull ReportApi remote) {
        Intrinsics.checkNotNullParameter(remote, "remote");
        this.remote = remote;
    }

    @NotNull
    public final Single<BaseJson<ReportEntity>> fetchReport(int eid) {
        // No caching or mapping: the Single from the API is returned unchanged for the caller to
        // subscribe to.
        return this.remote.getReport(eid);
    }
}
