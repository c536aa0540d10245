package app.model;

/**
 * One guess record handed through the callbacks in app.callback.
 */
public class GuessRecord {
}
