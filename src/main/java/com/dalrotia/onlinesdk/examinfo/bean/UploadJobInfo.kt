/*
 * Request body for saving the applied post; employ_number is an integer.
 */
package com.dalrotia.onlinesdk.examinfo.bean

data class UploadJobInfo(var sso_id: String?, var province: String?, var examination: String?, var position: String?, var code: String?, var employ_number: Int, var files_id: String?)
