package adnetwork;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * STAND-IN for the ad network's banner (no ad network can be reached here): a blank placeholder view of banner
 * height for a publisher id. It loads nothing and shows no ad content.
 */
public final class AdBanner extends View {

    public AdBanner(final Context context, final String publisherId) {
        super(context);
        final int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                context.getResources().getDisplayMetrics());
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        this.setBackgroundColor(Color.DKGRAY);
        this.setContentDescription("Ad banner (" + publisherId + ")");
    }
}
