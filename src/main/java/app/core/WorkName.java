/*
 * Collects the criteria of one transaction search through setters. Every field except requestType
 * starts null and stays null until its setter runs, so a search carries only the criteria that
 * were set. Only the two dates can be read back.
 */
package app.core;

import app.core.Transaction.TransactionType;

/**
 * A search of one account's transactions: by dates, amounts, check numbers or type, and by
 * status (pending or posted), a page at a time.
 */
public class WorkName {
    /**
     * Fixed at construction and the only final field.
     */
    private final String requestType;
    private String accountNumber;
    private String status;
    private String startDate;
    private String endDate;
    /**
     * The amount range's ends are Double, so an unset end stays null rather than zero.
     */
    private Double lowAmount;
    private Double highAmount;
    /**
     * The check-number range's ends, null until set.
     */
    private Integer lowCheckNum;
    private Integer highCheckNum;
    private TransactionType transactionType;
    private Integer pageIndex;
    private Integer pageSize;

    public WorkName(String requestType) {
        this.requestType = requestType;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLowAmount(Double lowAmount) {
        this.lowAmount = lowAmount;
    }

    public void setHighAmount(Double highAmount) {
        this.highAmount = highAmount;
    }

    public void setLowCheckNum(Integer lowCheckNum) {
        this.lowCheckNum = lowCheckNum;
    }

    public void setHighCheckNum(Integer highCheckNum) {
        this.highCheckNum = highCheckNum;
    }

    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * Index and size are set in one call; passing null for either leaves that one unset.
     */
    public void setPage(Integer pageIndex, Integer pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
