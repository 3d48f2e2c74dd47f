/*
 * Feeds a ViewPager2 with exactly two pages, building a new fragment each time the pager asks for
 * one.
 */
package sollalor.compass.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import sollalor.compass.fragment.FragmentBackground;
import sollalor.compass.fragment.FragmentCompass;

/** The two customize pages: compass faces at position 0, backgrounds at position 1. */
public class ActivityFragmentStateAdapter extends FragmentStateAdapter {

    public ActivityFragmentStateAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 gives the background page; getItemCount keeps positions at 0
        // and 1.
        return position == 0 ? new FragmentCompass() : new FragmentBackground();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
