/*
 * Gatekeeper screen for the scanner that sets no layout and only deals with the camera permission.
 * On creation it checks the permission: if held, it opens the scanner at once and closes itself.
 * Otherwise EasyPermissions asks the user, the system result arrives in
 * `onRequestPermissionsResult`, and EasyPermissions turns it into `onPermissionsGranted` or
 * `onPermissionsDenied`.
 */
package com.fentenia.passionfood.module.main.menu.home.scanner

import android.Manifest
import android.os.Bundle

import com.fentenia.passionfood.R
import com.fentenia.passionfood.base.BaseActivity

import org.jetbrains.anko.startActivity

import pub.devrel.easypermissions.EasyPermissions

class PermissionCameraActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestPermission()
    }
    private fun requestPermission() {
        val perms = arrayOf(Manifest.permission.CAMERA)

        if (EasyPermissions.hasPermissions(this, *perms)) {
            goToScanBarcode()
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.title_requested_camera), 123, *perms)
        }
    }

    private fun goToScanBarcode() {
        startActivity<ScannerPointActivity>()
        // Finishing removes this screen from the back stack, so Back from the scanner does not
        // land here.
        finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without this forwarding, EasyPermissions would never call the granted or denied
        // callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Both branches leave the screen, so permanent and one-off denial end the same way.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            onBackPressed()
        } else {
            onBackPressed()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        goToScanBarcode()
    }
}
