/*
 * Backs the exercise screen by holding the observable top index text and the question list for
 * data binding. It wraps the repo's question-list fetch and answer-card submit as Singles that
 * deliver on the main thread. Loading a list also calls the base class's startLoad when
 * subscribed, while committing does not.
 */
package com.pelvavex.mini.view.exercise.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.pelvavex.mini.helper.extens.RxExtensKt;
import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.CardEntity;
import com.pelvavex.mini.model.data.ReportEntity;
import com.pelvavex.mini.model.data.SubjectEntity;
import com.pelvavex.mini.viewmodel.BaseViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.ExerciseRepo;

public final class ExerciseViewModel extends BaseViewModel {

    @NotNull
    public final ExerciseRepo repo;

    @NotNull
    public final ObservableField<String> topIndex;

    @NotNull
    public ObservableArrayList<SubjectEntity> subjectList;


    /**
     * This swaps the list instance itself, not its contents, and getSubjectList returns whichever
     * instance was set last.
     */
    public final void setSubjectList(@NotNull ObservableArrayList<SubjectEntity> arrayList) {
        this.subjectList = arrayList;
    }


    /** The screen's binding shows its top bar (index, timer, card) when this is 1: the page state the screen sets. */
    @Override
    public androidx.lifecycle.MutableLiveData<Integer> getLoadState() {
        return pageState;
    }

    public ExerciseViewModel(@NotNull ExerciseRepo repo) {
        this.repo = repo;
        // The index starts as an empty string, so readers get "" rather than null before any index
        // is set.
        this.topIndex = new ObservableField<>("");
        this.subjectList = new ObservableArrayList<>();
    }


    @NotNull
    public final Single<BaseJson<List<SubjectEntity>>> loadSubjectList(int videoId) {
        return RxExtensKt.asyncSingle(repo.getSubjectList(videoId), 0L, 1, null)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> startLoad());
    }


    @NotNull
    public final ExerciseRepo getRepo() {
        return this.repo;
    }


    @NotNull
    public final ObservableArrayList<SubjectEntity> getSubjectList() {
        return this.subjectList;
    }


    @NotNull
    public final ObservableField<String> getTopIndex() {
        return this.topIndex;
    }

    @NotNull
    public final Single<BaseJson<ReportEntity>> commit(@NotNull CardEntity cardEntity) {
        // This uses the same threading as loadSubjectList but has no startLoad hook.
        return RxExtensKt.asyncSingle(this.repo.commit(cardEntity), 0L, 1, null).observeOn(AndroidSchedulers.mainThread());
    }
}
