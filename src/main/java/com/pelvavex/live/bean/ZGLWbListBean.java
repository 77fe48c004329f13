/*
 * Describes one document with its list of pages and answers whether a given page id is among them.
 * contains builds a probe ZGLWbListDetailBean from the id and relies on that class's equals, so
 * its result follows the page matching rules there. equals and hashCode use only id, so two beans
 * with the same id, or both with a null id, count as the same.
 */
package com.pelvavex.live.bean;

import java.util.List;
import java.util.Objects;

import unnamed.StringValidator;

public class ZGLWbListBean {
    public String create_time;
    public String doc_id;
    public String id;
    public Object nickname;
    public int page_count;
    public String update_time;
    public String uuid;
    public List<ZGLWbListDetailBean> page_list;

    public boolean contains(String pageId) {
        // A pageId that StringValidator reports as empty returns false at once, without searching
        // the list.
        if (StringValidator.isEmpty((Object) pageId))
            return false;
        // The probe page has a null board_id, and page equality also compares board_id. So a page
        // with page_id p1 and board_id b1 is not found by contains("p1"). Only pages whose
        // board_id is null can match, and the result is also false when page_list is reported
        // empty.
        return !StringValidator.isEmpty(page_list) && page_list.contains(new ZGLWbListDetailBean(pageId));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Requires an exact class match, so subclass instances are never equal to this class.
        if (obj == null || ZGLWbListBean.class != obj.getClass())
            return false;
        ZGLWbListBean wlBean = (ZGLWbListBean) obj;
        return Objects.equals(id, wlBean.id);
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDoc_id() {
        return doc_id;
    }

    public String getId() {
        return id;
    }

    public Object getNickname() {
        return nickname;
    }

    public int getPage_count() {
        return page_count;
    }

    public List<ZGLWbListDetailBean> getPage_list() {
        return page_list;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDoc_id(String doc_id) {
        this.doc_id = doc_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(Object nickname) {
        this.nickname = nickname;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public void setPage_list(List<ZGLWbListDetailBean> page_list) {
        this.page_list = page_list;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
