/*
 * Resolves named service binders from one of three sources: a local name-to-binder cache, fetchers
 * registered in ServiceRegistry when useFetchers is set, or a remote BinderStore. fetchBinderStore
 * obtains the store in two ways. It starts a bind to BinderHostService, whose connection callback
 * fills connectedService, and it calls a content provider at the app's authority that returns the
 * store binder in a Bundle. The chosen store is kept in cachedService and linked to a death
 * recipient that clears it and the whole binder cache. getServiceBinder asks the store for a name,
 * asks it to cache the name if it is missing, and retries once; getServiceProxy wraps the result
 * through a caller-supplied converter. All mutable static state is guarded by lock.
 */
package app.ipc.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import app.autostart.StringHelper;
import app.home.AuthorityHelper;
import app.home.BinderHostService;

public class ServiceManager {
   /**
    * Maps a service name to its binder. Single names are removed by ServiceDeathRecipient, and
    * every entry is cleared when the store dies.
    */
   public static final ArrayMap<String, IBinder> binderCache;
   /**
    * The store currently in use, taken from the provider reply or from the service connection; it
    * is reset to null when that store dies.
    */
   public static BinderStore cachedService;
   /**
    * Set only by the service connection callbacks.
    */
   public static BinderStore connectedService;
   public static IBinder.DeathRecipient deathRecipient;
   /**
    * When true, getServiceBinder skips the store entirely and queries ServiceRegistry's fetchers.
    * The field is read outside the lock, hence volatile.
    */
   public static volatile boolean useFetchers = false;
   public static Object lock;
   /**
    * True while a bind has been started or is connected, so that only one bindService call is made
    * at a time.
    */
   public static boolean bindPending;
   public static ServiceConnection connection;

   static {
      binderCache = new ArrayMap<String, IBinder>(4);
      connectedService = null;
      cachedService = null;
      lock = new Object();
      bindPending = false;
      connection = new ServiceConnection(){

         @Override
         public final void onServiceConnected(ComponentName name, IBinder iBinder) {
            synchronized (ServiceManager.getLock()) {
               // Leaving the flag set after a connection stops fetchBinderStore from binding again
               // while the service is connected.
               ServiceManager.setBindPending(true);
            }
            if (iBinder != null) {
               // A null binder leaves connectedService unchanged.
               BinderStore store = BinderStore.Stub.asInterface(iBinder);
               synchronized (ServiceManager.getLock()) {
                  ServiceManager.connectedService = store;
                  return;
               }
            }
         }

         @Override
         public final void onServiceDisconnected(ComponentName name) {
            synchronized (ServiceManager.getLock()) {
               ServiceManager.connectedService = null;
               ServiceManager.setBindPending(false);
               return;
            }
         }
      };
      deathRecipient = new IBinder.DeathRecipient(){

         @Override
         public final void binderDied() {
            Object monitor = ServiceManager.getLock();
            synchronized (monitor) {
               ServiceManager.cachedService = null;
               ServiceManager.getBinderCache().clear();
               return;
            }
         }
      };
   }

   public static IBinder getServiceBinder(Context context, String name) {
      IBinder iBinder;
      synchronized (lock) {
         iBinder = binderCache.get(name);
      }
      // A cached binder whose process has died is not returned; the name is resolved again
      // instead.
      if (iBinder != null && iBinder.isBinderAlive()) {
         return iBinder;
      }
      if (useFetchers) {
         // The fetched binder may be null, and null is cached too. The next lookup treats that
         // entry as a miss and fetches again.
         IBinder fetched = ServiceRegistry.getService(context, name);
         synchronized (lock) {
            binderCache.put(name, fetched);
            return fetched;
         }
      }
      BinderStore store = ServiceManager.fetchBinderStore(context);
      if (store == null) {
         return null;
      }
      try {
         iBinder = store.getCachedService(name);
         // For example, if the store does not hold "x" yet, the first lookup returns null,
         // releaseService asks the store to cache "x" and drops the local entry, and the second
         // lookup returns what the store has just cached.
         if (iBinder == null && ServiceManager.releaseService(store, name)) {
            iBinder = store.getCachedService(name);
         }
         if (iBinder != null) {
            // Registered before caching so that the name is removed once this binder dies. If the
            // binder is already dead, linkToDeath throws, and the binder is returned without being
            // cached.
            iBinder.linkToDeath(new ServiceDeathRecipient(name), 0);
            synchronized (lock) {
               binderCache.put(name, iBinder);
            }
         }
      }
      catch (Exception exception) {
      }
      return iBinder;
   }

   public static <TS extends IInterface> TS getServiceProxy(Context context, String name, InterfaceConverter converter) {
      // The bind and the provider call use the application context when there is one, and fall
      // back to the caller's context otherwise.
      context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
      IBinder iBinder = ServiceManager.getServiceBinder(context, name);
      if (iBinder == null) {
         // One extra attempt is made when the first lookup fails, and another when the binder
         // found does not answer a ping.
         iBinder = ServiceManager.getServiceBinder(context, name);
      }
      if (iBinder != null && !iBinder.pingBinder()) {
         iBinder = ServiceManager.getServiceBinder(context, name);
      }
      TS result = null;
      if (iBinder != null) {
         // In fetcher mode, a binder that already implements IInterface is returned as it is,
         // without going through the converter.
         if (useFetchers && iBinder instanceof IInterface) {
            return (TS)iBinder;
         }
         result = converter.toInterface(iBinder);
      }
      return result;
   }

   // binds the host service and asks its content provider for the store binder
   public static BinderStore fetchBinderStore(Context context) {
      BinderStore store;
      synchronized (lock) {
         store = cachedService;
         if (store == null) {
            // With no cached store, the connected service's store is adopted if a connection
            // exists.
            cachedService = store = connectedService;
         }
      }
      BinderStore result = null;
      if (store == null) {
         boolean bl;
         synchronized (lock) {
            // Only the caller that finds no bind pending starts one; concurrent callers skip
            // straight to the provider query.
            if (bindPending) {
               bl = false;
            } else {
               bl = true;
               ServiceManager.bindPending = true;
            }
         }
         if (bl) {
            try {
               Intent intent = new Intent(context, BinderHostService.class);
               // Flag 1 is Context.BIND_AUTO_CREATE. Binding is asynchronous, so connectedService
               // is filled later by the callback and this call continues on to the provider query.
               context.bindService(intent, connection, 1);
            }
            catch (Exception exception) {
               synchronized (lock) {
                  // Resetting the flag after a failed bind lets a later call try again.
                  bindPending = false;
               }
            }
         }
         IBinder iBinder;
         try {
            StringBuilder uriBuilder = new StringBuilder(StringHelper.decodeString(""));
            uriBuilder.append(AuthorityHelper.getAuthority(context));
            Uri uri = Uri.parse(uriBuilder.toString());
            Bundle bundle = context.getContentResolver().call(uri, StringHelper.decodeString(""), null, null);
            iBinder = null;
            if (bundle != null) {
               // Platforms that support binders in bundles read the binder directly; otherwise it
               // is unwrapped from a ProviderValues parcelable, which needs that class's loader.
               if (ServiceManager.supportsBinderBundles()) {
                  iBinder = bundle.getBinder(StringHelper.decodeString(""));
               } else {
                  bundle.setClassLoader(ProviderValues.class.getClassLoader());
                  iBinder = ((ProviderValues)bundle.getParcelable(StringHelper.decodeString(""))).binder;
               }
            }
         }
         catch (Exception exception) {
            iBinder = null;
         }
         if (iBinder != null) {
            store = BinderStore.Stub.asInterface(iBinder);
         }
         synchronized (lock) {
            if (store == null) {
               // If the provider returned nothing, the connected service's store, if any, is used
               // as a fallback.
               store = connectedService;
            }
            cachedService = store;
         }
      }
      if (store != null) {
         try {
            store.asBinder().linkToDeath(deathRecipient, 0);
         }
         catch (Exception exception) {
            // linkToDeath fails for an already-dead store, which is then treated as unavailable.
            store = null;
         }
      }
      synchronized (lock) {
         if (store == null) {
            cachedService = null;
         }
         // A store is returned only if cachedService is still set under the lock; if the store
         // died after it was linked, the death callback has cleared cachedService and null is
         // returned.
         if (cachedService != null) {
            result = store;
         }
         return result;
      }
   }

   public static Object getLock() {
      return lock;
   }

   public static void registerFetcher(@NonNull ServiceFetcher serviceFetcher) {
      ServiceRegistry.addFetcher(serviceFetcher);
   }

   /**
    * Asks the store to cache the name and drops the local entry, so the next lookup picks up the
    * store's fresh binder. Returns false for an empty name, a null store, or a remote failure.
    */
   public static boolean releaseService(BinderStore store, String name) {
      if (TextUtils.isEmpty(name)) {
         return false;
      }
      if (store == null) {
         return false;
      }
      try {
         store.cacheService(name);
         synchronized (lock) {
            binderCache.remove(name);
            return true;
         }
      }
      catch (Exception exception) {
         return false;
      }
   }

   /**
    * Performs no locking itself; the callers in this file hold lock when they call it.
    */
   public static boolean setBindPending(boolean bl) {
      bindPending = bl;
      return bl;
   }

   /**
    * Probes Bundle.putBinder. Catching Throwable also covers the missing-method error on platform
    * versions that lack it.
    */
   public static boolean supportsBinderBundles() {
      try {
         Bundle bundle = new Bundle();
         bundle.putBinder("", null);
         return true;
      }
      catch (Throwable throwable) {
         return false;
      }
   }

   public static ArrayMap getBinderCache() {
      return binderCache;
   }

   /**
    * Watches a single cached binder and removes only its own name from the binder cache when that
    * binder dies.
    */
   public static final class ServiceDeathRecipient
   implements IBinder.DeathRecipient {
      public String serviceName = null;

      public ServiceDeathRecipient(String serviceName) {
         this.serviceName = serviceName;
      }

      @Override
      public final void binderDied() {
         synchronized (ServiceManager.getLock()) {
            ServiceManager.getBinderCache().remove(this.serviceName);
            return;
         }
      }
   }

   /**
    * Supplies a binder for a name or null. Fetchers are consulted in the order they were
    * registered.
    */
   public static interface ServiceFetcher {
      IBinder getBinder(Context context, String name);
   }

   /**
    * Converts a raw binder into the caller's typed interface for getServiceProxy.
    */
   public static interface InterfaceConverter {
      <TS extends IInterface> TS toInterface(IBinder binder);
   }

}
