/**
 * Stand-in for SVGAPlayer (not served): reads the asset or URL and reports completion when it
 * holds data, or an error when it cannot be read or is empty. Nothing is decoded for drawing.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SVGAParser {
    public static final Companion Companion = new Companion();
    private static final SVGAParser SHARED = new SVGAParser(null);
    /**
     * Every parser shares this one worker thread, so decodes run one after another. SVGAPlayer
     * uses a thread pool instead.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private Context context;

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static SVGAParser shareParser() {
        return SHARED;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromAssets(final String name, final ParseCompletion callback) {
        final Context ctx = context;
        EXECUTOR.execute(() -> {
            try (InputStream in = ctx.getAssets().open(name)) {
                deliver(read(in), callback);
            } catch (Exception e) {
                deliver(0, callback);
            }
        });
    }

    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        EXECUTOR.execute(() -> {
            try (InputStream in = url.openStream()) {
                deliver(read(in), callback);
            } catch (Exception e) {
                deliver(0, callback);
            }
        });
    }

    private static int read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.size();
    }

    private static void deliver(final int size, final ParseCompletion callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Any non-empty input counts as success here, even bytes that are not an SVGA file.
            // SVGAPlayer would report such input through onError.
            if (size > 0) {
                callback.onComplete(new SVGAVideoEntity(size));
            } else {
                callback.onError();
            }
        });
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static final class Companion {
        public SVGAParser shareParser() {
            return SHARED;
        }
    }
}
