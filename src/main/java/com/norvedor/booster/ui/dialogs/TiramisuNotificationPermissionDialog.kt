package com.norvedor.booster.ui.dialogs

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import com.norvedor.booster.databinding.DialogPermissionPushBinding
import com.norvedor.booster.pushmessaging.MunService
import com.norvedor.booster.ui.base.BaseDialog
import com.norvedor.booster.utils.SaveLoadData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Number of times the [ActivityResultContracts.RequestPermission] contract has been
 * opened in the current installation.
 */
private const val SYSTEM_PERMISSION_TIMES_OPENED_KEY = "SYSTEM_PERMISSION_TIMES_OPENED_KEY"

class TiramisuNotificationPermissionDialog:
    BaseDialog<DialogPermissionPushBinding>() {
    
    /**
     * The possible values of the notification permission state.
     */
    enum class RESULT {
        
        /**
         * The permission has been granted.
         */
        GRANTED,
        
        /**
         * The permission has been denied.
         */
        DENIED,
        
        /**
         * None of the values above, yet.
         */
        NONE
    }
    
    private val _result = MutableStateFlow(RESULT.NONE)
    
    /**
     * Represents the result of the user dialog interaction, as a [RESULT] value [StateFlow].
     */
    val result: StateFlow<RESULT> = _result
    
    override fun inflate(inflater: LayoutInflater): DialogPermissionPushBinding =
        DialogPermissionPushBinding.inflate(inflater)
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            
            window?.setDimAmount(.4f) /* 0 for no dim to 1 for full dim */
            
            // Applied to the fragment, so back press and outside taps leave the result unchanged.
            this@TiramisuNotificationPermissionDialog.setCancelable(false)
        }
    }
    
    /**
     * The time of the last button press. Used to avoid multiple button click event handlings.
     */
    private var lastClickTime = 0L
    
    /**
     * Lazy, but must be touched before the view lifecycle reaches STARTED, since register with a
     * lifecycle owner throws after that. Unregistered when the view lifecycle is destroyed.
     */
    private val launcher by lazy {
        requireActivity().activityResultRegistry.register(
            "Permission",
            viewLifecycleOwner,
            ActivityResultContracts.RequestPermission()
        ) {
            // Counted on every callback, grants included.
            val mSaveLoadData = SaveLoadData(requireContext())
            // increment the request counter
            mSaveLoadData.saveInt(
                SYSTEM_PERMISSION_TIMES_OPENED_KEY,
                mSaveLoadData.loadInt(SYSTEM_PERMISSION_TIMES_OPENED_KEY) + 1
            )
            // Order matters: a grant wins; a pending rationale leaves the dialog open for another
            // try; otherwise a second or later refusal goes to app settings. Example: first
            // refusal without rationale stores 1, giving DENIED; the next stores 2, opening
            // settings.
            when {
                it -> {
                    // GRANTED
                    setResult(true)
                    
                }
                showRationale() -> {
                    // STILL NOT GRANTED
                    
                }
                // Reads the value just saved above.
                SaveLoadData(requireContext()).loadInt(
                    SYSTEM_PERMISSION_TIMES_OPENED_KEY
                ) > 1 -> {
                    // APP SETTINGS
                    settingsLauncher.launch(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            // A package URI opens this app's details page in system settings.
                            data = Uri.fromParts(
                                "package",
                                requireActivity().packageName,
                                null
                            )
                        }
                    )
                }
                else -> {
                    // DENY
                    setResult(false)
                    
                }
            }
        }
    }
    
    private val settingsLauncher by lazy {
        requireActivity().activityResultRegistry.register(
            "SettingsPermission",
            viewLifecycleOwner,
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The settings result code is ignored; the permission itself is re-checked.
            if (requireContext()
                    .checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PermissionChecker.PERMISSION_GRANTED
            ) {
                setResult(true)
            } else {
                setResult(false)
            }
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Below Android 13 notifications need no runtime permission: granted, which starts the
        // service and dismisses. Dismissing does not end this method, so the setup below still
        // runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            setResult(true)
        }
        
        // Already granted: starts the service and dismisses without showing any choice.
        if (requireContext().checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PermissionChecker.PERMISSION_GRANTED) {
            setResult(true)
        }
        
        // register both launchers before the view lifecycle is started
        launcher
        settingsLauncher
        
        binding.btnAgree.setOnClickListener {
            // Ignores presses within 1 s of the last one, so the system request is not launched
            // twice; elapsedRealtime is unaffected by clock changes.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1_000L) return@setOnClickListener
            lastClickTime = SystemClock.elapsedRealtime()
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        binding.btnDismiss.setOnClickListener {
            setResult(false)
        }
    }
    
    private fun showRationale(): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(
            requireActivity(),
            Manifest.permission.POST_NOTIFICATIONS
        )
    
    /**
     * Every outcome dismisses the dialog; the service is started before GRANTED is published.
     */
    private fun setResult(isGranted: Boolean) {
        if (isGranted) {
            startPushService()
            _result.value = RESULT.GRANTED
            dismiss()
        } else {
            _result.value = RESULT.DENIED
            
            dismiss()
        }
    }
    
    private fun startPushService() {
        // Any start failure is swallowed so the result is still set and the dialog dismissed.
        try {
            // From API 26 the service is started as a foreground service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requireContext().startForegroundService(
                    Intent(
                        requireContext(),
                        MunService::class.java
                    )
                )
            } else {
                requireContext().startService(
                    Intent(
                        requireContext(),
                        MunService::class.java
                    )
                )
            }
        } catch (e: java.lang.Exception) {
            // failures to start the service are ignored
        }
    }
}
