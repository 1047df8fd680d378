// Small working replacement for com.github.dhaval2404:imagepicker (not served here), with the
// members CreateQuestionFragment calls. start() opens PickerActivity, an invisible activity of this
// stub (registered in the app's manifest), for the fragment's result. PickerActivity asks the
// system picker for an image (ACTION_GET_CONTENT, image/*), copies the picked image into the save
// folder, scaled down and re-encoded as JPEG when it exceeds maxResultSize or compress, and
// returns RESULT_OK with the copy's file uri as data and its path for getFilePath. A failed copy
// returns RESULT_ERROR, a cancelled pick RESULT_CANCELED. crop() is accepted; no crop screen is
// shown.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePicker {
    public static final int RESULT_ERROR = 64;
    public static final Companion Companion = new Companion();

    private static final String EXTRA_FILE_PATH = "extra.file_path";
    private static final String EXTRA_SAVE_DIR = "extra.save_dir";
    private static final String EXTRA_MAX_SIZE = "extra.max_size";
    private static final String EXTRA_MAX_WIDTH = "extra.max_width";
    private static final String EXTRA_MAX_HEIGHT = "extra.max_height";

    public static final class Companion {
        public Builder with(Fragment fragment) {
            return new Builder(fragment);
        }

        public String getFilePath(Intent data) {
            return data == null ? null : data.getStringExtra(EXTRA_FILE_PATH);
        }
    }

    public static final class Builder {
        private final Fragment fragment;
        private File saveDir;
        private long maxSizeKb;
        private int maxWidth, maxHeight;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder saveDir(File dir) {
            saveDir = dir;
            return this;
        }

        /**
         * In the library, crop() passes the picked image through a crop screen before returning
         * it; here it only returns the builder, so the image comes back uncropped.
         */
        public Builder crop() {
            return this;
        }

        public Builder compress(int maxSize) {
            maxSizeKb = maxSize;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        /**
         * The library's start() first offers a choice of camera or gallery unless cameraOnly or
         * galleryOnly is set; this stub always goes straight to the system picker.
         */
        public void start(int reqCode) {
            Intent intent = new Intent(fragment.requireContext(), PickerActivity.class)
                    .putExtra(EXTRA_SAVE_DIR, saveDir != null ? saveDir : fragment.requireContext().getCacheDir())
                    .putExtra(EXTRA_MAX_SIZE, maxSizeKb)
                    .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                    .putExtra(EXTRA_MAX_HEIGHT, maxHeight);
            fragment.startActivityForResult(intent, reqCode);
        }
    }

    /** Picks through the system picker, saves the copy and finishes with the result. */
    public static class PickerActivity extends Activity {
        private static final int RC_PICK = 1;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                try {
                    startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT)
                            .addCategory(Intent.CATEGORY_OPENABLE).setType("image/*"), RC_PICK);
                } catch (Exception e) {
                    setResult(RESULT_ERROR);
                    finish();
                }
            }
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (resultCode != RESULT_OK) {
                setResult(RESULT_CANCELED);
            } else {
                try {
                    File file = save(data.getData());
                    setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file))
                            .putExtra(EXTRA_FILE_PATH, file.getAbsolutePath()));
                } catch (Exception e) {
                    // The library attaches an error message to a RESULT_ERROR result, readable
                    // through getError; this stub sets the code with no data.
                    setResult(RESULT_ERROR);
                }
            }
            finish();
        }

        private File save(Uri uri) throws IOException {
            File dir = (File) getIntent().getSerializableExtra(EXTRA_SAVE_DIR);
            if (!dir.isDirectory() && !dir.mkdirs())
                throw new IOException("Cannot create " + dir);
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
            String name = "IMG_" + System.currentTimeMillis();
            File file = new File(dir, name + "." + (ext != null ? ext : "jpg"));
            try (InputStream in = getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; )
                    out.write(buffer, 0, n);
            }
            return shrink(file, new File(dir, name + ".jpg"));
        }

        /** Scales down to maxResultSize and lowers the JPEG quality until the copy fits compress. */
        private File shrink(File file, File jpeg) throws IOException {
            long maxBytes = getIntent().getLongExtra(EXTRA_MAX_SIZE, 0) * 1024;
            int maxWidth = getIntent().getIntExtra(EXTRA_MAX_WIDTH, 0);
            int maxHeight = getIntent().getIntExtra(EXTRA_MAX_HEIGHT, 0);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), bounds);
            boolean tooLarge = maxWidth > 0 && maxHeight > 0
                    && (bounds.outWidth > maxWidth || bounds.outHeight > maxHeight);
            if (bounds.outWidth <= 0 || !tooLarge && (maxBytes == 0 || file.length() <= maxBytes))
                return file;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            if (bitmap == null)
                throw new IOException("Not an image: " + file);
            if (tooLarge) {
                float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            int quality = 90;
            do {
                try (OutputStream out = new FileOutputStream(jpeg)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                }
                quality -= 10;
            } while (maxBytes > 0 && jpeg.length() > maxBytes && quality > 0);
            if (!jpeg.equals(file))
                file.delete();
            return jpeg;
        }
    }
}
