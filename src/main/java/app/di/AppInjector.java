/*
 * One method that takes no argument: the implementer injects itself.
 */
package app.di;

/**
 * Injects the application; BaseApplication calls it once from onCreate.
 */
public interface AppInjector
{
    void injectSelf();
}
