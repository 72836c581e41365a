// Stand-in for FragmentationX (me.yokeyword.fragmentation, not served on Maven Central): back
// presses go to the top SupportFragment first, then pop the back stack or finish.
package me.yokeyword.fragmentation;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SupportActivity extends AppCompatActivity {
    private final OnBackPressedCallback mBackCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            SupportFragment top = getTopFragment(getSupportFragmentManager());
            if (top == null || !top.onBackPressedSupport()) {
                onBackPressedSupport();
            }
        }
    };

    public SupportActivity() {
        getOnBackPressedDispatcher().addCallback(this, mBackCallback);
    }

    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /**
     * Only the activity's own fragments are scanned, newest first, for a visible SupportFragment;
     * child fragments are never searched here, unlike FragmentationX, which looks for the active
     * fragment inside child fragment managers too.
     */
    private static SupportFragment getTopFragment(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isAdded() && fragment.isVisible()) {
                return (SupportFragment) fragment;
            }
        }
        return null;
    }
}
