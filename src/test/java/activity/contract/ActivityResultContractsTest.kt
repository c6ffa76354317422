/*
 * Runs the contracts against a Robolectric activity that has been created, started and resumed.
 * The permission test walks both paths: a synchronous answer when one exists, and otherwise an
 * intent whose result is parsed. The StartActivityForResult test checks that the input and the
 * result pass through as the same objects.
 */
package activity.contract

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityResultContractsTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    @Test
    fun requestMultiplePermissionsAnswersAtOnceOnlyWhenAllAreGranted() {
        val contract = RequestMultiplePermissions()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // Only CAMERA is granted, so no answer comes without asking, and the caller would have to
        // launch the intent.
        assertNull(contract.getSynchronousResult(activity, permissions))

        val intent = contract.createIntent(activity, permissions)
        assertEquals("androidx.activity.result.contract.action.REQUEST_PERMISSIONS", intent.action)
        // The intent already carries the permissions from createIntent. The grant results are
        // added in the same order, so CAMERA pairs with GRANTED and RECORD_AUDIO with DENIED.
        intent.putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS",
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        assertEquals(mapOf(Manifest.permission.CAMERA to true, Manifest.permission.RECORD_AUDIO to false),
            contract.parseResult(Activity.RESULT_OK, intent))
        // A cancelled result gives an empty map, even though the intent still holds grant results.
        assertEquals(emptyMap<String, Boolean>(), contract.parseResult(Activity.RESULT_CANCELED, intent))

        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Once both permissions are granted, the answer is available at once, with every entry
        // true.
        assertEquals(mapOf(Manifest.permission.CAMERA to true, Manifest.permission.RECORD_AUDIO to true),
            contract.getSynchronousResult(activity, permissions)!!.value)
    }

    @Test
    fun startActivityForResultLaunchesTheGivenIntentAndWrapsTheResult() {
        val contract = StartActivityForResult()
        val input = Intent("some.action")
        assertSame(input, contract.createIntent(activity, input))
        val result = contract.parseResult(Activity.RESULT_CANCELED, input)
        assertEquals(Activity.RESULT_CANCELED, result.resultCode)
        assertSame(input, result.data)
    }
}
