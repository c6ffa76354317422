/*
 * Turns a permission request into a map of name to granted: getSynchronousResult answers at once
 * when nothing is asked or everything is already held, otherwise it returns null so the intent
 * from createIntent is launched, and parseResult pairs the returned codes with the names.
 */
package activity.contract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

/**
 * An [ActivityResultContract] to request a set of permissions. The result maps each
 * requested permission to whether it was granted.
 */
class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    public override fun createIntent(activity: ComponentActivity, input: Array<String>): Intent {
        // The names travel under the same extra key that parseResult later reads them back from.
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    public override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request resolves at once to an empty map, so nothing is launched.
        if (input.isNullOrEmpty()) {
            return SynchronousResult(emptyMap<String, Boolean>())
        }
        var allGranted = true

        // When every permission is already granted, answer without launching the request
        for (permission in input) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false
                break
            }
        }
        // A single missing permission makes this return null instead; repeated names collapse into
        // one true entry.
        if (allGranted) {
            val statusMap = mutableMapOf<String, Boolean>()
            input.forEach {
                statusMap[it] = true
            }
            return SynchronousResult(statusMap)
        }
        return null
    }

    public override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Map<String, Boolean> {
        val emptyMap = emptyMap<String, Boolean>()
        if (resultCode != Activity.RESULT_OK) return emptyMap
        if (intent == null) return emptyMap
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS") ?: return emptyMap
        val grantResultsBoolean = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
        // zip stops at the shorter list, so for names [A, B] and codes [GRANTED, DENIED] the
        // result is {A=true, B=false}.
        return if (permissions == null) emptyMap else permissions.filterNotNull().zip(grantResultsBoolean).toMap()
    }

}
