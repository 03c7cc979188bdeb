package app.weather.module.core.base.content.header;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherCurrentBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtils;

import app.weather.module.core.base.header.BaseSplashAct;
import app.weather.module.core.base.header.WeatherHeader;

/**
 * Shows the current temperature and sky text in the weather tab's header views, and reports the
 * header's state to the tab that holds it.
 */
public class WeatherHeaderImpl implements WeatherHeader {
    private final View header;
    private final TextView temperature;
    private final TextView sky;

    public WeatherHeaderImpl(View root) {
        header = root.findViewById(R.id.cl_weather_header_now);
        temperature = root.findViewById(R.id.tv_weather_header_temperature);
        sky = root.findViewById(R.id.tv_weather_header_sky);
        unbind();
        // The header is fully shown, with the top visible, each time the tab's view resumes: when
        // the tab first shows and when it comes back after a pause.
        Fragment tab = FragmentManager.findFragment(root);
        BaseSplashAct callbacks = (BaseSplashAct) tab;
        tab.getViewLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                callbacks.onTopVisibleChange(true, 1.0f);
                callbacks.onFullyShown();
            }
        });
    }

    @Override
    public void hide() {
        header.setVisibility(View.INVISIBLE);
    }

    @Override
    public void show() {
        header.setVisibility(View.VISIBLE);
    }

    @Override
    public void unbind() {
        temperature.setText("--");
        sky.setText("--");
    }

    @Override
    public void onWeatherResult(WeatherResultBean result) {
        WeatherCurrentBean current = result == null || result.getWeather() == null ? null : result.getWeather().getCurrent();
        if (current == null) {
            unbind();
            return;
        }
        temperature.setText((int) current.getTemp() + "°");
        sky.setText(WeatherUtils.changeCode(current.getCode()));
    }
}
