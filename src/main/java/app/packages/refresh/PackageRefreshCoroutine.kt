/*
 * Reloads the package list of PackagePage's view model through ioCall. A success publishes the
 * package list and clears the failure, and a failure is stored. PackageRefreshCoroutine wraps this
 * as a launchable block.
 */
package app.packages.refresh

import app.result.Result
import app.message.util.ioCall
import com.garrerix.android.features.me.packages.PackagePage
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun PackagePage.PackageViewModel.refreshPackages() {
  when (val result = ioCall { fetchPackageToken(it) }) {
    is Result.Success -> {
      val resp = result.value
      failure.value = null
      packages.value = resp.packageList
    }
    is Result.Failure -> {
      val error = result.failure
      // The failure is stored but not passed to reportFailure.
      failure.value = error
    }
  }
}

/** refreshPackages as the block the backpack page launches in its view model's scope. */
class PackageRefreshCoroutine(private val viewModel: PackagePage.PackageViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: PackagePage.PackageViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshPackages()
}
