package unnamed;

/**
 * Static null-check helpers. Each returns its argument so the check can sit inline in an
 * assignment.
 */
public final class NullChecks3 {

    /**
     * 确保引用不为null检查
     * 提供基本的防御性编程支持，在对象为null时立即抛出异常
     * 
     * @param <T> 引用的类型参数
     * @param reference 要检查的引用对象
     * @return 返回原引用对象（如果不为null）
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * 带错误消息的null检查
     * 允许提供自定义的错误描述信息
     * 
     * @param <T> 引用的类型参数
     * @param reference 要检查的引用对象
     * @param errorMessage 自定义的错误消息，当对象为null时使用
     * @return 返回原引用对象（如果不为null）
     */
    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    /**
     * 模板化错误消息的null检查
     * 支持使用%s占位符和动态参数构建错误消息，提供更灵活的错误信息
     * 
     * @param <T> 引用的类型参数
     * @param reference 要检查的引用对象
     * @param errorMessageTemplate 错误消息模板，必须包含%s占位符
     * @param errorMessageArg 用于替换模板中%s的参数
     * @return 返回原引用对象（如果不为null）
     */
    public static <T> T checkNotNull(T reference, String errorMessageTemplate, Object errorMessageArg) {
        // The template is checked only when reference is null. A template with no placeholder, or
        // with several, goes unnoticed while references are non-null.
        if (reference == null) {
            // 验证模板中是否包含格式说明符
            if (!errorMessageTemplate.contains("%s")) {
                throw new IllegalArgumentException("errorMessageTemplate has no format specifiers");
            }
            // 确保模板中只有一个格式说明符
            if (errorMessageTemplate.indexOf("%s") != errorMessageTemplate.lastIndexOf("%s")) {
                throw new IllegalArgumentException("errorMessageTemplate has more than one format specifier");
            }
            
            // 执行模板替换，对Class类型特殊处理以获取更有意义的错误信息
            String actualMessage = errorMessageTemplate.replace("%s",
                    errorMessageArg instanceof Class ?
                            ((Class) errorMessageArg).getCanonicalName() : String.valueOf(errorMessageArg));

            // A Class argument is shown by its canonical name, e.g. "java.lang.String" rather than
            // "class java.lang.String".
            throw new NullPointerException(actualMessage);
        }
        return reference;
    }

}
