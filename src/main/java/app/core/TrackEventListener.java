package app.core;

import android.content.Context;

import com.priverio.core.analytic.AnalyticsEvent;
import com.priverio.core.analytic.OnTrackEventListener;

import org.jetbrains.annotations.Nullable;

import java.util.Map;

import kotlin.Metadata;

@Metadata(
        mv = {1, 1, 15},
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\u00001\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010%\n\u0002\u0010\u000e\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\b\u0002*\u0001\u0000\b\n\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H\u0016J>\u0010\u0004\u001a\u00020\u00032\b\u0010\u0005\u001a\u0004\u0018\u00010\u00062\u0014\u0010\u0007\u001a\u0010\u0012\u0004\u0012\u00020\t\u0012\u0004\u0012\u00020\n\u0018\u00010\b2\u0014\u0010\u000b\u001a\u0010\u0012\u0004\u0012\u00020\t\u0012\u0004\u0012\u00020\n\u0018\u00010\bH\u0016¨\u0006\f¸\u0006\u0000"},
        d2 = {"com/lanmetec/mbank/sensibill/sdk/SensibillSdkAdapter$getInitializer$1$1", "Lcom/priverio/core/analytic/OnTrackEventListener;", "onDestroy", "", "trackEvent", "p0", "Lcom/priverio/core/analytic/AnalyticsEvent;", "p1", "", "", "", "p2", "mbank-sensibill-sdk_release"}
)
public final class TrackEventListener implements OnTrackEventListener {
    final Context context;
    final DigitalReceiptsEventListener eventListener;

    @Override
    public void trackEvent(@Nullable AnalyticsEvent p0, @Nullable Map<String, Object> p1, @Nullable Map<String, Object> p2) {
        this.eventListener.onEventTracked();
    }

    @Override
    public void onDestroy() {
    }

    TrackEventListener(Context context, DigitalReceiptsEventListener eventListener) {
        this.context = context;
        this.eventListener = eventListener;
    }
}
