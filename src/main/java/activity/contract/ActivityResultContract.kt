package activity.contract

import android.content.Intent
import androidx.activity.ComponentActivity

/**
 * A contract that describes how to start an activity for result and how to parse the
 * result as an instance of [O].
 *
 * @param I The type of the input to the contract.
 * @param O The type of the output parsed from the activity result.
 */
abstract class ActivityResultContract<I, O> {

    /**
     * Creates an intent used to launch an [android.app.Activity].
     *
     * @param context Context used to construct the intent.
     * @param input Input provided from the caller of launch.
     *
     * @return An intent that will be fired to launch an activity.
     */
    public abstract fun createIntent(context: ComponentActivity, input: I): Intent

    /**
     * Provides a synchronous result without having to start the activity.
     *
     * @param context Context that can be used for checking whether this contract can
     * immediately resolve and provide a result.
     * @param input Input provided from the caller of launch.
     *
     * @return A [SynchronousResult] holding the result or null if the call needs to be forwarded
     * to [createIntent] instead. This default implementation always returns null.
     */
    public open fun getSynchronousResult(
        context: ComponentActivity,
        input: I
    ): SynchronousResult<O>? {
        // Returning null sends every launch through createIntent and parseResult unless a subclass
        // overrides this. RequestMultiplePermissions overrides it so that it can answer at once
        // when every permission is already granted.
        return null
    }

    /**
     * Converts the result code and intent returned by the launched activity to [O].
     *
     * @param resultCode Result code returned by the activity.
     * @param intent Intent containing the returned data, or null.
     *
     * @return an instance of [O] representing the parsed data.
     */
    public abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Synchronous result provided by [getSynchronousResult] delegates.
     */
    public class SynchronousResult<T> constructor(public val value: T)
}
