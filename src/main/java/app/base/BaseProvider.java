package app.base;

import app.component.PlatformComponent;

/**
 * Creates the base platform component; subclasses pick another one by version.
 */
public class BaseProvider {

    /**
     * Answers a new component on every call; subclasses override this to return one chosen by
     * version.
     */
    public PlatformComponent create() {
        return new PlatformComponent();
    }
}
