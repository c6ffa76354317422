package app.util;

/** Names the event an app.util.Callback is told of. */
public interface EventKey {
}
