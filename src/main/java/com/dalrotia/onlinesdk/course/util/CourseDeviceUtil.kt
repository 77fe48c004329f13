package com.dalrotia.onlinesdk.course.util

object CourseDeviceUtil {

    /**
     * Evaluated once on first read, then cached; the reflective lookup never repeats.
     */
    val isHarmony by lazy { isHarmonyOs() }

    // Asks Huawei's BuildEx for the OS brand; any failure (e.g. class missing) means not Harmony
    private fun isHarmonyOs(): Boolean {
        return try {
            val buildExClass = Class.forName("com.huawei.system.BuildEx")
            // A null brand also counts as not Harmony.
            return buildExClass.getMethod("getOsBrand").invoke(buildExClass)?.let {
                "harmony".equals(it.toString(), ignoreCase = true)
            } ?: false
        } catch (e: Throwable) {
            false
        }
    }
}
