/*
 * Gson TypeToken subclass whose getType() captures ExamUserInfoBean as a reflection Type.
 */
package unnamed;

import com.dalrotia.onlinesdk.examinfo.bean.ExamUserInfoBean;
import com.google.gson.reflect.TypeToken;

public final class ExamUserInfoTypeToken extends TypeToken<ExamUserInfoBean> {
}
