/*
 * A BaseModel that carries one Payment through a plain getter and setter.
 */
package app.core;

public class PaymentHolder extends BaseModel {
  private Payment payment;

  public Payment getPayment() {
    return payment;
  }

  public void setPayment(final Payment payment) {
    this.payment = payment;
  }
}
