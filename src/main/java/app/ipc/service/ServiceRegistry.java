/*
 * Keeps an ordered list of service fetchers and provides BinderCache, a BinderStore implementation
 * that serves binders from a static name map. getService walks the fetchers under the list's lock
 * and returns the first non-null binder. BinderCache.cacheService resolves a name through
 * getService, links a death recipient and stores the binder, and getCachedService reads it back;
 * CacheDeathRecipient removes the entry when the binder dies. getInstance lazily creates a single
 * BinderCache.
 */
package app.ipc.service;

import android.content.Context;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import app.ipc.BaseSplashAct.BroadcastHelper;

import java.util.ArrayList;
import java.util.List;

public final class ServiceRegistry {
   public static BinderCache instance;
   /**
    * Guarded by the list's own monitor. The initial capacity of 6 is not a limit on the number of
    * fetchers.
    */
   public static final List<ServiceManager.ServiceFetcher> fetchers = new ArrayList<ServiceManager.ServiceFetcher>(6);

   static {
      // Runs once, when ServiceRegistry is first used, for example on the first addFetcher or
      // getService call.
      BroadcastHelper.init(null);
   }

   public static IBinder getService(Context context, String name) {
      List<ServiceManager.ServiceFetcher> list = fetchers;
      synchronized (list) {
         IBinder iBinder = null;
         // the first fetcher that knows the service wins
         for (ServiceManager.ServiceFetcher serviceFetcher : fetchers) {
            // For example, with fetchers A then B, if A returns null for "x" and B returns a
            // binder, B's binder is used. If every fetcher returns null, the result is null.
            iBinder = serviceFetcher.getBinder(context, name);
            if (iBinder != null) {
               break;
            }
         }
         return iBinder;
      }
   }

   public static BinderCache getInstance(Context context) {
      synchronized (BinderCache.class) {
         if (instance == null) {
            // Creation is guarded by the BinderCache class monitor, so concurrent first calls
            // create one instance. The byte argument only selects the delegating constructor.
            instance = new BinderCache(context, (byte)0);
         }
      }
      return instance;
   }

   public static void addFetcher(@NonNull ServiceManager.ServiceFetcher serviceFetcher) {
      List<ServiceManager.ServiceFetcher> list = fetchers;
      synchronized (list) {
         ServiceRegistry.fetchers.add(serviceFetcher);
         return;
      }
   }

   public static class BinderCache
   extends BinderStore.Stub {
      /**
       * Static, so every BinderCache instance shares the same map.
       */
      public static final ArrayMap<String, IBinder> cache = new ArrayMap<String, IBinder>();
      public Context context;

      public BinderCache(Context context) {
         this.context = context;
      }

      public BinderCache(Context context, byte marker) {
         this(context);
      }

      public static ArrayMap getCache() {
         return cache;
      }

      @Override
      public final void cacheService(String name) {
         if (TextUtils.isEmpty(name)) {
            return;
         }
         ArrayMap<String, IBinder> arrayMap = cache;
         synchronized (arrayMap) {
            // The lookup runs under the cache lock. A null result leaves any existing entry in
            // place, while a binder that is already dead makes linkToDeath throw, so the put is
            // skipped.
            IBinder iBinder = ServiceRegistry.getService(this.context, name);
            if (iBinder != null) {
               try {
                  iBinder.linkToDeath(new CacheDeathRecipient(name), 0);
                  cache.put(name, iBinder);
               }
               catch (Exception exception) {
               }
            }
            return;
         }
      }

      @Override
      public final IBinder getCachedService(String name) {
         // Reads the map without taking the cache lock.
         return cache.get(name);
      }

      public static final class CacheDeathRecipient
      implements IBinder.DeathRecipient {
         public String key = null;

         public CacheDeathRecipient(String key) {
            this.key = key;
         }

         @Override
         public final void binderDied() {
            ArrayMap arrayMap = BinderCache.getCache();
            synchronized (arrayMap) {
               // Removes the entry by name once the linked binder's process dies.
               BinderCache.getCache().remove(this.key);
               return;
            }
         }
      }

   }

}
