package unnamed;

/**
 * Declares no fields or methods and carries no data of its own.
 */
public class WeatherData {
}
