package app.component;

/**
 * The component a provider creates for the platform it runs on.
 */
public class PlatformComponent {
}
