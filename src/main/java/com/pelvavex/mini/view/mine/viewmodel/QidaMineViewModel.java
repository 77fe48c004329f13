package com.pelvavex.mini.view.mine.viewmodel;

import com.pelvavex.mini.model.data.BaseJson;

import kotlin.Metadata;
import unnamed.AuthRepository;

@Metadata(d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\0\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0012\u0010\t\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\f0\u000b0\nJ\u0012\u0010\r\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u000e0\u000b0\nR\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\u000f", d2 = {"Lcom/pelvavex/mini/view/mine/viewmodel/QidaMineViewModel;", "Lcom/pelvavex/mini/viewmodel/BaseViewModel;", "repo", "Lcom/pelvavex/mini/model/repo/UserRepo;", "feedBackRepo", "Lcom/pelvavex/mini/model/repo/FeedBackRepo;", "(Lcom/pelvavex/mini/model/repo/UserRepo;Lcom/pelvavex/mini/model/repo/FeedBackRepo;)V", "getRepo", "()Lcom/pelvavex/mini/model/repo/UserRepo;", "getServiceId", "Lio/reactivex/Single;", "Lcom/pelvavex/mini/model/data/BaseJson;", "", "hasFeedbackRead", "", "app_institutionRelease"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class QidaMineViewModel extends com.pelvavex.mini.viewmodel.BaseViewModel {
    @org.jetbrains.annotations.NotNull()
    public final AuthRepository repo;
    @org.jetbrains.annotations.NotNull()
    public final unnamed.FeedBackRepo feedBackRepo;
    
    @org.jetbrains.annotations.NotNull()
    public final AuthRepository getRepo() {
        return repo;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final io.reactivex.Single<BaseJson<java.lang.Integer>> hasFeedbackRead() {
        return feedBackRepo.hasFeedbackRead();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final io.reactivex.Single<BaseJson<java.lang.String>> getServiceId() {
        return repo.fetchStringValue();
    }
    
    public QidaMineViewModel(@org.jetbrains.annotations.NotNull()
    AuthRepository repo, @org.jetbrains.annotations.NotNull()
    unnamed.FeedBackRepo feedBackRepo) {
        super();
        this.repo = repo;
        this.feedBackRepo = feedBackRepo;
    }
}
