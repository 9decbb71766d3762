/*
 * Shows the image translation request screen and supplies its view model with the device location.
 * The view model comes from a Kodein-provided factory in onCreateView, and its trigger receives
 * location updates while its outputs fill the similar-translations panel. Location updates start
 * only after the permission result passes areAllGranted. After that they follow the lifecycle:
 * removed in onPause and requested again in onResume. A global layout listener aligns the content
 * layout with the top of the similar panel, and that panel is rebuilt on each emission.
 */
package com.torberex.app.ui.translate

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.torberex.app.R
import com.torberex.app.ext.ObserverWrapper
import com.torberex.app.ext.areAllGranted
import com.torberex.app.ext.copyText
import com.torberex.app.ext.navigate
import com.torberex.app.manager.AnalyticsManager
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.translate.viewmodel.ImageRequestViewModel
import com.torberex.app.widgets.SimilarTranslationView
import com.torberex.core.data.remote.model.payload.TranslateRequestPayload
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import databinding.FragmentRequestImageBinding
import enums.TranslationType
import location.LocationCallback
import location.LocationClient
import location.LocationClients
import model.TranslationItem
import org.kodein.di.direct
import org.kodein.di.instance

class ImageRequest : TranslateBaseFragment<FragmentRequestImageBinding>() {

    /**
     * Assigned in doOnBinding during onCreateView; both the location callback and onViewCreated
     * call it, so they depend on onCreateView having run first.
     */
    private lateinit var trigger: ImageRequestViewModel.Trigger

    private var locationClient: LocationClient? = null

    /**
     * Written only from the permission result and read by onResume, so it stays false until the
     * first result arrives and no updates are requested before then.
     */
    private var locationPermitted = false

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Only the first location in a batch is forwarded; for a batch of two fixes the second
            // is dropped, and an empty batch changes nothing.
            val lastLocation = locationResult.locations
            if (lastLocation.isNotEmpty()) {
                val location = lastLocation.first()
                trigger.updateLocation(
                    latitude = location.latitude,
                    longitude = location.longitude
                )
            }
        }
    }

    /**
     * Lazy so that the same listener instance is added in onViewCreated and removed in
     * onDestroyView; a different instance would not be removed.
     */
    private val globalLayoutListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            // Layout passes that happen while the fragment is not resumed are ignored, so the
            // content top is only adjusted on a resumed screen.
            if (!isResumed) return@OnGlobalLayoutListener
            binding.layoutContent.setParentTop(binding.layoutSimilar.root.top)
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    @SuppressLint("MissingPermission")
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        onPermissionResult(permissions)
    }

    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        locationPermitted = permissions.areAllGranted()
        if (locationPermitted)
            // The client is created in onCreate, so it normally exists here; if it is null the
            // request is silently skipped.
            locationClient?.requestLocationUpdates(LocationRequest(), locationCallback, Looper.getMainLooper())
    }

    private fun setSimilarTranslationView(similar: ImageRequestViewModel.SimilarTranslation) {
        with (binding.layoutSimilar.similarContainer) {
            // Cleared first so each emission replaces the rows instead of appending to them.
            removeAllViews()
            // At most three rows are shown; five similar translations give three views, two give
            // two.
            similar.translations.take(3).forEach {
                val translationView = SimilarTranslationView(requireContext()).apply {
                    // Each row gets id 0 and the similar view's id as translationId, and is typed
                    // as an image translation.
                    bind(
                        translationItem = TranslationItem(
                            0,
                            translationId = similar.view.id,
                            content = it.content,
                            trContent = it.trContent,
                            type = TranslationType.IMAGE
                        ),
                        onCopyText = { text ->
                            copyText(text)
                        }
                    )
                }
                addView(translationView)
            }
        }
    }

    private fun observeViewModel(viewModel: ImageRequestViewModel) {
        with (viewModel.outputs) {
            // Base observers are registered before the screen-specific ones below.
            super.observeBaseViewModel(viewModel)
            similarTranslation.observe(
                viewLifecycleOwner,
                ObserverWrapper(::setSimilarTranslationView)
            )
            copyText.observe(
                viewLifecycleOwner,
                ResultObserver(this@ImageRequest::copyText)
            )
        }
    }

    override fun openTranslate(payload: TranslateRequestPayload) {
        navigate(TranslateDestinations.translate(payload = payload))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created here, before onViewCreated launches the permission request, so the result
        // callback can use it.
        locationClient = LocationClients.create(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = setup(
        inflater = inflater,
        container = container,
        layoutId = R.layout.fragment_request_image,
        doOnBinding = {
            val viewModel = ViewModelProvider(
                this@ImageRequest,
                direct.instance<ViewModelProvider.Factory>()
            ).get(ImageRequestViewModel::class.java)
            attachViewModel(
                vm = viewModel
            )
            trigger = viewModel.trigger
            observeViewModel(viewModel)
            setVm(viewModel)
            AnalyticsManager.logEvent("input_ai_translate_image")
        }
    )

    override fun onDestroyView() {
        // Detached here so the listener stops reading binding once the view is torn down;
        // onViewCreated adds it again for a new view.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // Stops the callback while paused. Updates are requested from the permission result and
        // again from onResume once permission has been granted.
        locationClient?.removeLocationUpdates(locationCallback)
    }

    @SuppressLint("MissingPermission")
    override fun onResume() {
        super.onResume()

        // On the first resume the permission result has not arrived yet, so this is skipped and
        // onPermissionResult starts the updates instead.
        if (locationPermitted)
            locationClient?.requestLocationUpdates(LocationRequest(), locationCallback, Looper.getMainLooper())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        // The trigger is told when a rationale should be shown for either permission, but the
        // launch below runs in both cases.
        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ||
            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            trigger.requestPermissionRationale()
        }
        permissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }
}
