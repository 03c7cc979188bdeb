/*
 * Resolves a ViewModelStore at call time: each invoke calls the stored producer, casts its result
 * to ViewModelStoreOwner and returns that owner's store. The owner is therefore looked up on every
 * call, not when this object is built.
 */
package app.coin.signin;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.autostart.StringHelper;

import kotlin.jvm.functions.Function0;

// Supplies the ViewModelStore of the owner returned by the producer.
public final class ViewModelStoreSupplier extends kotlin.jvm.internal.Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 ownerProducer;

    public ViewModelStoreSupplier(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        // A producer result that is not a ViewModelStoreOwner throws ClassCastException, and a
        // null result throws NullPointerException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        kotlin.jvm.internal.Intrinsics.areEqual(viewModelStore, StringHelper.decodeString(""));
        return viewModelStore;
    }
}
