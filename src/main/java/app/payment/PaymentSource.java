/*
 * Contract for anything that can supply a payment title and its PaymentInfo.
 */
package app.payment;

import pub.fury.platform.conf.PaymentInfo;

public interface PaymentSource {
   String getPaymentTitle();

   PaymentInfo getPaymentInfo();
}
