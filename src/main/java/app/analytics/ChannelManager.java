/*
 * Holds one lazily resolved instance per bridge channel interface, each backed by a Kotlin lazy
 * over the matching ChannelCallback singleton. A getter's first call runs that callback's ARouter
 * lookup; later calls return the same stored object. LazyKt.lazy with no mode argument is
 * synchronized, so concurrent first calls run the lookup once. Because a failing initializer
 * leaves the lazy uninitialized, a NullPointerException from a missing route is rethrown and the
 * lookup retried on each later call.
 */
package app.analytics;

import com.weldeza.bridge.ads.IAdsChannel;
import com.weldeza.bridge.coin.ICoinChannel;
import com.weldeza.bridge.external.IExternalChannel;
import com.weldeza.bridge.home.IHomeChannel;
import com.weldeza.bridge.makemoney.IMakeMoneyChannel;
import com.weldeza.bridge.mine.IMineChannel;
import com.weldeza.bridge.phrase.IPhraseChannel;
import com.weldeza.bridge.splash.ISplashChannel;
import com.weldeza.bridge.stepcounter.IStepCounterChannel;
import com.weldeza.bridge.wp.IWPChannel;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Lazily resolved bridge channel implementations, looked up through the router on first use.
 */
public final class ChannelManager {

    /**
     * The field is a raw Lazy, so each getter must cast; being public, callers can also check
     * isInitialized without triggering the router lookup.
     */
    public static final Lazy splashChannelLazy = LazyKt.lazy(ChannelCallbackOne.INSTANCE);

    /**
     * Every getter below follows this pattern; a first call can throw NullPointerException or
     * ClassCastException coming from ChannelCallbackOne.
     */
    public static final ISplashChannel getSplashChannel() {
        return (ISplashChannel) splashChannelLazy.getValue();
    }

    public static final Lazy wpChannelLazy = LazyKt.lazy(ChannelCallbackTwo.INSTANCE);

    public static final IWPChannel getWpChannel() {
        return (IWPChannel) wpChannelLazy.getValue();
    }

    public static final Lazy stepCounterChannelLazy = LazyKt.lazy(ChannelCallbackThree.INSTANCE);

    public static final IStepCounterChannel getStepCounterChannel() {
        return (IStepCounterChannel) stepCounterChannelLazy.getValue();
    }

    public static final Lazy mineChannelLazy = LazyKt.lazy(ChannelCallbackFour.INSTANCE);

    public static final IMineChannel getMineChannel() {
        return (IMineChannel) mineChannelLazy.getValue();
    }

    public static final Lazy makeMoneyChannelLazy = LazyKt.lazy(ChannelCallbackFive.INSTANCE);

    public static final IMakeMoneyChannel getMakeMoneyChannel() {
        return (IMakeMoneyChannel) makeMoneyChannelLazy.getValue();
    }

    public static final Lazy homeChannelLazy = LazyKt.lazy(ChannelCallbackSix.INSTANCE);

    public static final IHomeChannel getHomeChannel() {
        return (IHomeChannel) homeChannelLazy.getValue();
    }

    public static final Lazy adsChannelLazy = LazyKt.lazy(ChannelCallbackSeven.INSTANCE);

    public static final IAdsChannel getAdsChannel() {
        return (IAdsChannel) adsChannelLazy.getValue();
    }

    public static final Lazy phraseChannelLazy = LazyKt.lazy(ChannelCallbackEight.INSTANCE);

    public static final IPhraseChannel getPhraseChannel() {
        return (IPhraseChannel) phraseChannelLazy.getValue();
    }

    public static final Lazy coinChannelLazy = LazyKt.lazy(ChannelCallbackNine.INSTANCE);

    public static final ICoinChannel getCoinChannel() {
        return (ICoinChannel) coinChannelLazy.getValue();
    }

    public static final Lazy externalChannelLazy = LazyKt.lazy(ChannelCallbackTen.INSTANCE);

    public static final IExternalChannel getExternalChannel() {
        return (IExternalChannel) externalChannelLazy.getValue();
    }

    /**
     * Not wrapped in a Lazy: it returns TabChannel.INSTANCE directly, with no ChannelCallback
     * involved.
     */
    public static final TabChannel getTabChannel() {
        return TabChannel.INSTANCE;
    }

}
