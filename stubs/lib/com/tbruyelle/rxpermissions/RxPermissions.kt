// Stand-in for com.tbruyelle.rxpermissions.RxPermissions (library not on Maven Central): asks for permissions through the activity's result registry.
package com.tbruyelle.rxpermissions

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

class RxPermissions(private val activity: ComponentActivity) {
    /**
     * In this stub request gives a PermissionRequest whose subscribe takes one callback and
     * returns nothing, unlike RxPermissions, whose request gives an RxJava Observable<Boolean>.
     */
    fun request(vararg permissions: String) = PermissionRequest(activity, arrayOf(*permissions))
}

/** Reports true once every permission is granted, false when any is denied. */
class PermissionRequest internal constructor(private val activity: ComponentActivity, private val permissions: Array<String>) {
    fun subscribe(onNext: (Boolean) -> Unit) {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            onNext(true)
            return
        }
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "rxpermissions#" + requests.getAndIncrement(), ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            launcher.unregister()
            onNext(permissions.all { results[it] == true })
        }
        launcher.launch(permissions)
    }

    private companion object {
        val requests = AtomicInteger()
    }
}
