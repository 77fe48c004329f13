/*
 * Wraps two remote APIs as Rx Singles for project listing, search, following and column lists. The
 * fetch and search methods pass their arguments straight to ColumnListApi; following builds a JSON
 * body and sends it through AttentionApi. Nothing is subscribed here, so each request runs only
 * when the caller subscribes to the returned Single. The search and follow methods carry
 * UmengEvent names.
 */
package unnamed;

import com.pelvavex.mini.aop.annotation.UmengEvent;
import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.ColumnListEntity;
import com.pelvavex.mini.model.data.Project;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class ProjectRepository2 {
   @NotNull
   public final ColumnListApi remote;
   @NotNull
   public final AttentionApi attentionRemote;

   @NotNull
    public final Single<BaseJson<List<Project>>> fetchProjectsRange(int start, int rows) {
      return this.remote.getProjectsRange(start, rows);
   }

   @NotNull
    public final Single<BaseJson<List<Project>>> fetchProjectsByCategory(int id) {
      return this.remote.getProjects(id);
   }

   @NotNull
    public final Single<BaseJson<List<Project>>> fetchProjectsPaged(int rows, int page, int id) {
      return this.remote.getProjectsPaged(rows, page, id);
         }

   @NotNull
    @UmengEvent("btn_search")
    public final Single<BaseJson<List<Project>>> searchProjects(@NotNull String inputKeyword, int start, int rows) {
      // A null keyword is rejected, and the parameter is reported as "name".
      Intrinsics.checkNotNullParameter(inputKeyword, "name");
      return this.remote.searchProjects(inputKeyword, start, rows);
   }

   @NotNull
    @UmengEvent("btn_follow")
    public final Single<BaseJson<Object>> followProject(int projectId, boolean followed) {
      // Builds a body of the form {"projectId": id, "followed": flag}. A JSONException from put is
      // only printed, and the request is still built from whatever was added.
      JSONObject jsonObject = new JSONObject();

      try {
         jsonObject.put("projectId", projectId);
         jsonObject.put("followed", followed);
      } catch (Exception ex) {
         ex.printStackTrace();
      }

      AttentionApi attention = this.attentionRemote;
      String json = jsonObject.toString();
      Intrinsics.checkNotNullExpressionValue(json, "jsonObject.toString()");
         // RequestBodies.fromJson turns the JSON text into the body for the follow call.
         return attention.follow(RequestBodies.fromJson(json));
   }

   @NotNull
   public final Single<BaseJson<List<ColumnListEntity>>> fetchColumns() {
      return this.remote.getColumnList();
   }

   public ProjectRepository2(@NotNull ColumnListApi remote, @NotNull AttentionApi attentionRemote) {
      Intrinsics.checkNotNullParameter(remote, "remote");
      Intrinsics.checkNotNullParameter(attentionRemote, "attentionRemote");
      this.remote = remote;
      this.attentionRemote = attentionRemote;
   }
}
