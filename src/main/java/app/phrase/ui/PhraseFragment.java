/*
 * Drives a scrolling list of phrase items whose data comes from a lazily created view model and is
 * refreshed on a timer. The view model publishes ApiResult values, and showResult turns each one
 * into a loading dialog, a toast or a new adapter list. A new list, a reload request or the retry
 * callback posts message 1 to PhraseFragmentHandler, which asks the view model for the next page.
 * Bus events and item taps open reward pops whose callbacks show or hide a sign dialog, schedule
 * reloads or flag a refresh for onResume. Pausing or going invisible clears the phrases and drops
 * every pending handler message.
 */
package app.phrase.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weldeza.bridge.coin.ICoinChannel;
import com.weldeza.pharse.bean.PhraseBean;
import com.weldeza.pharse.bean.RoboUserBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.fragment.LazyFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.cache.CacheProvider;
import app.lifecycle.LiveDataObserver;
import app.ui.dialog.AutoDismissDialog;
import app.ui.dialog.MessageDialog;
import app.autostart.StringHelper;
import app.device.util.ToastDisplay;
import app.analytics.ChannelManager;
import app.analytics.DimenUtils;
import app.analytics.EventReporter;
import app.autostart.ui.core.pop.PopType;
import app.activity.stack.route.PageRoute;
import app.coin.bridge.TaskBridgeStub;
import app.promotion.model.ApiResult;

public final class PhraseFragment extends LazyFragment {
    public PhraseAdapter adapter;
    public Function0<Unit> onCloseCallback;
    /**
     * Created on the first Loading result and reused after that; every non-Loading result
     * dismisses it.
     */
    public MessageDialog messageDialog;
    /**
     * Holds the view returned when the sign dialog is shown, so dismissSignDialog can pass the
     * same view back; it stays null until showSignDialog runs.
     */
    public View coinView;
    /**
     * Set by the reward pop's dispose and resume callbacks, then read and cleared in onResume, so
     * the list reloads once when the user comes back.
     */
    public boolean refreshPending;
    /**
     * Maps view ids to views found in the current hierarchy; onDestroyView clears it so views from
     * a destroyed layout are never returned.
     */
    public Map<Integer, View> viewCache;
    public final Lazy viewModelLazy;
    public final PhraseFragmentHandler handler;
    /**
     * Recomputed on every bus event: false only after a route with id 2. It gates the reload that
     * scheduleList posts.
     */
    public boolean canSchedule;

    public PhraseFragment() {
        this.viewCache = new LinkedHashMap<>();
        // Builds the view model factory from CacheProvider. It calls requireContext, so it only
        // works once the lazy value is first read while the fragment is attached.
        final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory>
                implements Function0<ViewModelProvider.Factory> {
            public ViewModelFactoryProvider() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                CacheProvider factory = CacheProvider.INSTANCE;
                Context context = PhraseFragment.this.requireContext();
                return factory.createRepository(context);
            }
        }
        final ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider();
        final PhraseFragmentOwner ownerProvider = new PhraseFragmentOwner(this);
        // The view model is stored in this fragment's own ViewModelStore, through
        // PhraseFragmentOwner and PhraseFragmentStore, and is created on the first getViewModel
        // call.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PhraseViewModule.class), new PhraseFragmentStore(ownerProvider), factoryProvider);
        // Bound to the main looper, so loadNextPage runs on the UI thread, the same thread as the
        // bus handlers and lifecycle callbacks.
        handler = new PhraseFragmentHandler(this, Looper.getMainLooper());
        canSchedule = true;
    }

    /**
     * These static helpers give the callback objects and the other classes in this package access
     * to the fragment's members.
     */
    public static final void accessShowSignDialog(PhraseFragment fragment) {
        fragment.showSignDialog();
    }

    public static final void accessDismissSignDialog(PhraseFragment fragment) {
        fragment.dismissSignDialog();
    }

    public static final PhraseViewModule accessGetViewModel(PhraseFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void accessScheduleReload(PhraseFragment fragment) {
        fragment.scheduleReload();
    }

    /**
     * Does nothing when no close callback has been set.
     */
    public static final void onBackClicked(PhraseFragment fragment, View view) {
        Function0<Unit> callback = fragment.onCloseCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    public static final void onItemClicked(PhraseFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        fragment.openPhrase(position);
    }

    public static final void accessShowResult(PhraseFragment fragment, ApiResult result) {
        fragment.showResult(result);
    }

    public static final void accessSetRefreshPending(PhraseFragment fragment, boolean pending) {
        fragment.refreshPending = pending;
    }

    public static final PhraseFragmentHandler accessGetHandler(PhraseFragment fragment) {
        return fragment.handler;
    }

    /**
     * Casts without checking, so it must only receive Success results, as the Success branch of
     * showResult passes.
     */
    public static final void scrollToResult(PhraseFragment fragment, ApiResult result) {
        ApiResult.Success success = (ApiResult.Success) result;
        fragment.scrollToPosition(success.getPosition(), success.isSmooth());
    }

    public static final PhraseAdapter accessGetAdapter(PhraseFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so bus events are only received while a
        // view exists.
        EventBus.getDefault().unregister(this);
        ChannelManager.getAdsChannel().release();
        this.clearViewCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the phrases and every pending message stops reloads from firing while the
        // screen is not in front.
        this.getViewModel().clearPhrases();
        this.handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onPhraseResult(PageRoute route) {
        FragmentActivity it = this.getActivity();
        if (it != null) {
            // The coin pop is shown for every route event while an activity exists, whatever the
            // route id.
            ChannelManager.getAdsChannel().showCoinPopWithActions(it, new TaskBridgeStub() {
                @Override
                public void dispose() {
                    super.dispose();
                    PhraseFragment.accessDismissSignDialog(PhraseFragment.this);
                }

                @Override
                public void notifyChange() {
                    super.notifyChange();
                    PhraseFragment.accessShowSignDialog(PhraseFragment.this);
                }

                @Override
                public void resetWith(String ecpm, String ritId) {
                    // On reset the sign dialog closes and a reload is scheduled, with its delay
                    // taken from the page index.
                    super.resetWith(ecpm, ritId);
                    PhraseFragment.accessDismissSignDialog(PhraseFragment.this);
                    PhraseFragment.accessScheduleReload(PhraseFragment.this);
                }

                @Override
                public void resume() {
                    super.resume();
                    PhraseFragment.accessDismissSignDialog(PhraseFragment.this);
                }
            });
        }

        // Route 0 schedules a reload, route 1 adds a user phrase built from the route's name and
        // path, and route 2 turns scheduling off and sets the load state. Any other id only
        // re-enables scheduling.
        this.canSchedule = route.getRouteId() != 2;
        switch (route.getRouteId()) {
            case 0:
                scheduleReload();
                break;
            case 1:
                EventReporter.logEvent$default(StringHelper.decodeString(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
                this.getViewModel().addUserPhrase(route.getVersion(), new RoboUserBean(route.getName(), route.getPath()));
                break;
            case 2:
                this.getViewModel().setLoadState(false, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before loading, so one refresh request leads to exactly one load.
        if (this.refreshPending) {
            this.refreshPending = false;
            this.getViewModel().loadPhrases();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and not in onCreate, because onDestroyView unregisters.
        EventBus.getDefault().register(this);
        FrameLayout backButton = (FrameLayout) this.findViewCached(ViewIds.buttonBack);
        if (backButton != null) {
            backButton.setOnClickListener(clicked -> onBackClicked(this, clicked));
        }

        RecyclerView recyclerView = (RecyclerView) this.findViewCached(ViewIds.questionText);
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int index = parent.getChildAdapterPosition(view);
                    BaseQuickAdapter phraseAdapter = PhraseFragment.accessGetAdapter(PhraseFragment.this);
                    boolean isLast = phraseAdapter != null && index + 1 == phraseAdapter.getItemCount();
                    if (isLast) {
                        outRect.top = DimenUtils.dpToPx(25);
                        outRect.bottom = DimenUtils.dpToPx(50);
                    } else if (index != 0) {
                        outRect.top = DimenUtils.dpToPx(25);
                    }

                }
            });
            // The adapter outlives the view, so a recreated view reuses it and keeps its current
            // list.
            PhraseAdapter phraseAdapter = this.adapter;
            if (phraseAdapter == null) {
                phraseAdapter = new PhraseAdapter();
                phraseAdapter.setOnItemClickListener((clickedAdapter, itemView, position) -> onItemClicked(this, clickedAdapter, itemView, position));
                adapter = phraseAdapter;
            }

            recyclerView.setAdapter(phraseAdapter);
        }

        final class ResultObserver extends Lambda implements Function1 {
            public ResultObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((ApiResult) o);
                return Unit.INSTANCE;
            }

            public final void invoke(ApiResult result) {
                PhraseFragment fragment = PhraseFragment.this;
                PhraseFragment.accessShowResult(fragment, result);
            }
        }
        // Results are delivered through the observer to showResult, so the load of users that
        // follows is shown through the same path.
        LiveDataObserver.observe(this, this.getViewModel().getResultLiveData(), new ResultObserver());
        this.getViewModel().loadUsers();
        EventReporter.logEvent$default(StringHelper.decodeString(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    public final void openPhrase(int position) {
        // Drops any pending reload before acting on the tap, so the list does not change while the
        // tapped item is opened.
        this.handler.removeCallbacksAndMessages(null);
        PhraseBean item = null;
        PhraseAdapter adapter = this.adapter;
        if (adapter != null) {
            item = (PhraseBean) adapter.getItem(position);
        }

        boolean isPhraseItem;
        // Only items of type 1 open a page, with the tapped position as an argument; every other
        // type, or a missing item, shows the coin reward pop.
        if (item != null && item.getItemType() == 1) {
            isPhraseItem = true;
        } else {
            isPhraseItem = false;
        }

        if (isPhraseItem) {
            EventReporter.logEvent$default(StringHelper.decodeString(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
            ARouter.getInstance()
                    .build(StringHelper.decodeString(""))
                    .withInt(StringHelper.decodeString(""), position)
                    .navigation();
        } else {
            showCoinPopDialog();
        }
    }

    public final void scheduleReload() {
        // Example: with a page index of 2 the next page is requested after 10000 ms; with an index
        // of 0 or 1, after 3000 ms.
        long delay = PhraseStore.instance.getPageIndex() > 1 ? 10000L : 3000L;
        handler.sendEmptyMessageDelayed(1, delay);
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        // Mirrors onPause, so a hidden fragment neither holds phrases nor reloads on the timer.
        PhraseViewModule viewModel = this.getViewModel();
        viewModel.clearPhrases();
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        this.getViewModel().loadPhrases();
    }

    public final void showSignDialog() {
        this.coinView = ChannelManager.getAdsChannel().showSignRelationTask(this.getContext());
        ChannelManager.getAdsChannel().showSignRelationTaskBrief(this.getContext(), this.getActivity(), this.coinView);
    }

    /**
     * Looks up the id in the cache first and then in the root view; a found view is cached. A miss
     * is never cached, so a later call searches again, and the method returns null when the
     * fragment has no view.
     */
    public View findViewCached(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    map.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.layoutFooter;
    }

    public final void scrollToPosition(int position, boolean smooth) {
        RecyclerView recyclerView = (RecyclerView) this.findViewCached(ViewIds.questionText);
        if (recyclerView == null) {
            return;
        }
        // Scrolls only while the fragment is added and its activity is neither finishing nor
        // destroyed; negative positions are ignored in both modes.
        if (isAdded() && !isDetached()) {
            Activity activity = getActivity();
            if (!(activity != null && activity.isFinishing())) {
                Activity current = getActivity();
                if (!(current != null && current.isDestroyed())) {
                    if (smooth) {
                        if (position >= 0) {
                            recyclerView.smoothScrollToPosition(position);
                        }
                    } else if (position >= 0) {
                        recyclerView.scrollToPosition(position);
                    }
                }
            }
        }
    }

    public final void showToast(String message) {
        // A null message means no text could be loaded, for example when the activity was gone, so
        // nothing is shown.
        if (message == null) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null && !isDetached() && isAdded() && !activity.isDestroyed() && !activity.isFinishing()) {
            ToastDisplay.show(activity, message, 0);
        }
    }

    public final void showResult(ApiResult result) {
        // Loading shows the dialog; Error, Empty and Success dismiss it first. Any other result
        // type does nothing.
        if (result instanceof ApiResult.Loading) {
            showLoadingDialog();
        } else {
            boolean isError = result instanceof ApiResult.Error;
            String message = null;
            List list = null;
            Activity activity;
            int resId;
            if (isError) {
                MessageDialog dialog = this.messageDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                activity = getActivity();
                if (activity != null) {
                    resId = StringIds.loadFailed;
                    // The text is only looked up when an activity exists; otherwise the message
                    // stays null and showToast does nothing.
                    message = activity.getString(resId);
                }
            } else {
                if (!(result instanceof ApiResult.Empty)) {
                    if (result instanceof ApiResult.Success) {
                        MessageDialog dialog = this.messageDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        Object data = ((ApiResult.Success) result).getData();
                        // Only a List payload updates the adapter and the timer; other payloads
                        // still trigger the scroll.
                        if (data instanceof List) {
                            list = (List) data;
                        }
                        if (list != null) {
                            scheduleList(list);
                        }
                        ViewGroup group = (RecyclerView) this.findViewCached(ViewIds.questionText);
                        if (group != null) {
                            // Scroll once the new list has been laid out
                            group.post(() -> scrollToResult(this, result));
                            return;
                        }
                    }
                    return;
                }
                MessageDialog dialog = this.messageDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // A silent Empty result closes the dialog without a toast.
                if (((ApiResult.Empty) result).isSilent()) {
                    return;
                }
                activity = getActivity();
                if (activity != null) {
                    resId = StringIds.noData;
                    message = activity.getString(resId);
                }
            }
            showToast(message);
        }
    }

    public final void dismissSignDialog() {
        // Reuses the view from showSignDialog, which is null if the sign dialog was never shown.
        ChannelManager.getAdsChannel().dismissSignDialog(this.getActivity(), this.coinView);
    }

    public final void showLoadingDialog() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!isDetached() && isAdded() && !activity.isDestroyed() && !activity.isFinishing()) {
            MessageDialog dialog = this.messageDialog;
            // One dialog instance per fragment, bound to the activity that was present when it was
            // first created.
            if (dialog == null) {
                this.messageDialog = dialog = new MessageDialog(activity, null, null, 6, null);
            }
            dialog.show();
        }
    }

    public final PhraseViewModule getViewModel() {
        return (PhraseViewModule) this.viewModelLazy.getValue();
    }

    public final void scheduleList(List<PhraseBean> list) {
        // Example: a page index of 1 or more gives 10000 ms and 0 gives 3000 ms. The list is set
        // even when scheduling is off.
        long delay = PhraseStore.instance.getPageIndex() >= 1 ? 10000L : 3000L;
        PhraseAdapter phraseAdapter = this.adapter;
        if (phraseAdapter != null) {
            phraseAdapter.setList(list);
        }

        if (this.canSchedule) {
            this.handler.sendEmptyMessageDelayed(1, delay);
        }

    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    /**
     * Runs only while the fragment is attached and the activity is alive. A short auto-dismissing
     * dialog appears first, then the reward pop, whose callbacks drive the sign dialog and the
     * refresh flag.
     */
    public final void showCoinPopDialog() {
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        if (!isDetached() && isAdded() && !activity.isDestroyed() && !activity.isFinishing()) {
            EventReporter.logEvent$default(StringHelper.decodeString(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
            new AutoDismissDialog(activity, null, null, 6, null).show();
            ChannelManager.getAdsChannel().showCoinRewardPop(activity, new TaskBridgeStub() {
                @Override
                public void dispose() {
                    super.dispose();
                    // Closing or resuming the pop marks a refresh, so onResume reloads the list.
                    PhraseFragment.accessSetRefreshPending(PhraseFragment.this, true);
                    PhraseFragment.accessDismissSignDialog(PhraseFragment.this);
                }

                @Override
                public void notifyChange() {
                    super.notifyChange();
                    PhraseFragment.accessShowSignDialog(PhraseFragment.this);
                }

                @Override
                public void resetWith(String ecpm, String ritId) {
                    super.resetWith(ecpm, ritId);
                    // The reset may arrive after the screen is gone, so attachment and the
                    // activity state are checked again before the second pop is shown.
                    if (!PhraseFragment.this.isDetached() && PhraseFragment.this.isAdded()
                            && !activity.isDestroyed() && !activity.isFinishing()) {
                        ICoinChannel channel = ChannelManager.getCoinChannel();
                        PopType scene = PopType.PHRASE_RPG;
                        // The second pop gets a retry that posts a reload after 3000 ms and a
                        // submit that reports the ecpm and rit id from this reset.
                        ICoinChannel.CoinChannelDefaultImpls.showCoinPopWithActions(channel, activity, scene,
                                new PhraseFragmentDelayedRetry(PhraseFragment.this),
                                new PhraseFragmentSubmit(ecpm, ritId), null, 16, null);
                        PhraseFragment.accessDismissSignDialog(PhraseFragment.this);
                    }
                }

                @Override
                public void resume() {
                    super.resume();
                    PhraseFragment.accessSetRefreshPending(PhraseFragment.this, true);
                    PhraseFragment.accessDismissSignDialog(PhraseFragment.this);
                }
            });
            return;
        }
    }
}
