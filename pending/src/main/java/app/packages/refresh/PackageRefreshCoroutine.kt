package app.packages.refresh

import app.result.Result
import app.message.util.ioCall
import com.garrerix.android.features.me.packages.PackagePage

suspend fun PackagePage.VM.refreshPackages() {
  when (val result = ioCall { fetchPackageToken(it) }) {
    is Result.Success -> {
      val resp = result.value
      // Clear any earlier error before publishing the list, so a stale failure is not shown.
      failure.value = null
      packages.value = resp.packageList
    }
    is Result.Failure -> {
      val error = result.value
      // On error the previous package list stays in place.
      failure.value = error
    }
  }
}
