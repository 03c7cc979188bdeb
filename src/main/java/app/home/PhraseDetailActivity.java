/*
 * Runs a two-option fill-in-the-blank quiz over the user's favorite phrases, starting at a
 * position passed in the launch intent. onCreate copies the favorites into phrases and binds the
 * starting phrase. Each option click is accepted only while roundState is 0 and is settled in
 * onRoundResult: a right answer closes the screen, and a wrong one shows a dialog and moves to the
 * next phrase or asks the view model for more. Loaded pages come back through handleEvent, which
 * appends them and advances. Closing the screen posts a PageRoute on the EventBus carrying
 * roundState, currentIndex and the starting phrase's nickName and picUrl.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.pharse.bean.PhraseBean;
import com.weldeza.pharse.bean.RoboUserBean;
import com.weldeza.stepcount.tools.HandlerUtilsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.autostart.StringHelper;
import app.secure.SecureActivity;
import app.animation.heart.HeartAnimator;
import app.ui.dialog.MessageDialog;
import app.network.info.NetworkUtils;
import app.device.util.ToastDisplay;
import app.cache.CacheProvider;
import app.lifecycle.LiveDataObserver;
import app.phrase.ui.ImageIds;
import app.phrase.ui.LayoutIds;
import app.phrase.ui.PhraseStore;
import app.phrase.ui.PhraseViewModule;
import app.phrase.ui.StringIds;
import app.phrase.ui.ViewIds;
import app.promotion.model.ApiResult;
import app.analytics.ChannelManager;
import app.analytics.EventReporter;
import app.activity.stack.route.PageRoute;
import app.coin.bridge.TaskBridgeStub;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/phrase/DetailActivity")
public final class PhraseDetailActivity extends SecureActivity {

    /**
     * Built on the first getViewModel() call, from this activity's ViewModelStore, with the
     * factory from CacheProvider.createRepository.
     */
    public final Lazy<PhraseViewModule> viewModel$delegate = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(PhraseViewModule.class),
            () -> getViewModelStore(),
            () -> CacheProvider.INSTANCE.createRepository(PhraseDetailActivity.this));
    // Scale keyframes for the pulse animation on the correct option
    public final float[] pulseScales = {1.0f, 0.95f, 0.9f, 0.95f, 1.0f, 1.05f, 1.15f, 1.05f, 1.0f};

    /**
     * Created on the first wrong answer and reused after that; showNextPhrase and handleEvent
     * dismiss it.
     */
    public MessageDialog progressDialog;

    /**
     * Index into phrases. It can be -1 when the starting phrase is not found, or one past the end
     * after the last phrase, and in both cases currentPhrase becomes null.
     */
    public int currentIndex;

    public PhraseBean currentPhrase;

    /**
     * Starts as a copy of the favorites and only grows, as handleEvent appends each page that
     * loads.
     */
    public ArrayList<PhraseBean> phrases = new ArrayList<>();

    // 0 = not answered yet, 1 = answered correctly, 2 = answered wrong
    public int roundState;

    /**
     * Set to true by the release callback in bindAnimationListener and cleared by showNextPhrase,
     * which then shows the channel again.
     */
    public boolean isTransitioning;

    /**
     * Taken once in onCreate from the starting phrase and not updated when the quiz moves on, so
     * PageRoute always carries the first phrase's user. Empty when the phrase, user or field is
     * null.
     */
    public String nickName = "";
    public String picUrl = "";

    /**
     * Filled by findCachedView; only views that were found get stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onBackPressed() {
        // super runs first, so the PageRoute event is posted after the activity has begun to
        // finish.
        super.onBackPressed();
        EventBus.getDefault().post(new PageRoute(roundState, nickName, picUrl, currentIndex));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.layoutHeader);
        Intent intent = getIntent();
        // Defaults to 0 when there is no intent or the extra is absent.
        int position = intent != null ? intent.getIntExtra(StringHelper.decodeString(""), 0) : 0;
        int favoriteIndex = position;
        // getOrNull gives null for an index out of range, so a bad position ends up as a null
        // starting phrase.
        PhraseBean phraseBean = CollectionsKt.getOrNull(PhraseStore.instance.getFavoritePhrases(), favoriteIndex);
        phrases.addAll(PhraseStore.instance.getFavoritePhrases());
        // indexOf matches with equals and gives -1 when nothing matches. getOrNull(-1) then yields
        // null, and bindPhrase closes the screen.
        currentIndex = CollectionsKt.indexOf(phrases, phraseBean);
        FrameLayout vback = (FrameLayout) findCachedView(ViewIds.buttonBack);
        if (vback != null) {
            vback.setOnClickListener(view -> PhraseDetailActivity.onCloseClick(PhraseDetailActivity.this, view));
        }
        ImageView vleft = (ImageView) findCachedView(ViewIds.iconLeft);
        if (vleft != null) {
            vleft.setOnClickListener(view -> PhraseDetailActivity.onFirstOptionClick(PhraseDetailActivity.this, view));
        }
        ImageView vright = (ImageView) findCachedView(ViewIds.iconRight);
        if (vright != null) {
            vright.setOnClickListener(view -> PhraseDetailActivity.onSecondOptionClick(PhraseDetailActivity.this, view));
        }
        PhraseBean phrase = CollectionsKt.getOrNull(phrases, currentIndex);
        this.currentPhrase = phrase;
        this.nickName = (phrase == null || phrase.getUser() == null || phrase.getUser().getNickName() == null)
                ? "" : phrase.getUser().getNickName();
        PhraseBean current = currentPhrase;
        this.picUrl = (current == null || current.getUser() == null || current.getUser().getPic() == null)
                ? "" : current.getUser().getPic();
        TextView totalTv = (TextView) findCachedView(ViewIds.tipText);
        if (totalTv != null) {
            String total_looper = getString(StringIds.strPhraseFormat);
            RoboUserBean user = currentPhrase != null ? currentPhrase.getUser() : null;
            Object[] formatArgs = new Object[]{user != null ? user.getNickName() : null};
            // Fills the format string with one argument, the starting phrase user's nickname,
            // which may be null.
            String format = String.format(total_looper, Arrays.copyOf(formatArgs, 1));
            totalTv.setText(format);
        }

        // Must come after phrases and currentIndex are set; a phrase that cannot be bound closes
        // the screen with roundState still 0.
        bindPhrase(currentPhrase);

        // Each result the view model publishes goes to handleEvent through dispatchEvent.
        LiveDataObserver.observe(PhraseDetailActivity.this, getViewModel().getResultLiveData(), state -> {
            PhraseDetailActivity.dispatchEvent(PhraseDetailActivity.this, (ApiResult) state);
            return Unit.INSTANCE;
        });

        EventReporter.logEvent$default(StringHelper.decodeString(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        bindAnimationListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both pulse loops are stopped here, so no animation runs after the activity is destroyed.
        FrameLayout okButton = (FrameLayout) findCachedView(ViewIds.buttonOk);
        if (okButton != null) {
            HeartAnimator.cancelAnimation(okButton);
        }
        FrameLayout cancelButton = (FrameLayout) findCachedView(ViewIds.buttonCancel);
        if (cancelButton != null) {
            HeartAnimator.cancelAnimation(cancelButton);
        }
        // Flushes the channel that bindAnimationListener showed into the progressBar container.
        ChannelManager.getAdsChannel().flush();
    }

    public final void bindAnimationListener() {
        // The TaskBridgeStub's release callback only raises isTransitioning. The container is
        // refreshed on the next showNextPhrase and not at once.
        ChannelManager.getAdsChannel().show((FrameLayout) findCachedView(ViewIds.progressBar), new TaskBridgeStub() {
            @Override
            public void release() {
                super.release();
                PhraseDetailActivity.setTransitioning(PhraseDetailActivity.this, true);
            }
        });
    }

    /**
     * Writes the picked option into the blank. The slot comes from blank_index[0], and pickedAlias
     * (0 or 1) selects which answer text is shown. Example: blank_index [2], option 1 picked:
     * wordSlot2 shows answers[1] and blankSlot2 gets imageFourth. A null or empty blank_index, or
     * a first value outside 0..3, touches no slot.
     */
    public final void showBlankAnswers(int pickedAlias, boolean areCorrect) {
        Integer ansIndex = null;
        if (currentPhrase != null) {
            List<Integer> blankIndex;
            blankIndex = currentPhrase.getBlank_index();
            ansIndex = blankIndex == null ? null : CollectionsKt.getOrNull(blankIndex, 0);
        }
        Integer ansIndex1 = ansIndex;
        if (ansIndex1 != null && ansIndex1.intValue() == 0) {
            updateAnswerView(findCachedView(ViewIds.wordSlot0), pickedAlias, 0);
            updateAnswerView(findCachedView(ViewIds.blankSlot0), pickedAlias, 0);
        } else if (ansIndex1 != null && ansIndex1.intValue() == 1) {
            updateAnswerView(findCachedView(ViewIds.wordSlot1), pickedAlias, 1);
            updateAnswerView(findCachedView(ViewIds.blankSlot1), pickedAlias, 1);
        } else if (ansIndex1 != null && ansIndex1.intValue() == 2) {
            updateAnswerView(findCachedView(ViewIds.wordSlot2), pickedAlias, 2);
            updateAnswerView(findCachedView(ViewIds.blankSlot2), pickedAlias, 2);
        } else if (ansIndex1 != null && ansIndex1.intValue() == 3) {
            updateAnswerView(findCachedView(ViewIds.wordSlot3), pickedAlias, 3);
            updateAnswerView(findCachedView(ViewIds.blankSlot3), pickedAlias, 3);
        }
        // On a right answer all four blank slots are set to imageThird, replacing any image set
        // just above.
        if (areCorrect) {
            ImageView s0 = (ImageView) findCachedView(ViewIds.blankSlot0);
            if (s0 != null) {
                s0.setImageResource(ImageIds.imageThird);
            }
            ImageView s1 = (ImageView) findCachedView(ViewIds.blankSlot1);
            if (s1 != null) {
                s1.setImageResource(ImageIds.imageThird);
            }
            ImageView s2 = (ImageView) findCachedView(ViewIds.blankSlot2);
            if (s2 != null) {
                s2.setImageResource(ImageIds.imageThird);
            }
            ImageView s3 = (ImageView) findCachedView(ViewIds.blankSlot3);
            if (s3 != null) {
                s3.setImageResource(ImageIds.imageThird);
            }
        }
    }

    /**
     * The second argument selects the answer text and the third is the slot number that is
     * compared with blank_index[0]. showBlankAnswers passes the picked option and then the slot. A
     * text view shows that answer, or null when it is out of range. An image view gets imageFourth
     * only when the slot is the blank.
     */
    public final void updateAnswerView(View targetView, int answerIndex, int pickedAlias) {
        if (targetView instanceof TextView) {
            TextView textView = (TextView) targetView;
            List<String> answers;
            answers = currentPhrase != null ? currentPhrase.getAnswers() : null;
            textView.setText(answers == null ? null : CollectionsKt.getOrNull(answers, answerIndex));
            textView.setVisibility(View.VISIBLE);
        } else if (targetView instanceof ImageView) {
            boolean answersTxt = false;
            if (currentPhrase != null) {
                List<Integer> blankIndex;
                blankIndex = currentPhrase.getBlank_index();
                Integer valPicked = blankIndex == null ? null : CollectionsKt.getOrNull(blankIndex, 0);
                answersTxt = (valPicked != null && valPicked.intValue() == pickedAlias);
            }
            if (answersTxt) {
                ((ImageView) targetView).setImageResource(ImageIds.imageFourth);
            }
        }
    }

    /**
     * Lays out one slot of the sentence. A text slot shows question[answerIndex] and is GONE when
     * it is the blank. An image slot shows imageOn for the blank and imageOff otherwise. Example:
     * blank_index [1] hides wordSlot1, and blankSlot1 is the only one with imageOn.
     */
    public final void bindChoiceView(View targetView, int answerIndex, PhraseBean voiceBot) {
        if (targetView instanceof TextView) {
            TextView tv = (TextView) targetView;
            List<String> questions;
            questions = voiceBot.getQuestion();
            tv.setText(questions != null ? (String) CollectionsKt.getOrNull(questions, answerIndex) : null);
            boolean hidden = false;
            List<Integer> blankIndex;
            blankIndex = voiceBot.getBlank_index();
            Integer valPicked = blankIndex == null ? null : CollectionsKt.getOrNull(blankIndex, 0);
            if (valPicked != null && valPicked.intValue() == answerIndex) {
                hidden = true;
            }
            tv.setVisibility(hidden ? View.GONE : View.VISIBLE);
        } else if (targetView instanceof ImageView) {
            ImageView iv = (ImageView) targetView;
            List<Integer> blankIndex1;
            blankIndex1 = voiceBot.getBlank_index();
            Integer valPicked1 = blankIndex1 == null ? null : CollectionsKt.getOrNull(blankIndex1, 0);
            boolean isKept = valPicked1 != null && valPicked1.intValue() == answerIndex;
            iv.setImageResource(isKept ? ImageIds.imageOn : ImageIds.imageOff);
        }
    }

    public final void bindPhrase(PhraseBean picViewItems) {
        // A null phrase, blank_index or question closes the screen instead of binding. This is how
        // running past the last phrase ends the quiz.
        if ((picViewItems == null ? null : picViewItems.getBlank_index()) == null
                || picViewItems.getQuestion() == null) {
            onBackPressed();
            return;
        }
        // The word and blank slots use the same indices 0..3, so each pair reflects the same
        // position in the sentence.
        bindChoiceView(findCachedView(ViewIds.wordSlot0), 0, picViewItems);
        bindChoiceView(findCachedView(ViewIds.wordSlot1), 1, picViewItems);
        bindChoiceView(findCachedView(ViewIds.wordSlot2), 2, picViewItems);
        bindChoiceView(findCachedView(ViewIds.wordSlot3), 3, picViewItems);
        bindChoiceView(findCachedView(ViewIds.blankSlot0), 0, picViewItems);
        bindChoiceView(findCachedView(ViewIds.blankSlot1), 1, picViewItems);
        bindChoiceView(findCachedView(ViewIds.blankSlot2), 2, picViewItems);
        bindChoiceView(findCachedView(ViewIds.blankSlot3), 3, picViewItems);
        // hintView and buttonNext label the first and second options with answers[0] and
        // answers[1].
        TextView textBade1 = (TextView) findCachedView(ViewIds.hintView);
        if (textBade1 != null) {
            List<String> answers;
            answers = picViewItems.getAnswers();
            textBade1.setText(answers == null ? null : CollectionsKt.getOrNull(answers, 0));
        }
        TextView textBade2 = (TextView) findCachedView(ViewIds.buttonNext);
        if (textBade2 != null) {
            List<String> answers;
            answers = picViewItems.getAnswers();
            textBade2.setText(answers == null ? null : CollectionsKt.getOrNull(answers, 1));
        }

        // Resets both options to full opacity, undoing the 0.6 dimming from the last click.
        ImageView vRight = (ImageView) findCachedView(ViewIds.iconLeft);
        if (vRight != null) {
            vRight.setAlpha(1.0f);
        }
        ImageView vLeft = (ImageView) findCachedView(ViewIds.iconRight);
        if (vLeft != null) {
            vLeft.setAlpha(1.0f);
        }
        TextView buttonBt = (TextView) findCachedView(ViewIds.hintView);
        if (buttonBt != null) {
            buttonBt.setAlpha(1.0f);
        }
        TextView rightText = (TextView) findCachedView(ViewIds.buttonNext);
        if (rightText != null) {
            rightText.setAlpha(1.0f);
        }
        // Reopens the round so the option click handlers accept input again.
        roundState = 0;

        // Stops the previous phrase's pulse before a new one is scheduled.
        FrameLayout okButton = (FrameLayout) findCachedView(ViewIds.buttonOk);
        if (okButton != null) {
            HeartAnimator.cancelAnimation(okButton);
        }

        FrameLayout cancelButton = (FrameLayout) findCachedView(ViewIds.buttonCancel);
        if (cancelButton != null) {
            HeartAnimator.cancelAnimation(cancelButton);
        }

        // Pulse the frame of the correct option after a short delay
        HandlerUtilsKt.runDelayedUntilEvent(this, 300L, null, () -> {
            // right_index 1 pulses the buttonOk frame. Any other value, including 0, pulses
            // buttonCancel.
            if (picViewItems.getRight_index() == 1) {
                FrameLayout bRight = (FrameLayout) findCachedView(ViewIds.buttonOk);
                if (bRight != null) {
                    HeartAnimator.playHeartAnimLoop$default(bRight, 0L, PhraseDetailActivity.getPulseScales(PhraseDetailActivity.this), 1, null);
                }
            } else {
                FrameLayout aImage = (FrameLayout) findCachedView(ViewIds.buttonCancel);
                if (aImage != null) {
                    HeartAnimator.playHeartAnimLoop$default(aImage, 0L, PhraseDetailActivity.getPulseScales(PhraseDetailActivity.this), 1, null);
                }
            }
            return Unit.INSTANCE;
        }, 2, null);
    }

    /**
     * This and the static helpers below let the lambdas and callbacks reach instance members.
     */
    public static final void onCloseClick(PhraseDetailActivity activity, View view) {
        activity.onBackPressed();
    }

    public static final void dispatchEvent(PhraseDetailActivity activity, ApiResult state) {
        activity.handleEvent(state);
    }

    public static final void setTransitioning(PhraseDetailActivity activity, boolean transitioning) {
        activity.isTransitioning = transitioning;
    }

    public static final float[] getPulseScales(PhraseDetailActivity activity) {
        return activity.pulseScales;
    }

    public static final void advanceAfterDelay(PhraseDetailActivity activity) {
        activity.showNextPhrase();
    }

    public static final void onFirstOptionClick(PhraseDetailActivity activity, View view) {
        // The network check runs first, so offline clicks only show a toast and leave the round
        // open.
        if (!NetworkUtils.hasActiveNetwork(activity)) {
            activity.showToast(activity.getString(StringIds.strLabel));
            return;
        }
        // Only one answer is taken per round. Once onRoundResult sets roundState to 1 or 2, more
        // clicks do nothing until bindPhrase resets it.
        if (activity.roundState != 0) {
            return;
        }
        ImageView left = (ImageView) activity.findCachedView(ViewIds.iconLeft);
        if (left != null) {
            left.setAlpha(1.0f);
        }
        TextView tLeft = (TextView) activity.findCachedView(ViewIds.hintView);
        if (tLeft != null) {
            tLeft.setAlpha(1.0f);
        }

        // Dims the other option to 0.6 to mark which one was chosen.
        ImageView right = (ImageView) activity.findCachedView(ViewIds.iconRight);
        if (right != null) {
            right.setAlpha(0.6f);
        }
        TextView tRight = (TextView) activity.findCachedView(ViewIds.buttonNext);
        if (tRight != null) {
            tRight.setAlpha(0.6f);
        }
        // Option 0 is right when right_index is 0. A null currentPhrase counts as wrong.
        activity.showBlankAnswers(0, activity.currentPhrase != null && activity.currentPhrase.getRight_index() == 0);
        activity.onRoundResult(activity.currentPhrase != null && activity.currentPhrase.getRight_index() == 0);
    }

    public static final void onSecondOptionClick(PhraseDetailActivity activity, View view) {
        if (!NetworkUtils.hasActiveNetwork(activity)) {
            activity.showToast(activity.getString(StringIds.strLabel));
            return;
        }
        if (activity.roundState != 0) {
            return;
        }
        // Mirror of onFirstOptionClick: option 0 is dimmed and option 1 stays at full opacity, and
        // it is right when right_index is 1.
        ImageView b0 = (ImageView) activity.findCachedView(ViewIds.iconLeft);
        if (b0 != null) {
            b0.setAlpha(0.6f);
        }
        TextView tc0 = (TextView) activity.findCachedView(ViewIds.hintView);
        if (tc0 != null) {
            tc0.setAlpha(0.6f);
        }

        ImageView b1 = (ImageView) activity.findCachedView(ViewIds.iconRight);
        if (b1 != null) {
            b1.setAlpha(1.0f);
        }

        TextView tc1 = (TextView) activity.findCachedView(ViewIds.buttonNext);
        if (tc1 != null) {
            tc1.setAlpha(1.0f);
        }
        activity.showBlankAnswers(1, activity.currentPhrase != null && 1 == activity.currentPhrase.getRight_index());
        activity.onRoundResult(activity.currentPhrase != null && 1 == activity.currentPhrase.getRight_index());
    }

    /**
     * Ends the round. Both pulses are cancelled first, so neither keeps running after an answer.
     */
    public final void onRoundResult(boolean good) {
        FrameLayout fbutton = (FrameLayout) findCachedView(ViewIds.buttonOk);
        if (fbutton != null) {
            HeartAnimator.cancelAnimation(fbutton);
        }
        FrameLayout nbutton = (FrameLayout) findCachedView(ViewIds.buttonCancel);
        if (nbutton != null) {
            HeartAnimator.cancelAnimation(nbutton);
        }
        if (good) {
            // Set before onBackPressed, so the posted PageRoute carries 1.
            roundState = 1;
            EventReporter.logEvent$default(StringHelper.decodeString(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
            onBackPressed();
            return;
        }
        // State 2 keeps the click handlers blocked while the dialog is shown and the next phrase
        // loads.
        roundState = 2;
        EventReporter.logEvent$default(StringHelper.decodeString(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);

        MessageDialog progressDialog1 = progressDialog;
        if (progressDialog1 == null) {
            progressDialog1 = new MessageDialog(PhraseDetailActivity.this, null, null, 6, null);
            progressDialog = progressDialog1;
        }
        progressDialog1.show();
        Context applicationContext = getApplicationContext();
        ToastDisplay.show(applicationContext, getString(StringIds.strButton), 0);

        // Last phrase reached: ask the view model to load more, otherwise move on
        if (phrases.size() == 0 || currentIndex == phrases.size() - 1) {
            getViewModel().setLoadState(true, true);
        } else {
            getViewModel().runDelayed(500L, () -> {
                PhraseDetailActivity.advanceAfterDelay(PhraseDetailActivity.this);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Advances by one and rebinds. Past the end, getOrNull gives null and bindPhrase closes the
     * screen.
     */
    public final void showNextPhrase() {
        Log.v(StringHelper.decodeString(""), StringHelper.decodeString("") + currentIndex + StringHelper.decodeString("") + phrases.size());
        currentIndex += 1;
        currentPhrase = CollectionsKt.getOrNull(phrases, currentIndex);

        bindPhrase(currentPhrase);
        // Dismissed after binding, so the wrong-answer dialog stays up until the new phrase is in
        // place.
        MessageDialog item = progressDialog;
        if (item != null) {
            item.dismiss();
        }

        // Only after the channel's release callback has fired: the container is cleared, the
        // channel flushed and shown again with a fresh callback.
        if (isTransitioning) {
            isTransitioning = false;
            FrameLayout vn = (FrameLayout) findCachedView(ViewIds.progressBar);
            if (vn != null) {
                vn.removeAllViews();
            }
            ChannelManager.getAdsChannel().flush();
            bindAnimationListener();
        }
    }

    public final void handleEvent(ApiResult state) {
        // Loading is ignored, so the dialog stays up while a page is fetched.
        if (state instanceof ApiResult.Loading) {
            return;
        }
        // Complete only dismisses the dialog without moving on.
        if (state instanceof ApiResult.Complete) {
            MessageDialog progressDialog1 = progressDialog;
            if (progressDialog1 != null) {
                progressDialog1.dismiss();
            }
            return;
        }
        if (state instanceof ApiResult.Error) {
            MessageDialog progressDialog2 = progressDialog;
            if (progressDialog2 != null) {
                progressDialog2.dismiss();
            }
            showToast(getString(StringIds.loadFailed));
            return;
        }
        if (!(state instanceof ApiResult.Success)) {
            return;
        }
        // A Success whose data is a List is appended and the quiz advances; showNextPhrase
        // dismisses the dialog. Example: at index 2 of 3, a page of 5 gives 8 phrases and index 3.
        Object data = ((ApiResult.Success) state).getData();
        List<PhraseBean> items = data instanceof List ? (List) data : null;
        if (items != null) {
            phrases.addAll(items);
            showNextPhrase();
            return;
        }
        // Success data that is not a List is treated like an error.
        MessageDialog progressDialog3 = progressDialog;
        if (progressDialog3 != null) {
            progressDialog3.dismiss();
        }
        showToast(getString(StringIds.loadFailed));
    }

    public final void showToast(String message) {
        // Null messages are dropped without showing a toast.
        if (message == null) {
            return;
        }
        ToastDisplay.show(PhraseDetailActivity.this, message, 0);
    }

    /**
     * Looks in viewCache and then in findViewById, storing only non-null results. A missing view
     * gives null each time and is looked up again on the next call; callers check for null.
     */
    public View findCachedView(int id) {
        Map<Integer, View> viewsList = viewCache;
        View view2 = viewsList.get(id);
        if (view2 == null) {
            view2 = findViewById(id);
            if (view2 != null) {
                viewsList.put(id, view2);
            } else {
                view2 = null;
            }
        }
        return view2;
    }

    public final PhraseViewModule getViewModel() {
        return (PhraseViewModule) viewModel$delegate.getValue();
    }
}
