package app.profile.edit

import app.result.Result
import app.emotion.ProfileApi
import com.garrerix.android.core.LayoutConf

suspend fun sloganModifyCoroutine(token: String?, slogan:String) : Result<LayoutConf> {
    // Unlike bindInvite, a success here carries a LayoutConf rather than Unit.
    return ProfileApi.fetchInstance().modifySlogan(token,slogan)
}
