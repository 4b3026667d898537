/*
 * Builds the report-with-photos call on UserApi, with a fixed "report" last argument, for the
 * caller to run.
 */
package app.user.detail

suspend fun submitReport(someString: String, someLong: Long, someString2: String, someString3: String, someString4: String): retrofit2.Call<app.net.ApiResponse<Any>> {
    return UserApi.get().reportUserWithPhotos(someString, someLong, someString2, someString3, someString4, "report")
}
