/*
 * Listener with one method for each kind of data change (screen, network, battery, time and
 * weather), each receiving the new data, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ItemActionListener {
    void onScreenChanged(@Nullable ScreenData screenData);

    void onNetworkChanged(@Nullable NetworkData networkData);

    void onBatteryChanged(@Nullable BatteryData device);

    void onTimeChanged(@Nullable TimeData timeData);

    void onWeatherChanged(@Nullable WeatherData weatherData);
}
