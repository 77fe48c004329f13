package com.pelvavex.base.lib.communication;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What a page hands to a component it hosts: an id, the mark of the module it comes from, the
 * page itself as "self", and the component's own handle as "other" once the component has
 * finished setting up (otherInitFinish runs the page's waiting callback).
 */
public class BaseCommunication implements Serializable {
    private final Serializable id;
    private final Serializable moduleMark;
    private transient Object self;
    private transient Object other;
    private transient Function0<Unit> otherInitFinish;

    public BaseCommunication(Serializable id, Serializable moduleMark) {
        this.id = id;
        this.moduleMark = moduleMark;
    }

    public Serializable getId() {
        return id;
    }

    public Serializable getModuleMark() {
        return moduleMark;
    }

    public boolean isFromModule(Serializable mark) {
        return moduleMark != null && moduleMark.equals(mark);
    }

    public Object getSelf() {
        return self;
    }

    public void setSelf(Object self) {
        this.self = self;
    }

    public Object getOther() {
        return other;
    }

    public void setOther(Object other) {
        this.other = other;
    }

    public void setOtherInitFinish(Function0<Unit> otherInitFinish) {
        this.otherInitFinish = otherInitFinish;
    }

    public void otherInitFinish() {
        if (otherInitFinish != null) otherInitFinish.invoke();
    }

    /** A component that takes the communication of its host page. */
    public interface InjectCommunication {
        void injectCommunication(BaseCommunication communication);
    }
}
