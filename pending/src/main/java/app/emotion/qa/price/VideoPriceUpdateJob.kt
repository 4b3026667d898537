/*
 * Asks the page to confirm the chosen position's price, then sets the video price.
 */
package app.emotion.qa.price

internal suspend inline fun VideoPickerSelectListener.run(position: Int) {
    if (page.confirmPriceAlert(position)) {
        page.doSetVideoPrice(position)
    }
}
