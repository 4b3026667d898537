/*
 * Sets the status on a device status request builder: Frontend when constructed with frontend
 * true, Backend otherwise.
 */
package app.im.client2

import pb.Default

class DeviceStatusBuilderAction(val frontend: Boolean) : (Default.DeviceStatusRequest.Builder) -> Unit {

    override fun invoke(p1: Default.DeviceStatusRequest.Builder) {
        p1.status = if (frontend) {
            Default.DeviceStatus.DeviceStatus_Frontend
        } else {
            Default.DeviceStatus.DeviceStatus_Backend
        }
    }
}
