// Stand-in for FragmentationX (me.yokeyword.fragmentation, not served on Maven Central): the
// fragment base that can take a back press before its activity.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {
    /** @return true when this fragment consumed the back press */
    public boolean onBackPressedSupport() {
        return false;
    }
}
