/*
 * Holds a set of check deposit limits as plain get/set pairs with no logic. It covers amount
 * limits and their used amounts per day, week and month, a single limit, count limits with their
 * used counts per period, and an applicable limit.
 */
package com.lanmetec.mbank.account.model;

/**
 *  This is a POJO model class for check deposit limits. 
 */
public class CheckDepositLimit {
	
	/**
	 * Every value is a String, so nothing here parses, validates or compares them. A caller
	 * working out what remains must parse both a limit and its used value itself, and any field
	 * stays null until it is set.
	 */
	private String dailyAmountLimit;
	private String dailyAmountLimitUsed;
	private String weeklyAmountLimit;
	private String weeklyAmountLimitUsed;
	private String monthlyAmountLimit;
	private String monthlyAmountLimitUsed;
	/**
	 * A single value with no used counterpart, unlike the period limits around it.
	 */
	private String singleLimit;
	
	/**
	 * Second group of limit and used pairs for day, week and month, again held as Strings with no
	 * link to the amount fields above.
	 */
	private String dailyTotalNumber;
	private String dailyTotalNumberUsed;
	private String weeklyTotalNumber;
	private String weeklyTotalNumberUsed;
	private String monthlyTotalNumber;
	private String monthlyTotalNumberUsed;
	
	/**
	 * The only field outside the paired groups; like the others it is stored and returned
	 * unchanged.
	 */
	private String applicableLimit;

	/**
	 * Getters and setters store and return the reference as given, with no trimming, defaulting or
	 * null checks.
	 */
	public String getDailyAmountLimit() {
		return dailyAmountLimit;
	}

	public void setDailyAmountLimit(String dailyAmountLimit) {
		this.dailyAmountLimit = dailyAmountLimit;
	}

	public String getDailyAmountLimitUsed() {
		return dailyAmountLimitUsed;
	}

	public void setDailyAmountLimitUsed(String dailyAmountLimitUsed) {
		this.dailyAmountLimitUsed = dailyAmountLimitUsed;
	}

	public String getWeeklyAmountLimit() {
		return weeklyAmountLimit;
	}

	public void setWeeklyAmountLimit(String weeklyAmountLimit) {
		this.weeklyAmountLimit = weeklyAmountLimit;
	}

	public String getWeeklyAmountLimitUsed() {
		return weeklyAmountLimitUsed;
	}

	public void setWeeklyAmountLimitUsed(String weeklyAmountLimitUsed) {
		this.weeklyAmountLimitUsed = weeklyAmountLimitUsed;
	}

	public String getMonthlyAmountLimit() {
		return monthlyAmountLimit;
	}

	public void setMonthlyAmountLimit(String monthlyAmountLimit) {
		this.monthlyAmountLimit = monthlyAmountLimit;
	}

	public String getMonthlyAmountLimitUsed() {
		return monthlyAmountLimitUsed;
	}

	public void setMonthlyAmountLimitUsed(String monthlyAmountLimitUsed) {
		this.monthlyAmountLimitUsed = monthlyAmountLimitUsed;
	}

	public String getSingleLimit() {
		return singleLimit;
	}

	public void setSingleLimit(String singleLimit) {
		this.singleLimit = singleLimit;
	}

	public String getDailyTotalNumber() {
		return dailyTotalNumber;
	}

	public void setDailyTotalNumber(String dailyTotalNumber) {
		this.dailyTotalNumber = dailyTotalNumber;
	}

	public String getDailyTotalNumberUsed() {
		return dailyTotalNumberUsed;
	}

	public void setDailyTotalNumberUsed(String dailyTotalNumberUsed) {
		this.dailyTotalNumberUsed = dailyTotalNumberUsed;
	}

	public String getWeeklyTotalNumber() {
		return weeklyTotalNumber;
	}

	public void setWeeklyTotalNumber(String weeklyTotalNumber) {
		this.weeklyTotalNumber = weeklyTotalNumber;
	}

	public String getWeeklyTotalNumberUsed() {
		return weeklyTotalNumberUsed;
	}

	public void setWeeklyTotalNumberUsed(String weeklyTotalNumberUsed) {
		this.weeklyTotalNumberUsed = weeklyTotalNumberUsed;
	}

	public String getMonthlyTotalNumber() {
		return monthlyTotalNumber;
	}

	public void setMonthlyTotalNumber(String monthlyTotalNumber) {
		this.monthlyTotalNumber = monthlyTotalNumber;
	}

	public String getMonthlyTotalNumberUsed() {
		return monthlyTotalNumberUsed;
	}

	public void setMonthlyTotalNumberUsed(String monthlyTotalNumberUsed) {
		this.monthlyTotalNumberUsed = monthlyTotalNumberUsed;
	}

	public String getApplicableLimit() {
		return applicableLimit;
	}

	public void setApplicableLimit(String applicableLimit) {
		this.applicableLimit = applicableLimit;
	}

}
