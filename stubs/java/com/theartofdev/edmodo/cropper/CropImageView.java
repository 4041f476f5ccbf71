// Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo.cropper; no registry here serves it): an ImageView showing the image of a Uri, loaded in the background, and returning it as the cropped bitmap at the size asked (the crop area is the whole image).
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

import timber.log.Timber;

public class CropImageView extends ImageView {

    /**
     * Only RESIZE_INSIDE; the library also has NONE, SAMPLING, RESIZE_FIT and RESIZE_EXACT.
     */
    public enum RequestSizeOptions {
        /**
         * Scales down uniformly so that both sides are at most the requested ones; a smaller image is kept as it is.
         */
        RESIZE_INSIDE
    }

    private Bitmap bitmap;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUriAsync(final Uri uri) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                try {
                    InputStream in = getContext().getContentResolver().openInputStream(uri);
                    try {
                        // Decoded at full size and not turned by EXIF orientation, where the
                        // library samples to the view's size and rotates by EXIF.
                        return BitmapFactory.decodeStream(in);
                    } finally {
                        if (in != null) {
                            in.close();
                        }
                    }
                } catch (Exception e) {
                    Timber.e(e, "Unable to load image %s", uri);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                bitmap = result;
                setImageBitmap(result);
            }
        }.execute();
    }

    /**
     * Returns null while no image is loaded.
     */
    public Bitmap getCroppedImage(int reqWidth, int reqHeight, RequestSizeOptions options) {
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min((float) reqWidth / bitmap.getWidth(), (float) reqHeight / bitmap.getHeight());
        if (options == RequestSizeOptions.RESIZE_INSIDE && scale < 1) {
            int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
            int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
            return Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return bitmap;
    }
}
