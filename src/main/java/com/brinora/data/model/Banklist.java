/*
 * Holds one bank name, set once in the constructor and only read afterwards.
 */
package com.brinora.data.model;

/**
 * One bank in the net-banking bank list.
 */
public class Banklist {
    private String bank;

    public Banklist(String bank) {
        this.bank = bank;
    }

    public String getbank() {
        return bank;
    }
}
