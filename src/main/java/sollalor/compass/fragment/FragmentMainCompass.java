/*
 * Drives the main compass screen: sensor callbacks rotate the dial image and fill the heading,
 * tilt and field-strength labels, while location lookups prepare data for a location-info screen.
 * On view creation the saved dial design is loaded, or defaults are used, and a SensorListener is
 * created only when both an accelerometer and a magnetometer exist; onStart and onStop then start
 * and stop it. Each resume re-applies display preferences and starts a last-known-location lookup
 * that reverse-geocodes into bundleInfo, then, 400 ms later, into the activity's preferences. The
 * location button, or a shared view-model flag, runs the permission flow, which navigates with
 * whatever bundleInfo the latest finished lookup left.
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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.florent37.runtimepermission.PermissionResult;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.hawk.Hawk;
import com.sollalor.compass.R;
import com.sollalor.compass.databinding.PerLocationServiceBinding;
import com.sollalor.submodule.ads.adx.MyAd;
import com.sollalor.submodule.ads.callback.OnAdStateEvent;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.List;
import java.util.Locale;

import sollalor.compass.MyViewModel;
import sollalor.compass.Sensor.SensorView.SensorListener;
import sollalor.compass.Sensor.SensorView.SensorUtil;
import sollalor.compass.Utils.AppConstant;
import sollalor.compass.Utils.DialogUntilsKt;
import sollalor.compass.Utils.LocUntils;
import sollalor.compass.Utils.SharedPreUtilKt;
import sollalor.compass.View.AccelerometerView;
import sollalor.compass.View.CompassView;
import sollalor.compass.activities.MainActivity;
import sollalor.compass.model.Compass;
import sollalor.compass.model.ModelCompass;
import sollalor.compass.viewmodel.ShareViewModel;

public class FragmentMainCompass extends BaseFragment implements SensorListener.OnValueChangedListener {
    private static final int TIME_INTERVAL = 2000;
    /**
     * Static, so the one-second click throttle in onViewClicked is shared by every instance of
     * this fragment.
     */
    public static long lastClickTime;
    static boolean show = true;
    MyViewModel myViewModel;
    private long mBackPressed;
    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Arguments for the location-info screen; written only by detailInfo, so it stays null until a
     * geocoded lookup has completed.
     */
    private Bundle bundleInfo;
    View view;
    View inflate;
    @BindView(R.id.image_azi)
    ImageView imageAzi;
    @BindView(R.id.textView_Big_number)
    TextView textViewBigNumber;
    @BindView(R.id.textView_Big_SW)
    TextView textViewBigSW;
    @BindView(R.id.tv_ut)
    TextView tvUt;
    @BindView(R.id.magnetic_field)
    TextView magneticField;
    @BindView(R.id.compass_drawer)
    CompassView compassDrawer;
    @BindView(R.id.accelerometer_view)
    AccelerometerView accelerometerView;

    @BindView(R.id.image_compass_new)
    ImageView imageCompassNew;
    @BindView(R.id.tvX)
    TextView tvX;
    @BindView(R.id.tvY)
    TextView tvY;

    private SensorListener sensorListener;

    private Handler handler;
    private boolean clickBanner = false;
    private boolean internet_avalible = false;
    MainActivity mainActivity;


    @Override
    public void logScreen(String s) {
        super.logScreen(s);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The same inflated root is kept in both view and inflate; showAds2 uses view to find the
        // navigation controller.
        view = inflater.inflate(R.layout.fragment_main_compass, container, false);
        inflate = view;
        ButterKnife.bind(this, view);

        //share viewmodel

        ShareViewModel shareViewModel = new ViewModelProvider(requireActivity()).get(ShareViewModel.class);
        // The cast requires this fragment to be hosted by MainActivity, whose application object
        // supplies the ad manager used next.
        mainActivity = (MainActivity) getActivity();
        mainActivity.sollalorApplication.getAdManager(mainActivity).loadAndShowAdToView("top_home", inflate.findViewById(R.id.ll_ad_top_home), new OnAdStateEvent() {
            @Override
            public void onEventAdState(MyAd myAd) {

            }
        });

        // The observer is tied to the view lifecycle, and the permission flow runs only when the
        // emitted value and the stored flag from DialogUntilsKt are both true.
        shareViewModel.isPerCheck.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean && DialogUntilsKt.isPerTrue()) {
                checkPermission();
            }
        });
        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both no-argument hooks run on the main thread 500 ms after the view exists.
        new Handler().postDelayed(() -> {
            customOne();
        }, 500);

        new Handler().postDelayed(() -> {
            customTwo();
        }, 500);

        // Both sensors are needed; without them sensorListener stays null, so onStart and onStop
        // skip it and the user sees the failure dialog over the default dial.
        if (hasSensor()) {
            // The saved choice is the ModelCompass that customEight stores; the drawn CompassView
            // is hidden here in every branch, even when a choice exists.
            ModelCompass model = (ModelCompass) Hawk.get("compass_choose");
            if (model != null) {
                compassDrawer.setVisibility(View.INVISIBLE);
                Glide.with(this).load(model.getImageCOmpass()).into(imageCompassNew);
                Glide.with(this).load(model.getImageAzimuth()).into(imageAzi);
            } else {
                compassDrawer.setVisibility(View.INVISIBLE);
                Glide.with(this).load(R.mipmap.com_1_mat).into(imageCompassNew);
                Glide.with(this).load(R.mipmap.com_1_kim).into(imageAzi);


            }

            sensorListener = new SensorListener(requireContext());
            sensorListener.setOnValueChangedListener(this);
        } else {
            compassDrawer.setVisibility(View.INVISIBLE);
            Glide.with(this).load(R.mipmap.com_1_mat).into(imageCompassNew);
            Glide.with(this).load(R.mipmap.com_1_kim).into(imageAzi);
            showDialogFail();
        }
    }

    private void showDialogFail() {
        new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.wrong))
                .setMessage(getString(R.string.reinstall))
                .show();
    }



    /**
     * Repeat -1 makes the pulse animation loop without end until it is stopped on that view.
     */
    private void vibrateButton(View view) {

        YoYo.with(Techniques.Pulse)
                .duration(500)
                .repeat(-1)
                .playOn(view);


    }


    @Override
    public void onPause() {
        super.onPause();
        MainActivity.isMain = false;

    }

    @Override
    public void onResume() {

        super.onResume();
        MainActivity.isMain = true;
        Log.e("xxxxxxx", "onresume");
        setDisplay();
        // A new observer is added on every resume, owned by the fragment itself rather than the
        // view lifecycle, so it lasts until the fragment is destroyed.
        myViewModel = ViewModelProviders.of(getActivity()).get(MyViewModel.class);
        myViewModel.getSelectedItem().observe(this, (Observer<ModelCompass>) item -> customEight(item));

        // Any exception from starting the lookup, such as one raised by the location client, is
        // only logged so resume still completes.
        try {
            setLocation();
        } catch (Exception e) {
            Log.e("xxxxxxx", "setLocation");
        }
    }

    /**
     * The drawn CompassView is used only for the compass3 design, and that choice is not saved to
     * Hawk, so the next view creation falls back to the last image design or to the defaults.
     */
    public void customEight(ModelCompass item) {
        if (item.getImageCOmpass() == R.drawable.compass3) {
            compassDrawer.setVisibility(View.VISIBLE);
            imageCompassNew.setVisibility(View.INVISIBLE);
            imageAzi.setVisibility(View.INVISIBLE);
        } else {
            compassDrawer.setVisibility(View.INVISIBLE);

            Glide.with(this).load(item.getImageCOmpass()).into(imageCompassNew);
            Glide.with(this).load(item.getImageAzimuth()).into(imageAzi);
            Hawk.put("compass_choose", item);

        }
    }

    /**
     * Reads two visibility switches from the activity's private preferences; each defaults to
     * true, so the labels show until another screen writes false.
     */
    private void setDisplay() {

        SharedPreferences sharedPreferences = requireActivity().getPreferences(Context.MODE_PRIVATE);
        boolean isOpen = sharedPreferences.getBoolean("mag_field", true);
        // The location key here controls the heading number and direction labels, not any location
        // lookup.
        boolean cutCorner = sharedPreferences.getBoolean("location", true);

        if (isOpen) {
            magneticField.setVisibility(View.VISIBLE);
            tvUt.setVisibility(View.VISIBLE);


        } else {
            magneticField.setVisibility(View.GONE);
            tvUt.setVisibility(View.GONE);

        }
        if (cutCorner) {
            textViewBigNumber.setVisibility(View.VISIBLE);
            textViewBigSW.setVisibility(View.VISIBLE);
            textViewBigSW.setVisibility(View.VISIBLE);
        } else {
            textViewBigNumber.setVisibility(View.GONE);
            textViewBigSW.setVisibility(View.GONE);
            textViewBigSW.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the two-stage chain: the last known location goes to customSeven, which calls
     * detailInfo, which schedules setLocation2 and customThree.
     */
    private void setLocation() {
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireContext());
        // Passing the activity makes the success listener stop when that activity stops; the
        // location handed in may be null if none is cached.
        fusedLocationProviderClient.getLastLocation().addOnSuccessListener(requireActivity(), location -> customSeven(location));

    }

    /**
     * A null location, no geocoder results or an IOException all end the chain here, leaving
     * bundleInfo from any earlier lookup unchanged.
     */
    public void customSeven(Location location) {
        String _result = "";
        if (location != null) {
            double lat = location.getLatitude();
            double log = location.getLongitude();
            Geocoder gcd = new Geocoder(getContext(), Locale.getDefault());
            List<Address> addresses;
            try {
                // Only the first, best match is requested and used.
                addresses = gcd.getFromLocation(lat, log, 1);
                if (addresses == null || addresses.isEmpty()) {
                    return;
                }
                String subLocality = addresses.get(0).getThoroughfare() != null ? addresses.get(0).getThoroughfare() + "," : "";
                _result += subLocality;
                _result += addresses.get(0).getAdminArea() != null ? addresses.get(0).getAdminArea() : "";
                // The magnetic reading sent along is whatever tvUt shows at this moment, as last
                // written by onRotationChanged.
                detailInfo(lat, log, tvUt.getText().toString(), addresses.get(0));
            } catch (IOException e) {
                Log.e("xxxxxxx", "customSeven");
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the navigation arguments; the address joins only the non-null parts, each followed by
     * a comma, for example street Main St, admin area Ohio, no sub-admin area and country USA give
     * Main St,Ohio,USA,.
     */
    private void detailInfo(double lat, double log, String mag, Address address1) {

        bundleInfo = new Bundle();
        bundleInfo.putDouble("lat", lat);
        bundleInfo.putDouble("lon", log);
        bundleInfo.putString("mag", mag);
        String locality = "";
        String _result = "";
        locality += address1.getThoroughfare() != null ? address1.getThoroughfare() + "," : "";
        _result += locality;
        _result += address1.getAdminArea() != null ? address1.getAdminArea() + "," : "";
        _result += address1.getSubAdminArea() != null ? address1.getSubAdminArea() + "," : "";
        _result += address1.getCountryName() != null ? address1.getCountryName() + "," : "";
        bundleInfo.putString("add", _result);

        // The second lookup runs on the main thread 400 ms later, after bundleInfo has been
        // filled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                setLocation2();

            }
        }, 400);


    }

    /**
     * Navigates with the current bundleInfo, so its content depends on which lookups have already
     * finished when this is called.
     */
    private void showAds2() {
        Navigation.findNavController(view).navigate(R.id.action_fragmentMainCompass_to_fragmentLocationInfo, bundleInfo);


    }

    private void setLocation2() {
        FusedLocationProviderClient fusedLocationProviderClient;
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireContext());
        // A fresh client is fetched for this lookup; the field set by setLocation is left as it
        // is.
        fusedLocationProviderClient.getLastLocation().addOnSuccessListener(requireActivity(), location -> customThree(location));
    }

    /**
     * Saves a second address form and formatted coordinates into the activity's preferences under
     * add, lat and lon, for other screens to read.
     */
    public void customThree(Location location) {
        String _result = "";
        if (location != null) {
            double lat = location.getLatitude();
            double log = location.getLongitude();
            Geocoder gcd = new Geocoder(getContext(), Locale.getDefault());
            List<Address> addresses;

            try {
                addresses = gcd.getFromLocation(lat, log, 1);
                if (addresses == null || addresses.isEmpty()) {
                    return;
                }
                String country = addresses.get(0).getCountryName();
                _result += country;
                // The cast drops the fraction toward zero to give whole degrees.
                int latFormat = (int) lat;
                long temp1 = Math.round(lat * 1000);
                // Rounds to thousandths and keeps the last three digits, e.g. latitude 21.0285
                // gives 21029, then 29, then 0.029, and is stored as 21°0.029'.
                double latFormat1 = temp1 % 1000 / 1000.0;
                double latFormat2 = latFormat1 % 1;

                int lonFormat = (int) log;
                long temp2 = Math.round(log * 1000);
                double lonFormat1 = temp2 % 1000 / 1000.0;
                double lonFormat2 = lonFormat1 % 1;
                Address address = addresses.get(0);
                String add = "";
                // Order here differs from detailInfo: sub-admin area comes before admin area.
                add += address.getThoroughfare() != null ? address.getThoroughfare() + "," : "";
                add += address.getSubAdminArea() != null ? address.getSubAdminArea() + "," : "";
                add += address.getAdminArea() != null ? address.getAdminArea() + "," : "";
                add += address.getCountryName() != null ? address.getCountryName() + "," : "";
                SharedPreferences sharedPreferences = requireActivity().getPreferences(Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("add", add);
                edit.putString("lat", latFormat + "°" + latFormat2 + "'");
                edit.putString("lon", lonFormat + "°" + lonFormat2 + "'");
                // apply writes asynchronously, so a reader started straight after may still see
                // the old values.
                edit.apply();
            } catch (IOException e) {
                Log.e("xxxxxxx", "customThree");
                e.printStackTrace();
            }
        }
    }

    @Override

    public void onStart() {

        super.onStart();
        // The listener exists only when hasSensor passed in onViewCreated, which runs before the
        // first onStart.
        if (sensorListener != null) {
            sensorListener.start();
        }

    }

    @Override
    public void onStop() {

        super.onStop();
        // Exceptions here, including a null handler, are caught and logged so the sensor listener
        // below is still stopped.
        try {
            handler.removeCallbacksAndMessages(null);
            // The open-app ad flag set by the theme button is reset here only when clickBanner is
            // true.
            if (clickBanner) {
                AppConstant.showOpenAppAds = false;
            }
        } catch (Exception e) {
            Log.e("xxxxxxx", "onStop");
        }
        if (sensorListener != null) {
            sensorListener.stop();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("home_open", bundle);
        setBackPress();
    }

    private void setBackPress(){
        // Registered with this fragment as owner, so the callback is active only while the
        // fragment is at least started, and while enabled it takes back presses away from the
        // default handling.
        requireActivity().getOnBackPressedDispatcher().addCallback(this,new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showPopupOrExit();
            }
        });
    }

    private void initAdsFull() {

    }

    private void showPopupOrExit() {

    }

    public void customOne() {

    }

    public void customTwo() {

    }

    /**
     * ACTION_SENDTO with a mailto URI resolves only to apps that handle mail; if none resolves, a
     * toast is shown instead of starting anything.
     */
    private void sendEmailMoree(Context context, String[] recipients, String subject, String message) {
        disableExposure();
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, recipients);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "you need install gmail", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Invokes the static StrictMode method by reflection with a null receiver on Android N and
     * later; any failure, such as the method not being found, is only logged.
     */
    private void disableExposure() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Method m;
            try {
                m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                Log.e("xxxxxxx", "disableExposure");
                e.printStackTrace();
            }
        }
    }

    /**
     * Called for each rotation update; both custom views receive the angles first, because the
     * label texts are then read back from them.
     */
    @Override
    public void onRotationChanged(float azimuth, float pitch, float roll) {
        compassDrawer.getSensorValue().setRotation(azimuth, pitch, roll);
        accelerometerView.getSensorValue().setRotation(azimuth, pitch, roll);
        textViewBigNumber.setText(compassDrawer.getSW_Value()[0]);
        textViewBigSW.setText(compassDrawer.getSW_Value()[1]);
        tvUt.setText(compassDrawer.getMagneticValue());

        tvX.setText(accelerometerView.xy_Value()[0] + "°");
        tvY.setText(accelerometerView.xy_Value()[1] + "°");
        // The dial image turns opposite to the heading, e.g. azimuth 90 rotates it to -90 degrees,
        // so its north mark keeps pointing north.
        imageRotate(-azimuth);
    }

    /**
     * Zero duration makes the image jump straight to each new angle instead of easing, and the
     * listener reacts to no event.
     */
    private void imageRotate(float rotate) {
        ViewPropertyAnimator animator = imageCompassNew.animate().rotation(rotate)
                .setDuration(0).setInterpolator(new LinearInterpolator());


        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();

    }

    /**
     * Colours the reading by strength: 150 is shown yellow, 250 red, and anything below 100 white.
     */
    @Override
    public void onMagneticFieldChanged(float newField) {
        compassDrawer.getSensorValue().setMagneticField(newField);
        if (newField >= 100 && newField < 200)
            tvUt.setTextColor(Color.YELLOW);
        else if (newField >= 200.0) {
            tvUt.setTextColor(Color.RED);
        } else {
            tvUt.setTextColor(Color.WHITE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void runToCheckInternet() {
        // The socket check blocks for up to 1500 ms, so it runs on its own thread and only writes
        // the result into internet_avalible.
        new Thread(() -> checkInternetConnection()).start();
    }

    public void checkInternetConnection() {
        internet_avalible = isOnline2();
    }

    private boolean isOnline2() {
        try {
            Socket sock = new Socket();
            SocketAddress socketAddress = new InetSocketAddress("8.8.8.8", 53);

            sock.connect(socketAddress, 1500);
            sock.close();
            return true;
        } catch (IOException e) {
            Log.e("xxxxxxx", "isOnline2");
            return false;
        }
    }


    private boolean hasSensor() {
        return SensorUtil.hasAccelerometer(requireContext()) && SensorUtil.hasMagnetometer(requireContext());
    }

    public interface Call {
        void callBack();
    }

    /**
     * Shows the full-screen location prompt; deny just closes it, while approve runs the callback
     * first and then closes it.
     */
    public void showDialogLoca(Call callback) {

        Dialog builder = new Dialog(requireActivity(), R.style.myFullscreenAlertDialogStyle);
        PerLocationServiceBinding serviceBinding = PerLocationServiceBinding.inflate(LayoutInflater.from(requireActivity()));
        builder.setContentView(serviceBinding.getRoot());

        serviceBinding.deny.setOnClickListener(view -> builder.dismiss());
        serviceBinding.appr.setOnClickListener(view1 -> {
            callback.callBack();
            builder.dismiss();
        });

        builder.show();
    }

    /**
     * The permission check binds as (fine and coarse granted) or the stored flag, so the flag
     * alone lets the flow through; clearing it right after means each time it is set it is used
     * once.
     */
    public void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED || DialogUntilsKt.isPerTrue()) {
                DialogUntilsKt.setPerTrue(false);

                // With location services on, a lookup starts and navigation happens at once, so
                // the new lookup cannot yet have refreshed bundleInfo.
                if (LocUntils.isLocationEnabled(requireActivity())) {
                    setLocation();
                    showAds2();
                } else {

                    LocUntils.enableLoc(requireActivity());
                }

            } else {
                showDialogLoca(new Call() {
                    @Override
                    public void callBack() {
                        // The stored counter picks the action: a value of 1 or less asks the
                        // system again and stores 2, a higher value opens app settings instead of
                        // asking, and the other branch asks and stores 1.
                        String t = SharedPreUtilKt.getData(requireActivity(), Compass.INSTANCE.getPERMISS());
                        if (t != "") {
                            int a = Integer.parseInt(t);
                            if (a <= 1) {
                                perMiss();
                                SharedPreUtilKt.setData(requireActivity(), Compass.INSTANCE.getPERMISS(), "2");

                            } else {
                                startOpenPermissionSetting();
                            }
                        } else {
                            perMiss();
                            SharedPreUtilKt.setData(requireActivity(), Compass.INSTANCE.getPERMISS(), "1");
                        }

                    }
                });

            }

        } else {
            if (LocUntils.isLocationEnabled(requireActivity())) {
                setLocation();
                showAds2();
            } else {
                LocUntils.enableLoc(requireActivity());
            }
        }
    }

    /**
     * The PermissionResult argument is ignored; this runs the same lookup and navigation as the
     * granted path in checkPermission.
     */
    public void customFive(PermissionResult pr) {
        setLocation();
        showAds2();

    }

    @OnClick({R.id.location, R.id.setting, R.id.theme})
    public void onViewClicked(View view) {
        // ignore clicks that come within one second of the previous one
        if ((SystemClock.elapsedRealtime() - lastClickTime) >= 1000) {
            lastClickTime = SystemClock.elapsedRealtime();
        } else {
            return;
        }
        // Each button logs its own analytics event before acting; only the location button goes
        // through the permission flow, the other two navigate directly.
        switch (view.getId()) {
            case R.id.location:
                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(getActivity()).logEvent("home_tic_location", bundle);
                checkPermission();
                break;
            case R.id.setting:
                Bundle bundle1 = new Bundle();
                FirebaseAnalytics.getInstance(getActivity()).logEvent("home_tic_setting", bundle1);
                Navigation.findNavController(view).navigate(R.id.action_fragmentMainCompass_to_fragmentSetting);
                break;

            case R.id.theme:
                Bundle bundle2 = new Bundle();
                FirebaseAnalytics.getInstance(getActivity()).logEvent("home_tic_theme", bundle2);

                // Set before navigating to the theme screen; onStop can clear it again.
                AppConstant.showOpenAppAds = true;
                Navigation.findNavController(view).navigate(R.id.action_fragmentMainCompass_to_fragmentChangeCompatV2);

                break;

        }

    }

    /**
     * Same as customFive: the result argument is not read.
     */
    public void customSix(final PermissionResult pr) {


        setLocation();
        showAds2();

    }

    /**
     * Opens this app's system details page, built from its package name, where the user can grant
     * the location permission by hand.
     */
    public void startOpenPermissionSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }


    /**
     * The request goes through the activity with request code 1, so the result arrives at the
     * activity's callback, and this fragment's onRequestPermissionsResult only passes on to super.
     */
    public void perMiss() {
        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
    }



}
