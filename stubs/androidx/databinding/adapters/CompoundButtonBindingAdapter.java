// Stand-in for the androidx data-binding runtime (adapters: CompoundButtonBindingAdapter), which the registry does not serve.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

/** android:checked: set only on a change, so that the button's own listener does not fire again. */
public class CompoundButtonBindingAdapter {
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
