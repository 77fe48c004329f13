package com.dalrotia.picture.editor

import com.dalrotia.picture.entity.SingleDataToServer
import com.google.gson.reflect.TypeToken

/**
 * ArrayList<SingleDataToServer> 的 Gson 类型，用于转化 json
 */
class SingleDataListToken: TypeToken<ArrayList<SingleDataToServer>>() {

}
