package app.util;

import java.util.ArrayList;

import callback.ValueCallback;

/**
 * Implementers must supply both methods; neither has a default body.
 */
public interface Callback {
    void onEvent(EventKey key, int index, ArrayList results, EventKey partialKey);

    void onResult(ValueCallback response, Object item);
}
