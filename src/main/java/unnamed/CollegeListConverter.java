package unnamed;

import com.dalrotia.onlinesdk.examinfo.bean.ExamInfoCollegeBean;

import java.lang.reflect.Type;
import java.util.List;

import lib_smart_http.model.ApiResult;

/**
 * The Type given here is passed unchanged to ResultTypeToken; nothing else is added.
 */
public final class CollegeListConverter extends ResultTypeToken<ApiResult<List<ExamInfoCollegeBean>>, List<ExamInfoCollegeBean>> {
    public CollegeListConverter(Type type) {
        super(type);
    }
}
