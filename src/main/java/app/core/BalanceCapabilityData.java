/*
 * A model holding current and available balances with a unit, disclaimer and primary type, tagged
 * with its own _type value in the constructor.
 */
package app.core;

public class BalanceCapabilityData extends BaseModel {
	
	/**
	 * Declared here, but primaryType below is stored as a plain String.
	 */
	public enum BalanceType{
		CURRENCY,
		POINT,
		NONE
	}
	
	private Balance currentBalance;
	private Balance availableBalance;
	private String unit;
	private String disclaimer;
	private String primaryType;
	
	public BalanceCapabilityData() {
		super();
		// Marks the instance with the type name "balanceCapabilityData" on BaseModel's _type
		// field.
		_type = "balanceCapabilityData";
	}

	public Balance getCurrentBalance() {
		return currentBalance;
	}

	public void setCurrentBalance(Balance currentBalance) {
		this.currentBalance = currentBalance;
	}

	public Balance getAvailableBalance() {
		return availableBalance;
	}

	public void setAvailableBalance(Balance availableBalance) {
		this.availableBalance = availableBalance;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
	
	public String getDisclaimer() {
		return disclaimer;
	}

	public void setDisclaimer(String disclaimer) {
		this.disclaimer = disclaimer;
	}

	public String getPrimaryType() {
		return primaryType;
	}

	public void setPrimaryType(String primaryType) {
		this.primaryType = primaryType;
	}
}
