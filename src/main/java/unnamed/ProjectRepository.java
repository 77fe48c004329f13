/*
 * Fronts two remote sources. Project lists, column info and interest lists pass straight through
 * to ProjectRemoteDataSource as RxJava Singles. Following a project builds a JSON body and sends
 * it through AttentionApi. No state is held beyond the two sources given to the constructor.
 */
package unnamed;

import com.pelvavex.mini.aop.annotation.UmengEvent;
import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.ColumnInfo;
import com.pelvavex.mini.model.data.Project;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class ProjectRepository {
   @NotNull
   public final ProjectRemoteDataSource remote;
   @NotNull
   public final AttentionApi attentionRemote;

   public ProjectRepository(@NotNull ProjectRemoteDataSource remote, @NotNull AttentionApi attentionRemote) {
      Intrinsics.checkNotNullParameter(remote, "remote");
      Intrinsics.checkNotNullParameter(attentionRemote, "attentionRemote");
      this.remote = remote;
      this.attentionRemote = attentionRemote;
   }

   @NotNull
   public final Single<BaseJson<List<Project>>> getProjectList(int page) {
      // The page size is fixed at 10 items per request. Only the page number comes from the
      // caller.
      return this.remote.getProjectList(page, 10);
   }

   @NotNull
   public final Single<BaseJson<ColumnInfo>> getColumnInfo(int columnId) {
      return this.remote.getColumnInfo(columnId);
   }

   @NotNull
   public final Single<BaseJson<List<Project>>> getInterestList(int projectId) {
      return this.remote.getInterestList(projectId);
   }

   /**
    * The annotation attaches the event name "btn_follow" to this method.
    */
   @UmengEvent("btn_follow")
   @NotNull
   public final Single<BaseJson<Object>> followProject(int projectId, boolean followed) {
      JSONObject jsonObject = new JSONObject();

      // If put throws, the stack trace is printed and the body is sent with the keys added up to
      // that point.
      try {
         jsonObject.put("projectId", projectId);
         jsonObject.put("followed", followed);
      } catch (Exception e) {
         e.printStackTrace();
      }

      AttentionApi attentionApi = this.attentionRemote;
      String json = jsonObject.toString();
      Intrinsics.checkNotNullExpressionValue(json, "jsonObject.toString()");
      // The body looks like {"projectId":5,"followed":true} and is converted by
      // RequestBodies.fromJson before AttentionApi.follow sends it.
      return attentionApi.follow(RequestBodies.fromJson(json));
   }
}
