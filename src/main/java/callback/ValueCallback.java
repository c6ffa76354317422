package callback;

/** The response an app.util.Callback is handed with its item. */
public interface ValueCallback {
}
