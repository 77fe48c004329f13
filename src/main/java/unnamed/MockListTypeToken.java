package unnamed;

import com.dalrotia.onlinesdk.mock.bean.ClassMockListBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 获取模考列表的类型
 */
public final class MockListTypeToken extends TypeToken<List<ClassMockListBean>> {}
