package app.modern;

import app.component.PlatformComponent;

/**
 * The component for Android 14 (API 34) and above.
 */
public class ModernComponent extends PlatformComponent {
}
