/*
 * Shows a prompt built from a shared frame layout that onCreate fills with a hint and a title,
 * where a header image confirms and a footer text cancels. The constructor checks the arguments
 * and inflates the content before the base dialog exists. onCreate wires the views, starts a
 * looping heart animation on the footer and passes the title container to the ads channel. dismiss
 * stops that animation and releases the channel.
 */
package app.dialog.prompt;

import android.app.Dialog;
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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionDialog extends BaseDialog {

    public final Function0<Unit> onConfirm;
    /**
     * Receives the dialog itself, so the caller decides whether to close it, because onCancelClick
     * does not dismiss.
     */
    public final Function1<Dialog, Unit> onCancel;

    public ActionDialog(Context context, Function0<Unit> onConfirm,
                        Function1<? super Dialog,Unit> onCancel) {
        super(context,createView(context,onConfirm,onCancel),-1,0,0,24,null);
        this.onConfirm = onConfirm;
        // Narrows the wildcard type so that invoke can be called with this dialog, since a
        // callback that accepts any supertype of Dialog accepts it.
        this.onCancel = (Function1<Dialog, Unit>) onCancel;
    }

    // Checks the arguments and inflates the content before the base constructor runs.
    private static View createView(Context context, Function0<Unit> onConfirm,
                                   Function1<? super Dialog,Unit> onCancel){
        Intrinsics.checkNotNullParameter(context, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(onConfirm, StringHelper.decodeString(""));
        Intrinsics.checkNotNullParameter(onCancel, StringHelper.decodeString(""));
        // With a non-null root, inflate attaches the layout to the new FrameLayout and returns
        // that FrameLayout, so the base dialog gets the wrapper rather than the layout's own root.
        View view=LayoutInflater.from(context).inflate(LayoutRes2.layoutFrame,new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(view, StringHelper.decodeString(""));
        return view;
    }


    /**
     * onConfirm runs before dismiss, so it runs before the footer animation is cancelled and the
     * ads channel is released.
     */
    public static final void onCloseClick(ActionDialog p, View v){
        Intrinsics.checkNotNullParameter(p, StringHelper.decodeString(""));
        p.onConfirm.invoke();
        p.dismiss();
    }

    public static final void onCancelClick(ActionDialog p, View v){
        Intrinsics.checkNotNullParameter(p, StringHelper.decodeString(""));
        p.onCancel.invoke(p);
    }

    @Override
    public void dismiss() {
        // The base dismiss runs first, and then the footer animation started in onCreate is
        // stopped.
        super.dismiss();
        TextView view=findViewById(IdRes2.footerView);
        if(view!=null){
            HeartAnimator.cancelAnimation(view);
        }
        ChannelManager.getAdsChannel().release();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView rewardText=findViewById(IdRes2.rewardText);
        if(rewardText!=null){
            rewardText.setText(getContext().getString(StringRes2.taskHint));
        }
        // The same footer view is looked up three times and gets the title text, the cancel click
        // handler and the looping animation that dismiss cancels.
        TextView view=findViewById(IdRes2.footerView);
        if(view!=null){
            view.setText(getContext().getString(StringRes2.taskTitle));
        }
        ImageView closeButton=findViewById(IdRes2.headerView);
        if(closeButton!=null){
            closeButton.setOnClickListener(v -> onCloseClick(this,v));
        }
        TextView footerButton=findViewById(IdRes2.footerView);
        if(footerButton!=null){
            footerButton.setOnClickListener(v -> onCancelClick(this,v));
        }

        TextView pulsingFooter=findViewById(IdRes2.footerView);
        if(pulsingFooter!=null){
            HeartAnimator.playHeartAnimLoop$default(pulsingFooter, 0L, null, 3, null);
        }

        // Passes the titleView container, cast to FrameLayout, to the ads channel, which dismiss
        // later releases.
        ChannelManager.getAdsChannel().attrFlagsB((FrameLayout)findViewById(IdRes2.titleView),null);
    }

}
