package app.weather.module.core.base.header;

/** Callbacks of the weather header: its slide state, search and the city list. */
public interface BaseSplashAct {
    void onFullyShown();

    void onHeaderStateChanged(int state);

    void onHeaderSlide(float offset);

    void onHidden();

    void openSearch();

    void openCityList();

    void onTopVisibleChange(boolean topVisible, float slideOffset);

    void setWarnAlpha(float alpha);
}
