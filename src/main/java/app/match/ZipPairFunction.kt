/*
 * Joins a header item list and a matching flag into a Pair.
 */
package app.match

object ZipPairFunction : (List<*>?, Boolean?) -> Pair<List<*>?, Boolean?> {
    override fun invoke(pair: List<*>?, b: Boolean?): Pair<List<*>?, Boolean?> = pair to b
}
