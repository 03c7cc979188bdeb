package app.core.main.ui;

import android.widget.FrameLayout;

import app.analytics.ChannelManager;

/** Holds the wallet watch-video scene's ad for the reward dialog: shown in its frame, then released. */
public final class BaseFragment {
    public static final WalletVideo walletVideo = new WalletVideo();

    public static final class WalletVideo {
        public final void show(FrameLayout container) {
            ChannelManager.getAdsChannel().loadWalletAd(container, null);
        }

        public final void runAction() {
            ChannelManager.getAdsChannel().destroyWalletAd();
        }
    }
}
