package com.priverio.rest.model;

import java.io.Serializable;

/** One tax on a receipt: its amount, the rule it is charged under and its rate, each optional. */
public class Tax implements Serializable {

    private Double amount;
    private String ruleID;
    private Double percent;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getRuleID() {
        return ruleID;
    }

    public void setRuleID(String ruleID) {
        this.ruleID = ruleID;
    }

    public Double getPercent() {
        return percent;
    }
}
