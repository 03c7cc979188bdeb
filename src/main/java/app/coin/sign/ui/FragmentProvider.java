/*
 * Zero-argument supplier that always returns the fragment reference it was built with. It lets
 * code that expects a Function0 obtain that fragment on demand.
 */
package app.coin.sign.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* Supplies the fragment captured at construction. */
public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {

    public final Fragment owner;

    public FragmentProvider(Fragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Fragment invoke() {
        return owner;
    }
}
