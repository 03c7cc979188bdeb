package app.weather.exception;

/**
 * 自定义天气异常类
 * 继承自RuntimeException，属于非受检异常
 */
public class WeatherException extends RuntimeException {
    /**
     * 构造函数
     * @param s 异常描述信息
     */
    public WeatherException(String s) {
        // Unchecked, so methods that throw it need not declare it.
        super(s);
    }
}
