/*
 * Swaps the shared static ShapeRenderers.roundRectRenderer for one that calls Canvas.drawRoundRect
 * with the same radius on both axes, affecting every round-rect drawn after installRenderer runs.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Installs a round-rect renderer that draws with {@link Canvas#drawRoundRect}.
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class RoundRectInstaller extends BaseRenderer {
  @Override
  public void installRenderer() {
    ShapeRenderers.roundRectRenderer = new ShapeRenderers.RoundRectRenderer() {
      @Override
      public void draw(Canvas c, RectF rect, float radius, Paint p) {
        c.drawRoundRect(rect, radius, radius, p);
      }
    };
  }
}
