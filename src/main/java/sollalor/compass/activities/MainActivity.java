/*
 * Runs the app's main screen. It inflates the layout through view binding, schedules a rating
 * prompt, creates the shared ShareViewModel, sets up the return-to-app ad and decides what a back
 * press does. Each time the activity resumes it reloads the background image from a stored URI.
 * When it is destroyed it clears the saved address and coordinates. A permission result for
 * request code 1 sets the shared permission flag once the first two permissions are both granted.
 */
package sollalor.compass.activities;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.sollalor.adx.activities.SollalorActivity;
import com.sollalor.adx.objecs.ContextHelperKt;
import com.sollalor.compass.R;
import com.sollalor.compass.databinding.ActivityMainBinding;

import sollalor.compass.Utils.DialogUntilsKt;
import sollalor.compass.Utils.SharedPreUtilKt;
import sollalor.compass.model.Compass;
import sollalor.compass.viewmodel.ShareViewModel;

public class MainActivity extends SollalorActivity {
    private ActivityMainBinding binding;
    public ShareViewModel viewModel;
    /**
     * Static, so one value is shared by every instance. When it is true, a back press asks before
     * exiting; otherwise it finishes only this activity.
     */
    public static boolean isMain = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ContextHelperKt.askRateAndFeedbackNextSession(this, () -> null);

        // The ViewModel must exist before any permission result arrives, because
        // onRequestPermissionsResult reads viewModel.isPerCheck.
        initActivity();

        ContextHelperKt.setupReturnAppAd(this, "Screen_ReturnApp_Full");
        // The callback is tied to this activity's lifecycle and starts enabled, so it intercepts
        // every back press while the activity is alive.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isMain) {
                    ContextHelperKt.askExitApp(
                            MainActivity.this,
                            "Exit_Bottom_Medium",
                            R.mipmap.ic_app_launcher,
                            500,
                            exitActivity -> {
                                // Both the exit screen's activity and this one call
                                // finishAffinity, so the activities below them in the task close
                                // as well.
                                exitActivity.finishAffinity();
                                finishAffinity();
                                return null;
                            }
                    );
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored string is parsed as a URI on every resume, so a background picked on another
        // screen shows up on return.
        Glide.with(this)
                .load(Uri.parse(SharedPreUtilKt.getData(this, Compass.INSTANCE.getBACKGROUND())))
                .centerCrop()
                .into(binding.imgMain);
    }


    public void hideStatusAndNavigationBar() {
        // IMMERSIVE keeps both bars hidden until the user swipes from a screen edge, and
        // LAYOUT_STABLE and LAYOUT_FULLSCREEN let content sit under the hidden status bar.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_IMMERSIVE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN;

        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getPreferences uses a file private to this activity, so the blanked keys do not touch
        // other preference files.
        SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
        editor.putString("add", "");
        editor.putString("lat", "");
        editor.putString("lon", "");
        editor.apply();
    }

    private void initActivity() {
        viewModel = new ViewModelProvider(this).get(ShareViewModel.class);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty results array arrives when the request was interrupted, and nothing is changed
        // in that case.
        if (grantResults.length == 0)
            return;

        // Request 1 needs both of its first two results granted. For example, [GRANTED, DENIED]
        // returns without setting the flag.
        if (requestCode == 1) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED)
                return;

            if (grantResults[1] != PackageManager.PERMISSION_GRANTED)
                return;
            // The flag is set only while it is false, so observers of isPerCheck see a single
            // change rather than repeated sets.
            if (!viewModel.isPerCheck.getValue()) {
                DialogUntilsKt.setPerTrue(true);
                viewModel.isPerCheck.setValue(true);
            }
        }
    }

}
