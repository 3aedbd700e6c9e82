// Stands in for the Assent library's rationale dialogs, which no registry serves: a handler that holds
// why each permission is needed and tells the user in a dialog before the permission is asked for.
package com.afollestad.assent.rationale

import android.app.Activity
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.afollestad.assent.permission.PermissionType

class RationaleHandler(private val activity: Activity, @StringRes private val title: Int) {
    private val messages = LinkedHashMap<PermissionType, String>()
    val types: Set<PermissionType> get() = messages.keys

    fun addPermission(type: PermissionType, message: String) {
        messages[type] = message
    }

    /** Explains the permissions in a dialog; confirming it goes on with the request. */
    fun show(types: List<PermissionType>, proceed: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(types.joinToString("\n") { messages.getValue(it) })
            .setPositiveButton(android.R.string.ok) { _, _ -> proceed() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}

object RationaleDialogs {
    @JvmStatic
    fun createDialogRationale(activity: Activity, @StringRes title: Int, block: RationaleHandler.() -> Unit): RationaleHandler =
        RationaleHandler(activity, title).apply(block)
}
