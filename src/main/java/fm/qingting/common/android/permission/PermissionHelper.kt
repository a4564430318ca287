/*
 * Returns true only when ContextCompat reports the permission as granted to this app for the given
 * context.
 */
package fm.qingting.common.android.permission

import android.content.Context
import android.content.pm.PackageManager
import android.support.v4.content.ContextCompat

object PermissionHelper {
    @JvmStatic
    fun hasSelfPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
