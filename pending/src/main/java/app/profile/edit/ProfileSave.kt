/*
 * Sends every edited profile field in one modifyInfo call through ProfileApi, holding the values
 * from construction and taking only the input string when invoked.
 */
package app.profile.edit

import app.emotion.ProfileApi

class ProfileSave(
    private val name:String,
    private val avatar:String,
    private val signature:String,
    private val location:String,
    private val age:Int,
    private val hobbies:String,
    private val emotion:String,
    private val job:String,
    private val city:String
) {

    /**
     * The signature goes out as voiceSloganText and the location as authText, while the voice URL
     * and the auth image, URL and type are sent as empty strings.
     */
    suspend operator fun invoke(input:String) =
        ProfileApi.fetchInstance().modifyInfo(
            input = input,
            name = name,
            age = age,
            city = city,
            avatar = avatar,
            voiceSloganUrl = "",
            voiceSloganText = signature,
            authText = location,
            authImg = "",
            authUrl = "",
            authType = "",
            interest = hobbies,
            job = job,
            emotionStatus = emotion
        )

}
