package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A chart view that labels are anchored to.
 */
public class ParentView extends View {

    public ParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
