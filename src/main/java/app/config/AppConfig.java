package app.config;

/**
 * Values of the app that every request reports.
 */
public abstract class AppConfig {
    /**
     * Reported as the app's package name; changing it changes what requests report.
     */
    public static final String packageName = "com.pelteto.ad";
}
