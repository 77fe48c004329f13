package unnamed;

import kotlin.Metadata;
import com.dalrotia.onlinesdk.examinfo.bean.JobsInfoBean;

import java.util.List;

import kotlin_base.base.IBaseView;

import lib_smart_http.exception.ApiException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
   bv = {1, 0, 3},
   d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003\u00a8\u0006\u0004",
   d2 = {"Lcom/dalrotia/onlinesdk/examinfo/contract/IExamJobsInfoContract;", "", "Presenter", "View", "onlineclass_release"},
   k = 1,
   mv = {1, 4, 1}
)
public interface IExamJobsInfoContract {
   interface View extends IBaseView {

      void showException(@Nullable ApiException e);

      void showCategories(@NotNull List<String> data);

      void showJobsInfo(@NotNull List<JobsInfoBean> list);
   }

   interface Presenter {
      void loadJobsInfo(@Nullable String sid, @NotNull String exam, @Nullable String group);

      void loadCategories(@Nullable String sid, @NotNull String exam);
   }
}
