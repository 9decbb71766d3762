/*
 * Lets the user pick a place and returns its address and coordinates to the calling activity as an
 * activity result. onCreate binds the views, sets up the search field and OK button, initializes
 * Places with apiKey, creates locationClient and asks the map fragment for its map, which arrives
 * in g0. Three sources set the selection: location updates, map taps and autocomplete results.
 * Each one places the marker through showMarker and stores coordinates through
 * setSelectedCoordinates. Only taps and autocomplete fill the address through updatePlaceInfo,
 * which enables OK, and returnResult packs the shown address with selectedLat and selectedLng.
 */
package com.torberex.app.viewv2.qr.place

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.os.Bundle
import android.os.Looper
import android.view.MenuItem
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import base.BaseActivity
import com.torberex.app.R
import com.torberex.app.legacy.ui.base.PermissionCallback
import com.torberex.app.util.NetworkUtils
import com.torberex.app.viewv2.qr.place.edit.QRPlaceEditActivity
import com.torberex.core.cache.StringCache
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import databinding.ActivitySelectLocationBinding
import extension.inflater
import extension.slideUp
import ij.d_2
import ij.o_2
import ij.r_2
import java.util.Locale
import nj.a_2
import xa.f_2
import xa.g_2

class SelectLocationActivity : BaseActivity(),
    ub.e_2,
    ub.c_2.b_2,
    GoogleApiClient.OnConnectionFailedListener {

    /**
     * Built lazily; the first access is setContentView in onCreate, so bindViews can read the
     * binding's views after that.
     */
    private val binding by lazy {
        ActivitySelectLocationBinding.inflate(inflater)
    }

    // Google API key resolved from the DI container
    private val apiKey: String by lazy {
        org.kodein.di.f_2.e(this)
            .d()
            .f(d_2(r_2.d(object : o_2<String>() {}.a()), String::class.java), "meta_data_google_api_key")
    }

    private lateinit var searchEdt: EditText
    private lateinit var bottomLayout: LinearLayout
    private lateinit var placeDetailLayout: LinearLayout
    private lateinit var placeNameTxt: TextView
    private lateinit var placeAddrTxt: TextView
    private lateinit var okBtn: TextView

    /**
     * Stays null until g0 runs, and showMarker, startLocationUpdates, onPlaceSelected and the
     * location callback dereference it with !!, so they depend on g0 having run first.
     */
    private var googleMap: ub.c_2? = null
    private var locationClient: tb.b_2? = null
    /**
     * Holds only the latest marker; showMarker calls a() on the previous one before replacing this
     * reference.
     */
    private var currentMarker: wb.c_2? = null

    /**
     * Both start at 0.0. The map-tap thread compares them with its own tap to drop geocoder
     * results that arrive late.
     */
    private var selectedLat: Double = 0.0
    private var selectedLng: Double = 0.0

    private lateinit var placesClient: PlacesClient

    /**
     * Only the last location in each batch is used, and an empty batch does nothing. Updates move
     * the marker and coordinates but never set the address, so OK stays disabled until a tap or
     * search.
     */
    private val locationCallback = object : tb.d_2() {
        override fun b(locationResult: LocationResult) {
            val locations = locationResult.locations
            if (locations.isNotEmpty()) {
                val location = locations.last()
                googleMap!!.b(
                    ub.b_2.a(LatLng(location.latitude, location.longitude), 17f)
                )
                showMarker(LatLng(location.latitude, location.longitude))
                setSelectedCoordinates(location.latitude, location.longitude)
            }
        }
    }

    /**
     * bindViews must run before initSearchBar and initOkButton because those use the lateinit
     * views. locationClient is created before initMap so the permission callback in g0 finds it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        bindViews()

        initSearchBar()
        initOkButton()

        Places.initialize(applicationContext, apiKey)
        placesClient = Places.createClient(this)

        locationClient = tb.e_2.a(this)

        initMap()
    }

    // Called when the my-location button is clicked; starts periodic location updates
    @SuppressLint("MissingPermission")
    override fun E(): Boolean {
        if (
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) return false

        // This request sets values through O, N and P, while startLocationUpdates passes a default
        // LocationRequest. Both branches return false.
        locationClient?.d(
            LocationRequest().apply {
                O(120_000)
                N(120_000)
                P(102)
            },
            locationCallback,
            Looper.myLooper()
        )
        return false
    }

    /**
     * Updates are removed here, and this class has no onResume, so they restart only through E or
     * a permission grant.
     */
    override fun onPause() {
        super.onPause()
        locationClient?.a(locationCallback)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Updates start only when the grants pass verifyPermissions and the code is
        // REQ_LOC_PERMISSION; other codes are ignored.
        if (NetworkUtils.verifyPermissions(this, grantResults)) {
            when (requestCode) {
                REQ_LOC_PERMISSION -> startLocationUpdates()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        // Only autocomplete results are handled. A cancelled search or null data leaves the
        // current selection as it is.
        if (requestCode == REQ_AUTOCOMPLETE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    data?.let {
                        val place = Autocomplete.getPlaceFromIntent(it)
                        onPlaceSelected(place)
                    }
                }
                AutocompleteActivity.RESULT_ERROR -> {
                    data?.let {
                        val status = Autocomplete.getStatusFromIntent(it)
                        a_2.c(status.s())
                    }
                }
            }
        }
    }

    /**
     * Geocoder.getFromLocation blocks, so the map-click path calls this off the main thread. Any
     * exception gives null. An address with no lines gives an empty range, so the result is ""
     * rather than null.
     */
    private fun getAddressFromLatLng(latLng: LatLng): String? {
        val geocoder = Geocoder(this, Locale.getDefault())
        return try {
            val addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
            if (!addresses.isNullOrEmpty()) {
                val address = addresses[0]
                (0..address.maxAddressLineIndex).joinToString(" ") { address.getAddressLine(it) }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun bindViews() {
        binding.apply {
            // The this@ qualifier is needed because the binding has properties with the same
            // names, which win inside apply; bottomLayout and placeDetailLayout differ in name, so
            // they need none.
            this@SelectLocationActivity.searchEdt = searchEdt
            bottomLayout = layoutBottom
            placeDetailLayout = layoutPlaceDetail
            this@SelectLocationActivity.placeNameTxt = placeNameTxt
            this@SelectLocationActivity.placeAddrTxt = placeAddrTxt
            this@SelectLocationActivity.okBtn = okBtn
        }
    }

    private fun initMap() {
        (supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.k3(this)
    }

    @SuppressLint("MissingPermission")
    override fun g0(map: ub.c_2) {
        googleMap = map
        
        map.c().apply {
            c(false)
            b(false)
            a(false)
            d(false)
        }

        map.e(6f)
        map.d(20f)
        // Passes this activity, which implements ub.e_2 and whose E() can restart location
        // updates.
        map.h(this)

        map.g { latLng ->
            locationClient?.a(locationCallback)
            map.b(ub.b_2.a(latLng, 17f))
            showMarker(latLng)
            setSelectedCoordinates(latLng.latitude, latLng.longitude)
            // The geocoder blocks, so it runs on a new thread, and the result is posted back to
            // the UI thread.
            Thread {
                val address = getAddressFromLatLng(latLng)
                runOnUiThread {
                    // This skips stale results. Tap A, then tap B: when A's address arrives,
                    // selectedLat holds B's latitude, so it is dropped. A failed lookup gives
                    // null, which changes nothing, so OK stays disabled.
                    if (selectedLat == latLng.latitude && selectedLng == latLng.longitude) {
                        updatePlaceInfo(null, address)
                    }
                }
            }.start()
        }

        // On a grant, onGranted starts updates, and onRequestPermissionsResult above also handles
        // REQ_LOC_PERMISSION.
        NetworkUtils.requestPermissions(this, arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ), REQ_LOC_PERMISSION, object : PermissionCallback() {
            override fun onGranted() {
                startLocationUpdates()
            }
        })
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // Either fine or coarse permission is enough; with neither, the method returns without
        // touching the map.
        if (
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) return

        googleMap!!.f(true)
        locationClient?.d(
            LocationRequest(),
            locationCallback,
            Looper.myLooper()
        )
    }

    private fun initSearchBar() {
        searchEdt.hint = StringCache.get("qrp_select_location")
        // Tapping the field opens the autocomplete screen, and its result returns through
        // onActivityResult with REQ_AUTOCOMPLETE.
        searchEdt.setOnClickListener {
            launchAutocomplete()
        }

        // The toolbar must be set as the action bar before supportActionBar is non-null; its home
        // item is handled in onOptionsItemSelected.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.s(true)
        supportActionBar?.B("")
    }

    private fun initOkButton() {
        okBtn.text = StringCache.get("confirm")
        // OK stays disabled until updatePlaceInfo receives a non-null address.
        okBtn.isEnabled = false
        okBtn.setOnClickListener {
            returnResult()
        }
    }

    private fun launchAutocomplete() {
        // Either builder exception is passed to a_2.d, and no screen opens.
        try {
            val intent = Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN,
                placeFields
            ).build(this)
            startActivityForResult(intent, REQ_AUTOCOMPLETE)
        } catch (e: g_2) {
            a_2.d(e)
        } catch (e: f_2) {
            a_2.d(e)
        }
    }

    private fun onPlaceSelected(place: Place) {
        // placeFields requests LAT_LNG. If a place still lacks it, the marker and coordinates keep
        // their old values while the name and address update.
        place.latLng?.let { latLng ->
            locationClient?.a(locationCallback)
            googleMap!!.b(ub.b_2.a(latLng, 17f))
            showMarker(latLng)
            setSelectedCoordinates(latLng.latitude, latLng.longitude)
        }
        updatePlaceInfo(place.name, place.address)
    }

    private fun showMarker(position: LatLng) {
        // Only one marker is kept, since the previous one goes through a() before a new one is
        // added.
        currentMarker?.a()
        currentMarker = googleMap!!.a(
            wb.d_2()
                .P(position)
                .L(wb.b_2.a(R.drawable.ic_map_pin_marker))
        )
    }

    private fun setSelectedCoordinates(lat: Double, lng: Double) {
        selectedLat = lat
        selectedLng = lng
    }

    private fun updatePlaceInfo(name: String?, address: String?) {
        // A null name keeps the old text, so after a search, a map tap (which passes null) leaves
        // the earlier name on screen.
        name?.let { placeNameTxt.text = it }
        // Any non-null address, even "", shows the detail layout and enables OK.
        address?.let { 
            placeAddrTxt.text = it
            placeDetailLayout.slideUp()
            okBtn.isEnabled = true
        }
    }

    private fun returnResult() {
        val intent = Intent().apply {
            // The address comes from the visible text and the coordinates from the latest
            // setSelectedCoordinates call. Location updates stop once a search or map tap sets a
            // place, so they no longer move these coordinates.
            putExtra(QRPlaceEditActivity.PLACE_ADDR, placeAddrTxt.text.toString())
            putExtra(QRPlaceEditActivity.PLACE_LAT, selectedLat)
            putExtra(QRPlaceEditActivity.PLACE_LNG, selectedLng)
        }
        // The caller reads the extras by the QRPlaceEditActivity keys, and finish closes this
        // screen right after the result is set.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Empty bodies that satisfy the interfaces, so connection failures and these callbacks change
     * nothing here.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) { }
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) { }
    override fun onFragmentResult(fragment: Fragment?, resultType: Int) { }

    companion object {
        /**
         * These codes keep the autocomplete and permission callbacks apart. placeFields limits
         * autocomplete to the four fields that onPlaceSelected reads.
         */
        private const val REQ_AUTOCOMPLETE = 1
        private const val REQ_LOC_PERMISSION = 1002
        private val placeFields = listOf(
            Place.Field.ID,
            Place.Field.NAME,
            Place.Field.ADDRESS,
            Place.Field.LAT_LNG
        )
    }
}
