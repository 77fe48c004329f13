package unnamed;

/**
 * Byte counts are longs, so sizes beyond Integer.MAX_VALUE bytes fit.
 */
public interface DownloadInfo2 {
  String getUrl(); //资源下载地址

  int getId(); //资源id

  String getFileName();//文件名

  int getErrorCode();//错误码

  long getTotalBytes();//总的

  long getDownloadedBytes();//已下载

  byte getStatus();//当前状态

  Throwable getThrowable();//异常信息

  boolean isCompleted();//已经完成

  boolean isResumable();//是否支持断点续传

  boolean isPaused();//是否处于暂停状态

  int getPriority();//获取下载优先级

  int getRetryCount();//获取重试下载次数
}
