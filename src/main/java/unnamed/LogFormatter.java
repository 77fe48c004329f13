package unnamed;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\0 \u00102\u00020\u0001:\u0001\u0010B\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0018\u0010\n\u001a\u00020\u00002\b\b\u0002\u0010\u000b\u001a\u00020\u00062\u0006\u0010\f\u001a\u00020\u0006J\u000e\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u0006R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082D\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0012\u0010\u0007\u001a\u00060\bj\u0002`\tX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0011", d2 = {"Lcom/effective/android/panel/log/LogFormatter;",
        "", "keyLength", "", "(I)V", "defaultKey", "", "stringBuilder", "Ljava/lang/StringBuilder;",
        "Lkotlin/text/StringBuilder;", "addContent", "key", "value", "log", "", "tag", "Companion",
        "panel-androidx_release"}, k = 1, mv = {1, 1, 16})
public final class LogFormatter {
    
    /**
     * Content的key的填充长度
     */
    public int keyLength;
    public final java.lang.StringBuilder stringBuilder = new java.lang.StringBuilder();
    public final java.lang.String defaultKey = "                                                                                                    ";
    public static final Companion Companion = new Companion(null);
    
    public static LogFormatter addContent$default(LogFormatter formatter, java.lang.String key, java.lang.String value, int mask, Object unused) {
        return formatter.addContent((mask & 1) != 0 ? "" : key, value);
    }
    
    /**
     * 添加内容，没有key的直接写value，有key写成key-value的格式
     */
    @org.jetbrains.annotations.NotNull()
    public final LogFormatter addContent(@org.jetbrains.annotations.NotNull()
    java.lang.String key, @org.jetbrains.annotations.NotNull()
    java.lang.String value) {
        if (key.length() == 0) {
            stringBuilder.append(value + " \n");
        } else if (key.length() < keyLength) {
            stringBuilder.append(key + defaultKey.subSequence(0, keyLength - key.length()) + " = " + value + " \n");
        } else {
            stringBuilder.append(key + " = " + value + " \n");
        }
        return this;
    }
    
    /**
     * 写出日志并清空内容
     */
    public final void log(@org.jetbrains.annotations.NotNull()
    java.lang.String tag) {
        java.lang.String content = stringBuilder.toString();
        LogPrinter.log(tag, content);
        StringBuilders.clear(stringBuilder);
    }
    
    public LogFormatter(int keyLength) {
        super();
        this.keyLength = keyLength;
    }
    
    public static final class Companion {
        
        public Companion() {
            super();
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
        public static LogFormatter create$default(Companion companion, int keyLength, int mask, Object unused) {
            return companion.create((mask & 1) != 0 ? 50 : keyLength);
        }
        
        /**
         * @param keyLength content中key的填充长度
         */
        @org.jetbrains.annotations.NotNull()
        public final LogFormatter create(int keyLength) {
            return new LogFormatter(keyLength);
        }
    }
}
