package app.core;

import com.lanmetec.mbank.account.model.CheckDepositLimit;

import java.util.Locale;

/**
 * Checks a deposit amount against an account's check deposit limits: the single-check limit and
 * what is left of the daily, weekly and monthly amount limits. A limit that is not given does not
 * apply.
 */
public class DepositValidator {

    /**
     * The amount of the checks already taken into the deposit being made; each deposit here holds
     * one check.
     */
    public Double getCurrentTotal() {
        return 0.0;
    }

    public boolean isOverLimit(CheckDepositLimit limit, Double amount, Double currentTotal) {
        return exceeded(limit, amount + currentTotal) != null;
    }

    public String getLimitErrorMessage(CheckDepositLimit limit, Double amount) {
        String[] exceeded = exceeded(limit, amount + getCurrentTotal());
        return String.format(Locale.US, Localizer.getString("lang.checkdeposit.limit.error.message",
                "The amount %1$s is over your %2$s deposit limit. You can deposit up to %3$s."),
                money(amount), exceeded[0], exceeded[1]);
    }

    /**
     * The first limit that total is over, as its name and the amount still allowed, or null.
     */
    private String[] exceeded(CheckDepositLimit limit, double total) {
        if (limit == null) {
            return null;
        }
        String[][] limits = {
                {"single", limit.getSingleLimit(), null},
                {"daily", limit.getDailyAmountLimit(), limit.getDailyAmountLimitUsed()},
                {"weekly", limit.getWeeklyAmountLimit(), limit.getWeeklyAmountLimitUsed()},
                {"monthly", limit.getMonthlyAmountLimit(), limit.getMonthlyAmountLimitUsed()}};
        for (String[] each : limits) {
            if (each[1] == null) {
                continue;
            }
            double left = Double.parseDouble(each[1]) - (each[2] == null ? 0 : Double.parseDouble(each[2]));
            if (total > left) {
                return new String[] {each[0], money(Math.max(left, 0))};
            }
        }
        return null;
    }

    private static String money(double amount) {
        return String.format(Locale.US, "$%,.2f", amount);
    }
}
