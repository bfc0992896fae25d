/*
 * Callback receiving an agree-or-refuse choice, returning a boolean result.
 */
package com.ss.android.download.api.config;

/**
 * Description: 同意与拒绝的监听
 */
public interface ToggleListener {
    boolean onToggle(boolean isAgree);
}
