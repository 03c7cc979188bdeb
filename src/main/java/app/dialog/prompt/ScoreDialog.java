/*
 * Shows a rating prompt that holds a score, its maximum and a rating, and reports them to a
 * callback when the pulsing footer is tapped. The constructor checks the confirm and rate
 * callbacks and inflates the shared frame layout before the base dialog exists. onCreate sets the
 * texts, wires the header image to confirm and the footer to submit, starts the footer animation
 * and shows the ads channel in the title container. Both click paths end in dismiss, which hides
 * the channel, runs the optional dismiss callback and stops the animation.
 */
package app.dialog.prompt;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.analytics.ChannelManager;
import app.ad.res.IdRes2;
import app.ad.res.LayoutRes2;
import app.ad.res.StringRes2;
import app.animation.heart.HeartAnimator;
import app.ui.dialog.BaseDialog;
import app.autostart.StringHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ScoreDialog extends BaseDialog {

    /**
     * score, maxScore and rating are stored as given and passed unchanged to onRate, in that
     * order.
     */
    public final int score;
    public final int maxScore;
    public final double rating;
    public final Function0<Unit> onConfirm;
    public final Function3<Integer, Integer, Double, Unit> onRate;
    /**
     * This is optional: createView does not null-check it, and dismiss invokes it only when it is
     * non-null.
     */
    public final Function0<Unit> onDismissCallback;

    public ScoreDialog(Context context, int score, int maxScore, double rating,
                       Function0<Unit> onConfirm,
                       Function3<? super Integer, ? super Integer, ? super Double,Unit> onRate,
                       Function0<Unit> onDismissCallback) {
        super(context,createView(context,onConfirm,onRate),-1,0,0,24,null);
        this.score = score;
        this.maxScore = maxScore;
        this.rating = rating;
        this.onConfirm = onConfirm;
        this.onRate = (Function3<Integer, Integer, Double, Unit>) onRate;
        this.onDismissCallback = onDismissCallback;
    }

    // Checks the arguments and inflates the content before the base constructor runs.
    private static View createView(Context context, Function0<Unit> onConfirm,
                                   Function3<? super Integer, ? super Integer, ? super Double,Unit> onRate){
        Intrinsics.checkNotNullParameter(context, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(onConfirm, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(onRate, StringHelper.decodeString(""));
        // Because a root is given, the returned view is the new FrameLayout with the layout
        // attached inside it.
        View view=LayoutInflater.from(context).inflate(LayoutRes2.layoutFrame,new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(view, StringHelper.decodeString(""));
        return view;
    }


    /**
     * onConfirm runs first, and then dismiss triggers onDismissCallback, so a caller that supplies
     * both gets two callbacks for each close tap.
     */
    public static final void onCloseClick(ScoreDialog p, View v){
        Intrinsics.checkNotNullParameter(p, StringHelper.decodeString(""));
        p.onConfirm.invoke();
        p.dismiss();
    }

    /**
     * For example, with score 3, maxScore 5 and rating 4.5, a footer tap calls onRate(3, 5, 4.5),
     * and then dismiss hides the ads channel and runs onDismissCallback. On this path the rate
     * callback comes before the dismiss callback.
     */
    public static final void onSubmitClick(ScoreDialog p, View v){
        Intrinsics.checkNotNullParameter(p, StringHelper.decodeString(""));
        p.onRate.invoke(p.score,p.maxScore,p.rating);
        p.dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Hides the ads channel shown in onCreate rather than releasing it, and the callback below
        // runs after the base dialog is already dismissed.
        ChannelManager.getAdsChannel().hide();
        if(onDismissCallback!=null){
            onDismissCallback.invoke();
        }
        // Stops the looping animation that onCreate started on the footer.
        TextView view=findViewById(IdRes2.footerView);
        if(view!=null){
            HeartAnimator.cancelAnimation(view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView rewardText=findViewById(IdRes2.rewardText);
        if(rewardText!=null){
            rewardText.setText(getContext().getString(StringRes2.confirmText));
        }
        TextView view=findViewById(IdRes2.footerView);
        if(view!=null){
            view.setText(getContext().getString(StringRes2.taskTip));
        }
        ImageView closeButton=findViewById(IdRes2.headerView);
        if(closeButton!=null){
            closeButton.setOnClickListener(v -> onCloseClick(this,v));
        }

        // This is the same footer view that got the tip text above. It acts as the submit button
        // and gets the looping animation below.
        TextView footerButton=findViewById(IdRes2.footerView);
        if(footerButton!=null){
            footerButton.setOnClickListener(v -> onSubmitClick(this,v));
        }

        TextView pulsingFooter=findViewById(IdRes2.footerView);
        if(pulsingFooter!=null){
            HeartAnimator.playHeartAnimLoop$default(pulsingFooter, 0L, null, 3, null);
        }

        // Shows the ads channel in the titleView container, cast to FrameLayout, and dismiss hides
        // it again.
        ChannelManager.getAdsChannel().show((FrameLayout)findViewById(IdRes2.titleView),null);
    }

}
