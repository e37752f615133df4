/*
 * Plain reply holder with public string fields and no logic; unset fields stay null.
 */
package com.brinora.data.model;

/**
 * Reply of the horoscope request of a profile: the horoscope address or the astro pack offer.
 */
public class HoroscopeModel {
    public String RESPONSECODE;
    public String ERRORDESC;
    public String HOROSCOPEURL;
    public String ASTROPACK;
}
