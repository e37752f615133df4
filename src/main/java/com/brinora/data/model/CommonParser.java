/*
 * The fields are plain public values with no logic. Which message field is filled depends on the
 * reply, and any of them may be null.
 */
package com.brinora.data.model;

/**
 * Reply of the services that only report an outcome: RESPONSECODE (200 = done) and a message.
 */
public class CommonParser {
    public String RESPONSECODE;
    public String ERRORDESC;
    public String SUCCESSMSG;
    public String MESSAGE;
}
