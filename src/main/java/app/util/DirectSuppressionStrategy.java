/*
 * Records a suppressed throwable directly on the thrown one through Throwable.addSuppressed.
 */
package app.util;

import base.SuppressionStrategy;

public final class DirectSuppressionStrategy extends SuppressionStrategy {
	@Override
	public final void addSuppressed(Throwable thrown, Throwable suppressed) {
		thrown.addSuppressed(suppressed);
	}
}
