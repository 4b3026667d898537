/*
 * Adapts a nullable playing id and VIP flag into a non-null TempStatus.
 */
package app.chat.message2

object ChatInfoCombiner : (String?, Boolean?) -> TempStatus {
    override fun invoke(p1: String?, p2: Boolean?): TempStatus {
        return TempStatus(p1 ?: "", p2 ?: false)
    }

}
