// Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif; the served library loads an Android native library that no JVM can load): an ImageView, showing the first frame of a GIF as a plain image.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
