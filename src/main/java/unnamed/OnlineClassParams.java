/*
 * Plain mutable holder of the online class settings. Values stored through the setters come back
 * unchanged, some under a second getter name. The session and URL getters instead read UserSession
 * and AppDomainConfig on every call, so they follow login and domain changes made after setup.
 */
package unnamed;

/**
 * 在线课堂初始化参数：App.initOnline 填写，OnlineClassSDK.initOnlineClass 与 AppInitializer 读取。
 */
public class OnlineClassParams {

    /**
     * Every field keeps its Java default of null, false or 0 until its setter runs; nothing here
     * validates the values.
     */
    private String platformId;
    private String secret;
    private String productId;
    private String channel;
    private String clientType;
    private boolean isDebugMode;
    private String appId;
    private String appKey;
    private String appName;
    private String signKey;
    private int sdkVersion;
    private boolean authEnabled;

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    /** 与 secret 相同，网络层签名用 */
    public String getAppSecret() {
        return secret;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Returns productId, like getProductId.
     */
    public String getProduct() {
        return productId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public boolean isDebugMode() {
        return isDebugMode;
    }

    public void setDebugMode(boolean debugMode) {
        isDebugMode = debugMode;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getSignKey() {
        return signKey;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    public int getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * Whether the online class sets up the shared question module itself (AppInitializer.init).
     * In this app the host does that at the consent (TikuSdkUtil.initQuestion), so it is off.
     */
    public boolean isSdkEnabled() {
        return false;
    }

    public boolean isOtherChannel() {
        // Constant false, whatever the channel field holds.
        return false;
    }

    /** 在线课堂用户已登录 */
    public boolean isLoggedIn() {
        // Read live from UserSession, not stored here.
        return UserSession.isLoggedIn();
    }

    public String getBaseUrl() {
        return AppDomainConfig.getBaseUrl();
    }

    public String getStudyBaseUrl() {
        // Same URL as getBaseUrl.
        return AppDomainConfig.getBaseUrl();
    }

    public String getSessionUserId() {
        // Live SSO user id of the current session.
        return UserSession.getSsoUserId();
    }

    public String getSsoAppId() {
        // Returns the same appId as getAppId.
        return appId;
    }

    public String getDirectoryName() {
        // Fixed directory name that no setter can change.
        return "download";
    }

    public String getZhiChiLogOffH5Url() {
        // Plain string concatenation: a base URL ending in "/" yields that base followed by
        // "logoff/".
        return AppDomainConfig.getBaseUrl() + "logoff/";
    }

    public boolean isAuthEnabled() {
        return authEnabled;
    }
}
