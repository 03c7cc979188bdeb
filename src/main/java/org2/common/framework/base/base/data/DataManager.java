package org2.common.framework.base.base.data;

import app.weather.sdk.core.impl.data.CityManager;

/** Starts the weather data layer: loads the city catalogue before the first screen asks for it. */
public final class DataManager {
    private static final DataManager INSTANCE = new DataManager();

    public static DataManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        new Thread(() -> CityManager.getRepository().getCities()).start();
    }
}
