/*
 * Contract for a source that reports a channel name and an integer signal.
 */
package net.soldanor.csfoundation.World;

public interface INetworkInput {
    String getChannel();
    int getCurrentSignal();
}
