/*
 * Pairs a screen state number with the reply it came from. Both fields are final, so moving to a
 * new state means building a new object.
 */
package com.brinora.data.model;

/**
 * What the daily recommendations screen must show next (type) with the reply it came from.
 */
public class DailyRecommendationModel {
    public final int type;
    public final Daily7Model dailyMatchModel;

    public DailyRecommendationModel(int type, Daily7Model dailyMatchModel) {
        this.type = type;
        this.dailyMatchModel = dailyMatchModel;
    }
}
