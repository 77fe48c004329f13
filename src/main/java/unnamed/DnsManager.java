/*
 * Keeps a per-host cache of resolved addresses and refreshes it for a set of pending hosts. Hosts
 * come in through addHosts, either directly or through prefetch and prefetchDefaultHosts, and any
 * new host triggers refresh. refresh claims the updating flag in beginUpdate, resolves each
 * pending host with the configured DNS server and then with the dispatcher for those still
 * unresolved, writes the cache to disk under the current network cache key, and clears the flag.
 * getAddresses serves callers only from this cache.
 */
package unnamed;

import com.qiniu.android.http.dns.DnsCacheInfo;
import com.qiniu.android.http.dns.DnsNetworkAddress;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DnsManager {
    /**
     * Guarded by this object's monitor; while it is true, beginUpdate refuses, so a second refresh
     * returns at once.
     */
    public boolean updating = false;
    public DnsCacheInfo cacheInfo = null;
    public String lastError;
    /**
     * Holds every host ever added; the shown code only adds to it, always under this object's
     * lock.
     */
    public HashSet<String> pendingHosts = new HashSet<>();
    public ConcurrentHashMap<String, List<ItemInfo2>> dnsCache = new ConcurrentHashMap<>();

    /**
     * 调用分发解析
     */
    public final CompositeDnsResolver dispatcher = new CompositeDnsResolver();

    public static final DnsManager INSTANCE = new DnsManager();

    public static DnsManager getInstance() {
        return INSTANCE;
    }

    public DnsManager() {
        dispatcher.setErrorListener(
                new CompositeDnsResolver.ErrorListener() {
                    @Override
                    public void reportError(Exception error, String resolver) {
                        lastError = error.getMessage();
                    }
                });
    }

    private void saveHosts(String[] hosts) {
        // resolve with the configured DNS server first, the remaining hosts with the dispatcher
        String[] filterdHosts = filterUnresolved(hosts, DnsConfig.getInstance().dnsServer);
        // With a null configured server every host goes on to the dispatcher; if no hosts were
        // given, this pass returns at once.
        filterUnresolved(filterdHosts, dispatcher);
    }

    private void clearCache() {
        dnsCache.clear();
    }

    private void setUpdating(boolean updating) {
        synchronized (this) {
            this.updating = updating;
        }
    }

    private void stopUpdating() {
        setUpdating(false);
    }

    private String[] getCachedHosts() {
        Set<String> hosts = ((AbstractMap<String, List<ItemInfo2>>) dnsCache).keySet();
        return hosts.toArray(new String[0]);
    }

    private synchronized DnsCacheInfo getCacheInfo() {
        return cacheInfo;
    }

    private synchronized void setCacheInfo(DnsCacheInfo info) {
        cacheInfo = info;
    }

    private String[] getDefaultHosts() {
        return new String[]{
                "uplog.qbox.me"
        };
    }

    private String[] getConfiguredHosts() {
        RegionGroup region = LocalZone.getInstance().getRegionGroup(null);
        List<String> hostList = new ArrayList<String>();
        for (ZoneInfo r : region.zones) {
            if (r == null) continue;
            List<String> domains = r.domains;
            if (domains != null) {
                hostList.addAll(domains);
            }
        }
        return hostList.toArray(new String[0]);
    }

    /**
     * Synchronized so the enabled check, the updating check and setting the flag happen as one
     * step; returns false when disabled or already updating.
     */
    private synchronized boolean beginUpdate() {
        if (!isEnabled()) {
            return false;
        }

        if (isUpdating()) {
            return false;
        }

        // A null key, no cache info yet, or a key that differs from the stored info's b() value
        // empties the whole cache before resolving.
        String cacheKey = NetworkUtils.getCacheKey();
        if (cacheKey == null
                || getCacheInfo() == null
                || !cacheKey.equals(getCacheInfo().b())) {
            // 清除缓存
            clearCache();
        }

        setUpdating(true);
        return true;
    }

    private boolean saveCacheToDisk() {
        // 把缓存的信息保存为对象
        String version = TimeSource.currentTimestamp() + "";
        String cacheKey = NetworkUtils.getCacheKey();
        if (cacheKey == null) return false;
        DnsCacheInfo info = new DnsCacheInfo(version, cacheKey, dnsCache);

        FileRecorder cache;
        try {
            cache = new FileRecorder(DnsConfig.getInstance().cacheDirectory);
        } catch (IOException e) {
            return false;
        }
        //保存操作
        setCacheInfo(info);
        byte[] data = info.toJsonData();
        if (data == null) return false;
        String tag = info.cacheKey();
        cache.set(tag, data);
        return true;
    }

    public boolean prefetch(RequestChannel server, AuthToken tokenGenerator) {
        String[] hosts = fetchHosts(server, tokenGenerator);
        return addHosts(hosts);
    }

    public synchronized boolean isUpdating() {
        return updating;
    }

    public void prefetchDefaultHosts() {
        String[] hosts = getDefaultHosts();
        addHosts(hosts);
    }

    /**
     * Merges the entry stored under the current network cache key into memory; returns true
     * without loading when the directory can't be opened, the key is null or empty, or no entry
     * exists.
     */
    public boolean loadCacheFromDisk() {
        FileRecorder cache;
        try {
            cache = new FileRecorder(DnsConfig.getInstance().cacheDirectory);
        } catch (Exception e) {
            return true;
        }
        String tag = NetworkUtils.getCacheKey();
        if (tag == null || tag.length() == 0) return true;
        byte[] data = cache.get(tag);
        if (data == null) return true; // nothing cached yet
        return loadFromData(data);
    }

    /**
     * Refreshes only when the pending set grew. For example, adding [a, b] while a is pending
     * grows the set from 1 to 2 and runs refresh on this thread, while adding [a] again returns
     * false.
     */
    public boolean addHosts(String[] hosts) {
        boolean changed = false;
        if (hosts == null) return false;

        synchronized (this) {
            int size = pendingHosts.size();
            pendingHosts.addAll(Arrays.asList(hosts));
            if (pendingHosts.size() > size) {
                changed = true;
            }
        }

        if (changed) {
            refresh();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sends an asynchronous request whose listener counts down the latch, awaits the latch, then
     * sends a synchronous request and flattens the domains of every non-null zone; returns null if
     * either argument is null.
     */
    private String[] fetchHosts(RequestChannel server, AuthToken tokenGenerator) {
        if (server == null || tokenGenerator == null) return null;
        // 预拉取
        final CompletionLatch latch = new CompletionLatch();
        server.sendAsync(
                tokenGenerator,
                new RequestChannel.Listener() {
                    @Override
                    public void onResult(int code, ProgressListener listener, MergeableStats re) {
                        latch.countDown();
                    }
                });
        latch.await();
        HostList hl = server.send(tokenGenerator);
        List<String> hostList = new ArrayList<String>();
        if (hl != null && hl.hosts != null && hl.hosts.size() > 0) {
            for (ZoneInfo r : hl.hosts) {
                if (r == null) continue;
                List<String> domains = r.domains;
                if (domains != null) {
                    hostList.addAll(domains);
                }
            }

        }
        return hostList.toArray(new String[0]);
    }

    /**
     * Stores a new list without the entries whose image equals addr's image, so lists already
     * handed out stay unchanged; does nothing if the host has no cached list.
     */
    public void removeAddress(ItemInfo2 addr) {
        if (addr != null && addr.getTitle() != null) {
            String host = addr.getTitle();

            List<ItemInfo2> addresses;

            addresses = dnsCache.get(host);
            if (addresses == null) return;

            List<ItemInfo2> addrList = new ArrayList<>();
            for (ItemInfo2 a : addresses) {
                if (!a.getImage().equals(addr.getImage())) {
                    addrList.add(a);
                }
            }
            dnsCache.put(host, addrList);
        }
    }

    public boolean isEnabled() {
        return DnsConfig.getInstance().enabled;
    }

    /**
     * Only the first entry's validity is checked; disabled DNS, no addresses, or a first entry
     * that is no longer valid all give null.
     */
    public List<ItemInfo2> getAddresses(String host) {

        if (!isEnabled()) {
            return null;
        }

        List<ItemInfo2> addresses = dnsCache.get(host);
        if (addresses != null && addresses.size() > 0
                && ((DnsNetworkAddress) addresses.get(0)).isValid()) {
            return addresses;
        }
        return null;
    }

    /**
     * The pending hosts are copied under the lock so addHosts can keep adding while the slow
     * resolution runs.
     */
    public void refresh() {
        if (!beginUpdate()) return;
        String[] hosts;
        synchronized (this) {
            hosts = pendingHosts.toArray(new String[0]);
        }
        saveHosts(hosts);
        saveCacheToDisk();
        stopUpdating();
    }

    /**
     * Returns the hosts still unresolved after up to threadCount tries each; for example, with
     * threadCount 2 a host failing twice lands in the result. Returns null for no hosts and the
     * input unchanged for a null server.
     */
    private String[] filterUnresolved(String[] hosts, HostResolver2 server) {
        if (hosts == null || hosts.length == 0) return null;
        if (server == null) return hosts;

        List<String> failedHostList = new ArrayList<String>();
        for (String host : hosts) {
            boolean resolved = false;
            for (int i = 0; i < DnsConfig.getInstance().threadCount; i++) {
                resolved = resolveHost(host, server);
                if (resolved) break;
            }
            if (!resolved) {
                failedHostList.add(host);
            }
        }
        return failedHostList.toArray(new String[0]);
    }

    /**
     * A cached list whose first entry doesn't need refreshing counts as resolved without a lookup.
     * Otherwise the cache entry is replaced only when the lookup yields addresses, so the old list
     * survives a failed or unknown-host lookup.
     */
    private boolean resolveHost(String host, HostResolver2 server) {
        if (host == null || host.length() == 0) return false;
        List<ItemInfo2> addresses = dnsCache.get(host);
        if (addresses != null && addresses.size() > 0) {
            if (!((DnsNetworkAddress) addresses.get(0)).needRefresh()) {
                return true;
            }
        }

        addresses = new ArrayList<>();
        try {
            List<ItemInfo2> networkAddresses = server.lookup(host);
            if (networkAddresses != null && networkAddresses.size() > 0) {
                for (ItemInfo2 a : networkAddresses) {
                    // Falls back to DnsConfig timeoutSeconds when the looked-up entry has no
                    // update time.
                    DnsNetworkAddress address = new DnsNetworkAddress(a.getTitle(), a.getImage(), a.getUpdateTime() != null ? a.getUpdateTime() : DnsConfig.getInstance().timeoutSeconds, a.getUrl(), a.getId());
                    addresses.add(address);
                }
            }
        } catch (UnknownHostException e) {
        }
        if (addresses.size() > 0) {
            dnsCache.put(host, addresses);
            return true;
        }
        return false;
    }

    /**
     * Stored hosts overwrite same-named live entries, then the info points at the live map so
     * later saves include both; unreadable or empty data changes nothing.
     */
    private boolean loadFromData(byte[] data) {
        DnsCacheInfo info = DnsCacheInfo.createDnsCacheInfoByData(data);
        if (info != null && info.getInfo() != null && info.getInfo().size() != 0) {
            dnsCache.putAll(info.getInfo());
            info.setInfo(dnsCache);
            setCacheInfo(info);
        }
        return false;
    }
}
