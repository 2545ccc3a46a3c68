/*
 * Helpers that act on views as a user would and read back what they draw. Touches enter at the
 * decor view, so the real hierarchy routes them. idle advances Robolectric's main looper in 16 ms
 * frames. texts and textEnds draw into an off-screen canvas that reports each drawText call to a
 * callback.
 */
package developers.nicotom.nt24;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * What the tests do as a user: touches sent through the activity's window, and the words a view
 * draws.
 */
public final class Screen {

    /**
     * Sends a touch at a point of the view, given in the view's own pixels, through the window.
     */
    public static void touch(Activity activity, View view, int action, float x, float y) {
        int[] at = new int[2];
        // The event enters at the window, so the view's offset in the window is added to the given
        // point.
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
    }

    public static void tap(Activity activity, View view, float x, float y) {
        touch(activity, view, MotionEvent.ACTION_DOWN, x, y);
        touch(activity, view, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Moves the clock on frame by frame, so animations and layout run as they would on a device.
     */
    public static void idle(long millis) {
        // The last frame is shorter when millis is not a multiple of 16: idle(50) runs 16, 16, 16
        // and 2 ms.
        for (long left = millis; left > 0; left -= 16) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, left)));
        }
    }

    /**
     * Draws the view and returns every string drawn as text.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        record(view::draw, (text, end) -> texts.add(text));
        return texts;
    }

    /**
     * Draws and returns, for every string drawn, where it ends on the right.
     */
    public static Map<String, Float> textEnds(Consumer<Canvas> drawing) {
        Map<String, Float> ends = new HashMap<>();
        // A string drawn more than once keeps its rightmost end.
        record(drawing, (text, end) -> ends.merge(text, end, Math::max));
        return ends;
    }

    /**
     * Draws into a screen-sized bitmap and hands on each string drawn with where it ends.
     */
    private static void record(Consumer<Canvas> drawing, BiConsumer<String, Float> drawn) {
        // 1080 by 1920 is the 360 by 640 dp screen the UI tests configure, at xxhdpi's factor of
        // 3.
        drawing.accept(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // The end is taken as x plus the measured width, which is the right edge for
                // left-aligned text.
                drawn.accept(text, x + paint.measureText(text));
                super.drawText(text, x, y, paint);
            }
        });
    }
}
