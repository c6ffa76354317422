package activity.contract

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult

/**
 * An [ActivityResultContract] to start an activity for result using a given [Intent].
 * The result code and returned intent are wrapped in an [ActivityResult].
 */
class StartActivityForResult : ActivityResultContract<Intent, ActivityResult>() {

    public override fun createIntent(context: ComponentActivity, input: Intent): Intent {
        // The caller's intent is launched as given, the same instance.
        return input
    }

    public override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        // Every result code, cancel included, is wrapped; callers check resultCode themselves.
        return ActivityResult(resultCode, intent)
    }
}
