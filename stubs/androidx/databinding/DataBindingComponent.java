// Stand-in for the androidx data-binding runtime (DataBindingComponent), which the registry does not serve.
package androidx.databinding;

/** Supplies instance binding adapters to the bindings; this app's layouts use none. */
public interface DataBindingComponent {
}
