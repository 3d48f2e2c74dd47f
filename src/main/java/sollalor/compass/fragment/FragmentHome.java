/*
 * Drives the main compass screen: it applies the stored or default compass style, feeds rotation
 * and magnetic readings into the dial views, and controls access to the location-details screen
 * through a permission flow. Sensor callbacks come from SensorListener, which onViewCreated
 * creates only when both an accelerometer and a magnetometer exist, and which onStart and onStop
 * start and stop. On each resume the screen reloads its ads, applies display preferences,
 * subscribes again to the shared style ViewModel and starts a last-location lookup. That lookup
 * reverse-geocodes on a background pool and fills bundleInfo for LocationActivity. About 400 ms
 * later it geocodes a fresh last location into the activity's preferences. checkPermission is
 * reached from the location button and from the shared permission LiveData.
 */
package sollalor.compass.fragment;

import android.Manifest;
import android.animation.Animator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.orhanobut.hawk.Hawk;
import com.sollalor.adx.enums.LoadingType;
import com.sollalor.adx.objecs.ContextHelperKt;
import com.sollalor.adx.utils.MyCache;
import com.sollalor.compass.R;
import com.sollalor.compass.databinding.FragmentMainCompassBinding;
import com.sollalor.compass.databinding.PerLocationServiceBinding;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import sollalor.compass.MyViewModel;
import sollalor.compass.Sensor.SensorView.SensorListener;
import sollalor.compass.Sensor.SensorView.SensorUtil;
import sollalor.compass.Utils.DialogUntilsKt;
import sollalor.compass.Utils.LocUntils;
import sollalor.compass.Utils.SafeClickListener;
import sollalor.compass.Utils.SharedPreUtilKt;
import sollalor.compass.activities.LocationActivity;
import sollalor.compass.activities.MainActivity;
import sollalor.compass.activities.SettingActivity;
import sollalor.compass.model.Compass;
import sollalor.compass.model.ModelCompass;
import sollalor.compass.viewmodel.ShareViewModel;

public class FragmentHome extends Fragment implements SensorListener.OnValueChangedListener {

    /**
     * View binding for the screen layout, set in onCreateView and read by every later callback,
     * including sensor updates and the background geocoding path.
     */
    FragmentMainCompassBinding binding;
    View viewScreen, rootView;
    private FusedLocationProviderClient fusedLocationProviderClient;
    MyViewModel myViewModel;
    /**
     * Extras for LocationActivity, keyed "lat", "lon", "mag" and "add"; replaced by each
     * successful detailInfo call and null until the first one finishes.
     */
    private Bundle bundleInfo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMainCompassBinding.inflate(getLayoutInflater(), container, false);
        viewScreen = binding.getRoot();
        rootView = binding.getRoot();
        mainActivity = (MainActivity) requireActivity();
        // The ShareViewModel is scoped to the activity, so a permission signal posted elsewhere in
        // the activity reaches this observer; it acts only when both the posted value and the
        // stored flag are true.
        ShareViewModel model = new ViewModelProvider(requireActivity()).get(ShareViewModel.class);
        model.isPerCheck.observe(getViewLifecycleOwner(), isPer -> {
            if (isPer && DialogUntilsKt.isPerTrue()) {
                checkPermission();
            }
        });
        return viewScreen;
    }
    /**
     * Wraps the listener in SafeClickListener with the given delay; the three header buttons in
     * setClick all use 1000 ms.
     */
    public static void setSafeOnClickListener(View view, int delayMillis, View.OnClickListener listener) {
        view.setOnClickListener(new SafeClickListener(delayMillis, listener));
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setClick(view);

        if (hasSensor()) {
            // The compass style chosen on another screen is kept in Hawk under "compass_choose";
            // when nothing is stored, the default model "1" with the com_1 images is published to
            // Compass instead.
            ModelCompass modelCompass = Hawk.get("compass_choose");
            if (modelCompass != null) {
                binding.compassDrawer.setVisibility(View.INVISIBLE);
                Glide.with(FragmentHome.this).load(modelCompass.getImageCOmpass()).into(binding.imageCompassNew);
                Glide.with(FragmentHome.this).load(modelCompass.getImageAzimuth()).into(binding.imageAzi);
                Compass.INSTANCE.setModelCompass(modelCompass);
            } else {
                binding.compassDrawer.setVisibility(View.INVISIBLE);
                Glide.with(FragmentHome.this).load(R.mipmap.com_1_mat).into(binding.imageCompassNew);
                Glide.with(FragmentHome.this).load(R.mipmap.com_1_kim).into(binding.imageAzi);
                Compass.INSTANCE.setModelCompass(new ModelCompass("1", R.mipmap.com_1_mat, R.mipmap.com_1_kim, true));
            }

            // Created only on this branch, so on devices without both sensors the field stays null
            // and onStart/onStop skip it.
            sensorListener = new SensorListener(requireContext());
            sensorListener.setOnValueChangedListener(this);
        } else {
            binding.compassDrawer.setVisibility(View.INVISIBLE);
            Glide.with(FragmentHome.this).load(R.mipmap.com_1_mat).into(binding.imageCompassNew);
            Glide.with(FragmentHome.this).load(R.mipmap.com_1_kim).into(binding.imageAzi);
            showDialogFail();
        }
    }

    private void setClick(View view) {
        // Each button first runs an interstitial ad unit and performs its action inside the
        // onAdClose callback, so navigation happens only after that ad step; the lambdas return
        // null to satisfy the Kotlin function type.
        setSafeOnClickListener(binding.theme, 1000, view1 -> {
            ContextHelperKt.loadAndShowAdWaitFor(this.requireActivity(),
                "Home_TapCompassCustom_Full",
                LoadingType.Dialog, new LinearLayout(requireActivity()), ContextHelperKt.onAdClose(() -> {
                    startActivity(new Intent(requireActivity(), ActivityChangeCompassView.class));
                    return null;
                }));
        });

        setSafeOnClickListener(binding.location, 1000, view1 -> {
            ContextHelperKt.loadAndShowAdWaitFor(this.requireActivity(), "Home_TapLocationInfor_Full",
                LoadingType.Dialog, new LinearLayout(requireActivity()), ContextHelperKt.onAdClose(() -> {
                    checkPermission();
                    return null;
                }));
        });

        setSafeOnClickListener(binding.setting, 1000, view1 -> {
            ContextHelperKt.loadAndShowAdWaitFor(this.requireActivity(), "Home_TapSettings_Full",
                LoadingType.Dialog, new LinearLayout(requireActivity()), ContextHelperKt.onAdClose(() -> {
                    startActivity(new Intent(requireActivity(), SettingActivity.class));
                    return null;
                }));
        });
    }

    /**
     * Shown when the device lacks an accelerometer or magnetometer; the screen keeps the default
     * dial images but never receives sensor updates.
     */
    private void showDialogFail() {
        AlertDialog.Builder alert = new AlertDialog.Builder(requireContext());
        alert.setTitle(getString(R.string.wrong))
                .setMessage(getString(R.string.reinstall))
                .show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // MainActivity.isMain is true only between onResume and onPause of this fragment.
        MainActivity.isMain = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (binding != null) {
                // Loads the small top and bottom ad units into their containers on every resume;
                // any exception here is swallowed so the rest of onResume still runs.
                ContextHelperKt.getSollalorActivity(requireActivity(), (isPurchase, activity) -> {
                    ContextHelperKt.loadAndShowAdWaitFor(activity, "Home_Top_Small", LoadingType.None,
                            ((LinearLayout) rootView.findViewById(R.id.ll_ad_top)),  ContextHelperKt.onAdClose(() -> {
                                return null;
                            }));

                    ContextHelperKt.loadAndShowAdWaitFor(activity, "Home_Bottom_Small", LoadingType.None,
                            ((LinearLayout) rootView.findViewById(R.id.ll_ad_bottom)), ContextHelperKt.onAdClose(() -> {
                                return null;
                            }));
                    return null;
                });
            }
        } catch (Exception ignored) {
        }
        MainActivity.isMain = true;
        setDisplay();

        myViewModel = ViewModelProviders.of(getActivity()).get(MyViewModel.class);
        // Any style picked elsewhere in the shared activity ViewModel is applied to this screen, by
        // one observer however often the screen resumes.
        myViewModel.getSelectedItem().removeObservers(this);
        myViewModel.getSelectedItem().observe(this, this::showCompass);
        try {
            // Re-applies the style last published to Compass, since it may have changed while this
            // screen was paused.
            if (!(Compass.INSTANCE.getModelCompass().getNameCompass() == "")) {
                showCompass(Compass.INSTANCE.getModelCompass());
            }
        } catch (Exception ignored) {
        }
        try {
            setLocation();
        } catch (Exception ignored) {
        }
    }

    /**
     * The compass3 drawable selects the custom-drawn compassDrawer view and hides both images; any
     * other model shows its dial and azimuth images through Glide and hides the drawer.
     */
    public void showCompass(ModelCompass modelCompass) {
        if (modelCompass.getImageCOmpass() == R.drawable.compass3) {
            binding.compassDrawer.setVisibility(View.VISIBLE);
            binding.imageCompassNew.setVisibility(View.INVISIBLE);
            binding.imageAzi.setVisibility(View.INVISIBLE);
        } else {
            binding.compassDrawer.setVisibility(View.INVISIBLE);
            Glide.with(FragmentHome.this).load(modelCompass.getImageCOmpass()).into(binding.imageCompassNew);
            Glide.with(FragmentHome.this).load(modelCompass.getImageAzimuth()).into(binding.imageAzi);
        }
    }

    /**
     * Both flags are read from MyCache and default to true, so the magnetic readout and the
     * heading texts are visible unless a setting turned them off.
     */
    private void setDisplay(){
        boolean mag_field = MyCache.INSTANCE.getBooleanValueByName(requireContext(), "mag_field", true);
        boolean location = MyCache.INSTANCE.getBooleanValueByName(requireContext(), "location", true);

        if(mag_field){
            binding.magneticField.setVisibility(View.VISIBLE);
            binding.tvUt.setVisibility(View.VISIBLE);
        }else {
            binding.magneticField.setVisibility(View.GONE);
            binding.tvUt.setVisibility(View.GONE);
        }
        if(location){
            binding.textViewBigSW.setVisibility(View.VISIBLE);
            binding.textViewBigNumber.setVisibility(View.VISIBLE);
            binding.textViewBigSW.setVisibility(View.VISIBLE);
        }else {
            binding.textViewBigSW.setVisibility(View.GONE);
            binding.textViewBigNumber.setVisibility(View.GONE);
            binding.textViewBigSW.setVisibility(View.GONE);
        }
    }

    /**
     * The result only refreshes bundleInfo in the background; it does not navigate.
     */
    private void setLocation() {
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireContext());
        // The geocoder may go to the network, so each lookup runs off the UI thread.
        fusedLocationProviderClient.getLastLocation()
            .addOnSuccessListener(requireActivity(), location -> AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> fillBundleInfo(location)));
    }

    /**
     * Runs on the thread pool; asks the geocoder for at most one address and returns without
     * touching bundleInfo when the location is null, no address is found or the lookup throws
     * IOException.
     */
    public void fillBundleInfo(Location location) {
        if (location != null) {
            double latti = location.getLatitude();
            double longi = location.getLongitude();
            List<Address> addresses = null;
            try {
                addresses = new Geocoder(mainActivity, Locale.getDefault()).getFromLocation(latti, longi, 1);
                if (addresses == null || addresses.isEmpty()) {
                    return;
                }
                // The "mag" value is whatever text the magnetic readout shows at this moment, not
                // a fresh sensor reading.
                detailInfo(latti, longi, binding.tvUt.getText().toString(), addresses.get(0));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each address part that is non-null is followed by a comma, so the result keeps a trailing
     * comma, e.g. street "Main St", area "North", no sub-area, country "Land" gives "Main
     * St,North,Land,"; with all parts null it stays empty.
     */
    private void detailInfo(double latti, double longi, String tesla, Address addresses) {
        bundleInfo = new Bundle();
        bundleInfo.putDouble("lat", latti);
        bundleInfo.putDouble("lon", longi);
        bundleInfo.putString("mag", tesla);

        String address ="";
        address += (addresses.getThoroughfare() != null ? addresses.getThoroughfare() + "," : "");
        address += (addresses.getAdminArea() != null ? addresses.getAdminArea() + "," : "");
        address += (addresses.getSubAdminArea() != null ? addresses.getSubAdminArea() + "," : "");
        address += (addresses.getCountryName() != null ? addresses.getCountryName() + "," : "");
        bundleInfo.putString("add", address);

        // Waits 400 ms, then asks for the last location a second time and stores that result. The
        // Handler posts on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(this::saveLastLocation, 400);
    }

    /**
     * The listener is tied to mainActivity, so the success callback is removed if that activity
     * stops before the location arrives.
     */
    private void saveLastLocation() {
        // The screen may have been left during the wait.
        if (!isAdded()) return;
        FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(requireContext());
        locationClient.getLastLocation()
            .addOnSuccessListener(mainActivity, location -> AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> saveLocationInfo(location)));
    }

    /**
     * Same guards as fillBundleInfo, but the result is written to MainActivity's private
     * preferences instead of bundleInfo, and the sub-admin area comes before the admin area in the
     * address.
     */
    public void saveLocationInfo(Location location) {
        if (location != null) {
            double latti = location.getLatitude();
            double longi = location.getLongitude();
            List<Address> addresses = null;
            try {
                addresses = new Geocoder(mainActivity, Locale.getDefault()).getFromLocation(latti, longi, 1);
                if (addresses == null || addresses.isEmpty()) {
                    return;
                }
                // Keeps the first three decimals as a fraction, e.g. latitude 21.0285:
                // round(21028.5) = 21029, % 1000 = 29, / 1000.0 = 0.029, stored below as
                // "21°0.029'".
                double latFraction = Math.round(latti * 1000) % 1000 / 1000.0;
                double lonFraction = Math.round(longi * 1000) % 1000 / 1000.0;
                String address = "";
                address += (addresses.get(0).getThoroughfare() != null ? addresses.get(0).getThoroughfare() + "," : "");
                address += (addresses.get(0).getSubAdminArea() != null ? addresses.get(0).getSubAdminArea() + "," : "");
                address += (addresses.get(0).getAdminArea() != null ? addresses.get(0).getAdminArea() + "," : "");
                address += (addresses.get(0).getCountryName() != null ? addresses.get(0).getCountryName() + "," : "");

                // getPreferences opens a preferences file private to MainActivity, so readers must
                // use the same activity's preferences.
                SharedPreferences sharedPreferences = mainActivity.getPreferences(Context.MODE_PRIVATE);
                SharedPreferences.Editor myEdit = sharedPreferences.edit();
                myEdit.putString("add", address);
                myEdit.putString("lat", (int) latti + "°" + latFraction + "'");
                myEdit.putString("lon", (int) longi + "°" + lonFraction + "'");
                // apply writes asynchronously; the values are visible in memory at once.
                myEdit.apply();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Starting here and stopping in onStop limits sensor callbacks to the time the fragment is
        // visible; the null check covers devices where no listener was created.
        if (sensorListener != null) {
            sensorListener.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (sensorListener != null) {
            sensorListener.stop();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBackPress();
    }

    private void setBackPress() {
        // Registered with this fragment as lifecycle owner and enabled from the start, so while
        // the fragment is at least started, back presses go to showPopupOrExit instead of the
        // dispatcher's default handling.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showPopupOrExit();
            }
        });
    }

    private void showPopupOrExit() {
    }

    @Override
    public void onRotationChanged(float azimuth, float pitch, float roll) {

        // Both sensor views receive the same angles; the texts below are taken from the values
        // those views derive, so the views must be updated before the texts are read.
        binding.compassDrawer.getSensorValue().setRotation(azimuth, pitch, roll);
        binding.accelerometerView.getSensorValue().setRotation(azimuth, pitch, roll);
        binding.textViewBigNumber.setText(binding.compassDrawer.getSW_Value()[0]);
        binding.textViewBigSW.setText(binding.compassDrawer.getSW_Value()[1]);
        binding.tvUt.setText(binding.compassDrawer.getMagneticValue());
        binding.tvX.setText(binding.accelerometerView.xy_Value()[0] + "°");
        binding.tvY.setText(binding.accelerometerView.xy_Value()[1] + "°");
        // The image turns by the negated azimuth, so it rotates opposite to the device.
        imageRotate(-azimuth);
    }

    /**
     * A zero duration makes the image jump straight to the new angle on each sensor event instead
     * of animating.
     */
    private void imageRotate(float rotation) {
        binding.imageCompassNew.animate()
                .rotation(rotation)
                .setDuration(0)
                .setInterpolator(new LinearInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).start();
    }

    @Override
    public void onMagneticFieldChanged(float strength) {

        // The drawn compass keeps its own copy of the strength; the readout text itself comes from
        // getMagneticValue in onRotationChanged.
        binding.compassDrawer.getSensorValue().setMagneticField(strength);

        // Text colour: white below 100, yellow from 100 up to 200, red from 200 on.

        if (strength >= 100 && strength < 200) {
            binding.tvUt.setTextColor(Color.YELLOW);
        } else if (strength >= 200) {
            binding.tvUt.setTextColor(Color.RED);
        } else {
            binding.tvUt.setTextColor(Color.WHITE);
        }

    }

    /**
     * Sensor source for this screen; created in onViewCreated only on devices with both required
     * sensors.
     */
    private SensorListener sensorListener;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The permission request is made through the activity, so its result is not handled in
        // this override.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * True only when both an accelerometer and a magnetometer are present.
     */
    private boolean hasSensor() {
        return SensorUtil.hasAccelerometer(requireContext()) && SensorUtil.hasMagnetometer(requireContext());
    }

    public void showLocationDialog(Call call) {
        final Dialog dialog = new Dialog(mainActivity, R.style.myFullscreenAlertDialogStyle);
        // This local binding is the dialog's layout and is unrelated to the fragment's screen
        // binding field.
        PerLocationServiceBinding binding = PerLocationServiceBinding.inflate(LayoutInflater.from(mainActivity));
        dialog.setContentView(binding.getRoot());
        binding.deny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Approve runs the caller's callback before dismissing; deny only dismisses, so no
        // permission request is made.
        binding.appr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call.callBack();
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    public void checkPermission() {

        // The && binds tighter than ||, so the first branch runs when both location permissions
        // are granted or when the stored isPerTrue flag is set.
        if (ContextCompat.checkSelfPermission(requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            DialogUntilsKt.isPerTrue()

        ) {
            // Clearing the flag means a later check depends on the granted permissions again.
            DialogUntilsKt.setPerTrue(false);
            if (LocUntils.isLocationEnabled(requireActivity())) {
                setLocation();

                // setLocation finishes asynchronously, so the extras attached here come from an
                // earlier lookup if one completed; otherwise LocationActivity starts without
                // extras.
                Intent intent = new Intent(mainActivity, LocationActivity.class);
                if (bundleInfo != null) intent.putExtras(bundleInfo);
                startActivity(intent);
            } else {
                LocUntils.enableLoc(requireActivity());
            }
        } else {
            showLocationDialog(new Call() {
                @Override
                public void callBack() {
                    // The value stored under PERMISS counts rationale approvals: empty means
                    // request and store "1"; "1" or lower means request again and store "2"; from
                    // "2" on the user is sent to the app's system settings page instead.
                    String s = SharedPreUtilKt.getData(requireActivity(), Compass.INSTANCE.getPERMISS());
                    if (s != "") {
                        int i = Integer.parseInt(s);
                        if (i <= 1) {
                            requestLocationPermission();
                            SharedPreUtilKt.setData(requireActivity(), Compass.INSTANCE.getPERMISS(), "2");
                        } else {
                            startOpenPermissionSetting();
                        }
                    } else {
                        requestLocationPermission();
                        SharedPreUtilKt.setData(requireActivity(), Compass.INSTANCE.getPERMISS(), "1");
                    }
                }
            });
        }
    }

    /**
     * Single-method callback that showLocationDialog runs when the user approves.
     */
    public interface Call {
        void callBack();
    }

    public void startOpenPermissionSetting() {
        Intent intent = new Intent(
            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package-scheme URI makes the settings screen open this app's own details page.
        intent.setData(Uri.fromParts("package", requireActivity().getPackageName(), null));
        startActivity(intent);
    }
    /**
     * Set in onCreateView and used as the context for geocoding, preferences and the delayed
     * location listener.
     */
    MainActivity mainActivity;

    public void requestLocationPermission() {
        // Requests fine and coarse location together with request code 1.
        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
    }
}
