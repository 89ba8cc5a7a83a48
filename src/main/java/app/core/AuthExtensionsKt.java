package app.core;

import kotlin.Metadata;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(
        d1 = {"\0*\n\0\n\u0002\u0010\b\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0006\u001a\n\u0010\u0013\u001a\u00020\b*\u00020\u0010\u001a\n\u0010\u0014\u001a\u00020\b*\u00020\u0015\u001a\n\u0010\u0016\u001a\u00020\b*\u00020\u0015\u001a\n\u0010\u0017\u001a\u00020\b*\u00020\u0015\u001a\n\u0010\u0018\u001a\u00020\b*\u00020\u0015\u001a\n\u0010\u0019\u001a\u00020\b*\u00020\u0015\u001a\n\u0010\u001a\u001a\u00020\b*\u00020\u0015\"\u0015\u0010\0\u001a\u00020\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u0003\u0010\u0004\"\u0015\u0010\u0005\u001a\u00020\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u0006\u0010\u0004\"\u0015\u0010\u0007\u001a\u00020\b*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u0007\u0010\t\"\u0015\u0010\n\u001a\u00020\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u000b\u0010\u0004\"\u0015\u0010\f\u001a\u00020\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\r\u0010\u0004\"\u0015\u0010\u000e\u001a\u00020\u000f*\u00020\u00108F\u00a2\u0006\u0006\u001a\u0004\b\u0011\u0010\u0012\u00a8\u0006\u001b"},
        d2 = {"cvvCodeMaxLength", "", "Lcom/lanmetec/cpf/core/config/Configuration;", "getCvvCodeMaxLength", "(Lcom/lanmetec/cpf/core/config/Configuration;)I", "cvvCodeMinLength", "getCvvCodeMinLength", "isSecurityEncryptionEnabled", "", "(Lcom/lanmetec/cpf/core/config/Configuration;)Z", "pinCodeMaxLength", "getPinCodeMaxLength", "pinCodeMinLength", "getPinCodeMinLength", "requiredSecurityFlow", "Lcom/lanmetec/mbank/authentication/ui/common/DeviceValidationFlow;", "Lcom/lanmetec/mbank/account/model/entity/Account;", "getRequiredSecurityFlow", "(Lcom/lanmetec/mbank/account/model/entity/Account;)Lcom/lanmetec/mbank/authentication/ui/common/DeviceValidationFlow;", "isEligibleForDeviceValidationFlow", "isInvalidCredentialsError", "Lcom/lanmetec/cpf/core/exception/CPFException;", "isInvalidPasswordError", "isNoConnectionError", "isNoEntitledError", "isNoSessionError", "isSignOnFailure", "mbank-authentication-ui_release"},
        k = 2,
        mv = {1, 1, 15},
        bv = {1, 0, 3}
)

public final class AuthExtensionsKt {
    public static final boolean isInvalidCredentialsError(@NotNull CPFException $this$isInvalidCredentialsError) {
        Intrinsics.checkParameterIsNotNull($this$isInvalidCredentialsError, "$this$isInvalidCredentialsError");
        return $this$isInvalidCredentialsError.getErrorCode() == '\u1202' || $this$isInvalidCredentialsError.getErrorCode() == '\u1203';
    }

    public static final boolean isInvalidPasswordError(@NotNull CPFException $this$isInvalidPasswordError) {
        Intrinsics.checkParameterIsNotNull($this$isInvalidPasswordError, "$this$isInvalidPasswordError");
        return $this$isInvalidPasswordError.getErrorCode() == 4612;
    }

    public static final boolean isNoConnectionError(@NotNull CPFException $this$isNoConnectionError) {
        Intrinsics.checkParameterIsNotNull($this$isNoConnectionError, "$this$isNoConnectionError");
        return $this$isNoConnectionError.getErrorCode() == 11;
    }

    public static final boolean isNoSessionError(@NotNull CPFException $this$isNoSessionError) {
        Intrinsics.checkParameterIsNotNull($this$isNoSessionError, "$this$isNoSessionError");
        return $this$isNoSessionError.getErrorCode() == 4097;
    }

    public static final boolean isNoEntitledError(@NotNull CPFException $this$isNoEntitledError) {
        Intrinsics.checkParameterIsNotNull($this$isNoEntitledError, "$this$isNoEntitledError");
        return $this$isNoEntitledError.getErrorCode() == 24577;
    }

    public static final boolean isSignOnFailure(@NotNull CPFException $this$isSignOnFailure) {
        Intrinsics.checkParameterIsNotNull($this$isSignOnFailure, "$this$isSignOnFailure");
        return $this$isSignOnFailure.getErrorCode() == '\u1211';
    }

    public static final boolean isSecurityEncryptionEnabled(@NotNull Configuration $this$isSecurityEncryptionEnabled) {
        Intrinsics.checkParameterIsNotNull($this$isSecurityEncryptionEnabled, "$this$isSecurityEncryptionEnabled");
        return $this$isSecurityEncryptionEnabled.getBoolean("mbank.authentication.security.encryption.enabled", true);
    }

    public static final int getPinCodeMinLength(@NotNull Configuration $this$pinCodeMinLength) {
        Intrinsics.checkParameterIsNotNull($this$pinCodeMinLength, "$this$pinCodeMinLength");
        return $this$pinCodeMinLength.getInt("mbank.authentication.device.validation.pin.code.minlength", 4);
    }

    public static final int getPinCodeMaxLength(@NotNull Configuration $this$pinCodeMaxLength) {
        Intrinsics.checkParameterIsNotNull($this$pinCodeMaxLength, "$this$pinCodeMaxLength");
        return $this$pinCodeMaxLength.getInt("mbank.authentication.device.validation.pin.code.maxlength", 12);
    }

    public static final int getCvvCodeMinLength(@NotNull Configuration $this$cvvCodeMinLength) {
        Intrinsics.checkParameterIsNotNull($this$cvvCodeMinLength, "$this$cvvCodeMinLength");
        return $this$cvvCodeMinLength.getInt("mbank.authentication.device.validation.cvv.code.minlength", 3);
    }

    public static final int getCvvCodeMaxLength(@NotNull Configuration $this$cvvCodeMaxLength) {
        Intrinsics.checkParameterIsNotNull($this$cvvCodeMaxLength, "$this$cvvCodeMaxLength");
        return $this$cvvCodeMaxLength.getInt("mbank.authentication.device.validation.cvv.code.maxlength", 3);
    }

    @NotNull
    public static final DeviceValidationFlow getRequiredSecurityFlow(@NotNull Account $this$requiredSecurityFlow) {
        Intrinsics.checkParameterIsNotNull($this$requiredSecurityFlow, "$this$requiredSecurityFlow");
        return Intrinsics.areEqual($this$requiredSecurityFlow.getAccountType(), AccountType.creditcard.name()) ? DeviceValidationFlow.CVV : DeviceValidationFlow.PIN;
    }

    public static final boolean isEligibleForDeviceValidationFlow(@NotNull Account $this$isEligibleForDeviceValidationFlow) {
        Intrinsics.checkParameterIsNotNull($this$isEligibleForDeviceValidationFlow, "$this$isEligibleForDeviceValidationFlow");
        String[] accountTypes = AuthenticationConstants.DEVICE_VALIDATION_ACCOUNT_TYPES;
        Intrinsics.checkExpressionValueIsNotNull(accountTypes, "AuthenticationConstants.…_VALIDATION_ACCOUNT_TYPES");
        boolean hasEligibleType = ArraysKt.contains(accountTypes, $this$isEligibleForDeviceValidationFlow.getAccountType());
        return hasEligibleType & !$this$isEligibleForDeviceValidationFlow.isExempt();
    }
}
