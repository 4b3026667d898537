package app.exchange.dialog

import android.widget.TextView

/** Where the address lookup of the location exchange reports to: the modal and its location text ([LocationAddressCoroutine]). */
internal class LocationResultCallback(val modal: LocationModal, val textView: TextView)
