/*
 * Describes one participant stream in a class call: its uuid, display name, renderer, media type
 * and client type, plus an optional seat position and equipment report. The overloaded
 * constructors fill only the fields they are given and leave the rest null or 0. So for a bean
 * built from a uuid alone, the checks that need clientType or mediaType return false. The role
 * checks combine clientType with a case-insensitive mediaType, and the name helpers add a default
 * name or a role prefix for display.
 */
package com.pelvavex.live.bean;

import android.content.Context;

import com.pelvavex.live.util.ZGLUtils;

import org.webrtc.RTCPeerConnection;
import org.webrtc.SurfaceViewRenderer;

import unnamed.StringValidator;

public class ZGLSCCallBean {
    public String callUuid;
    public String callName;
    public SurfaceViewRenderer callRender;
    public String mediaType;
    public RTCPeerConnection.ClientType clientType;
    public int position;

    public ZGLSmallClassEquipPostBean equipBean;

    public ZGLSCCallBean(String callUuid, String callName, SurfaceViewRenderer callRender, String mediaType, RTCPeerConnection.ClientType clientType) {
        this.callUuid = callUuid;
        this.callName = callName;
        this.callRender = callRender;
        this.mediaType = mediaType;
        this.clientType = clientType;
    }

    public ZGLSCCallBean(String callUuid, String callName, SurfaceViewRenderer callRender, String mediaType, RTCPeerConnection.ClientType clientType, int position) {
        this.callUuid = callUuid;
        this.callName = callName;
        this.callRender = callRender;
        this.mediaType = mediaType;
        this.clientType = clientType;
        this.position = position;
    }

    public ZGLSCCallBean(String callUuid, SurfaceViewRenderer callRender, String mediaType, RTCPeerConnection.ClientType clientType) {
        this.callUuid = callUuid;
        this.callRender = callRender;
        this.mediaType = mediaType;
        this.clientType = clientType;
    }

    public boolean isTeacher() {
        // A teacher bean counts here only when its mediaType is "camera"; the same teacher's
        // "window" stream is reported by isPPT instead, so a teacher stream matches at most one of
        // the two.
        return RTCPeerConnection.ClientType.CLIENT_TEACHER == clientType && "camera".equalsIgnoreCase(mediaType);
    }

    public boolean isPPT() {
        return RTCPeerConnection.ClientType.CLIENT_TEACHER == clientType && "window".equalsIgnoreCase(mediaType);
    }

    public boolean isStu() {
        return RTCPeerConnection.ClientType.CLIENT_STUDENT == clientType;
    }

    public boolean isSelf(Context context) {
        return ZGLUtils.isSelfWrapper(context, callUuid);
    }

    public ZGLSCCallBean(String callUuid) {
        this.callUuid = callUuid;
    }

    public ZGLSCCallBean(String callUuid, String callName) {
        this.callUuid = callUuid;
        this.callName = callName;
    }

    public ZGLSCCallBean(String callUuid, String mediaType, RTCPeerConnection.ClientType clientType) {
        this.callUuid = callUuid;
        this.mediaType = mediaType;
        this.clientType = clientType;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality uses callUuid alone, so beans with the same uuid but different renderers or
        // media types match each other in List.contains, indexOf and remove.
        if (obj instanceof ZGLSCCallBean) {
            return ((ZGLSCCallBean) obj).callUuid.equals(callUuid);
        }
        return false;
    }

    public String getCallName() {
        // Only students get the fallback label; a teacher with an empty name gets that empty name
        // back unchanged.
        if (isStu() && StringValidator.isEmpty((Object) callName)) {
            return "学生";
        }
        return callName;
    }

    //0: 主考官, 1-4: 副考官
    public String getCallNameByPosition(int roomMode, boolean isStu) {
        if (isStu) {
            return callName;
        }
        // For example, roomMode 3 with callName "A" gives "副考官:A", while roomMode 5 or -1 gives
        // "A" with no prefix.
        switch (roomMode) {
            case 0:
                return "主考官:" + callName;
            case 1: case 2: case 3: case 4:
                return "副考官:" + callName;
            default:
                return callName;
        }
    }

    @Override
    public String toString() {
        return "ZGLSCCallBean{" +
                "callUuid='" + callUuid + '\'' +
                ", callName='" + callName + '\'' +
                ", mediaType='" + mediaType + '\'' +
                ", clientType=" + clientType +
                ", position=" + position +
                ", equipBean=" + equipBean +
                '}';
    }
}
