/*
 * Works out a card type from the start of the card number. checkCreditCardRINRI removes spaces and
 * dashes, reads the first two, three and four digits, and runs a fixed chain of prefix tests where
 * the first match wins. Length and checksum are never examined.
 */
package com.brinora.utils;

/**
 * Tells a payment card's type from the leading digits of its number.
 */
public class Cardvalidation {

    /**
     * The card network of a number (spaces and dashes ignored), by its leading digits:
     * 1 for 34, 37 (15 digits, 4-digit CVV); 3 for 300-305, 36, 38, 39; 4 for 6011, 644-649, 65;
     * 5 for 3528-3589; 7 for 50, 56-58, 6304, 6759, 6761-6763 (up to 19 digits); 8 for 60, 6521,
     * 6522, 81, 82; 11 for 51-55, 2221-2720; 15 for 4; -1 when the number matches none.
     */
    public static int checkCreditCardRINRI(String cardNumber) {
        if (cardNumber == null) return -1;
        String n = cardNumber.replaceAll("[\\s-]", "");
        // A single digit, or any other character such as in "4a", gives -1.
        if (!n.matches("[0-9]+") || n.length() < 2) return -1;
        int two = Integer.parseInt(n.substring(0, 2));
        // A number too short for three or four digits gets -1 here, which matches none of the
        // positive ranges below.
        int three = n.length() >= 3 ? Integer.parseInt(n.substring(0, 3)) : -1;
        int four = n.length() >= 4 ? Integer.parseInt(n.substring(0, 4)) : -1;
        if (two == 34 || two == 37) return 1;
        // Order matters. 6011 is tested before the 60 rule, and 6521/6522 are kept out of the 65
        // rule so they reach 8. For example "6011…" gives 4, "6021…" gives 8, and "6521…" gives 8.
        if (four == 6011 || (three >= 644 && three <= 649) || two == 65 && four != 6521 && four != 6522) return 4;
        if (four == 6521 || four == 6522 || two == 60 || two == 81 || two == 82) return 8;
        // Only 50 and 56-58 match here, so "5412…" passes on and reaches 11.
        if (two == 50 || (two >= 56 && two <= 58) || four == 6304 || four == 6759 || (four >= 6761 && four <= 6763)) return 7;
        if ((three >= 300 && three <= 305) || two == 36 || two == 38 || two == 39) return 3;
        if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) return 11;
        if (four >= 3528 && four <= 3589) return 5;
        // Reached only by numbers that start with 4, since no earlier rule matches a 4x prefix.
        if (n.charAt(0) == '4') return 15;
        return -1;
    }
}
