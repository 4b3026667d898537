package pub.fury.base.app

import android.app.Application
import app.util.AppUtils
import com.blankj.utilcode.util.Utils

/** The app object's base: makes itself the app the helpers (AppUtils, utilcode) reach. */
open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppUtils.setApp(this)
        Utils.init(this)
    }
}
