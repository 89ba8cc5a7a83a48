package app.core;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class PhoneFormatterTest {

    @Test
    public void phonesFormatByTheirDigitCount() {
        // Eleven digits starting with 1: the plus sign and spaces drop, and the leading 1 stays
        // bare before the bracketed area code.
        assertEquals("1(555) 123 - 4567", PhoneFormatterKt.getFormattedPhone("+1 555 123 4567"));
        // Eleven digits that do not start with 1 come back as typed.
        assertEquals("25551234567", PhoneFormatterKt.getFormattedPhone("25551234567"));
        assertEquals("(555) 123 - 4567", PhoneFormatterKt.getFormattedPhone("555.123.4567"));
        // Partial input is formatted as far as it goes: five digits give the area code and two
        // exchange digits, with no dash yet.
        assertEquals("(555) 12", PhoneFormatterKt.getFormattedPhone("55512"));
        assertEquals("(55)", PhoneFormatterKt.getFormattedPhone("55"));
        // Null gives an empty string instead of an exception.
        assertEquals("", PhoneFormatterKt.getFormattedPhone(null));
        assertEquals("123456789012", PhoneFormatterKt.getFormattedPhone("123456789012"));
    }

    @Test
    public void tokensSplitIntoPhonesAndEmails() {
        java.util.List<CoreToken> tokens = Arrays.asList(new CoreToken("phone", "5551234567"),
                new CoreToken("email", "a@b.co"), new CoreToken("phone", "15550000000"));
        // Tokens keep their list order and are picked by type string alone.
        assertEquals(Arrays.asList("5551234567", "15550000000"), PhoneFormatter.INSTANCE.getPhoneNumbers(tokens));
        assertEquals(Arrays.asList("a@b.co"), PhoneFormatter.INSTANCE.getEmailAddresses(tokens));
    }
}
