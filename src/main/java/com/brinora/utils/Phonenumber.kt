package com.brinora.utils

/**
 * Mobile number rules of one country: its name and dialing code, the allowed number of digits
 * (without the country code) and the comma-separated prefixes a mobile number starts with.
 */
class Phonenumber(var name: String?, var code: String?, var minlength: Int?, var maxlength: Int?, var prefix: String?)
