/*
 * Runnable whose run method does nothing when called.
 */
package com.tortator.hindi.udictionary.Activity;

public final class NoOpTask implements Runnable {

    @Override
    public final void run() {

    }
}
