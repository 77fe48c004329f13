/*
 * Supplies Gson with the generic List<CityBean> type needed to parse the province asset.
 */
package com.pelvavex.mini.view.widget

import com.google.gson.reflect.TypeToken
import com.pelvavex.mini.model.data.CityBean

class CityTypeToken : TypeToken<List<CityBean>>()
