/*
 * Request body for saving education history for one profile.
 */
package com.dalrotia.onlinesdk.examinfo.bean

data class UploadEdu(var sso_id: String?, var files_id: String?, var job_id: Int, var eduExperience: List<UploadEduExpBean>)
