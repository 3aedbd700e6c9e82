// Stands in for the Assent permission library's checker and requester, which no registry serves: they
// check runtime permissions and ask for them through the activity's result registry, explaining them
// first with the rationale handler when Android says the user should be told why.
package com.afollestad.assent.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.afollestad.assent.rationale.RationaleHandler

enum class PermissionType(val value: String) {
    CAMERA(Manifest.permission.CAMERA)
}

/** What the user answered, permission by permission. */
class PermissionResult(private val granted: Map<String, Boolean>) {
    fun isGranted(type: PermissionType): Boolean = granted[type.value] == true
}

object PermissionChecker {
    @JvmStatic
    fun hasPermissions(context: Context, vararg types: PermissionType): Boolean =
        types.all { ContextCompat.checkSelfPermission(context, it.value) == PackageManager.PERMISSION_GRANTED }
}

object PermissionRequester {
    @JvmStatic
    fun requestPermissions(activity: ComponentActivity, requestCode: Int, rationaleHandler: RationaleHandler,
                           callback: (PermissionResult) -> Unit) {
        val permissions = rationaleHandler.types.map { it.value }.toTypedArray()
        val request = {
            var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
            launcher = activity.activityResultRegistry.register("assent-$requestCode",
                ActivityResultContracts.RequestMultiplePermissions()) {
                launcher?.unregister()
                callback(PermissionResult(it))
            }
            launcher.launch(permissions)
        }
        val explain = rationaleHandler.types.filter { ActivityCompat.shouldShowRequestPermissionRationale(activity, it.value) }
        if (explain.isEmpty()) request() else rationaleHandler.show(explain, request)
    }
}
