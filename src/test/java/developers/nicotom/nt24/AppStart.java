/*
 * Launches the app through its manifest launcher intent in Robolectric and follows every activity
 * it starts until none is left. Each screen is held on the main looper long enough for its
 * timeline to run, then its decor view is rendered into a PNG by save. The test passes only if the
 * screens seen are exactly the splash followed by home.
 */
package developers.nicotom.nt24;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import imageserver.ImageServerHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a user does, inside Robolectric: the launcher activity of the manifest, with
 * MyApplication created first, the main looper run through the splash timeline, then each
 * activity started in turn. Every screen is saved as a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart {

    @Test
    public void startReachesHomeFromTheLauncher() throws Exception {
        ImageServerHandler.install(RuntimeEnvironment.getApplication());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<String> shown = new ArrayList<>();
        while (intent != null) {
            // The next activity is built from the class named in the started intent, and that
            // intent is passed along so its extras reach it.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            Activity activity = controller.get();
            // The splash runs its timeline; the last logo is in at 2100 ms, the next screen at 2400.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2300));
            String name = activity.getClass().getSimpleName();
            System.out.println(name + " " + save(activity.getWindow().getDecorView(), name));
            shown.add(name);
            // The extra 200 ms brings the clock to 2500, past the point where the splash starts
            // the next activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Returns null when nothing was started, which ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(List.of("SplashScreenActivity", "HomeActivity"), shown);
    }

    static String save(View view, String name) throws Exception {
        // The view has to be laid out already; its current size becomes the size of the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
