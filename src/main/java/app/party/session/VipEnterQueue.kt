package app.party.session

import pb.Group

/** The VIP entrance broadcasts waiting for their banner (shown one by one by VipEnterAnimationCoroutine). */
class VipEnterQueue {
    val items = ArrayDeque<Group.PartyBroadcast>()
    val maxSize = 10
    var isPaused = false
    val paused get() = isPaused
}
