package com.priverio.capture.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.priverio.capture.R;
import com.priverio.capture.controllers.CaptureTipsViewController;
import com.priverio.capture.enums.CaptureMode;

import app.core.EventTracker;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import app.core.TipsEvent;

@Metadata(
   mv = {1, 1, 13},
   bv = {1, 0, 3},
   k = 1,
   d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0014\u00a8\u0006\u0007"},
   d2 = {"Lcom/priverio/capture/activities/ManualCameraInfoActivity;", "Lcom/priverio/capture/activities/BaseInfoActivity;", "()V", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "sensibill-capture-camera-ui_release"}
)
public final class ManualCameraInfoActivity extends BaseInfoActivity {
   @Override
   public void onCreate(@NotNull final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_manual_info);
      EventTracker.INSTANCE.track(TipsEvent.SHOW_TIPS);
      ((ImageView)this.findViewById(R.id.ivCloseTips)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            EventTracker.INSTANCE.track(TipsEvent.CLOSE_TIPS);
            ManualCameraInfoActivity.this.onBackPressed();
         }
      });
      View view = CaptureTipsViewController.INSTANCE.getTipsView(R.layout.view_default_manual_info, this, CaptureMode.MANUAL);
      LinearLayout tipsContainer = (LinearLayout)this.findViewById(R.id.tipsContainer);
      tipsContainer.addView(view);
   }
}
