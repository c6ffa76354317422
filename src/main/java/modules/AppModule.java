/*
 * Creates one cached thread pool when the class loads, shared by every user. It reuses idle
 * threads and adds new ones as needed.
 */
package modules;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's module: the providers in SingletonComponentImpl read its executor.
 */
public final class AppModule
{
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
}
