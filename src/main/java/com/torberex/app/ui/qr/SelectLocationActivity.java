/*
 * Lets the user pick a location on a map and returns its address and coordinates to the calling
 * screen. The location comes either from a search on the Places autocomplete screen or from the
 * device's last known location. onCreate binds the views, sets up the search bar and the confirm
 * button, builds the API and location clients, and requests the map. onMapReady stores the map and
 * asks for location permission, and fetchCurrentLocation then marks the last known position. The
 * coordinate fields and the address text are shared state: the search and location paths write
 * them, and returnResult reads them when the user confirms.
 */
package com.torberex.app.ui.qr;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.R;
import com.torberex.app.main.BaseActivity;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.util.AppLogger;
import com.torberex.app.util.PermissionHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceDetectionClient;
import com.google.android.gms.location.places.PlaceFilter;
import com.google.android.gms.location.places.PlaceLikelihood;
import com.google.android.gms.location.places.PlaceLikelihoodBufferResponse;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;

public class SelectLocationActivity extends BaseActivity
        implements GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnMyLocationButtonClickListener, OnMapReadyCallback {

    public static final String TAG = "SelectLocationActivity";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.search_edt) EditText searchEdt;
    @BindView(R.id.layout_bottom) LinearLayout bottomLayout;
    @BindView(R.id.layout_place_detail) LinearLayout placeDetailLayout;
    @BindView(R.id.place_name_txt) TextView placeNameTxt;
    @BindView(R.id.place_addr_txt) TextView placeAddrTxt;
    @BindView(R.id.ok_btn) TextView okBtn;

    private GoogleApiClient googleApiClient;
    private FusedLocationProviderClient fusedLocationClient;
    private PlaceDetectionClient placeDetectionClient;
    /**
     * Stays null until onMapReady runs. showPlace, showMarker and the location callbacks all use
     * it, so they depend on the map being ready first.
     */
    private GoogleMap map;
    /**
     * Only the newest marker is kept here, so at most one pin is tracked at a time.
     */
    private Marker marker;
    /**
     * Together with longitude, this stays 0.0 until a searched place or a device location is
     * stored. returnResult sends whatever values are held at that moment.
     */
    private double latitude;
    private double longitude;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The entering slide here pairs with the closing slide set in finish.
        overridePendingTransition(R.anim.slide_start_enter, R.anim.slide_start_exit);
        setContentView(R.layout.activity_select_location);

        // The activity must be bound after setContentView, because the setup methods below use the
        // bound fields.
        ButterKnife.bind(this);

        setupSearchBar();
        setupOkButton();

        buildGoogleApiClient();

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        placeDetectionClient = Places.getPlaceDetectionClient(this, null);

        initMap();
    }

    private void setupSearchBar() {
        searchEdt.setHint(LangSet.getInstance().get("qrp_select_location"));
        // Tapping the search field opens the autocomplete screen. Its result returns through
        // onActivityResult with request code 1.
        searchEdt.setOnClickListener(v -> openPlaceAutocomplete());
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null only because setSupportActionBar ran on the previous
        // line. The home button is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
    }

    private void setupOkButton() {
        okBtn.setText(LangSet.getInstance().get("confirm"));
        // Confirming sends the current address text and stored coordinates back to the caller and
        // closes the screen.
        okBtn.setOnClickListener(v -> returnResult());
    }

    private void buildGoogleApiClient() {
        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Places.a)
                .addApi(Places.b)
                .addApi(LocationServices.API)
                .enableAutoManage(this, this)
                .build();
    }

    private void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The callback arrives later, in onMapReady on this activity. Until then, map is null.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches openPlaceAutocomplete. A cancelled search, or any result other
        // than RESULT_OK, leaves the map and the stored values unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Place place = PlaceAutocomplete.getPlace(this, data);
            showPlace(place);
        }
    }

    private void showPlace(Place place) {
        // Zoom 17 is the same level used for the device location paths, so both kinds of selection
        // look alike.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(place.getLatLng(), 17);
        map.a(cameraUpdate);
        // The marker, the stored coordinates and the detail panel all come from the same picked
        // place, so confirming sends this place's coordinates.
        showMarker(place.getLatLng());
        setLatLng(place.getLatLng().a, place.getLatLng().b);
        showPlaceDetails(place.b().toString(), place.a().toString());
    }

    private void openPlaceAutocomplete() {
        try {
            Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY)
                    .build(this);
            // The 1 here must match the check in onActivityResult.
            startActivityForResult(intent, 1);
        } catch (GooglePlayServicesRepairableException e) {
            AppLogger.logError(TAG, e);
        } catch (GooglePlayServicesNotAvailableException e) {
            AppLogger.logError(TAG, e);
        }
    }

    private void showMarker(LatLng latLng) {
        // Any earlier marker is passed to marker.a() before the field is overwritten with the new
        // one.
        if (marker != null) {
            marker.a();
        }

        marker = map.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin_marker)));
    }

    private void showPlaceDetails(String placeName, String placeAddr) {
        // The panel is made visible even when both values are null. A null value leaves that
        // line's previous text in place.
        placeDetailLayout.setVisibility(View.VISIBLE);
        if (placeName != null) {
            placeNameTxt.setText(placeName);
        }
        if (placeAddr != null) {
            placeAddrTxt.setText(placeAddr);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;
        map.getUiSettings().d(false);
        map.getUiSettings().b(false);
        map.getUiSettings().a(false);
        map.getUiSettings().c(false);
        map.a(6.0F);
        map.b(20.0F);
        map.setOnMyLocationButtonClickListener(this);

        String[] permissions = new String[] {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        // Request code 1002 is checked again in onRequestPermissionsResult, which also calls
        // fetchCurrentLocation once all requested permissions are granted.
        PermissionHelper.requestPermissions(this, permissions, 1002, () -> {
            fetchCurrentLocation();
        });
    }

    private void fetchCurrentLocation() {
        // Either fine or coarse permission is enough to continue. The method returns early only
        // when both are denied, leaving the map without a location.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        map.a(true);

        // The activity is passed so that the listener is tied to its lifecycle. A null last
        // location, such as when none is cached yet, shows a localized failure toast instead of a
        // marker.
        fusedLocationClient.getLastLocation().addOnSuccessListener(this, location -> {
            if (location != null) {
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 17);
                map.a(cameraUpdate);
                showMarker(new LatLng(location.getLatitude(), location.getLongitude()));
                setLatLng(location.getLatitude(), location.getLongitude());
            } else {
                Toast.makeText(this, LangSet.getInstance().get("get_location_fail"), Toast.LENGTH_SHORT).show();
            }
        });

        // This runs alongside the location lookup above, and either callback may finish first.
        // They write different state (the marker and coordinates versus the detail panel), so
        // their order does not matter.
        Task<PlaceLikelihoodBufferResponse> placeResult = placeDetectionClient.getCurrentPlace((PlaceFilter) null);
        placeResult.addOnCompleteListener(task -> {
            if (task.a() && task.getResult() != null) {
                PlaceLikelihoodBufferResponse likelyPlaces = task.getResult();
                // Only the first likelihood is shown, because the break ends the loop after it. An
                // empty buffer leaves the detail panel untouched.
                for (PlaceLikelihood likelihood : likelyPlaces) {
                    showPlaceDetails(likelihood.getPlace().b().toString(),
                            likelihood.getPlace().a().toString());
                    break;
                }
                // likelyPlaces.f_() is called after the loop whether or not any place was shown.
                likelyPlaces.f_();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are checked for every request code, but only 1002 leads to a fetch. Any denied
        // permission skips it.
        if (PermissionHelper.isAllGranted(this, grantResults)) {
            switch (requestCode) {
                case 1002 :
                    fetchCurrentLocation();
                    break;
            }
        }
    }

    @Override
    public boolean onMyLocationButtonClick() {
        // This uses the same either-permission rule as fetchCurrentLocation.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        // These are the same steps as fetchCurrentLocation, except that the coordinates are stored
        // before the marker is placed.
        fusedLocationClient.getLastLocation().addOnSuccessListener(this, location -> {
            if (location != null) {
                setLatLng(location.getLatitude(), location.getLongitude());
                showMarker(new LatLng(location.getLatitude(), location.getLongitude()));
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 17);
                map.a(cameraUpdate);
            } else {
                Toast.makeText(this, LangSet.getInstance().get("get_location_fail"), Toast.LENGTH_SHORT).show();
            }
        });

        Task<PlaceLikelihoodBufferResponse> placeResult = placeDetectionClient.getCurrentPlace((PlaceFilter) null);
        placeResult.addOnCompleteListener(task -> {
            if (task.a() && task.getResult() != null) {
                PlaceLikelihoodBufferResponse likelyPlaces = task.getResult();
                for (PlaceLikelihood likelihood : likelyPlaces) {
                    showPlaceDetails(likelihood.getPlace().b().toString(),
                            likelihood.getPlace().a().toString());
                    break;
                }
                likelyPlaces.f_();
            }
        });

        // Returning false lets the map also carry out its default my-location behaviour after this
        // handler.
        return false;
    }

    /**
     * These are the only writes to the fields that returnResult sends back.
     */
    private void setLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void returnResult() {
        Intent intent = new Intent();
        // The address is read from the detail text, so it is whatever showPlaceDetails last wrote
        // there, or the layout's initial text if it has not run yet.
        intent.putExtra("place_address", placeAddrTxt.getText().toString());
        // The caller reads these two doubles under the place_latitude and place_longitude keys.
        intent.putExtra("place_latitude", latitude);
        intent.putExtra("place_longitude", longitude);
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void finish() {
        // The animation is set after super.finish so the closing slide replaces the default one.
        // Every exit through finish uses it, including returnResult and the back button.
        super.finish();
        overridePendingTransition(R.anim.slide_end_enter, R.anim.slide_end_exit);
    }

    @Override
    protected void onAttachFragment(Fragment fragment, int requestCode) {

    }

    @Override
    public void onIntentResult(int requestCode, int resultCode, Intent data) { }
}
