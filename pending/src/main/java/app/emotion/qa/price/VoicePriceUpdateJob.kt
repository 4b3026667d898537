/*
 * Asks the page to confirm the chosen position's price, then sets the voice price.
 */
package app.emotion.qa.price

internal suspend inline fun VoicePickerSelectListener.run(position: Int) {
    if (page.confirmPriceAlert(position)) {
        page.doSetVoicePrice(position)
    }
}
