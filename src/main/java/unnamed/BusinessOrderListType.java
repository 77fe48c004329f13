/*
 * Gson TypeToken subclass that captures List<BusinessOrderList>, so getType yields the full
 * generic type at runtime.
 */
package unnamed;

import com.dalrotia.onlinesdk.dynamic.bean.BusinessOrderList;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BusinessOrderListType extends TypeToken<List<BusinessOrderList>> {
}
