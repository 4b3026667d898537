/*
 * Sends the second registration step with the stored avatar path, nickname, age, sex and invite
 * code. invoke passes the text it receives as the first argument and returns the result of
 * completeRegisterStep2 unchanged.
 */
package app.profile.edit

import app.emotion.LoginApi

internal class FillBasicUserInfoCoroutine(@JvmField val avatarPath: String,
                                          @JvmField val nickname: String,
                                          @JvmField val age: Int,
                                          @JvmField val sex: String,
                                          @JvmField val inviteCode: String
) : suspend (String) -> Any? {

    override suspend fun invoke(savedText: String): Any? {
        val result = savedText
        val instance = LoginApi.instance
        val api = instance.fetchInstance()
        return api.completeRegisterStep2(result, avatarPath, nickname, age, sex, inviteCode)
    }
}
