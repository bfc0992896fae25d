/*
 * One boolean check, canHandle, that a download flow can consult.
 */
package com.ss.android.download.api.config;

public interface ConditionCheck {
    boolean canHandle();
}
