// Stand-in for EasyImage (pl.aprilapps.easyphotopicker; no registry here serves it): openCamera/openGallery start the system's camera or picker for a result; handleActivityResult turns the returned image into a File and calls onImagePicked, or onImagePickerError.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import timber.log.Timber;

/**
 * The type a caller passes is also the request code of the started activity, and comes back to the callback.
 * The pending request is kept in preferences, so a result still arrives after the app was killed behind the camera.
 */
public class EasyImage {

    public enum ImageSource {
        GALLERY, CAMERA
    }

    private static final String PREFERENCES = "pl.aprilapps.easyphotopicker";
    private static final String KEY_TYPE = "type";
    private static final String KEY_SOURCE = "source";
    private static final String KEY_CAMERA_FILE = "camera_file";

    public static void openCamera(Fragment fragment, int type) {
        Context context = fragment.getContext();
        try {
            // The camera writes the photo into this file, shared through the app's file provider.
            File photoFile = newImageFile(context);
            Uri photoUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", photoFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            remember(context, type, ImageSource.CAMERA, photoFile);
            fragment.startActivityForResult(intent, type);
        } catch (Exception e) {
            Timber.e(e, "Unable to open the camera");
        }
    }

    public static void openGallery(Fragment fragment, int type) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        remember(fragment.getContext(), type, ImageSource.GALLERY, null);
        fragment.startActivityForResult(intent, type);
    }

    /**
     * Results of other requests are left alone. A cancelled request calls neither callback.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callbacks) {
        SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        if (!preferences.contains(KEY_SOURCE) || preferences.getInt(KEY_TYPE, -1) != requestCode) {
            return;
        }
        ImageSource source = ImageSource.valueOf(preferences.getString(KEY_SOURCE, null));
        String cameraFilePath = preferences.getString(KEY_CAMERA_FILE, null);
        preferences.edit().clear().apply();

        // The library reports a cancel through onCanceled; this stub has no such callback and only
        // deletes the camera's file.
        if (resultCode != Activity.RESULT_OK) {
            if (cameraFilePath != null) {
                new File(cameraFilePath).delete();
            }
            return;
        }
        try {
            File imageFile;
            if (source == ImageSource.CAMERA) {
                imageFile = new File(cameraFilePath);
                if (imageFile.length() == 0) {
                    throw new IOException("The camera returned no image");
                }
            } else {
                if (data == null || data.getData() == null) {
                    throw new IOException("The picker returned no image");
                }
                imageFile = copyToImageFile(activity, data.getData());
            }
            callbacks.onImagePicked(imageFile, source, requestCode);
        } catch (Exception e) {
            callbacks.onImagePickerError(e, source, requestCode);
        }
    }

    private static void remember(Context context, int type, ImageSource source, File cameraFile) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putInt(KEY_TYPE, type)
                .putString(KEY_SOURCE, source.name())
                .putString(KEY_CAMERA_FILE, cameraFile == null ? null : cameraFile.getAbsolutePath())
                .apply();
    }

    private static File newImageFile(Context context) throws IOException {
        File folder = new File(context.getCacheDir(), "EasyImage");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Unable to create " + folder);
        }
        return new File(folder, UUID.randomUUID().toString() + ".jpg");
    }

    private static File copyToImageFile(Context context, Uri uri) throws IOException {
        File imageFile = newImageFile(context);
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Unable to read " + uri);
        }
        OutputStream out = new FileOutputStream(imageFile);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
            out.close();
        }
        return imageFile;
    }
}
