// Stand-in for Sobot customer-service SDK (com.sobot.chat.api.model), not served by any registry: only the members this app calls.
package com.sobot.chat.api.model;

import java.io.Serializable;

/** The settings a Sobot chat is opened with. */
public class Information implements Serializable {
    public String app_key;
    public String partnerid;
    public int tranReceptionistFlag;
    public String choose_adminid;
    public String groupid;
    public String group_name;
    public boolean isShowLeftBackPop;
    public boolean isShowSatisfaction;
}
