/*
 * Plain mutable holder of string and integer settings in public fields; only version starts null.
 */
package landaria.bean;

public class SdkUiParams {
    public String appid="YOUR_APP_ID";
    public String version;
    public String app_sercret="YOUR_APP_SECRET";
    public int changel=15;
    public int channelOrder=13;
    public String cms_version="7.13.0";
    public String ssoToken="YOUR_SSO_TOKEN";
}
