/*
 * Listener with one method for key-path results and one for a value callback with its item.
 */
package app.util;

import java.util.ArrayList;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

public interface Callback {
    void onEvent(KeyPath key, int index, ArrayList results, KeyPath partialKey);

    void onResult(LottieValueCallback response, Object item);
}
