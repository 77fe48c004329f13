package com.pelvavex.video.video;

/**
 * Reported to Bugly when offline playback fails; the log message, when set, is the report's text.
 */
public class VideoException extends Exception {
    public String logMessage;

    public VideoException(String message) {
        super(message);
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    @Override
    public String getMessage() {
        return logMessage != null ? logMessage : super.getMessage();
    }
}
