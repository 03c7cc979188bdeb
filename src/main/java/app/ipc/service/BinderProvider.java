/*
 * Gives other components the process's service store binder through ContentProvider.call, which
 * needs no table. Only one method name is answered. The binder goes into the returned Bundle
 * directly, or wrapped in ProviderValues where binders cannot be put into Bundles.
 */
package app.ipc.service;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import app.autostart.StringHelper;

/** Hands out the process's service store binder (ServiceRegistry.BinderCache) through call(). */
public class BinderProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Any other method name returns null, so the caller gets no store.
        if (!StringHelper.decodeString("").equals(method)) {
            return null;
        }
        Bundle bundle = new Bundle();
        ServiceRegistry.BinderCache store = ServiceRegistry.getInstance(getContext());
        // When this is false, the binder travels inside a ProviderValues parcelable, and the
        // receiver must read it back from that wrapper's binder field.
        if (ServiceManager.supportsBinderBundles()) {
            bundle.putBinder(StringHelper.decodeString(""), store);
        } else {
            bundle.putParcelable(StringHelper.decodeString(""), new ProviderValues(store));
        }
        return bundle;
    }

    /**
     * The provider serves no rows: query, getType, insert, delete and update all do nothing and
     * report null or 0.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
