/*
 * Marks things seen only under a given goggles mode, hidden entirely by default.
 */
package net.soldanor.csfoundation.api.interfaces;

public interface IVisionRestricted {

	GogglesMode getRequiredVisionMode();

	default boolean isCompletelyHiddenWithoutVision() {
		return true;
	}
}
