/*
 * Declares what a device validation accounts screen offers: toggling a loader, ending the flow,
 * showing an error with an optional follow-up, and opening the challenge screen.
 */
package app.core;

import com.lanmetec.cpas.authentication.model.AuthenticationProcess;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Contract for the device validation accounts view
 *
 */
public interface DeviceValidationAccountsView {

    void showLoader();

    void dismissLoader();

    void finishAuthenticationFlow();

    /**
     * action may be null; when it is given, it is meant to run after the error is acknowledged.
     */
    void showErrorMessage(@NotNull Exception exception, @Nullable Function0<Unit> action);

    void navigateToDeviceValidationChallengeScreen(@NotNull AuthenticationProcess process,
                                                   @NotNull DeviceValidationFlow deviceValidationFlow);
}
