/*
 * Keeps the passcode setting in step between a remote device service and a locally stored feature
 * flag. Enable and disable requests build or mark a Passcode and send it through updatePasscode.
 * The flag is changed only after the service reports success, and failures are wrapped into
 * SettingException by a mapper before they reach the caller. Service calls are keyed by the app's
 * install id, and visibility and access come from the AccessManager singleton.
 */
package app.core;

import com.lanmetec.mbank.app.ui.support.settings.SettingException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MBankPasscodeSettingManager implements PasscodeSettingManager {

  /**
   * When this is null, loadPasscode and updatePasscode return without calling success or failure,
   * so a caller waiting on a callback gets none.
   */
  @Nullable private final DeviceService deviceService;


  public MBankPasscodeSettingManager(
      @Nullable DeviceService service) {
    deviceService = service;
  }

  @Nullable
  public final DeviceService getDeviceService() {
    return deviceService;
  }

  @Override
  public boolean isEnabledByUser() {
    // Reads the persisted flag and defaults to false when it was never set; setEnabledByUser
    // writes the same key.
    return FeatureFlags.getInstance()
        .getBoolean("mbank.authentication.passcode", false);
  }

  @Override
  public void setEnabledByUser(boolean enabled) {
    FeatureFlags.getInstance().setFlag("mbank.authentication.passcode", enabled);
  }


  @Override public boolean isFeatureAccessible() {
    return AccessManager.getInstance().isAccessible("passcode") && AccessManager.getInstance().isAuthenticated();
  }

  @Override public boolean isFeatureVisible() {
    // Looser than isFeatureAccessible: an authenticated user sees the feature when it is either
    // accessible or only visible, so it can be shown without being usable.
    return AccessManager.getInstance().isAuthenticated() && (AccessManager.getInstance().isAccessible("passcode") || AccessManager.getInstance().isVisible("passcode"));
  }

  @Override
  public void checkStatus(@NotNull Function0<Unit> success, @NotNull Function1<? super SettingException, Unit> failure) {
    Intrinsics.checkNotNullParameter(success, "success");
    Intrinsics.checkNotNullParameter(failure, "failure");
    // No status is actually checked; success runs at once and failure is never called.
    success.invoke();
  }

  @Override
  public void enablePasscode(
      @NotNull Passcode passcode, @NotNull Function1<? super Passcode, Unit> success, @NotNull Function1<? super SettingException, Unit> failure) {
    Intrinsics.checkNotNullParameter(passcode, "passcode");
    Intrinsics.checkNotNullParameter(success, "success");
    Intrinsics.checkNotNullParameter(failure, "failure");
    // This changes the caller's own Passcode before sending, so that object holds the enabled
    // state even if the request fails.
    passcode.setState(Passcode.State.enabled);

    final class EnablePasscodeResponseHandler extends Lambda implements Function1 {
      @Override
      public Object invoke(Object obj) {
        this.onPasscodeResponse((Passcode)obj);
        return Unit.INSTANCE;
      }

      public final void onPasscodeResponse(@NotNull Passcode responsePasscode) {
        Intrinsics.checkNotNullParameter(responsePasscode, "responsePasscode");
        // The flag is set before success runs, so success already sees isEnabledByUser() return
        // true.
        MBankPasscodeSettingManager.this.setEnabledByUser(true);
        success.invoke(responsePasscode);
      }

      EnablePasscodeResponseHandler() {
        super(1);
      }
    }

    updatePasscode(passcode, new EnablePasscodeResponseHandler(), new EnablePasscodeErrorMapper(failure));
  }

  @Override
  public void disablePasscode(
      @NotNull Passcode passcode, @NotNull Function1<? super Passcode, Unit> success, @NotNull Function1<? super SettingException, Unit> failure) {
    Intrinsics.checkNotNullParameter(passcode, "passcode");
    Intrinsics.checkNotNullParameter(success, "success");
    Intrinsics.checkNotNullParameter(failure, "failure");
    // As in enablePasscode, the caller's object is switched to disabled before the request is
    // made.
    passcode.setState(Passcode.State.disabled);

    final class DisablePasscodeResponseHandler extends Lambda implements Function1 {
      @Override
      public Object invoke(Object obj) {
        this.onPasscodeResponse((Passcode)obj);
        return Unit.INSTANCE;
      }

      public final void onPasscodeResponse(@NotNull Passcode responsePasscode) {
        Intrinsics.checkNotNullParameter(responsePasscode, "responsePasscode");
        // The flag is cleared only on confirmed success; on failure it keeps its previous value.
        MBankPasscodeSettingManager.this.setEnabledByUser(false);
        success.invoke(responsePasscode);
      }

      DisablePasscodeResponseHandler() {
        super(1);
      }
    }

    updatePasscode(passcode, new DisablePasscodeResponseHandler(), new DisablePasscodeErrorMapper(failure));
  }

  @Override
  public void enable(@NotNull Function0<Unit> success, @NotNull Function1<? super SettingException, Unit> failure) {
    Intrinsics.checkNotNullParameter(success, "success");
    Intrinsics.checkNotNullParameter(failure, "failure");
    // Unlike enablePasscode, this sends a fresh Passcode carrying only the enabled state.
    Passcode passcode = new Passcode();
    passcode.setState(Passcode.State.enabled);

    final class EnableLocalPasscodeHandler extends Lambda implements Function1 {
      @Override
      public Object invoke(Object obj) {
        this.onPasscodeResponse((Passcode)obj);
        return Unit.INSTANCE;
      }

      /**
       * The returned passcode is only null-checked, because success here takes no argument.
       */
      public final void onPasscodeResponse(@NotNull Passcode responsePasscode) {
        Intrinsics.checkNotNullParameter(responsePasscode, "<anonymous parameter 0>");
        MBankPasscodeSettingManager.this.setEnabledByUser(true);
        success.invoke();
      }

      EnableLocalPasscodeHandler() {
        super(1);
      }
    }

    updatePasscode(passcode, new EnableLocalPasscodeHandler(), new SettingErrorMapper(failure));
  }

  @Override
  public void disable(@NotNull Function0<Unit> success, @NotNull Function1<? super SettingException, Unit> failure, boolean local) {
    Intrinsics.checkNotNullParameter(success, "success");
    Intrinsics.checkNotNullParameter(failure, "failure");
    // The local path only clears the stored flag: no request is sent, and success is called.
    if (local) {
          setEnabledByUser(false);
          success.invoke();
    } else {
          // The remote path sends a disabled Passcode and clears the flag only once the service
          // succeeds.
          Passcode passcode = new Passcode();
          passcode.setState(Passcode.State.disabled);

          final class DisableLocalPasscodeHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
              this.onPasscodeResponse((Passcode)obj);
              return Unit.INSTANCE;
            }

            public final void onPasscodeResponse(@NotNull Passcode responsePasscode) {
              Intrinsics.checkNotNullParameter(responsePasscode, "<anonymous parameter 0>");
              MBankPasscodeSettingManager.this.setEnabledByUser(false);
              success.invoke();
            }

            DisableLocalPasscodeHandler() {
              super(1);
            }
          }

          updatePasscode(passcode, new DisableLocalPasscodeHandler(), new PasscodeErrorMapper(failure));
    }
  }


  @Override
  public void loadPasscode(
      @NotNull Function1<? super Passcode, Unit> success, @NotNull Function1<? super Exception, Unit> failure) {
    Intrinsics.checkNotNullParameter(success, "success");
    Intrinsics.checkNotNullParameter(failure, "failure");
    if (deviceService != null) {
      // Failures reach the caller as the raw Exception, because no mapper wraps them on this path.
      deviceService.loadPasscode(getInstallId(), new LoadPasscodeCallback(success, failure));
    }
  }

  @Override
  public void updatePasscode(
      @NotNull Passcode passcode, @NotNull Function1<? super Passcode, Unit> success, @NotNull Function1<? super Exception, Unit> failure) {
    Intrinsics.checkNotNullParameter(passcode, "passcode");
    Intrinsics.checkNotNullParameter(success, "success");
    Intrinsics.checkNotNullParameter(failure, "failure");
    if (deviceService != null) {
      // The response passcode goes to success and errors go to failure unwrapped; enable and
      // disable add the SettingException mapping.
      deviceService.updatePasscode(getInstallId(), passcode, new UpdatePasscodeCallback(success, failure));
    }
  }

  @NotNull
  public final String getInstallId() {
    String installId = AppUtils.getInstallId();
    // Throws if AppUtils returns a null install id, so no request is sent with a null key.
    Intrinsics.checkNotNullExpressionValue(installId, "AppUtils.getInstallId()");
    return installId;
  }
}
