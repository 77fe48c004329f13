package unnamed;

import com.dalrotia.homework.bean.HomeWorkTag;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 作业tag
 */
public final class HomeWorkTagTypeToken extends TypeToken<List<HomeWorkTag>> {
}
