/*
 * One education entry as uploaded, with the education codes as integers.
 */
package com.dalrotia.onlinesdk.examinfo.bean

data class UploadEduExpBean(var start: String?, var end: String?, var school: String?, var major: String?, var eduBackground: Int, var fullTime: Int, var remark: String?)
