/*
 * Shows the device's location details. It first fills latitude, longitude and address from values
 * saved in the activity's preferences, plus a "mag" argument, and puts "..." in any field still
 * empty. It then asks the fused location provider for the last known fix, reverse-geocodes it and
 * overwrites both the views and the saved values. Taps on the fields and copy icons go through one
 * click handler that either re-reads the location or copies text to the clipboard. A share button
 * sends the three fields as plain text, and two ad placements load into containers in the layout.
 */
package sollalor.compass.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sollalor.adx.enums.LoadingType;
import com.sollalor.adx.objecs.ContextHelperKt;
import com.sollalor.compass.R;
import com.sollalor.compass.databinding.FragmentLocationInfoBinding;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class FragmentLocationInfo extends Fragment {

    /**
     * Every method here reads and writes views through this binding, so it must be set in
     * onCreateView before any of them run.
     */
    FragmentLocationInfoBinding binding;

    View inflate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_location_info, container, false);
        // The binding's root is the view handed back to the fragment manager, so the listeners set
        // in onViewCreated attach to these views.
        binding = FragmentLocationInfoBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Saved values are shown first and placeholders are filled at once, because setLocation
        // only registers an asynchronous callback that overwrites the fields later, if a fix
        // arrives.
        setInfo();
        setLocation();
        checkLocation();

        // The ads are requested only once the helper supplies the activity. Both close callbacks
        // do nothing and return null, as the Kotlin lambdas expect.
        ContextHelperKt.getSollalorActivity(requireActivity(),(status,mainActivity)->{

            ContextHelperKt.loadAndShowAdWaitFor(mainActivity,
                    "LocationInfo_Bottom_Medium",
                    LoadingType.None,
                    binding.llAdBottom, ContextHelperKt.onAdClose(() -> {
                        return null;
                    })
            );

            ContextHelperKt.loadAndShowAdWaitFor(mainActivity,
                    "LocationInfo_Top_Small",
                    LoadingType.None,
                    binding.llAdTop, ContextHelperKt.onAdClose(() -> {
                        return null;
                    })
            );
            return null;
        });


        binding.txtAddressDetail.setOnClickListener(this::onClicked);


        // Logs a "share_location" event with an empty bundle before sharing.
        binding.btnShareLocation.setOnClickListener(view -> {

                FirebaseAnalytics.getInstance(requireContext()).logEvent("share_location",BundleKt.bundleOf());




                // Reads whatever the views show right now, so "..." placeholders are shared when
                // no location has been loaded.
                shareText("Address: " + binding.txtAddressDetail.getText().toString() +"\n" +
                        "lat: " + binding.txtLatitudeDetail.getText().toString() +"\n" +
                        "long: " + binding.txtLongitudeDetail.getText().toString());
        });


        binding.txtLatitudeDetail.setOnClickListener(this::onClicked);


        binding.txtLongitudeDetail.setOnClickListener(this::onClicked);


        binding.txtMagDecDetail.setOnClickListener(this::onClicked);
        binding.imgCoppyAdrress.setOnClickListener(this::onClicked);
        binding.imgCoppyMagdec.setOnClickListener(this::onClicked);
        binding.ImageViewCoppyLa.setOnClickListener(this::onClicked);
        binding.imgCoppyLongti.setOnClickListener(this::onClicked);
    }

    private void shareText(String text) {
        // Wrapping the intent in a chooser makes the user pick the receiving app on every share.
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, "Share via"));
    }


    //check Location clear
    private void checkLocation() {

        // Whitespace-only text counts as empty here too.
        if (binding.txtAddressDetail.getText().toString().trim().isEmpty())
            binding.txtAddressDetail.setText("...");
        if (binding.txtLongitudeDetail.getText().toString().trim().isEmpty())
            binding.txtLongitudeDetail.setText("...");
        if (binding.txtLatitudeDetail.getText().toString().trim().isEmpty())
            binding.txtLatitudeDetail.setText("...");


    }

    @Override
    public void onResume() {
        super.onResume();
    }


    //Show the last saved location info from preferences
    private void setInfo() {

        // The "mag" argument is shown only when arguments exist; a missing key sets null text.
        Bundle bundle = getArguments();

        if (bundle != null)
            binding.txtMagDecDetail.setText(bundle.getString("mag"));

        SharedPreferences shared = requireActivity().getPreferences(Context.MODE_PRIVATE);
        String str = shared.getString("add", "");
        // With nothing saved, the empty default splits into one empty piece, so the address stays
        // empty and checkLocation then shows "...".
        String[] arrOfStr = str.split(",");
        String address = "";
        for (int i = 0; i <= arrOfStr.length - 1; i++) {
            if (i != arrOfStr.length - 1)
                address += arrOfStr[i] + ", ";
            else
                address += arrOfStr[i];


        }

        binding.txtAddressDetail.setText(address);


        // These strings are stored already formatted by setLocation, so they are shown as they
        // are.
        binding.txtLongitudeDetail.setText(shared.getString("lon", ""));
        binding.txtLatitudeDetail.setText(shared.getString("lat", ""));

    }

    //Copping
    private void copyText(String text) {
        // requireNonNull throws if the fragment is no longer attached to a context.
        ClipboardManager clipboard = (ClipboardManager) Objects.requireNonNull(getContext()).getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getContext(), R.string.coppy_success, Toast.LENGTH_SHORT).show();
    }

    //Set location text from the last known location
    @SuppressLint("MissingPermission")
    private void setLocation() {
        FusedLocationProviderClient fusedLocationProviderClient;
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireContext());
        // Binding the listener to the activity lets Play services drop it when the activity stops.
        // A null location leaves the saved values on screen.
        fusedLocationProviderClient.getLastLocation().addOnSuccessListener(requireActivity(), location -> {
            //Got Last Known Location (It's Null in Some Case)
            if (location != null) {

                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                try {
                    Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
                    List<Address> addresses;
                    // Only the first match is requested. It is used just for the street, area and
                    // country fields below.
                    addresses = geocoder.getFromLocation(latitude, longitude, 1);
                    // No address for this place (at sea, say) keeps the saved values too.
                    if (addresses == null || addresses.isEmpty()) {
                        return;
                    }

                    // The degrees are rounded to three decimals and only the fraction is kept. For
                    // example, 21.0285 becomes 21028.5, which rounds to 21029; that gives 29 after
                    // the remainder and 0.029, so the view shows "21°0.029'".
                    double latFraction = Math.round(latitude * 1000) % 1000 / 1000.0;
                    double lonFraction = Math.round(longitude * 1000) % 1000 / 1000.0;

                    binding.txtLatitudeDetail.setText((int) latitude + "°" + latFraction + "'");
                    binding.txtLongitudeDetail.setText((int) longitude + "°" + lonFraction + "'");


                    // Each non-null part is added with a trailing comma, so absent parts leave no
                    // gap.
                    Address obj = addresses.get(0);
                    String add = "";
                    if (obj.getThoroughfare() != null)
                        add += obj.getThoroughfare() + ",";
                    if (obj.getSubAdminArea() != null)
                        add += obj.getSubAdminArea() + ",";
                    if (obj.getAdminArea() != null)
                        add += obj.getAdminArea() + ",";
                    if (obj.getCountryName() != null)
                        add += obj.getCountryName() + ",";
                    // For "Main St,Hanoi,Vietnam,", String.split drops the trailing empty piece
                    // and the loop joins the three parts as "Main St, Hanoi, Vietnam".
                    String[] arrOfStr = add.split(",");
                    String address = "";
                    for (int i = 0; i <= arrOfStr.length - 1; i++) {
                        if (i != arrOfStr.length - 1)
                            address += arrOfStr[i] + ", ";
                        else
                            address += arrOfStr[i];


                    }


                    binding.txtAddressDetail.setText(address);
                    // These keys are the ones setInfo reads, so the next time the fragment opens
                    // it starts from this fix.
                    SharedPreferences shared = requireActivity().getPreferences(Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = shared.edit();
                    editor.putString("add", address);
                    editor.putString("lat", (int) latitude + "°" + latFraction + "'");
                    editor.putString("lon", (int) longitude + "°" + lonFraction + "'");

                    editor.apply();


                } catch (IOException e) {
                    // On a geocoder failure nothing is updated or saved, and the earlier values
                    // stay.
                    e.printStackTrace();
                }


            }
        });
    }

    //Button Onclick
    public void onClicked(View v) {
        // All listeners share this handler. Tapping the declination field re-reads the location
        // instead of copying, and the address, latitude and longitude fields have no branch here.
        if (v.getId() == R.id.txtMagDecDetail) {
            setLocation();
        }
        if (v.getId() == R.id.imgCoppyAdrress) {
            copyText(binding.txtAddressDetail.getText().toString());
        }
        if (v.getId() == R.id.imgCoppyMagdec) {
            // This icon copies latitude and longitude joined by a comma, not the declination
            // field.
            copyText(binding.txtLatitudeDetail.getText().toString() + ", " + binding.txtLongitudeDetail.getText().toString());
        }
        if (v.getId() == R.id.ImageViewCoppyLa) {
            copyText(binding.txtLatitudeDetail.getText().toString());
        }
        if (v.getId() == R.id.imgCoppyLongti) {
            copyText(binding.txtLongitudeDetail.getText().toString());
        }
    }
}
