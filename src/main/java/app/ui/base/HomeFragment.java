/*
 * Shows the home screen layout and turns taps on its cards and tab rows into calls on a
 * HomeActionListener, except the temperature card, which opens a city screen itself. onViewCreated
 * first caches the card views in public fields through bindViews, then setClickListeners attaches
 * handlers to whichever of them were found. Each handler reads the listener field at tap time, so
 * setListener may be called before or after the view is created; with no listener, taps are
 * ignored.
 */
package app.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.ui.city.rank.RankActivity;
import org.brilaria.leblanc.weather.core.ui.dialog.CityAddDialog;

import app.device.AppInfo;
import app.weather.city.manager.CityStore;

public final class HomeFragment extends Fragment {
    public TextView myWeatherView;
    public TextView todayView;
    public TextView temperatureView;
    public TextView sunscreenView;
    /**
     * Receives card and tab callbacks; may stay null, in which case every listener-bound tap does
     * nothing.
     */
    public HomeActionListener listener;

    public HomeFragment() {
    }


    /**
     * 获取主页操作监听器
     */
    public final HomeActionListener getListener() {
        return listener;
    }

    /**
     * 设置主页操作监听器
     */
    public final void setListener(HomeActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false so the fragment manager, not the inflater, adds the view to
        // container.
        return inflater.inflate(R.layout.leblanc_weather_fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // Must run before setClickListeners: that method only wires the views cached here, and
        // skips any field still null.
        bindViews(view);
        setClickListeners();
    }

    /**
     * 绑定视图
     */
    public final void bindViews(View view) {
        myWeatherView = view.findViewById(R.id.wp_tv_my_weather);
        todayView = view.findViewById(R.id.wp_tv_today);
        temperatureView = view.findViewById(R.id.wp_tv_temperature);
        sunscreenView = view.findViewById(R.id.wp_tv_sunscreen);
        
        // 设置版本号
        TextView tvVersion = getView() != null ? getView().findViewById(R.id.tv_version) : null;
        if (tvVersion != null) {
            tvVersion.setText(AppInfo.getVersionName2());
        }
    }


    /**
     * 设置点击事件
     */
    public final void setClickListeners() {
        if (myWeatherView != null) {
            // Card positions are fixed: my-weather is 0, today is 1 and sunscreen is 2, matching
            // what onCardClick receives.
            myWeatherView.setOnClickListener(v -> onMyWeatherClick(v));
        }
        
        if (todayView != null) {
            todayView.setOnClickListener(v -> {
                if (listener != null) listener.onCardClick(1);
            });
        }
        
        if (temperatureView != null) {
            temperatureView.setOnClickListener(v -> {
                // This card bypasses the listener and starts an activity directly.
                openCityPage(v);
            });
        }
        
        if (sunscreenView != null) {
            sunscreenView.setOnClickListener(v -> {
                if (listener != null) listener.onCardClick(2);
            });
        }
        // The four tab rows are found through getView(); a row missing from the layout simply gets
        // no handler.
        LinearLayout tabAbout =  getView() != null ?getView(). findViewById(R.id.wp_ll_about):null;
        if (tabAbout != null) {
            tabAbout.setOnClickListener(v -> {
                if (listener != null) listener.onAboutClick();
            });
        }

        LinearLayout tabPrivacy = getView() != null ?getView(). findViewById(R.id.wp_ll_yinsi):null;
        if (tabPrivacy != null) {
            tabPrivacy.setOnClickListener(v -> {
                if (listener != null) listener.onPrivacyClick();
            });
        }

        LinearLayout tabUpdate = getView() != null ?getView(). findViewById(R.id.wp_ll_version):null;
        if (tabUpdate != null) {
            tabUpdate.setOnClickListener(v -> {
                if (listener != null) listener.onUpdate();
            });
        }

        LinearLayout tabUser = getView() != null ? getView(). findViewById(R.id.wp_ll_user):null;
        if (tabUser != null) {
            tabUser.setOnClickListener(v -> {
                if (listener != null) listener.onUserClick();
            });
        }
    }

    /**
     * "我的天气"点击事件处理
     */
    private void onMyWeatherClick(View v) {
        if (listener != null) {
            listener.onCardClick(0);
        }
    }

    /**
     * 打开城市页面：城市数多于2个时打开排行页，否则打开添加城市页
     */
    private static void openCityPage(View v) {
        // The application context is used only to read the stored city list; the launch itself
        // uses the tapped view's context. With three or more cities RankActivity opens, with two
        // or fewer (e.g. 2) CityAddDialog opens.
        Context context = AppInfo.getContext();
        if (CityStore.getCities(context).size() > 2) {
            context = v.getContext();
            Intent intent = new Intent(v.getContext(), RankActivity.class);
            context.startActivity(intent);
        } else {
            context = v.getContext();
            Intent intent = new Intent(v.getContext(), CityAddDialog.class);
            context.startActivity(intent);
        }
    }

}
