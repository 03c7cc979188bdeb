/*
 * Displays the sunscreen tips layout and, once the host activity is created, makes four labels
 * (type, import, use, ask) open SunscreenActivity with a title and message drawn from string
 * resources. Each label that is absent from the layout is skipped.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.ui.main.SunscreenActivity;

public final class SunscreenFragment extends Fragment {

    /**
     * Does nothing when the fragment has no context, such as after it is detached, so taps
     * arriving then are dropped.
     */
    public final void showTipDialog(String title,String message){
        Context context = getContext();
        if (context!=null){
            SunscreenActivity.Companion.start(context, title, message);
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title and content strings are read inside the handler, so resources are resolved at
        // tap time, not when listeners are attached.
        TextView typeView = getView() != null ? getView().findViewById(R.id.wp_tv_type) : null;
        if (typeView!=null)typeView.setOnClickListener(v -> {
            String title = getResources().getString(R.string.leblanc_weather_sunscreen_type_title);
            String content = getResources().getString(R.string.leblanc_weather_sunscreen_type_content);
            showTipDialog(title,content);
        });
        TextView importView = getView() != null ? getView().findViewById(R.id.wp_tv_import) : null;
        if (importView!=null)importView.setOnClickListener(v -> {
            String title = getResources().getString(R.string.leblanc_weather_sunscreen_import_title);
            String content = getResources().getString(R.string.leblanc_weather_sunscreen_import_content);
            showTipDialog(title,content);
        });
        TextView useView = getView() != null ? getView().findViewById(R.id.wp_tv_use) : null;
        if (useView!=null)useView.setOnClickListener(v -> {
            String title = getResources().getString(R.string.leblanc_weather_sunscreen_use_title);
            String content = getResources().getString(R.string.leblanc_weather_sunscreen_use_content);
            showTipDialog(title,content);
        });
        // All four handlers follow the same pattern with a distinct title and content resource
        // pair; adding a tip means one more view id and string pair here.
        TextView askView = getView() != null ? getView().findViewById(R.id.wp_tv_ask) : null;
        if (askView!=null)askView.setOnClickListener(v-> {
            String title = getResources().getString(R.string.leblanc_weather_sunscreen_ask_title);
            String content = getResources().getString(R.string.leblanc_weather_sunscreen_ask_content);
            showTipDialog(title,content);
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                              ViewGroup container,
                              Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager adds the returned view to container.
        return inflater.inflate(R.layout.leblanc_weather_fragment_sunscreen, container, false);
    }
}
