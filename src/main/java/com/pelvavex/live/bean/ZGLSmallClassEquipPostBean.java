/*
 * Describes one client's media devices: the selected camera, microphone and speaker, each with an
 * id, a name, an enabled flag and a list of available devices. The checks read camera and
 * microphone directly, so both must be non-null before hasMicrophone, hasNoneCamera,
 * isCameraEnabled or isMicrophoneEnabled is called.
 */
package com.pelvavex.live.bean;

import java.util.List;

import unnamed.StringValidator;

public class ZGLSmallClassEquipPostBean {
    /**
     * clientid
     **/
    public String clientid;

    /**
     * platform
     **/
    public String platform;

    /**
     * camera
     **/
    public CameraBean camera;

    /**
     * microphone
     **/
    public MicrophoneBean microphone;

    /**
     * speaker
     **/
    public SpeakerBean speaker;

    public ZGLSmallClassEquipPostBean() {
    }

    public String getClientid() {
        // Joins the two parts with an underscore, so clientid "c1" and platform "android" give
        // "c1_android"; a null part appears as the text "null".
        return clientid + "_" + platform;
    }

    public boolean hasMicrophone() {
        // A microphone counts as present when its id is non-empty, whatever its enabled flag says.
        return !StringValidator.isEmpty((Object) microphone.id);
    }

    public boolean hasNoneCamera() {
        return StringValidator.isEmpty((Object) camera.id);
    }

    // 设备 0禁用 1正常
    public boolean isCameraEnabled() {
        // Unlike the microphone check, this reads only the flag and does not require a camera id.
        return 1 == camera.enabled;
    }

    public boolean isMicrophoneEnabled() {
        // This needs both a non-empty id and an enabled flag of 1, so a microphone with the flag
        // set but no id still gives false.
        return hasMicrophone() && 1 == microphone.enabled;
    }

    public ZGLSmallClassEquipPostBean(String clientid, String platform) {
        this.clientid = clientid;
        this.platform = platform;
    }

    public static class CameraBean {
        /**
         * id
         **/
        public String id;

        /**
         * name
         **/
        public String name;

        /**
         * enabled
         **/
        public int enabled;

        /**
         * available
         **/
        public List<AvailableBean> available;

        public static class AvailableBean {
            /**
             * id
             **/
            public String id;

            /**
             * name
             **/
            public String name;

        }
    }

    public static class MicrophoneBean {
        /**
         * id
         **/
        public String id;

        /**
         * name
         **/
        public String name;

        /**
         * enabled
         **/
        public int enabled;

        /**
         * available
         **/
        public List<AvailableBeanX> available;

        public static class AvailableBeanX {
            /**
             * id
             **/
            public String id;

            /**
             * name
             **/
            public String name;

        }
    }

    public static class SpeakerBean {
        /**
         * id
         **/
        public String id;

        /**
         * name
         **/
        public String name;

        /**
         * enabled
         **/
        public int enabled;

        /**
         * available
         **/
        public List<AvailableBeanXX> available;

        public static class AvailableBeanXX {
            /**
             * id
             **/
            public String id;

            /**
             * name
             **/
            public String name;

        }
    }

}
