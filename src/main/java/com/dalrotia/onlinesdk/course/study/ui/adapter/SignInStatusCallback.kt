/*
 * Passes the given Type to ResultTypeToken, with type arguments ApiResult<List<String>> and
 * List<String>.
 */
package com.dalrotia.onlinesdk.course.study.ui.adapter

import java.lang.reflect.Type
import lib_smart_http.model.ApiResult
import unnamed.ResultTypeToken

class SignInStatusCallback(type: Type) :
    ResultTypeToken<ApiResult<List<String>>, List<String>>(type)
