package com.brinora.ui.activities;

/**
 * The browser gateway, picked when the server enables it (ENABLEJUSTPAYBROWSER "1"): it takes the
 * same extras as Gateway and hands the payment request over the same way.
 */
public class JuspayGateway extends Gateway {
}
