/*
 * Forwards each assist request unchanged to the AssistRepository given at construction and returns
 * its Single as is, with no caching, mapping or scheduling of its own; results and errors arrive
 * exactly as the repository emits them.
 */
package unnamed;

import com.pelvavex.mini.model.data.AssistEntity;
import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.ShareEntity;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AssistUseCase {
    @NotNull
    public final AssistRepository repository;

    @NotNull
    public final Single<BaseJson<Object>> fetchAssistStatus(int signUpId, int assistId) {
        return repository.fetchAssistStatus(signUpId, assistId);
    }


    @NotNull
    public final Single<BaseJson<ShareEntity>> fetchShareInfo(int assistId) {
        return repository.fetchShareInfo(assistId);
    }

    @NotNull
    public final Single<BaseJson<AssistEntity>> fetchAssistDetail(int signUpId) {
        return repository.fetchAssistDetail(signUpId);
    }

    /**
     * Paging values pass through as given, so where page numbering starts is decided by the
     * repository.
     */
    @NotNull
    public final Single<BaseJson<List<AssistEntity>>> fetchAssistList(int currentPage, int pageSize) {
        return repository.fetchAssistList(currentPage, pageSize);
    }

    @NotNull
    public final Single<BaseJson<Object>> submitAssist(int type, int assistId, int questionId) {
        return repository.submitAssist(type, assistId, questionId);
    }

    public AssistUseCase(@NotNull AssistRepository repo) {
        this.repository = repo;
    }
}
