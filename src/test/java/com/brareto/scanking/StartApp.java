package com.brareto.scanking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.brareto.backend.BackendStub;
import com.brareto.scanking.common.dialog.ProDialog;
import com.brareto.scanking.main.databinding.MainActivityMainBinding;
import com.brareto.scanking.main.ui.aty.MainActivity;
import com.brareto.scanking.main.ui.aty.SplashActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's launcher (an example, not a test): starts the backend stand-in on 127.0.0.1, points the
 * app at it with the backend.url setting, boots the app from its manifest under Robolectric, launches the
 * launcher activity and walks the first start (consent: agree), printing each screen it reaches and saving a
 * PNG of it under target/screens/. Run it with the README's start command.
 */
public class StartApp {
    public static void main(String[] args) throws Exception {
        BackendStub backend = BackendStub.start();
        System.out.println("backend stand-in: " + backend.url());
        Result result = new JUnitCore().run(Boot.class);
        backend.stop();
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Boot {
        private int screens = 0;

        @Test
        public void start() throws Exception {
            RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
            System.out.println("app: " + RuntimeEnvironment.getApplication().getClass().getName());
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            show(splash, null, "splash");

            ProDialog consent = await(() -> (ProDialog) splash.getSupportFragmentManager().findFragmentByTag("ProDialog"));
            show(splash, consent, "consent dialog");

            // The consent text's first link: the user agreement in the app's web page
            TextView text = consent.getBinding().tvDesc;
            ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
            Activity web = next();
            show(web, null, "user agreement");
            web.finish();

            consent.getBinding().tvAgree.performClick();
            MainActivity main = (MainActivity) next();
            show(main, null, "main (home tab)");
            Activity guide = next();
            if (guide != null) {
                show(guide, null, "guide (first open)");
                guide.finish();
            }
            MainActivityMainBinding tabs = (MainActivityMainBinding) main.getBinding();
            tabs.tvTabMine.performClick();
            show(main, null, "main (mine tab)");
            tabs.tvTabHome.performClick();
            show(main, null, "main (home tab again)");
        }

        /** Runs the main looper until what is there (network answers arrive on other threads), 10 s at most. */
        private static <T> T await(Supplier<T> what) throws InterruptedException {
            for (long end = System.currentTimeMillis() + 10_000; ; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
                T it = what.get();
                if (it != null || System.currentTimeMillis() > end) return it;
            }
        }

        /** The activity the app started last, created and shown as Android would; null if none. */
        private static Activity next() throws InterruptedException {
            Intent intent = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            if (intent == null) return null;
            try {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                return Robolectric.buildActivity(type, intent).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Prints the screen and saves the activity's window, with the dialog's window over it, as a PNG. */
        private void show(Activity activity, DialogFragment dialog, String name) throws Exception {
            // a second and a half for what loads on other threads (images, network answers) to arrive
            for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            View root = activity.getWindow().getDecorView();
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(picture);
            root.draw(canvas);
            Dialog window = dialog == null ? null : dialog.getDialog();
            if (window != null) {
                View dialogRoot = window.getWindow().getDecorView();
                canvas.drawColor(Color.argb(128, 0, 0, 0));
                boolean bottom = (window.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
                canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f,
                        bottom ? root.getHeight() - dialogRoot.getHeight() : (root.getHeight() - dialogRoot.getHeight()) / 2f);
                dialogRoot.draw(canvas);
            }
            File file = new File("target/screens", String.format("%02d-%s.png", ++screens, name.replaceAll("\\W+", "-")));
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            StringBuilder fragments = new StringBuilder();
            if (activity instanceof FragmentActivity) {
                for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    if (f.isVisible()) fragments.append(fragments.length() == 0 ? " [" : ", ").append(f.getClass().getSimpleName());
                }
                if (fragments.length() > 0) fragments.append("]");
            }
            System.out.println("screen " + screens + ": " + name + " - " + activity.getClass().getSimpleName() + fragments + " -> " + file);
        }
    }
}
