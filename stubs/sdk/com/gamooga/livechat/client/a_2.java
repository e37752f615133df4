/*
 * Stand-in for the live-chat SDK's event tracker. The SDK is not served by a public registry;
 * this declares only the members the app calls.
 */
package com.gamooga.livechat.client;

public final class a_2 {
    public static final class i {
        /**
         * Reports a payment event (1 payment, 2 failure) for the member with the login domain,
         * number of payments and tag. The stand-in has no tracking service to send it to.
         */
        public static void c(String memberId, int event, String domain, String paymentCount, String tag) {
        }
    }
}
