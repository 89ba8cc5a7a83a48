/*
 * Calls the registration provider directly and checks each server answer through callbacks that
 * add to one shared list. Requests finish on other threads, so the list is synchronized and settle
 * polls it until enough answers have arrived. The first test takes its token from opening
 * receipts; the second points the provider at StandInServer's receipts path and needs no sign-on.
 */
package app.core;

import com.priverio.core.SensibillSDK;
import com.priverio.registration.PasswordStrengthModel;
import com.priverio.registration.RegistrationProvider;
import com.priverio.registration.RegistrationProviderImpl;
import com.priverio.registration.ResetTempPasswordBody;
import com.priverio.registration.UserInfo;
import com.priverio.rest.network.DefaultEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Registration with the receipt server, on the client token the bank issued when the signed-on
 * user opened receipts.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptRegistrationTest {
    private StandInServer server;
    /**
     * Written from callback threads and read by the test thread; cleared between phases so answer
     * counts and indexes start again from zero.
     */
    private final List<Object> answers = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        server = AppShell.serve();
        DigitalReceiptsTest.forgetReceiptsAuthentication();
    }

    @After
    public void tearDown() {
        AppShell.closeAll();
        SensibillSDK.INSTANCE.release();
        server.stop();
    }

    /**
     * Waits up to 250 times 20 ms, five seconds, for count answers, and returns quietly on timeout
     * so the next assert shows what arrived.
     */
    private void settle(int count) throws InterruptedException {
        for (int i = 0; i < 250 && answers.size() < count; i++) {
            Thread.sleep(20);
        }
    }

    /**
     * Records the availability boolean, or the string error when the check fails.
     */
    private RegistrationProvider.AvailabilityCallback availability() {
        return new RegistrationProvider.AvailabilityCallback() {
            @Override
            public void onAvailabilityChecked(boolean available) {
                answers.add(available);
            }

            @Override
            public void onError() {
                answers.add("error");
            }
        };
    }

    @Test
    public void aNewUserRegistersAndTakenNamesAndWeakPasswordsGetTheServersAnswer() throws InterruptedException {
        DigitalReceiptsTest.openReceipts();
        String token = DigitalReceiptsAuthenticationHelper.instance.getAuthenticationToken().getAccessToken();
        // Uses the bank environment's base URL, while the second test builds its own from the
        // server's address.
        RegistrationProvider registration = new RegistrationProviderImpl(DefaultEnvironment.BANK.getBaseUrl());
        RegistrationProvider.UserCreationCallback creation = new RegistrationProvider.UserCreationCallback() {
            @Override
            public void onCreated(String userId) {
                answers.add("created " + userId);
            }

            @Override
            public void hasFailed(String error) {
                answers.add(error);
            }
        };

        // demo-receipts is taken, newuser is free and the malformed email fails; containsAll is
        // used because the three answers can arrive in any order.
        registration.checkUsernameAvailability(token, "demo-receipts", "bank", availability());
        registration.checkUsernameAvailability(token, "newuser", "bank", availability());
        registration.checkEmailAvailability(token, "not an email", availability());
        settle(3);
        assertTrue(answers.containsAll(List.of(false, true, "error")));

        answers.clear();
        // The strength check and a registration with a weak password run together, and settle(2)
        // waits for both.
        registration.checkPasswordStrength("short", "bank", new RegistrationProvider.PasswordStrengthCallback() {
            @Override
            public void onStrengthChecked(PasswordStrengthModel model) {
                answers.add(model.toString());
            }

            @Override
            public void onError() {
                answers.add("error");
            }
        });
        registration.registerUser(token, "bank", new UserInfo("new@example.com", null, "New", "User", "weak"), "newuser", creation);
        settle(2);
        // The strength model's string form carries its score, 1.0 for this short password; both
        // checks search the joined list because the order is not fixed.
        assertTrue(answers.toString(), answers.toString().contains("strenght: 1.0"));
        assertTrue(answers.toString(), answers.toString().contains("The password is too weak."));

        answers.clear();
        registration.registerUser(token, "bank", new UserInfo("new@example.com", null, "New", "User", "Str0ng-pass"), "newuser", creation);
        settle(1);
        // One answer is awaited before index 0 is read; the second registration reuses newuser, so
        // its answer at index 1 must say the name is taken.
        assertTrue(answers.toString(), answers.get(0).toString().startsWith("created "));
        registration.registerUser(token, "bank", new UserInfo("other@example.com", null, "New", "User", "Str0ng-pass"), "newuser", creation);
        settle(2);
        assertTrue(answers.toString(), answers.get(1).toString().contains("already taken"));
    }

    @Test
    public void aTemporaryPasswordIsReplacedOnce() throws InterruptedException {
        RegistrationProvider registration = new RegistrationProviderImpl(server.url() + "receipts/v1/");
        RegistrationProvider.ResetTemporaryPasswordCallback reset = new RegistrationProvider.ResetTemporaryPasswordCallback() {
            @Override
            public void onResetPassword() {
                answers.add("reset");
            }

            @Override
            public void hasFailed(String error) {
                answers.add(error);
            }
        };

        // The first reset spends the temporary password; the second offers the same one again and
        // gets a 401.
        registration.resetTemporaryPassword(new ResetTempPasswordBody("N3w-password", "Temp-1234", "demo-receipts"), reset);
        settle(1);
        registration.resetTemporaryPassword(new ResetTempPasswordBody("Other-pass1", "Temp-1234", "demo-receipts"), reset);
        settle(2);

        // Exact order holds because settle(1) lets the first answer land before the second request
        // is sent.
        assertEquals(List.of("reset", "failed to reset password 401"), answers);
    }
}
