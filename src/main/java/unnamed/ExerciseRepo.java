/*
 * Passes quiz requests unchanged to the ExerciseApi it is given. One call fetches a video's
 * subject list and the other submits an answer card and returns the report. Both hand back the
 * remote's Single for the caller to subscribe to.
 */
package unnamed;

import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.CardEntity;
import com.pelvavex.mini.model.data.ReportEntity;
import com.pelvavex.mini.model.data.SubjectEntity;
import io.reactivex.Single;
import java.util.List;

/**
 * The quiz of a video over ExerciseApi.
 */
public final class ExerciseRepo {
    public final ExerciseApi remote;

    public ExerciseRepo(ExerciseApi remote) {
        this.remote = remote;
    }

    public final Single<BaseJson<List<SubjectEntity>>> getSubjectList(int videoId) {
        return remote.getSubjectList(videoId);
    }

    public final Single<BaseJson<ReportEntity>> commit(CardEntity card) {
        return remote.commit(card);
    }
}
