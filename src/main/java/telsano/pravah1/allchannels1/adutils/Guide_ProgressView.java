package telsano.pravah1.allchannels1.adutils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Loader dialog shown while an ad loads: an indeterminate spinner in the given colour that the
 * user cannot cancel.
 */
public class Guide_ProgressView extends Dialog {

    public Guide_ProgressView(Context context, int color) {
        super(context);
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        // SRC_IN paints the colour over the spinner's drawn pixels only, keeping its shape.
        progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        setContentView(progressBar);
        // The user cannot dismiss it with back or a touch outside. Only the code that showed it
        // dismisses it.
        setCancelable(false);
    }
}
