package com.priverio.capture.activities;

import kotlin.Metadata;
import org.jetbrains.annotations.Nullable;

@Metadata(
   mv = {1, 1, 13},
   bv = {1, 0, 3},
   k = 1,
   d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0007\b\u00c6\u0002\u0018\u00002\u00020\u0001:\u0001\nB\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b"},
   d2 = {"Lcom/priverio/capture/activities/SensibillCapture;", "", "()V", "EXTRA_ADJUSTMENT_ENABLED", "", "EXTRA_BASE_PATH", "EXTRA_DEFAULT_CAPTURE_MODE", "EXTRA_ENCRYPTION", "EXTRA_MAX_IMAGES", "EXTRA_USE_MODE_SUMMARY_ONBOARDING", "Result", "sensibill-capture-camera-ui_release"}
)
public final class SensibillCapture {
   @Nullable
   public static final String EXTRA_MAX_IMAGES = "com.priverio.intent.extra.EXTRA_MAX_IMAGES";
   @Nullable
   public static final String EXTRA_BASE_PATH = "com.priverio.intent.extra.EXTRA_BASE_PATH";
   @Nullable
   public static final String EXTRA_ENCRYPTION = "com.priverio.intent.extra.EXTRA_ENCRYPTION";
   @Nullable
   public static final String EXTRA_ADJUSTMENT_ENABLED = "com.priverio.intent.extra.EXTRA_ADJUSTMENT_ENABLED";
   @Nullable
   public static final String EXTRA_DEFAULT_CAPTURE_MODE = "com.priverio.intent.extra.EXTRA_DEFAULT_CAPTURE_MODE";
   @Nullable
   public static final String EXTRA_USE_MODE_SUMMARY_ONBOARDING = "com.priverio.intent.extra.EXTRA_USE_MODE_SUMMARY_ONBOARDING";
   public static final SensibillCapture INSTANCE;

   private SensibillCapture() {
   }

   static {
      SensibillCapture instance = new SensibillCapture();
      INSTANCE = instance;
   }

   @Metadata(
      mv = {1, 1, 13},
      bv = {1, 0, 3},
      k = 1,
      d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006"},
      d2 = {"Lcom/priverio/capture/activities/SensibillCapture$Result;", "", "()V", "RESULT_IMAGES", "", "RESULT_OCR_TEXTS", "sensibill-capture-camera-ui_release"}
   )
   public static final class Result {
      @Nullable
      public static final String RESULT_OCR_TEXTS = "com.priverio.intent.extra.return.RESULT_OCR_TEXTS";
      @Nullable
      public static final String RESULT_IMAGES = "com.priverio.intent.extra.return.RESULT_IMAGES";
      public static final SensibillCapture.Result INSTANCE;

      private Result() {
      }

      static {
         SensibillCapture.Result instance = new SensibillCapture.Result();
         INSTANCE = instance;
      }
   }
}
