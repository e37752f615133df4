/*
 * Lets the plan list hand over the membership plan the member chose.
 */
package app.common;

import com.brinora.data.model.PaymentMembershipPlans;

/**
 * Told which membership plan the member picked in the plan list.
 */
public interface PlanSelectListener {
    void onPlanSelected(PaymentMembershipPlans plan);
}
