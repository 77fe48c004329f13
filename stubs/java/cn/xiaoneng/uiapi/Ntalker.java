// Stand-in for Xiaoneng/NTalker customer-service SDK (cn.xiaoneng), not served by any registry: only the members this app calls. There is no Xiaoneng server here: login is never granted and no chat opens.
package cn.xiaoneng.uiapi;

public class Ntalker {

    private static final IXNSDKBase base = new IXNSDKBase();
    private static final XNSDKExtend extend = new XNSDKExtend();

    public static IXNSDKBase getBaseInstance() {
        return base;
    }

    public static XNSDKExtend getExtendInstance() {
        return extend;
    }
}
