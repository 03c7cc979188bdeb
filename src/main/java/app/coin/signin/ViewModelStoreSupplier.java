package app.coin.signin;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.autostart.StringHelper;

import u797u795u799.u795u78au78du78au78au79fu791u79d.u7b1u795u78d.u799u7b1u791u78du78fu7a5u78fu791;

// Supplies the ViewModelStore of the owner returned by the producer.
public final class ViewModelStoreSupplier extends u797u795u799.u795u78au78du78au78au79fu791u79d.u799u799u799.u797u795u799_2<ViewModelStore> implements u799u7b1u791u78du78fu7a5u78fu791<ViewModelStore> {
    public final u799u7b1u791u78du78fu7a5u78fu791 $ownerProducer;

    public ViewModelStoreSupplier(u799u7b1u791u78du78fu7a5u78fu791 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        u797u795u799.u795u78au78du78au78au79fu791u79d.u799u799u799.u7b1u79du7a5u797u795u7b1_2.ޙޱޑލޏޥޏޑ(viewModelStore, StringHelper.decodeString(""));
        return viewModelStore;
    }
}
