// Stand-in for androidx.databinding (databinding-runtime, not served on Maven Central):
// the per-app component type, which this app never gives members.
package androidx.databinding;

public interface DataBindingComponent {
}
