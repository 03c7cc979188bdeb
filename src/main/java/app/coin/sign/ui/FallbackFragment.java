package app.coin.sign.ui;

import androidx.fragment.app.Fragment;

/** The coin home's page for a tab index it does not know: an empty page. */
public final class FallbackFragment extends Fragment {
}
