/*
 * Subclasses Gson's TypeToken so that List<String> keeps its type argument at runtime.
 */
package com.dalrotia.onlinesdk.course.study.ui.adapter

import com.google.gson.reflect.TypeToken

class RoomIdsTypeToken: TypeToken<List<String>>()
