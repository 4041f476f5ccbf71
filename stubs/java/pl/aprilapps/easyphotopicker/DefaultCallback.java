// Stand-in for EasyImage's DefaultCallback (pl.aprilapps.easyphotopicker; no registry here serves it): the callbacks EasyImage.handleActivityResult calls with the picked image or the error.
package pl.aprilapps.easyphotopicker;

import java.io.File;

public abstract class DefaultCallback {

    public abstract void onImagePickerError(Exception e, EasyImage.ImageSource source, int type);

    public abstract void onImagePicked(File imageFile, EasyImage.ImageSource source, int type);
}
