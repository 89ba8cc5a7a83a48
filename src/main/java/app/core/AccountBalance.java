package app.core;

import java.math.BigDecimal;

/**
 * Model object for a balance.
 * 
 */
public class AccountBalance {

	/**
	 * balance and displayBalance are set separately. Nothing here keeps displayBalance in step
	 * with balance, so the caller sets both.
	 */
	private BigDecimal balance;
	private String displayBalance;
	private String label;
	
	/**
	 * Method that gets the balance
	 * @return BigDecimal that represents the balance.
	 */
	public BigDecimal getBalance() {
		return balance;
	}

	/**
	 * Method that sets the balance.
	 * @param balance BigDecimal.
	 */
	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	/**
	 * Method that gets the display balance.
	 * @return Printable string of balance for presentation in views.
	 */
	public String getDisplayBalance() {
		return displayBalance;
	}

	/**
	 * Method that sets the display balance
	 * @param displayBalance Printable string of balance for presentation in views.
	 */
	public void setDisplayBalance(String displayBalance) {
		this.displayBalance = displayBalance;
	}

	/**
	 * Gets the label represented by the balance
	 * @return String label to display for balance.
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Sets the label for the balance
	 * @param label String label to display for balance.
	 */
	public void setLabel(String label) {
		this.label = label;
	}
}
