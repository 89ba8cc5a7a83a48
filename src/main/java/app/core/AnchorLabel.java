package app.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AnchorLabel extends TextView  {
	
	private ParentView anchor;
	private Rect bounds = new Rect();

	protected AnchorLabel(ParentView anchor) {
		super(anchor.getContext());
		this.anchor = anchor;
		setTextColor(Color.BLACK);
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		setGravity(Gravity.CENTER_HORIZONTAL);
	}
	
	
	/**
	 * Ignores the bounds passed in: the label spans the anchor's width and sits 30 px above and 30
	 * px below the anchor's bottom edge, 60 px tall in all.
	 */
	@Override
	public void layout(int l, int t, int r, int b) {
		int bottom = anchor.getBottom();
		int h = 30;
		l = anchor.getLeft();
		r = anchor.getRight();
		super.layout(l, bottom - h, r, bottom + h);
	}
	
	
	@Override
	public void draw(Canvas canvas) {
		canvas.getClipBounds(bounds);
	
		// Grows the clip by 30 px on each side so the label can draw past its own bounds; REPLACE
		// drops the clip inherited from the parent. Newer platforms reject this, so the
		// inherited clip is kept there.
		bounds.inset(-30, -30);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
			canvas.clipRect(bounds, Region.Op.REPLACE);
		}

		super.draw(canvas);
	}
	
	// Click listeners are ignored
	@Override
	public void setOnClickListener(View.OnClickListener l) {
	}

}
