/*
 * String keys for the payment flow, grouped by dotted prefix.
 */
package app.core;

/** Constants used for payment flow keys. */
public class PaymentFlowKeys {

  public static final String FORM = "paycard.form";
  public static final String RECENT_CREDIT_CARD_FLOW = "flow.recent.credit.card";
  public static final String FREQUENCY = "paycard.frequency";
  public static final String DATE_PICKER = "common.date.picker";
  public static final String SELECT_CARD = "paycard.select.card";
  public static final String APPROVE = "paycard.approve";
  public static final String ADD_EXTERNAL_ACCOUNTS = "acctmgmt.addExternalAccounts";
  public static final String CREDIT_CARD_DETAIL = "creditcard.activity.detail";
  /**
   * The FORM_ keys extend FORM's value with a dot and a suffix, so they stay distinct from it.
   */
  public static final String FORM_FROM = "paycard.form.from";
  public static final String FORM_AMOUNT_INPUT = "paycard.form.amount.input";
  public static final String FORM_UNTIL = "paycard.form.until";
  public static final String FORM_UNTIL_PAYMENTS = "paycard.form.until.payments";
  public static final String FORM_AMOUNT_SELECTION = "paycard.form.amount.selection";
  /**
   * Both flow keys start with "flow.", unlike the screen keys above.
   */
  public static final String CREDIT_CARD_FLOW = "flow.payment.credit.card";

}
