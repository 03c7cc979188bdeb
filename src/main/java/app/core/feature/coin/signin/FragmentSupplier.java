/*
 * Zero-argument Kotlin function that returns, on every call, the same fragment reference captured
 * at construction.
 */
package app.core.feature.coin.signin;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the owning fragment as the ViewModel store owner.
public final class FragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {
    /**
     * The fragment stays referenced for as long as this function object lives.
     */
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
