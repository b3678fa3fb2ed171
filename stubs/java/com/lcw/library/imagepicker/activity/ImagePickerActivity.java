/** Stand-in for lcw ImagePicker (not served): hands the choice to the system's document picker, copies what was chosen
 * into the cache (videos outside the set duration are dropped) and returns the copies' paths.
 * Up to maxCount items when it is above 1, otherwise one.
 */
package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.lcw.library.imagepicker.ImagePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        ImagePicker picker = ImagePicker.getInstance();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        if (picker.showImage && picker.showVideo) {
            intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            intent.setType(picker.showVideo ? "video/*" : "image/*");
        }
        // The system picker has no count limit, so extra picks are silently dropped after the
        // choice, unlike ImagePicker, which stops selection at maxCount.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, picker.maxCount > 1);
        startActivityForResult(Intent.createChooser(intent, picker.title), REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        final int max = Math.max(1, ImagePicker.getInstance().maxCount);
        new Thread(() -> {
            ArrayList<String> paths = new ArrayList<>();
            for (Uri uri : uris) {
                if (paths.size() >= max) break;
                String path = copy(uri);
                if (path != null) paths.add(path);
            }
            runOnUiThread(() -> {
                setResult(paths.isEmpty() ? RESULT_CANCELED : RESULT_OK,
                        new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, paths));
                finish();
            });
        }).start();
    }

    /**
     * Returns the path of a copy in the cache dir, unlike ImagePicker, which returns the media's
     * own file path; an item whose copy fails is left out.
     */
    private String copy(Uri uri) {
        String mime = getContentResolver().getType(uri);
        String ext = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        try {
            File dir = new File(getCacheDir(), "imagepicker");
            if (!dir.isDirectory() && !dir.mkdirs()) return null;
            File file = File.createTempFile("pick_", "." + (ext == null ? "jpg" : ext), dir);
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            }
            if (mime != null && mime.startsWith("video/") && !durationFits(file)) {
                file.delete();
                return null;
            }
            return file.getPath();
        } catch (Exception e) {
            return null;
        }
    }

    private boolean durationFits(File file) throws Exception {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long duration = value == null ? 0 : Long.parseLong(value);
            ImagePicker picker = ImagePicker.getInstance();
            return duration >= picker.videoMinDuration && (picker.videoMaxDuration <= 0 || duration <= picker.videoMaxDuration);
        } finally {
            retriever.release();
        }
    }
}
