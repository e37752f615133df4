/*
 * One final map, created empty and filled by callers; LinkedHashMap keeps both groups and options
 * in insertion order.
 */
package com.brinora.data.parser;

import java.util.LinkedHashMap;

/**
 * A grouped option list (education, occupation…) as the server sends it: group name → (option
 * key → option label), in the server's order.
 */
public class EducationGrouping {
    public final LinkedHashMap<String, LinkedHashMap<String, String>> groups = new LinkedHashMap<>();
}
