/*
 * Callback for party broadcasts and LED broadcast messages.
 */
package app.home;

import pb.Default;
import pb.Group;

public interface BroadcastListener {
   void onPartyBroadcast(Group.PartyBroadcast broadcast);

   void onLedBroadcast(Default.LedBroadcastMessage message);
}
