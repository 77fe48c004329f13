package unnamed;

/**
 * Host of the component (home page) api. baseUrl has no trailing slash, so paths are appended as
 * "/apiv3/..."; BASE_URL is the same host as Retrofit wants it, ending in "/".
 */
public class ApiConfig {
    public static String baseUrl = AppDomainConfig.getBaseUrl().replaceAll("/+$", "");

    public static String BASE_URL = baseUrl + "/";
}
