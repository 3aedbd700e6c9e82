/*
 * Captures one frame from the back camera preview and returns it to the caller as encoded text in
 * OrcPairCode.txt. Each onResume checks camera permission and, once granted, startCamera binds a
 * 4:3 preview and image-capture use case to the activity lifecycle with viewFinder as the preview
 * surface. A click handled by onClick starts detectLoop, which reads the preview frame on the main
 * thread, encodes it on IO and passes the string to setResult, which saves it and finishes the
 * activity. getBitMap depends on the camera already being bound; otherwise it returns null and
 * encodeBitmap receives that null.
 */
package com.melromex.phonemanager.parent.ui.activity.SetPermissions

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.melromex.phonemanager.parent.R
import com.melromex.phonemanager.parent.ui.activity.BaseActivity
import app.ui.binding.OrcPairCodeBinding
import app.util.FileUtils
import app.util.FileUtils2
import com.afollestad.assent.permission.PermissionChecker
import com.afollestad.assent.permission.PermissionRequester
import com.afollestad.assent.permission.PermissionType
import com.afollestad.assent.rationale.RationaleDialogs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class OrcPairCodeActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: OrcPairCodeBinding

    /**
     * Replaced each time startCamera runs, since every call builds new use cases.
     */
    private var imageCapture: ImageCapture? = null
    private var detectJob: Job? = null
    private var preview: Preview? = null
    private var camera: Camera? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrcPairCodeBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        initViews()
    }

    @SuppressLint("CheckResult")
    private fun detectLoop() {

        // Resets the lens overlay with a null bitmap before reading the next frame.
        binding.cameraLensView.setCameraLensBitmap(null)

        // The preview bitmap is read on the main thread; encoding runs on IO.
        flow {
            // viewFinder may only be read on the main thread, so this call leaves the IO context
            // that flowOn sets for the rest of the block.
            val bitmap = withContext(Dispatchers.Main) {
                getBitMap()
            }
            // One value per click; every click launches a separate collection that lifecycleScope
            // cancels on destroy.
            emit(FileUtils.encodeBitmap(bitmap))
        }.flowOn(Dispatchers.IO)
            .onEach {
                // Collected on lifecycleScope's main dispatcher, so setResult and finish run on
                // the UI thread.
                setResult(it)
            }
            .launchIn(this.lifecycleScope)
    }

    /**
     * Yields null when the preview has no bitmap yet or it is zero-sized; otherwise returns the
     * frame as processed by cameraLensView.transform with scale false.
     */
    fun getBitMap(): Bitmap? {
        val bitmap1 = binding.viewFinder.bitmap ?: return null
        if (bitmap1.width > 0 && bitmap1.height > 0) {
            return binding.cameraLensView.transform(bitmap = bitmap1, scale = false)
        }
        return null
    }


    private fun initViews() {

        binding.nextText.setOnClickListener(this@OrcPairCodeActivity)

        binding.cameraLensView.postDelayed({
        }, 500)
    }

    /**
     * The result travels through OrcPairCode.txt, written by FileUtils2; the returned Intent
     * carries no extras, only RESULT_OK.
     */
    private fun setResult(data: String) {
        val intent = Intent()
        FileUtils2.saveTextToImgDir("OrcPairCode.txt", data)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * ProcessCameraProvider arrives through a future, so binding happens later in a listener on
     * the main executor.
     */
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            preview = Preview.Builder()
                .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                .build()
            imageCapture = ImageCapture.Builder().apply {
                setTargetAspectRatio(AspectRatio.RATIO_4_3)
            }.build()
            val cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
            try {
                // Clearing earlier bindings first keeps each resume from stacking a second set of
                // use cases.
                cameraProvider.unbindAll()
                // Binding to this activity lets CameraX pause and release the camera with the
                // activity lifecycle.
                camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
                preview?.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            } catch (e: Exception) {
                // Bind errors are printed and otherwise ignored, leaving viewFinder without
                // frames.
                e.printStackTrace()
            }

        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Dispatches clicks by view id; a click whose id matches tvNext starts one capture through
     * detectLoop.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvNext -> {
                detectLoop()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Builds the dialog shown as rationale, using app_permission and the
        // tip_please_click_allow hint for CAMERA.
        val rationaleDialogHandler = RationaleDialogs.createDialogRationale(this@OrcPairCodeActivity, R.string.app_permission) {
            addPermission(PermissionType.CAMERA, getString(R.string.tip_please_click_allow))
        }

        val permissions = arrayOf(PermissionType.CAMERA)
        // Runs on each resume: without permission it asks again and starts the camera only if
        // granted, showing a toast otherwise; with permission it rebinds directly.
        if (!PermissionChecker.hasPermissions(this, *permissions)) {
            PermissionRequester.requestPermissions(this@OrcPairCodeActivity, 0, rationaleDialogHandler) {
                if (it.isGranted(PermissionType.CAMERA)) {
                    startCamera()
                } else {
                    showToast(getString(R.string.tip_not_obtained_permission_app_cannot_use_normally))
                }
            }

        } else {
            startCamera()
        }
    }
}
