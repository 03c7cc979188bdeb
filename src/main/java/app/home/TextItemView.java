/*
 * A list item view that inflates its layout on construction, then caches the focus frame and title
 * views. setFocus swaps the frame's background drawable between two resources. setUi displays a
 * cache key's name with its leading part enlarged and bolded.
 */
package app.home;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;

import app.core.app.ui.ActionKeys;
import app.core.app.ui.BaseFragment;
import app.core.app.ui.LayoutIds;
import app.core.app.ui.display.R2;
import app.ui.callback.FocusUiHost;
import app.cache.flags.CacheKey;
import app.autostart.StringHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TextItemView extends FrameLayout implements FocusUiHost {
    public View focusFrame;
    public TextView titleText;

    public TextItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, StringHelper.decodeString(""));
        new LinkedHashMap<>();
        // The view references are filled here, so setFocus and setUi find them ready. If a lookup
        // fails, those methods do nothing.
        initView(context);
    }

    public final void initView(Context context) {
        inflate(context, LayoutIds.textItem, this);
        this.focusFrame = findViewById(BaseFragment.installed);
        this.titleText = findViewById(BaseFragment.itemTitle);
    }

    @Override
    public void setFocus(boolean focused) {
        if (focused) {
            View view = this.focusFrame;
            if (view != null) {
                // The focused background comes from ActionKeys.calendarAdded, and the unfocused
                // one at the end from ActionKeys.instance.
                view.setBackground(getContext().getDrawable(ActionKeys.calendarAdded));
                return;
            }
            return;
        }
        View view = this.focusFrame;
        if (view != null) {
            view.setBackground(getContext().getDrawable(ActionKeys.instance));
        }
    }

    @Override
    public void setUi(CacheKey cacheKey) {
        Intrinsics.checkNotNullParameter(cacheKey, StringHelper.decodeString(""));
        CharSequence name = cacheKey.getName();
        SpannableString spannableString = new SpannableString(name);
        // AbsoluteSizeSpan takes a pixel size, here computed by R2.dpToPx from 24.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(R2.dpToPx(getContext(), 24.0f));
        CharSequence charSequence = name;
        String str = StringHelper.decodeString("");
        // The span covers from 0 up to the first occurrence of the delimiter string. The name must
        // contain it, because indexOf returns -1 otherwise and setSpan rejects a negative end.
        spannableString.setSpan(absoluteSizeSpan, 0, StringsKt.indexOf(charSequence, str, 0, false), 0);
        // StyleSpan(1) is bold, applied over the same leading range as the size span.
        spannableString.setSpan(new StyleSpan(1), 0, StringsKt.indexOf(charSequence, StringHelper.decodeString(""), 0, false), 0);
        TextView textView = this.titleText;
        if (textView != null) {
            textView.setText(spannableString);
        }
    }
}
