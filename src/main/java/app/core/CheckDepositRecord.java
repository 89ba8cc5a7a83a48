package app.core;

/**
 * A Model object that represents Mobile Deposit Data.
 */
public class CheckDepositRecord extends ResultBase {

    private CheckDepositInfo checkDeposit;

    /**
     * The generic value is the check deposit info. getValue, getDeposit and getCheckDeposit all
     * return the same field.
     */
    @Override  public Object getValue(){
        return getDeposit();
    }

    /**
     * Returns the check deposit info of this record.
     * @return {@link CheckDepositInfo}
     */
    public CheckDepositInfo getCheckDeposit() {
        return checkDeposit;
    }

    public void setCheckDeposit(CheckDepositInfo checkDeposit) {
        this.checkDeposit = checkDeposit;
    }

    /**
     * Returns the check deposit info of this record.
     * @return {@link CheckDepositInfo}
     */
    public CheckDepositInfo getDeposit() {
        return checkDeposit;
    }
}
