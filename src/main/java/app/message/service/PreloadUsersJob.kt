/*
 * Runs the user DAO's preload inside collectSuspended and returns nothing.
 */
package app.message.service

import app.message.util.collectSuspended

class PreloadUsersJob(private val service: UserService) {
    suspend operator fun invoke() {
        collectSuspended {
            service.userDao.preload()
        }

    }
}
