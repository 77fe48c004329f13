/*
 * Uploads the cached study records through StudyRecordHelper whenever a broadcast reaches this
 * receiver. The intent's action and extras are not read, so each received broadcast triggers the
 * same upload.
 */
package com.dalrotia.onlinesdk.studyrecord

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.StudyRecordHelper

/**
 * 学习记录上传：播放页存下一条学习记录（com.android.iip.studysync）或网络恢复
 * （com.android.new.studysync.video.list）时，上传缓存中的学习记录。
 */
class UploadStudyReceiver : BroadcastReceiver() {

    private val helper = StudyRecordHelper()

    override fun onReceive(context: Context, intent: Intent) {
        helper.uploadCachedRecords()
    }
}
