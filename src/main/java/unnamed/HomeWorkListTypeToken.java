package unnamed;

import com.dalrotia.homework.bean.HomeWorkBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 获取作业列表
 */
public final class HomeWorkListTypeToken extends TypeToken<List<HomeWorkBean>> {
}
