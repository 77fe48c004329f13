/*
 * Captures the generic type List<JobsInfoBean> at runtime by subclassing Gson's TypeToken.
 */
package unnamed;

import com.dalrotia.onlinesdk.examinfo.bean.JobsInfoBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class JobsInfoTypeToken extends TypeToken<List<JobsInfoBean>> {
}
