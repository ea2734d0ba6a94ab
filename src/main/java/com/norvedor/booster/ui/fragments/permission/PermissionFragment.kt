/*
 * Requests the storage or media read permissions that fit the Android version, then opens the
 * screen of the optimization named in the arguments. The grant button stores a target direction
 * for big files or duplicate photos and starts the system request. Any granted permission
 * navigates there, and a denial with no rationale left opens the app's settings page, whose return
 * checks access again. onResume and the base-clean button also end in setResult, which follows the
 * stored direction only when access is granted and a target is set, and otherwise opens the
 * end-progress screen with the key.
 */
package com.norvedor.booster.ui.fragments.permission

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.norvedor.booster.R
import com.norvedor.booster.data.enums.Optimizations
import com.norvedor.booster.databinding.FragPermissionBinding
import com.norvedor.booster.ui.base.BaseFragment
import com.norvedor.booster.utils.Utils

/**
 * Fixed when this file's class loads: below API 30 it holds write access, from API 30 to 32 read
 * access, and from 33 the three media permissions. The request and the rationale check share this
 * one array.
 */
val permission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) arrayOf(
    WRITE_EXTERNAL_STORAGE
)
else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) arrayOf(
    READ_EXTERNAL_STORAGE
) else arrayOf(
    READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, READ_MEDIA_AUDIO
)

class PermissionFragment : BaseFragment<FragPermissionBinding>() {
    // The antivirus action serves only as a "no target yet" marker. setResult compares against it
    // and never navigates to it.
    private var direction: NavDirections = PermissionFragmentDirections.actionPermissionFragmentToAntivirusFragment()
    override fun inflate(inflater: LayoutInflater): FragPermissionBinding =
        FragPermissionBinding.inflate(inflater)
    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            permissions.forEach {
                // One granted entry is enough, so on API 33 granting images alone counts. The
                // direction was set by the button before the launch.
                if (it.value) {
                    setResult(true)
                    return@registerForActivityResult
                }
            }

            // No rationale can be shown any more, so send the user to the app's settings page
            if (!shouldShowRationale()) {
                // If a rationale is still possible, the callback just returns and the user stays
                // on this screen.
                settingsLauncher.launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", requireActivity().packageName, null)
                })
            }
        }
    /**
     * Lazy because the activity is needed. Registering with a lifecycle owner throws once that
     * owner is STARTED, so first access must happen in onViewCreated. Bound to the fragment, not
     * its view, so it stays registered when the view is recreated from the back stack.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent> by lazy {
        requireActivity().activityResultRegistry.register(
            "SettingsPermission",
            this,
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The settings page returns no permission result, so access is read afresh here.
            setResult(Utils.isMediaPermissionGranted(this))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            settingsLauncher

            btnGrantPermissions.setOnClickListener {
                val optimizationKey = arguments?.getString(getString(R.string.OPTIMIZATION_NAME_KEY))
                if (optimizationKey == Optimizations.BIG_FILES.name) {
                    direction = PermissionFragmentDirections.actionPermissionFragmentToLargeFilesFragment()
                    requestMultiplePermissions.launch(permission)
                }
                else if (optimizationKey == Optimizations.DOUBLE_PHOTOS.name) {
                    direction = PermissionFragmentDirections.actionPermissionFragmentToDuplicateFragment()
                    requestMultiplePermissions.launch(permission)
                }
                else direction = PermissionFragmentDirections.actionPermissionFragmentToEndProgressFragment(arguments?.getString(getString(R.string.OPTIMIZATION_NAME_KEY)).toString())
            }
            btnBaseClean.setOnClickListener {
                setResult(Utils.isMediaPermissionGranted(this@PermissionFragment))
            }
        }
    }

    // Returns true once any entry still allows a rationale. False tells the request callback to
    // open settings instead.
    private fun shouldShowRationale(): Boolean {
        permission.forEach {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    it
                )
            ) return true
        }
        return false
    }

    /**
     * Skips this screen when access is already granted, e.g. after returning from the settings
     * page, and opens the screen of the optimization named in the arguments.
     */
    override fun onResume() {
        super.onResume()
        val optimizationKey =
            arguments?.getString(getString(R.string.OPTIMIZATION_NAME_KEY))
        if (optimizationKey == Optimizations.DOUBLE_PHOTOS.name || optimizationKey == Optimizations.BIG_FILES.name) {
            if (Utils.isMediaPermissionGranted(this)) {
                // The direction is also chosen here, because onResume can run before any button
                // press has set a target.
                direction = if (optimizationKey == Optimizations.BIG_FILES.name) PermissionFragmentDirections.actionPermissionFragmentToLargeFilesFragment()
                    else PermissionFragmentDirections.actionPermissionFragmentToDuplicateFragment()
                setResult(true)
            }
        }
    }

    private fun setResult(isGranted: Boolean) {
        // Example: key BIG_FILES with access granted goes to large files. If access is denied, or
        // the direction is still the marker, it opens endProgressFragment with the resolved key
        // string mapped to "BIG_FILES".
        if (isGranted && direction != PermissionFragmentDirections.actionPermissionFragmentToAntivirusFragment())
            findNavController().navigate(direction)
        else findNavController().navigate(
            R.id.endProgressFragment,
            bundleOf(getString(R.string.OPTIMIZATION_NAME_KEY) to arguments?.getString(
                getString(
                    R.string.OPTIMIZATION_NAME_KEY
                )
            ).toString())
        )
    }

}
