/*
 * String and ByteArray helpers turn text into an uppercase MD5 hex digest. A Glide loader fills an
 * ImageView with optional circle cropping. A chat launcher fills a Sobot Information object with a
 * group id and name and hands it to ZhichiSessionProvider.startChat.
 */
package com.pelvavex.base.lib.extends_

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.sobot.chat.api.model.Information
import java.security.MessageDigest
import unnamed.ZhichiSessionProvider

fun String.md5(): String {
    // 获得MD5摘要算法的 MessageDigest 对象
    val instance = MessageDigest.getInstance("MD5")
    //使用指定的字节更新摘要
    instance.update(this.toByteArray())
    //获得摘要
    val md = instance.digest()
    //把摘要转换成十六进制的字符串形式
    return md.hex()
}

/**
 * Each byte becomes two uppercase hex digits, and Formatter treats negative bytes as unsigned:
 * byte -1 gives "FF" and byte 10 gives "0A". A 16-byte MD5 digest therefore yields 32 characters.
 */
fun ByteArray.hex() = joinToString(separator = "") {
    String.format("%02X", it)
}

/**
 * 加载图片
 */
fun ImageView.loadImage(context: Context, url: String, placeholderResId: Int, isCircle: Boolean = false) {
    val glideRequest = Glide.with(context)
            .load(url)
            .error(placeholderResId)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
    if (isCircle) glideRequest.apply(RequestOptions.bitmapTransform(CircleCrop()))
    // The placeholder is set only for an empty URL; a non-empty URL that fails to load shows the
    // error drawable instead.
    if (url.isEmpty()) glideRequest.placeholder(placeholderResId)
    glideRequest.into(this)
}

/**
 * 打开客服聊天
 */
fun Any.openXiaoNengTalker(context: Context, serviceId: String, title: String) {
    val appKey = "YOUR_SOBOT_APP_KEY"
    val uid = ""
    val info = Information()
    info.app_key = appKey
    info.partnerid = uid
    info.tranReceptionistFlag = 0
    //指定客服ID
    info.choose_adminid = "your Customer service id"
    // 需要进入的客服组id
    info.groupid = serviceId
    //客服组名称
    info.group_name = title
    info.isShowLeftBackPop = true
    info.isShowSatisfaction = true
    // The receiver object is never read; only context and the filled Information reach the chat
    // session.
    ZhichiSessionProvider.startChat(context, info)
}
