/*
 * Stand-in for the image server at cdn.example, which cannot be reached here. It answers the
 * addresses MyApplication asks Picasso for with a plain generated image: a solid square for club
 * badges and league logos, a solid card-shaped image for player faces, its colour taken from the
 * id. No network is used.
 */
package imageserver;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageServerHandler extends RequestHandler {

    private static final Pattern IMAGE = Pattern.compile("(badge|league|player)_(\\d+)\\.png");
    private static boolean installed = false;

    /**
     * While false the server does not answer, and every load fails as a download would.
     */
    public static volatile boolean reachable = true;

    /**
     * Makes Picasso.get() answer through this stand-in; Picasso takes one singleton per process.
     */
    public static synchronized void install(Context context) {
        if (installed) return;
        Picasso.setSingletonInstance(new Picasso.Builder(context.getApplicationContext())
                .addRequestHandler(new ImageServerHandler()).build());
        installed = true;
    }

    @Override
    public boolean canHandleRequest(Request data) {
        return data.uri != null && "cdn.example".equals(data.uri.getHost());
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        if (!reachable) throw new IOException("image server unreachable");
        Uri uri = request.uri;
        List<String> segments = uri.getPathSegments();
        Matcher matcher = IMAGE.matcher(segments.isEmpty() ? "" : segments.get(segments.size() - 1));
        if (!matcher.matches()) throw new IOException("no image at " + uri);
        int id = Integer.parseInt(matcher.group(2));
        boolean face = matcher.group(1).equals("player");
        Bitmap bitmap = Bitmap.createBitmap(face ? 96 : 64, face ? 128 : 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.HSVToColor(new float[]{(id * 47) % 360, 0.6f, face ? 0.85f : 0.7f}));
        return new Result(bitmap, Picasso.LoadedFrom.NETWORK);
    }
}
