/*
 * An IM account id paired with its token, held as public fields.
 */
package com.pelvavex.live.imcs.bean;

public class OIMUserBean {
    public String accid;
    public String token;
}
