package pub.fury.platform.conf

import com.google.gson.annotations.SerializedName

/** The user's config (answer of `config/user`), kept in ConfigHolder.Default.userConfig. */
class UserConfig(@JvmField @SerializedName("teenager_mode") val teenagerMode: TeenagerMode?)

class TeenagerMode(@JvmField @SerializedName("enabled") val enabled: Boolean)
