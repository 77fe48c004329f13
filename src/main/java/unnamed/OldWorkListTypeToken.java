package unnamed;

import com.dalrotia.homework.bean.OldDataBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 获取旧作业列表
 */
public final class OldWorkListTypeToken extends TypeToken<List<OldDataBean>> {
}
