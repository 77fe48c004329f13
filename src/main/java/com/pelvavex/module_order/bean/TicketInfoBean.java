/*
 * Groups UsedTicket entries into five lists: used, expire, unused, available and not_available.
 * Nothing here fills any list or keeps a ticket in only one of them, and each list stays null
 * until set; toString prints all five through UsedTicket.toString.
 */
package com.pelvavex.module_order.bean;

import java.util.List;

public class TicketInfoBean {


    /**
     * All five lists share the UsedTicket type, so the list a ticket sits in, not its class,
     * carries its grouping.
     */
    public List<UsedTicket> used;
    public List<UsedTicket> expire;
    public List<UsedTicket> unused;
    public List<UsedTicket> available;
    public List<UsedTicket> not_available;

    public List<UsedTicket> getUsed() {
        return used;
    }

    public void setUsed(List<UsedTicket> used) {
        this.used = used;
    }

    public List<UsedTicket> getExpire() {
        return expire;
    }

    public void setExpire(List<UsedTicket> expire) {
        this.expire = expire;
    }

    public List<UsedTicket> getUnused() {
        return unused;
    }

    public void setUnused(List<UsedTicket> unused) {
        this.unused = unused;
    }

    public List<UsedTicket> getAvailable() {
        return available;
    }

    public void setAvailable(List<UsedTicket> available) {
        this.available = available;
    }

    public List<UsedTicket> getNot_available() {
        return not_available;
    }

    public void setNot_available(List<UsedTicket> not_available) {
        this.not_available = not_available;
    }

    @Override
    public String toString() {
        return "TicketInfoBean{" +
                "used=" + used +
                ", expire=" + expire +
                ", unused=" + unused +
                ", available=" + available +
                ", not_available=" + not_available +
                '}';
    }
}
