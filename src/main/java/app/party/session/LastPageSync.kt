package app.party.session

/**
 * load last page, then notify page change to ui
 * */
suspend fun PartySessionVM.syncLastPage() {
    val lastPage = getLastPageInfo()
    // Notification waits for the suspend load to return, so the UI gets the fetched page.
    notifyPageChange(lastPage)
}
