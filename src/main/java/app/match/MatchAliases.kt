package app.match

import app.profile.edit.UserViewModel

// Spellings the follow list's jobs (FollowSayHiAction, MatchFollowLocationJob) use for the follow list of UserViewModel.
fun UserViewModel.greeter() = repository
fun UserViewModel.matchViewModel() = repository
fun MatchFollowViewModel.sayHi(userId: Long) = markUser(userId)
