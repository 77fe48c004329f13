/*
 * Empty Gson TypeToken subclass whose getType yields the generic List of ExamInfoCollegeBean type.
 */
package unnamed;

import com.dalrotia.onlinesdk.examinfo.bean.ExamInfoCollegeBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CollegeListTypeToken extends TypeToken<List<ExamInfoCollegeBean>> {
}
