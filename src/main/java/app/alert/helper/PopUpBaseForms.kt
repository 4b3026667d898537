package app.alert.helper

private typealias PopUp = PopUpBase

/** A pop-up as the playground builds it: [callback] is the route it opens, [args] its arguments, [action] runs when it closes. */
fun PopUpBase(id: String, type: String, callback: String, args: Map<String, Any?>? = null, action: (() -> Unit)? = null): PopUpBase =
    PopUp(id, type, callback, args, action)

/** A pop-up of the server's inbox as the pop-up controller builds it ([loadType] is its type). */
fun PopUpBase(id: String, loadType: String, path: String, params: Map<String, Any?>?): PopUpBase =
    PopUp(id, loadType, path, params, null)
