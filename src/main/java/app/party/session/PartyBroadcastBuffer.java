/*
 * Holds a growing list of PartyBroadcast entries, with a page size and a finished flag. The list
 * always starts empty, and finished starts false.
 */
package app.party.session;

import java.util.ArrayList;
import java.util.List;

import pb.Group;

public final class PartyBroadcastBuffer {
    public boolean finished;
    public final int pageSize;
    public final List<Group.PartyBroadcast> broadcasts;

    // Bit 0 of defaultsMask selects the default page size of 20.
    public PartyBroadcastBuffer(int pageSize, int defaultsMask) {
        // For example, (50, 1) gives a page size of 20 and (50, 0) gives 50. Other bits of the
        // mask are ignored.
        int size = (defaultsMask & 1) != 0 ? 20 : pageSize;
        this.pageSize = size;
        broadcasts = new ArrayList<>();
    }
}
