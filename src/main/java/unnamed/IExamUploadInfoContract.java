/*
 * View callbacks for saving exam record items: a success message with the caller's edit item code,
 * a grades success that also carries the saved record id, or an ApiException.
 */
package unnamed;

import kotlin_base.base.IBaseView;
import lib_smart_http.exception.ApiException;

/**
 * 考试档案各项的提交
 */
public interface IExamUploadInfoContract {
    interface View extends IBaseView {
        /** editTextType 为调用方传入的编辑项请求码 */
        void uploadSuccess(String msg, int editTextType);

        /** gradesId 为服务端保存的成绩记录 id */
        void uploadGradesSuccess(String msg, String gradesId, int editTextType);

        void showException(ApiException apiException);
    }
}
