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

import runtime.HttpRequests;
import runtime.StringDecoder;

/**
 * Lazily resolved bridge channel implementations, looked up through the router on first use.
 */
public final class ChannelManager {

    public static final StringDecoder splashChannelLazy = HttpRequests.create(ChannelCallbackOne.INSTANCE);

    public static final ISplashChannel getSplashChannel() {
        return (ISplashChannel) splashChannelLazy.getValue();
    }

    public static final StringDecoder wpChannelLazy = HttpRequests.create(ChannelCallbackTwo.INSTANCE);

    public static final IWPChannel getWpChannel() {
        return (IWPChannel) wpChannelLazy.getValue();
    }

    public static final StringDecoder stepCounterChannelLazy = HttpRequests.create(ChannelCallbackThree.INSTANCE);

    public static final IStepCounterChannel getStepCounterChannel() {
        return (IStepCounterChannel) stepCounterChannelLazy.getValue();
    }

    public static final StringDecoder mineChannelLazy = HttpRequests.create(ChannelCallbackFour.INSTANCE);

    public static final IMineChannel getMineChannel() {
        return (IMineChannel) mineChannelLazy.getValue();
    }

    public static final StringDecoder makeMoneyChannelLazy = HttpRequests.create(ChannelCallbackFive.INSTANCE);

    public static final IMakeMoneyChannel getMakeMoneyChannel() {
        return (IMakeMoneyChannel) makeMoneyChannelLazy.getValue();
    }

    public static final StringDecoder homeChannelLazy = HttpRequests.create(ChannelCallbackSix.INSTANCE);

    public static final IHomeChannel getHomeChannel() {
        return (IHomeChannel) homeChannelLazy.getValue();
    }

    public static final StringDecoder adsChannelLazy = HttpRequests.create(ChannelCallbackSeven.INSTANCE);

    public static final IAdsChannel getAdsChannel() {
        return (IAdsChannel) adsChannelLazy.getValue();
    }

    public static final StringDecoder phraseChannelLazy = HttpRequests.create(ChannelCallbackEight.INSTANCE);

    public static final IPhraseChannel getPhraseChannel() {
        return (IPhraseChannel) phraseChannelLazy.getValue();
    }

    public static final StringDecoder coinChannelLazy = HttpRequests.create(ChannelCallbackNine.INSTANCE);

    public static final ICoinChannel getCoinChannel() {
        return (ICoinChannel) coinChannelLazy.getValue();
    }

    public static final StringDecoder externalChannelLazy = HttpRequests.create(ChannelCallbackTen.INSTANCE);

    public static final IExternalChannel getExternalChannel() {
        return (IExternalChannel) externalChannelLazy.getValue();
    }

}
