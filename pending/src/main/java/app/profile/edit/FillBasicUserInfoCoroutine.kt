package app.profile.edit

import app.api.LoginApi

internal class FillBasicUserInfoCoroutine(@JvmField val nickname: String,
                                          @JvmField val birthDate: String,
                                          @JvmField val gender: Int,
                                          @JvmField val city: String,
                                          @JvmField val password: String
) : suspend (String) -> Any? {

    /**
     * savedText goes first, ahead of the fields captured at construction. The call's result is
     * returned unchanged.
     */
    override suspend fun invoke(savedText: String): Any? {
        val result = savedText
        val instance = LoginApi.instance
        val api = instance.fetchInstance()
        return api.completeRegisterStep2(result, nickname, birthDate, gender, city, password)
    }
}
