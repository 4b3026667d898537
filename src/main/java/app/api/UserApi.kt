package app.api

/** The user API, app.user.detail.UserApi, under the package its report and album callers import it from. */
typealias UserApi = app.user.detail.UserApi
