/*
 * Shows the health screen: after SecureActivity's own setup, onCreate inflates the layout, finds
 * the back button through a per-instance view cache and sends its clicks to onBackPressed.
 */
package app.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;
import java.util.Map;

import app.secure.SecureActivity;
import app.tabs.LayoutIds;
import app.tabs.ViewIds;

@Route(path = "/wp_health/HealthActivity")
public final class HealthActivity extends SecureActivity {

    /**
     * Maps view id to view in insertion order; only views that were found are stored, so a missing
     * id is looked up again on each call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityHealth);
        ImageView backBtn = (ImageView) findCachedView(ViewIds.backButton);
        // The layout may lack the button, in which case no listener is set.
        if (backBtn != null) {
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    HealthActivity.onBackClick(HealthActivity.this, view);
                }
            });
        }
    }

    public View findCachedView(int id) {
        View view = this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                this.viewCache.put(id, view);
            }
        }
        return view;
    }

    public static final void onBackClick(HealthActivity activity, View view) {
        activity.onBackPressed();
    }

}
