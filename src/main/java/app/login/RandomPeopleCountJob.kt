/*
 * Runs an endless loop that changes a people count held on RegisterPage by a random step every 3
 * seconds and shows it in the page's tip text with its digits colored. The count and the
 * checkedOnce direction flag live on the page, so a new job continues from the last values. The
 * loop ends only when the scope is cancelled.
 */
package app.login

import android.widget.TextView
import app.api.ViewIds
import app.common.TextFormatUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlin.random.Random

internal class RandomPeopleCountJob(
    private val page: RegisterPage
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        while (true) {
            // Checks for cancellation on each pass, in addition to the cancellable delay at the
            // end of the loop.
            scope.ensureActive()
            if (page.randomPeopleCount <= 0) {
                // An unset or non-positive count is seeded in the range 2000 to 2999.
                page.randomPeopleCount = Random.nextInt(MIN_PEOPLE_COUNT, 3000)
            } else if (page.randomPeopleCount >= 5000) {
                // At 5000 or more the count drops by 0 to 79 and checkedOnce turns on. Later
                // passes between 2000 and 5000 keep subtracting, so for example 5010 falls step by
                // step until it reaches 2000 or below.
                page.randomPeopleCount = page.randomPeopleCount - Random.nextInt(80)
                page.checkedOnce = true
            } else {
                if (page.randomPeopleCount <= 2000) {
                    page.randomPeopleCount = page.randomPeopleCount + Random.nextInt(
                        80
                    )
                    // At 2000 or below the direction flips back to rising, so the count moves back
                    // and forth between about 2000 and 5000.
                    page.checkedOnce = false
                } else {
                    if (page.checkedOnce) {
                        page.randomPeopleCount = page.randomPeopleCount - Random.nextInt(80)
                    } else {
                        page.randomPeopleCount = page.randomPeopleCount + Random.nextInt(
                            80
                        )
                    }
                }
            }

            // string resource formatted with the people count
            val initText = page.getString(2131886564, page.randomPeopleCount)
            // start and end are the indexes of the first and last digit characters, and both are
            // -1 if the formatted text has no digits.
            val start = initText.indexOfFirst { it.toString().toIntOrNull() != null }
            val end = initText.indexOfLast { it.toString().toIntOrNull() != null }
            page.view?.findViewById<TextView>(
                ViewIds.matchOppositeSexTextTips
            )?.also { it.text = TextFormatUtils.buildColorSpan(initText, start, end) }

            delay(3000)
        }
    }

    companion object {
        private const val MIN_PEOPLE_COUNT = 2000
    }
}
