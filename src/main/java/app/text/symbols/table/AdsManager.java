package app.text.symbols.table;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.HashMap;

import ads.reward.view.BannerAdPresenter;
import ads.reward.view.RewardAdPresenter;
import ads.reward.view.RewardVideoAdPresenter;
import app.coin.bridge.TaskBridgeStub;
import kotlin.Unit;

// The ad engine behind AdsChannelImpl: one presenter per slot (the slot id is also the GroMore code id),
// a reward video for a show without a container, a banner for a show into a container. The host activity
// registered through register(Class) is tracked so that its ads are released with it.
public final class AdsManager {
    public static final AdsManager DEFAULT = new AdsManager();
    public static final long LOAD_TIMEOUT_MS = 5000L;

    public final HashMap<String, RewardAdPresenter> presenters = new HashMap<>();
    public final ActivityLifecycleTracker tracker = new ActivityLifecycleTracker();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean registered;

    public final void register(Class<?> hostActivity) {
        tracker.setActivityClass(hostActivity);
        tracker.setDestroyCallback(presenter -> {
            presenters.values().remove(presenter);
            return Unit.INSTANCE;
        });
        tracker.setFinishCallback(() -> {
            presenters.clear();
            return Unit.INSTANCE;
        });
        if (!registered) {
            tracker.registerCallbacks();
            registered = true;
        }
    }

    // Loads the slot's full-screen ad without showing it.
    public final void load(String slot) {
        Activity activity = tracker.getActivity();
        if (activity == null) return;
        presenter(slot, activity, null, false).setEnabled(false).showAd();
    }

    public final boolean isReady(String slot) {
        RewardAdPresenter presenter = presenters.get(slot);
        return presenter != null && presenter.isAvailable();
    }

    public final void showIn(String slot, ViewGroup container, int adSize) {
        Context context = container != null ? container.getContext() : null;
        if (!(context instanceof Activity)) return;
        presenter(slot, (Activity) context, container, true).setDisplayType(adSize).setEnabled(true).showAd();
    }

    // Shows the slot's banner in the container; without a container the slot's ad is released.
    public final void show(String slot, ViewGroup container, int adSize) {
        if (container == null) {
            RewardAdPresenter presenter = presenters.remove(slot);
            if (presenter != null) {
                presenter.release();
            }
            return;
        }
        showIn(slot, container, adSize);
    }

    // autoLoad: load the ad when it is not ready (else report no ad at once); tryTimer: report no ad
    // when nothing has answered within LOAD_TIMEOUT_MS, and show nothing that comes later.
    public final void show(Activity activity, String slot, ViewGroup container, boolean autoLoad, boolean tryTimer, int adSize, TaskBridgeStub listener) {
        Activity host = activity != null ? activity : tracker.getActivity();
        if (host == null) {
            if (listener != null) listener.resume();
            return;
        }
        RewardAdPresenter presenter = presenter(slot, host, container, container != null);
        if (!presenter.isAvailable() && !autoLoad) {
            if (listener != null) listener.resume();
            return;
        }
        // A request still pending on this slot gets its "no ad" before the new one takes its place.
        TaskBridgeStub pending = presenter.getCallbacks().getBridge();
        if (pending != null) pending.resume();
        AnswerListener answer = new AnswerListener(listener);
        presenter.setListener(answer).setDisplayType(adSize).setEnabled(true);
        if (tryTimer) {
            handler.postDelayed(() -> {
                if (!answer.answered) {
                    presenter.setEnabled(false);
                    answer.resume();
                }
            }, LOAD_TIMEOUT_MS);
        }
        presenter.showAd();
    }

    public static void show(AdsManager manager, Activity activity, String slot, ViewGroup container, boolean autoLoad, boolean tryTimer, int adSize, TaskBridgeStub listener, int mask, Object marker) {
        manager.show(activity, slot, (mask & 4) != 0 ? null : container, (mask & 8) != 0 ? true : autoLoad,
                (mask & 16) != 0 ? false : tryTimer, (mask & 32) != 0 ? 0 : adSize, listener);
    }

    public static void show$default(AdsManager manager, String slot, ViewGroup container, int adSize, int mask, Object marker) {
        manager.show(slot, (mask & 2) != 0 ? null : container, (mask & 4) != 0 ? 0 : adSize);
    }

    public final RewardAdPresenter presenter(String slot, Activity activity, ViewGroup container, boolean banner) {
        RewardAdPresenter presenter = presenters.get(slot);
        boolean fits = presenter != null && presenter.getActivity() == activity
                && (presenter instanceof BannerAdPresenter) == banner;
        if (!fits) {
            if (presenter != null) {
                presenter.release();
            }
            presenter = banner ? new BannerAdPresenter() : new RewardVideoAdPresenter();
            presenter.setActivity(activity).setSlotId(slot).setRewardName(slot);
            presenters.put(slot, presenter);
            tracker.getActivityStates().put(activity, presenter);
        }
        if (container != null) {
            presenter.setContainer(container);
        }
        return presenter;
    }

    // Passes the presenter's answers on, once the first one has come, and notes that one came.
    public static final class AnswerListener extends TaskBridgeStub {
        public final TaskBridgeStub listener;
        public boolean answered;

        public AnswerListener(TaskBridgeStub listener) {
            this.listener = listener;
        }

        private boolean first() {
            boolean was = answered;
            answered = true;
            return !was && listener != null;
        }

        @Override public void resume() { if (first()) listener.resume(); }
        @Override public void reset() { if (first()) listener.reset(); }
        @Override public void pause() { answered = true; if (listener != null) listener.pause(); }
        @Override public void flush() { answered = true; if (listener != null) listener.flush(); }
        @Override public void refresh() { if (listener != null) listener.refresh(); }
        @Override public void notifyChange() { if (listener != null) listener.notifyChange(); }
        @Override public void sync() { if (listener != null) listener.sync(); }
        @Override public void release() { if (listener != null) listener.release(); }
        @Override public void resetWith(String ecpm, String ritId) { if (listener != null) listener.resetWith(ecpm, ritId); }
        @Override public void dispose() { if (listener != null) listener.dispose(); }
    }
}
