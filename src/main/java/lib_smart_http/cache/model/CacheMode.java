package lib_smart_http.cache.model;

/**
 * 请求的缓存模式
 */
public enum CacheMode {
    /** 不使用缓存 */
    NO_CACHE,
    /** 只请求网络，结果写入缓存 */
    ONLYREMOTE,
    /** 先读缓存，没有缓存再请求网络 */
    FIRSTCACHE,
    /** 先给缓存，再给网络结果（与缓存相同则不再给） */
    CACHEANDREMOTEDISTINCT
}
