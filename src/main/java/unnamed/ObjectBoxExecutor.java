/*
 * Thread pool for a BoxStore that starts with no threads, creates one per task when none is idle,
 * and lets idle threads end after 20 seconds. After each task it calls d() on the store. Threads
 * come from NamedThreadFactory, which numbers pools and threads to name them.
 */
package unnamed;

import io.objectbox.BoxStore;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@io.objectbox.annotation.apihint.Internal
public class ObjectBoxExecutor extends ThreadPoolExecutor {
   public final BoxStore store;

   public ObjectBoxExecutor(BoxStore store) {
      // A SynchronousQueue holds no tasks, so with a maximum of Integer.MAX_VALUE each submit
      // either hands off to an idle thread or starts a new one.
      super(0, 2147483647, 20L, TimeUnit.SECONDS, new SynchronousQueue(), new ObjectBoxExecutor.NamedThreadFactory());
      this.store = store;
   }

   @Override
   public void afterExecute(Runnable r, Throwable t) {
      super.afterExecute(r, t);
      // Runs on the worker thread after each task, whether or not the task threw.
      this.store.d();
   }

   public static class NamedThreadFactory implements ThreadFactory {
      public static final AtomicInteger POOL_COUNTER = new AtomicInteger();
      public final String namePrefix;
      public final ThreadGroup group;
      public final AtomicInteger threadCounter;

      public NamedThreadFactory() {
         SecurityManager securityManager = System.getSecurityManager();
         this.group = securityManager != null?securityManager.getThreadGroup():Thread.currentThread().getThreadGroup();
         // POOL_COUNTER is shared by all factories, so the first factory names its threads
         // ObjectBox-1-Thread-1, ObjectBox-1-Thread-2 and so on.
         this.namePrefix = "ObjectBox-" + POOL_COUNTER.incrementAndGet() + "-Thread-";
         this.threadCounter = new AtomicInteger();
      }

      @Override
      public Thread newThread(Runnable r) {
         String name = this.namePrefix + this.threadCounter.incrementAndGet();
         Thread t = new Thread(this.group, r, name);
         // New threads inherit priority and daemon status from the creating thread; these reset
         // them to normal priority 5 and non-daemon.
         if(t.getPriority() != 5) {
            t.setPriority(5);
         }

         if(t.isDaemon()) {
            t.setDaemon(false);
         }

         return t;
      }
   }
}
