/*
 * A list of services, each with a name, page URL and image; the dashboard model reuses the inner
 * Services class.
 */
package com.brinora.data.model;

import java.util.ArrayList;

/**
 * The wedding services offered on the dashboard, each with its banner image and page address.
 */
public class WeddingServiceModel {
    public String RESPONSECODE;
    public ArrayList<Services> SERVICES;

    public static class Services {
        public String NAME;
        public String URL;
        public String IMAGE672X240;
    }
}
