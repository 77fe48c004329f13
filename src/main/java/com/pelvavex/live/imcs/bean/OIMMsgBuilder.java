package com.pelvavex.live.imcs.bean;

import java.io.File;

/**
 * IM消息构建
 */
public class OIMMsgBuilder{
    /**
     * 创建音频消息
     * @param type 会话类型
     * @param userId 用户ID
     * @param groupId groupId
     * @param file 所需要发送的音频文件
     * @param ext 透传字符串
     * @return 消息体
     */
    public static OIMMsgSendInfo createAudioMsg(OIMSessionTypeEnum type, String userId, String groupId, File file, String ext){
        // Every builder creates a new OIMMsgSendInfo, so each call gets a fresh random tid.
        // File-based builders put the absolute path in sendFilePath, not msg, and a null file
        // throws NullPointerException.
        return new OIMMsgSendInfo(type.getType(),userId,groupId, OIMMsgTypeEnum.AUDIO.getType(),new OIMMsgContent(file.getAbsolutePath(),false),ext);
    }

    /**
     * 创建评价消息
     * @param type 会话类型
     * @param userId 用户ID
     * @param groupId groupId
     * @param value 作为消息内容的 type
     * @param ext 透传字符串
     * @return 消息体
     */
    public static OIMMsgSendInfo createEvaluateMsg(OIMSessionTypeEnum type, String userId, String groupId, String value, String ext){
        // The value becomes the content's type field, not its text. msg and sendFilePath stay
        // null.
        OIMMsgContent content=new OIMMsgContent(value);
        return new OIMMsgSendInfo(type.getType(),userId,groupId, OIMMsgTypeEnum.EVALUATE.getType(),content,ext);
    }

    /**
     * 创建文件消息
     * @param type 会话类型
     * @param userId 用户ID
     * @param groupId groupId
     * @param file 所需要发送的文件
     * @param ext 透传字符串
     * @return 消息体
     */
    public static OIMMsgSendInfo createFileMsg(OIMSessionTypeEnum type, String userId, String groupId, File file, String ext){
        return new OIMMsgSendInfo(type.getType(),userId,groupId, OIMMsgTypeEnum.FILE.getType(),new OIMMsgContent(file.getAbsolutePath(),false),ext);
    }

    /**
     * 创建图片消息
     * @param type 会话类型
     * @param userId 用户ID
     * @param groupId groupId
     * @param file 所需要发送的图片
     * @param ext 透传字符串
     * @return 消息体
     */
    public static OIMMsgSendInfo createImageMsg(OIMSessionTypeEnum type, String userId, String groupId, File file, String ext){
        return new OIMMsgSendInfo(type.getType(),userId, groupId, OIMMsgTypeEnum.IMAGE.getType(),new OIMMsgContent(file.getAbsolutePath(),false),ext);
    }

    /**
     * 创建文字消息
     * @param type 会话类型
     * @param userId 用户ID
     * @param groupId groupId
     * @param msg 文字消息
     * @param ext 透传字符串
     * @return 消息体
     */
    public static OIMMsgSendInfo createTextMsg(OIMSessionTypeEnum type, String userId, String groupId, String msg, String ext){
        // The text goes into msg and sendFilePath stays null, which is what equals compares.
        OIMMsgContent content=new OIMMsgContent(msg,true);
        return new OIMMsgSendInfo(type.getType(),userId, groupId, OIMMsgTypeEnum.TEXT.getType(),content,ext);
    }

    /**
     * 创建视频消息
     * @param type 会话类型
     * @param userId 用户ID
     * @param groupId groupId
     * @param file 视频文件
     * @param ext 透传字符串
     * @return 消息体
     */
    public static OIMMsgSendInfo createVideoMsg(OIMSessionTypeEnum type, String userId, String groupId, File file, String ext){
        return new OIMMsgSendInfo(type.getType(),userId, groupId, OIMMsgTypeEnum.VIDEO.getType(),new OIMMsgContent(file.getAbsolutePath(),false),ext);
    }
}
