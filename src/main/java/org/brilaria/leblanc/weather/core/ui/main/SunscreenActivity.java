/*
 * Shows a title and a body text supplied by the caller. Companion.start puts both strings into the
 * Intent under SUNSCREEN_TITLE and SUNSCREEN_CONTENT, and onCreate reads those same keys into two
 * TextViews. Tapping the back image finishes the activity.
 */
package org.brilaria.leblanc.weather.core.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.brilaria.leblanc.weather.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SunscreenActivity extends AppCompatActivity {
    /**
     * The single shared instance through which callers reach start.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final void start(Context context, String title, String content) {
            // Each check throws on a null argument, so start never puts a null title or content
            // into the Intent.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(content, "content");
            Intent intent = new Intent(context, SunscreenActivity.class);
            // These extra keys must match the ones read in onCreate, or the screen shows nothing.
            intent.putExtra("SUNSCREEN_TITLE", title);
            intent.putExtra("SUNSCREEN_CONTENT", content);
            context.startActivity(intent);
        }
    }

    /**
     * Static, and takes the activity explicitly as a parameter; the click listener in onCreate passes
     * the current activity.
     */
    public static final void onBackClick(SunscreenActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which cast the views to
        // ImageView and TextView.
        setContentView(R.layout.leblanc_weather_activity_sunscreen);
        ((ImageView) findViewById(R.id.wp_iv_sunscreen_back)).setOnClickListener(
                view -> onBackClick(SunscreenActivity.this, view));
        ((TextView) findViewById(R.id.wp_tv_sunscreen_title)).setText(getIntent().getStringExtra("SUNSCREEN_TITLE"));
        ((TextView) findViewById(R.id.wp_tv_sunscreen_content)).setText(getIntent().getStringExtra("SUNSCREEN_CONTENT"));
    }
}
