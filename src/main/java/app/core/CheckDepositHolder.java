/*
 * Carries one CheckDepositInfo as a ResultBase result. getValue, getCheckDeposit and
 * getCheckDepositValue all return the field set by setCheckDeposit, which stays null until set.
 */
package app.core;

public class CheckDepositHolder extends ResultBase {
    private CheckDepositInfo checkDeposit;

    @Override
    public Object getValue() {
        return getCheckDepositValue();
    }

    public CheckDepositInfo getCheckDeposit() {
        return checkDeposit;
    }

    public void setCheckDeposit(CheckDepositInfo checkDeposit) {
        this.checkDeposit = checkDeposit;
    }

    public CheckDepositInfo getCheckDepositValue() {
        return checkDeposit;
    }
}
