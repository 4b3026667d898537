/*
 * Routes to an experience method's button path, using the page's navigation host and its activity
 * when that is a MainActivity.
 */
package e.a.a.a.d.level

import app.util.AppUtils.handleRoute
import com.garrerix.android.features.home.MainActivity
import com.garrerix.android.features.me.level.ExperienceGetMethod

suspend fun MyLevelPage.openExperienceMethod(method: ExperienceGetMethod) {

    handleRoute(
        method.btnPath,
        navigationHost,
        activity as? MainActivity
    )

}
