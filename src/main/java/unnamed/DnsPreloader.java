/*
 * Queues DNS work on the shared TaskManager. Each method returns false and queues nothing when
 * DnsManager is disabled. Named tasks are checked with hasTask before they are submitted. Every
 * method is synchronized on the class, so each check and its submit run together with respect to
 * the other methods here.
 */
package unnamed;

public class DnsPreloader {
   /**
    * Set when the first preload is queued and never reset, so preloadDns queues its task at most
    * once per process.
    */
   public static boolean started;

   public static synchronized boolean checkCachedDnsValid() {
      if (!DnsManager.getInstance().isEnabled()) {
         return false;
      } else {
         TaskManager taskManager = TaskManager.getInstance();
         if (taskManager.hasTask("dnsCheckWhetherCachedValidTransaction")) {
            return false;
         } else {
            // A fixed name, so the task is not queued again while hasTask still reports it. The
            // return value tells whether a new task was queued.
            TaskManager.Task task = new TaskManager.Task("dnsCheckWhetherCachedValidTransaction", 10, 120, new Runnable() {
               @Override
               public void run() {
                  DnsManager.getInstance().refresh();
               }
            });
            taskManager.submit(task);
            return true;
         }
      }
   }

   public static synchronized boolean preloadDns() {
      if (started) {
         return false;
      } else if (!DnsManager.getInstance().isEnabled()) {
         return false;
      } else {
         started = true;
         // Loads the disk cache and then prefetches the default hosts, in that order, within the
         // same task.
         TaskManager.Task task = new TaskManager.Task("loadDns", 0, new Runnable() {
            @Override
            public void run() {
               DnsManager.getInstance().loadCacheFromDisk();
               DnsManager.getInstance().prefetchDefaultHosts();
            }
         });
         TaskManager.getInstance().submit(task);
         return true;
      }
   }

   public static synchronized boolean preloadHosts(String[] hosts) {
      if (!DnsManager.getInstance().isEnabled()) {
         return false;
      } else if (hosts != null && hosts.length != 0) {
         // No name is given, so this task is never checked with hasTask here. A null or empty
         // hosts array returns false.
         TaskManager.Task task = new TaskManager.Task((String) null, 0, new Runnable() {
            @Override
            public void run() {
               DnsManager.getInstance().addHosts(hosts);
            }
         });
         TaskManager.getInstance().submit(task);
         return true;
      } else {
         return false;
      }
   }

   public static synchronized boolean resolveHost(final RequestChannel channel, final AuthToken authToken) {
      if (!DnsManager.getInstance().isEnabled()) {
         return false;
      } else if (authToken != null && authToken.token != null && authToken.token.length() != 0) {
         TaskManager taskManager = TaskManager.getInstance();
         if (taskManager.hasTask(authToken.token)) {
            return false;
         } else {
            TaskManager.Task task = new TaskManager.Task(authToken.token, 0, new Runnable() {
               @Override
               public void run() {
                  DnsManager.getInstance().prefetch(channel, authToken);
               }
            });
            taskManager.submit(task);
            return true;
         }
      } else {
         return false;
      }
   }
}
