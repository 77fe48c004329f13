package com.pelvavex.mini.view.column.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.ChapterListEntity;
import com.pelvavex.mini.model.data.VideoEntity;
import com.pelvavex.mini.viewmodel.BaseViewModel;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.ChapterItemListWrapper;
import unnamed.ChapterRepository;
import kotlin.Metadata;

@Metadata(d1 = "\0P\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u000b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J*\u0010\u001a\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u001e0\u001d0\u001c0\u001b2\u0006\u0010\u001f\u001a\u00020\u00062\b\b\u0002\u0010 \u001a\u00020!J \u0010\"\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020#0\u001d0\u001c0\u001b2\u0006\u0010$\u001a\u00020\u0006R\u0014\u0010\u0005\u001a\u00020\u0006X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0017\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u000b0\n\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR\u0011\u0010\u000e\u001a\u00020\u000f\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0011R\u001a\u0010\u0012\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\b\"\u0004\b\u0014\u0010\u0015R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0016\u0010\u0017R\u0014\u0010\u0018\u001a\u00020\u0006X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0019\u0010\b\u00a8\u0006%", d2 = {"Lcom/pelvavex/mini/view/column/viewmodel/ChapterViewModel;", "Lcom/pelvavex/mini/viewmodel/BaseViewModel;", "repo", "Lcom/pelvavex/mini/model/repo/ChapterRepo;", "(Lcom/pelvavex/mini/model/repo/ChapterRepo;)V", "chapterListSize", "", "getChapterListSize", "()I", "list", "Landroidx/databinding/ObservableArrayList;", "Lcom/pelvavex/mini/view/column/viewmodel/ChapterItemListWrapper;", "getList", "()Landroidx/databinding/ObservableArrayList;", "loadSuccess", "Landroidx/databinding/ObservableBoolean;", "getLoadSuccess", "()Landroidx/databinding/ObservableBoolean;", "mPageNum", "getMPageNum", "setMPageNum", "(I)V", "getRepo", "()Lcom/pelvavex/mini/model/repo/ChapterRepo;", "videoListSize", "getVideoListSize", "getChapterList", "Lio/reactivex/Single;", "Lcom/pelvavex/mini/model/data/BaseJson;", "", "Lcom/pelvavex/mini/model/data/ChapterListEntity;", "sectionId", "isRefresh", "", "getChapterVideoList", "Lcom/pelvavex/mini/model/data/VideoEntity;", "videoId", "app_institutionRelease"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class ChapterViewModel extends BaseViewModel {

    @org.jetbrains.annotations.NotNull
    public final ObservableArrayList<ChapterItemListWrapper> list;

    @NotNull
    public final ObservableBoolean loadSuccess;

    @org.jetbrains.annotations.NotNull
    public final ChapterRepository repo;
    public int mPageNum = 1;
    public final int chapterListSize = 10;
    public final int videoListSize = 5;

    public static Single getChapterList$default(ChapterViewModel chapterViewModel, int sectionId, boolean isRefresh, int mask, Object obj) {
        if ((mask & 2) != 0) {
            isRefresh = false;
        }
        return chapterViewModel.getChapterList(sectionId, isRefresh);
    }

    @org.jetbrains.annotations.NotNull
    public final Single<BaseJson<List<ChapterListEntity>>> getChapterList(int sectionId, boolean isRefresh) {
        return this.repo.getChapterList(sectionId, 5, this.chapterListSize, isRefresh ? 1 : this.mPageNum);
    }

    @org.jetbrains.annotations.NotNull
    public final Single<BaseJson<List<VideoEntity>>> getChapterVideoList(int videoId) {
        return this.repo.getVideoList(videoId, this.videoListSize, 1);
    }

    public ChapterViewModel(@NotNull ChapterRepository repo) {
        this.repo = repo;
        this.list = new ObservableArrayList<>();
        this.loadSuccess = new ObservableBoolean(false);
    }

    public final int getChapterListSize() {
        return this.chapterListSize;
    }

    @NotNull
    public final ObservableArrayList<ChapterItemListWrapper> getList() {
        return this.list;
    }

    @NotNull
    public final ObservableBoolean getLoadSuccess() {
        return this.loadSuccess;
    }

    public final int getMPageNum() {
        return this.mPageNum;
    }

    @NotNull
    public final ChapterRepository getRepo() {
        return this.repo;
    }

    public final void setMPageNum(int i) {
        this.mPageNum = i;
    }

    public final int getVideoListSize() {
        return this.videoListSize;
    }
}
