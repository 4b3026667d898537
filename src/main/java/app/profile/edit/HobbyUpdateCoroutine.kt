/*
 * Lets the user pick new selections for one hobby category, found by its serial number, and then
 * saves the selections of every category. The choices come from the view model's hobbies, while
 * the current selections come from hobbyList. The function stops early if the category is missing,
 * there are no choices, or navigation returns no result. The picked names replace that category's
 * selectedList in a copy of hobbyList, and the copy is serialized and passed to saveHobbies.
 */
package app.profile.edit

import com.garrerix.android.R
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.debug.DebugFlags
import app.util.AppUtils
import kotlinx.coroutines.launch

suspend fun updateHobby(page: ProfileEditPage, userSn: String) {
    val hobbyList = page.profileViewModel.hobbies?.find {
        it.serialNumber == userSn
    }
    val options = hobbyList?.list?.map {
        it.text
    }
    val title = hobbyList?.title ?: ""
    if (options.isNullOrEmpty()) {
        AppUtils.showToastRes(page.requireContext(), R.string.loading)
        return
    }
    // Suspends until the edit screen returns; a null result ends the function here with nothing
    // changed.
    val newHobbyNames = page.navigationHost.navigateForResult("editOneProperty") {
        this["title"] = title
        this["data"] = options
    } as List<String>? ?: return
    if (DebugFlags.enabled) Log.d("PROFILE_EDIT", "new hobbies -> $newHobbyNames")
    val vm = page.profileViewModel
    val currentHobbies = vm.hobbyList.value?.toMutableList() ?: return
    val newHobby =
        currentHobbies.find { it.serialNumber == userSn }?.let { hobby ->
            hobby.copy(selectedList = newHobbyNames).also {
                val index = currentHobbies.indexOf(hobby)
                currentHobbies[index] = it
            }
        } ?: return
    if (DebugFlags.enabled) Log.d("PROFILE_EDIT", "new hobbies -> $currentHobbies")
    // Builds {"sn":["a","b"],...} from the selected names of each hobby
    val jsonStr = buildString {
        append("{")
        currentHobbies.forEach {
            append("\"").append(it.serialNumber).append("\":")
            append("[")
            it.selectedList?.forEach { s: String ->
                append("\"")
                append(s)
                append("\",")
            }
            // Removes the trailing comma after the last name; an empty or null selection leaves
            // "sn":[].
            if (endsWith(',')) deleteCharAt(lastIndexOf(","))
            append("]")
            append(",")
        }
        if (endsWith(',')) deleteCharAt(lastIndexOf(","))
        append("}")
        if (DebugFlags.enabled) Log.d("PROFILE_EDIT", "jsonStr -> $this")
    }
    val scope = page.profileViewModel.viewModelScope
    // Launched in viewModelScope, so the save is not awaited before this function returns.
    scope.launch {
        page.profileViewModel.let { viewModel ->
            saveHobbies(viewModel, jsonStr)
        }
    }
}
