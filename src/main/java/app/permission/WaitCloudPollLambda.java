/*
 * Supplies the ViewModelStore used by the lazily created view model in ResourceListActivity, so
 * the view model lives in the store of the activity given here.
 */
package app.permission;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import app.autostart.StringHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Supplies the activity's ViewModelStore to the lazily created view model.
public final class WaitCloudPollLambda extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public WaitCloudPollLambda(ComponentActivity adt) {
        super(0);
        this.activity = adt;
    }

    @Override
    public final ViewModelStore invoke() {
        // Invoked when the Lazy first resolves, and checks that the store is non-null before
        // handing it back.
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, StringHelper.decodeString(""));
        return viewModelStore;
    }
}
