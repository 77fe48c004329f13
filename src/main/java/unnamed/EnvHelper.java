/*
 * Reports the test environment by asking AppEnvironment.isDebug.
 */
package unnamed;

public class EnvHelper {

    /**
     * 是否测试环境
     */
    public static boolean isTestEnv() {
        return AppEnvironment.isDebug();
    }
}
