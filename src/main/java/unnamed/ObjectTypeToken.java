package unnamed;

import com.google.gson.reflect.TypeToken;

/**
 * 获取Object的类型
 */
public final class ObjectTypeToken extends TypeToken<Object> {}
